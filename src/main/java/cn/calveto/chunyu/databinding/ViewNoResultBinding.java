/*
 * Abstract binding for the empty-result view that exposes its one message TextView, supplied by
 * the subclass.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewNoResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNoResult;

  protected ViewNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoResult = tvNoResult;
  }
}
