/*
 * Abstract binding for an article list item with three image views and one article item. The
 * subclass passes the image views in through the constructor and implements setInfo to store the
 * item and schedule a rebind.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.http.result.ArticleListResult.ArticleItemBeen;

public abstract class ItemArticleThreePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOnePicture;

  @NonNull
  public final ImageView ivThreePicture;

  @NonNull
  public final ImageView ivTwoPicture;

  /**
   * Read by the subclass when binding; when it is null, the title text is set to null.
   */
  @Nullable
  protected ArticleItemBeen mInfo;

  protected ItemArticleThreePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOnePicture,
      ImageView ivThreePicture,
      ImageView ivTwoPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnePicture = ivOnePicture;
    this.ivThreePicture = ivThreePicture;
    this.ivTwoPicture = ivTwoPicture;
  }

  public abstract void setInfo(@Nullable ArticleItemBeen info);
}
