/*
 * Abstract binding type holding two final views of one layout, a ScrollSwipeRefreshLayout and a
 * FrameLayout; its constructor passes the base arguments to ViewDataBinding and assigns the views
 * exactly as received.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.view.ScrollSwipeRefreshLayout;

public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ScrollSwipeRefreshLayout layRefresh;

  @NonNull
  public final FrameLayout layWeb;

  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollSwipeRefreshLayout layRefresh,
      FrameLayout layWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layRefresh = layRefresh;
    this.layWeb = layWeb;
  }
}
