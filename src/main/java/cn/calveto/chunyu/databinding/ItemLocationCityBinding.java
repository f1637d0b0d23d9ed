/*
 * Abstract binding for a city list item that exposes its one city TextView, which the subclass
 * constructor supplies.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLocationCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCity;

  protected ItemLocationCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
  }
}
