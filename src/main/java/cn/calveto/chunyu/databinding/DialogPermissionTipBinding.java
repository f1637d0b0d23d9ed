/*
 * Exposes the one TextView of a permission tip dialog layout; a subclass finds the view and passes
 * it in, and the constructor only stores it.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubmit;

  protected DialogPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmit = tvSubmit;
  }
}
