/*
 * Exposes an update dialog's two TextViews and a plain View, and holds the AppVersion the dialog
 * shows in mInfo, which starts null. A subclass supplies the views through the constructor and
 * must implement setInfo to accept a new AppVersion, which may also be null.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.http.result.CheckUpdateResult.AppVersion;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final View line;

  @Nullable
  protected AppVersion mInfo;

  protected DialogUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnSubmit,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.line = line;
  }

  public abstract void setInfo(@Nullable AppVersion info);
}
