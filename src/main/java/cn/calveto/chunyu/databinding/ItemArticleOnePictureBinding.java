/*
 * Abstract binding type for a layout with an ImageView and one nullable variable of type
 * ArticleItemBeen, which subclasses set through their setInfo.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.http.result.ArticleListResult.ArticleItemBeen;

public abstract class ItemArticleOnePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicture;

  /**
   * Kept protected so the subclass can write it in setInfo and read it while binding.
   */
  @Nullable
  protected ArticleItemBeen mInfo;

  protected ItemArticleOnePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
  }

  public abstract void setInfo(@Nullable ArticleItemBeen info);
}
