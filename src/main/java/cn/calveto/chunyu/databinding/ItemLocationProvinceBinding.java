/*
 * Abstract binding for a province list item that exposes the province TextView and the open-state
 * ImageView. The subclass passes both in, image first and then text.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLocationProvinceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpenState;

  @NonNull
  public final TextView tvProvince;

  protected ItemLocationProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOpenState,
      TextView tvProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpenState = ivOpenState;
    this.tvProvince = tvProvince;
  }
}
