/*
 * Abstract data-binding class holding final, non-null references to four TextViews of one layout.
 * A subclass locates them and passes them to the constructor, which hands the binding component,
 * root and local field count to ViewDataBinding before storing them.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  @NonNull
  public final TextView tvPrivateUrl;

  @NonNull
  public final TextView tvUserUrl;

  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree,
      TextView tvNotAgree,
      TextView tvPrivateUrl,
      TextView tvUserUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.tvPrivateUrl = tvPrivateUrl;
    this.tvUserUrl = tvUserUrl;
  }
}
