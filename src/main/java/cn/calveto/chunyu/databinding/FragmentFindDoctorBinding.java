/*
 * Abstract binding type holding final references to two TextViews of one layout; the constructor
 * forwards the base arguments to ViewDataBinding and stores both views as passed.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFindDoctorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOpenSmall;

  protected FragmentFindDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo,
      TextView tvOpenSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.tvOpenSmall = tvOpenSmall;
  }
}
