/*
 * Exposes six views of a dialog layout to callers: three TextViews, two ImageViews and one
 * FrameLayout. A subclass locates them and passes them in the constructor's alphabetical order,
 * btnSave through tvIncome, and the constructor stores each in its matching final field.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSaveCommonSharePictureBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final FrameLayout laySaveBody;

  @NonNull
  public final TextView tvIncome;

  protected DialogSaveCommonSharePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave,
      TextView btnShare,
      ImageView ivBg,
      ImageView ivCode,
      FrameLayout laySaveBody,
      TextView tvIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivBg = ivBg;
    this.ivCode = ivCode;
    this.laySaveBody = laySaveBody;
    this.tvIncome = tvIncome;
  }
}
