/*
 * Abstract data-binding class holding final, non-null references to a nested title-bar binding, a
 * ScrollSwipeRefreshLayout and a FrameLayout of one layout. A subclass finds the views and passes
 * them to the constructor after the ViewDataBinding super call.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.view.ScrollSwipeRefreshLayout;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final ScrollSwipeRefreshLayout layRefresh;

  @NonNull
  public final FrameLayout layWeb;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBarBinding include,
      ScrollSwipeRefreshLayout layRefresh,
      FrameLayout layWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.layRefresh = layRefresh;
    this.layWeb = layWeb;
  }
}
