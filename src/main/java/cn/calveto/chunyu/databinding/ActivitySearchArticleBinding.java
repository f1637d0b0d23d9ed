/*
 * Abstract binding for the article search screen: a search box with clear and submit controls, a
 * history area with a tag flow and a delete icon, a search page with a load-more list, and an
 * included no-result view.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.view.LoadMoreRecyclerView;
import cn.calveto.chunyu.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchArticleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowHistory;

  @NonNull
  public final ImageView ivDeleteSearch;

  @NonNull
  public final ImageView ivHistoryDelete;

  /**
   * The only included binding here; the rest are plain views.
   */
  @NonNull
  public final ViewNoResultBinding layNoResult;

  @NonNull
  public final LinearLayout laySearchHistory;

  @NonNull
  public final LinearLayout laySearchPage;

  @NonNull
  public final LoadMoreRecyclerView rcyList;

  @NonNull
  public final TextView tvSearch;

  /**
   * Nine views in alphabetical field order; the subclass maps each one from its own layout slot.
   */
  protected ActivitySearchArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      TagFlowLayout flowHistory,
      ImageView ivDeleteSearch,
      ImageView ivHistoryDelete,
      ViewNoResultBinding layNoResult,
      LinearLayout laySearchHistory,
      LinearLayout laySearchPage,
      LoadMoreRecyclerView rcyList,
      TextView tvSearch) {
    // Base setup runs before any field below is assigned, so the fields are still unset while it
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flowHistory = flowHistory;
    this.ivDeleteSearch = ivDeleteSearch;
    this.ivHistoryDelete = ivHistoryDelete;
    this.layNoResult = layNoResult;
    this.laySearchHistory = laySearchHistory;
    this.laySearchPage = laySearchPage;
    this.rcyList = rcyList;
    this.tvSearch = tvSearch;
  }
}
