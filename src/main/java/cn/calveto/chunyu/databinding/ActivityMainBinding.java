/*
 * Abstract binding for the main screen: a ViewPager2 for pages, a RadioGroup of five RadioButtons
 * as the bottom bar, and a plain View held as layMask; there are no includes.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View layMask;

  @NonNull
  public final RadioButton rbActivity;

  @NonNull
  public final RadioButton rbHealth;

  @NonNull
  public final RadioButton rbMe;

  @NonNull
  public final RadioButton rbShop;

  @NonNull
  public final RadioButton rbWelfare;

  @NonNull
  public final RadioGroup rgBottom;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters follow alphabetical field order, which differs from the layout slot order the
   * subclass uses.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layMask,
      RadioButton rbActivity,
      RadioButton rbHealth,
      RadioButton rbMe,
      RadioButton rbShop,
      RadioButton rbWelfare,
      RadioGroup rgBottom,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layMask = layMask;
    this.rbActivity = rbActivity;
    this.rbHealth = rbHealth;
    this.rbMe = rbMe;
    this.rbShop = rbShop;
    this.rbWelfare = rbWelfare;
    this.rgBottom = rgBottom;
    this.viewpager = viewpager;
  }
}
