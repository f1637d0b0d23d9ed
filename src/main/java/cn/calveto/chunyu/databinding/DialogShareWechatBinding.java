/*
 * Exposes a share dialog's two LinearLayout rows and one TextView to callers. A subclass finds the
 * views and passes them in the order layShareCircle, layShareFriend, tvCancel, and the constructor
 * stores each in its final field.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShareWechatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layShareCircle;

  @NonNull
  public final LinearLayout layShareFriend;

  @NonNull
  public final TextView tvCancel;

  protected DialogShareWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layShareCircle,
      LinearLayout layShareFriend,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layShareCircle = layShareCircle;
    this.layShareFriend = layShareFriend;
    this.tvCancel = tvCancel;
  }
}
