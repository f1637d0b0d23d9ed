/*
 * Abstract binding type that holds final references to nine parts of one layout: two RecyclerViews
 * (one a LoadMoreRecyclerView), a SwipeRefreshLayout, two LinearLayouts, two ImageViews, a
 * TextView and a nested ViewNoResultBinding. Its one constructor forwards the base arguments to
 * ViewDataBinding and then stores each value it is handed, so the subclass decides which mapped
 * slot fills which parameter.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calveto.chunyu.view.LoadMoreRecyclerView;

public abstract class FragmentArticleListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChannelMenuStatus;

  @NonNull
  public final LinearLayout layChangeLocation;

  @NonNull
  public final LinearLayout layLocation;

  /**
   * This is a binding of an included layout, not a view, so it has dirty state of its own that the
   * subclass keeps in step with this binding.
   */
  @NonNull
  public final ViewNoResultBinding layNoResult;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final ImageView layUploadLocalUrl;

  @NonNull
  public final RecyclerView rcyChannel;

  @NonNull
  public final LoadMoreRecyclerView rcyList;

  @NonNull
  public final TextView tvCurrentLocation;

  protected FragmentArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChannelMenuStatus,
      LinearLayout layChangeLocation,
      LinearLayout layLocation,
      ViewNoResultBinding layNoResult,
      SwipeRefreshLayout layRefresh,
      ImageView layUploadLocalUrl,
      RecyclerView rcyChannel,
      LoadMoreRecyclerView rcyList,
      TextView tvCurrentLocation) {
    // The views are stored as given; the caller casts each one from its mapped slot before passing
    // it in.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChannelMenuStatus = ivChannelMenuStatus;
    this.layChangeLocation = layChangeLocation;
    this.layLocation = layLocation;
    this.layNoResult = layNoResult;
    this.layRefresh = layRefresh;
    this.layUploadLocalUrl = layUploadLocalUrl;
    this.rcyChannel = rcyChannel;
    this.rcyList = rcyList;
    this.tvCurrentLocation = tvCurrentLocation;
  }
}
