/*
 * Abstract data-binding class holding final, non-null references to two ImageViews of one layout;
 * a subclass passes both to the constructor, which first hands the binding component, root and
 * local field count to ViewDataBinding.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogImageNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  protected DialogImageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivClose = ivClose;
  }
}
