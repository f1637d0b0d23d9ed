/*
 * Abstract binding type holding a plain View named line and a TextView from one layout; the
 * constructor forwards the base arguments to ViewDataBinding and stores both.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemArticleChannelBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  protected ItemArticleChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvName = tvName;
  }
}
