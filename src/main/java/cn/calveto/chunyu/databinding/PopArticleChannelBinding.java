/*
 * Abstract binding for the article channel popup. It exposes a RecyclerView of channels, four
 * LinearLayout entries and a body view, all supplied by the subclass constructor in the same order
 * as the fields.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopArticleChannelBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get no layout-specific methods from it without a cast.
   */
  @NonNull
  public final View layBody;

  @NonNull
  public final LinearLayout layFavorArticleList;

  @NonNull
  public final LinearLayout laySearchArticle;

  @NonNull
  public final LinearLayout layUploadArticle;

  @NonNull
  public final LinearLayout layUploadArticleList;

  /**
   * Only the view is exposed here; its adapter and layout manager have to be attached by the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView rcyChannel;

  protected PopArticleChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layBody,
      LinearLayout layFavorArticleList,
      LinearLayout laySearchArticle,
      LinearLayout layUploadArticle,
      LinearLayout layUploadArticleList,
      RecyclerView rcyChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBody = layBody;
    this.layFavorArticleList = layFavorArticleList;
    this.laySearchArticle = laySearchArticle;
    this.layUploadArticle = layUploadArticle;
    this.layUploadArticleList = layUploadArticleList;
    this.rcyChannel = rcyChannel;
  }
}
