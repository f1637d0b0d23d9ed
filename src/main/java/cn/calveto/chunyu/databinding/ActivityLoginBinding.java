/*
 * Abstract binding for the login screen, exposing an agree icon, the login container, a web frame,
 * an error tip and two link text views; it has no included layouts.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout layLogin;

  @NonNull
  public final FrameLayout layWeb;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvPersonUrl;

  @NonNull
  public final TextView tvPrivateUrl;

  /**
   * Views arrive in field order (ivAgree, layLogin, layWeb, tvErrorTip, tvPersonUrl,
   * tvPrivateUrl); the subclass reorders its slots to fit.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgree,
      LinearLayout layLogin,
      FrameLayout layWeb,
      TextView tvErrorTip,
      TextView tvPersonUrl,
      TextView tvPrivateUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgree = ivAgree;
    this.layLogin = layLogin;
    this.layWeb = layWeb;
    this.tvErrorTip = tvErrorTip;
    this.tvPersonUrl = tvPersonUrl;
    this.tvPrivateUrl = tvPrivateUrl;
  }
}
