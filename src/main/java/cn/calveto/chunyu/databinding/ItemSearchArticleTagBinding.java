/*
 * Abstract binding for a search tag item that exposes no child views, so callers work with the
 * root view alone.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchArticleTagBinding extends ViewDataBinding {
  protected ItemSearchArticleTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
