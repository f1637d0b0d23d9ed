/*
 * Exposes a dialog layout's EditText and two TextViews to callers. A subclass finds the views and
 * passes them in the order et, tvCancel, tvSubmit, and the constructor stores each in its matching
 * final field.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  protected DialogUpdateNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et,
      TextView tvCancel,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }
}
