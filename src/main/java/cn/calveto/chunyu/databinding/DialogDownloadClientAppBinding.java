/*
 * Abstract data-binding class holding final, non-null references to three TextViews of one layout,
 * which a subclass finds and passes to the constructor after the ViewDataBinding super call.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDownloadClientAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvTip;

  protected DialogDownloadClientAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnSubmit,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvTip = tvTip;
  }
}
