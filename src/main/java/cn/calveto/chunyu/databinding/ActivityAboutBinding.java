/*
 * Abstract binding for the about screen, exposing the included title bar binding and the version
 * text view; the Impl subclass supplies both views.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final TextView tvVersion;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBarBinding include,
      TextView tvVersion) {
    // The local field count goes straight to ViewDataBinding before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tvVersion = tvVersion;
  }
}
