/*
 * Abstract data-binding class holding final, non-null references into one layout: a nested
 * title-bar binding, an ImageView, a RecyclerView and a TextView. A subclass finds these views and
 * passes them to the constructor.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final ImageView ivAdStatus;

  @NonNull
  public final RecyclerView rcyMenu;

  @NonNull
  public final TextView tvExit;

  /**
   * The first three arguments go to ViewDataBinding before any view reference is stored.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBarBinding include,
      ImageView ivAdStatus,
      RecyclerView rcyMenu,
      TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivAdStatus = ivAdStatus;
    this.rcyMenu = rcyMenu;
    this.tvExit = tvExit;
  }
}
