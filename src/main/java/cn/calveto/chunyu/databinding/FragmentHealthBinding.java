/*
 * Abstract binding type holding final references to a RadioGroup, three RadioButtons and a
 * ViewPager2 from one layout. The constructor forwards the component, root and field count to
 * ViewDataBinding and stores each view as passed. The subclass must therefore supply them in
 * parameter order: rbFindDoctor, rbHealthNews, rbSelfExamination, rgMenu, viewpager.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentHealthBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbFindDoctor;

  @NonNull
  public final RadioButton rbHealthNews;

  @NonNull
  public final RadioButton rbSelfExamination;

  @NonNull
  public final RadioGroup rgMenu;

  @NonNull
  public final ViewPager2 viewpager;

  protected FragmentHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbFindDoctor,
      RadioButton rbHealthNews,
      RadioButton rbSelfExamination,
      RadioGroup rgMenu,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbFindDoctor = rbFindDoctor;
    this.rbHealthNews = rbHealthNews;
    this.rbSelfExamination = rbSelfExamination;
    this.rgMenu = rgMenu;
    this.viewpager = viewpager;
  }
}
