/*
 * Abstract data-binding class holding final, non-null references to two LinearLayouts of one
 * layout, which a subclass finds and passes in through the constructor after ViewDataBinding
 * receives the component and root.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareWechatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layShareCircle;

  @NonNull
  public final LinearLayout layShareFriend;

  protected ActivityShareWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layShareCircle,
      LinearLayout layShareFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layShareCircle = layShareCircle;
    this.layShareFriend = layShareFriend;
  }
}
