/*
 * Abstract binding for a channel item in the article popup that exposes its single title TextView,
 * set by the subclass.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPopArticleChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemPopArticleChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
