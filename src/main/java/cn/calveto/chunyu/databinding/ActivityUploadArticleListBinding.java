/*
 * Abstract data-binding class holding final, non-null references to two nested bindings, one for a
 * title bar and one for a no-result view, plus a LoadMoreRecyclerView. A subclass supplies all
 * three through the constructor once ViewDataBinding has the binding component, root and local
 * field count.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.view.LoadMoreRecyclerView;

public abstract class ActivityUploadArticleListBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final ViewNoResultBinding layNoResult;

  @NonNull
  public final LoadMoreRecyclerView rcyList;

  protected ActivityUploadArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBarBinding include,
      ViewNoResultBinding layNoResult,
      LoadMoreRecyclerView rcyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.layNoResult = layNoResult;
    this.rcyList = rcyList;
  }
}
