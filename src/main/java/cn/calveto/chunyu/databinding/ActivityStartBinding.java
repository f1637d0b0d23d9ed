/*
 * Abstract data-binding class holding final, non-null references to a LinearLayout, a FrameLayout
 * and a TextView of one layout. A subclass locates those views and hands them to the constructor,
 * which first forwards the binding component, root and local field count to ViewDataBinding.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final FrameLayout layWeb;

  @NonNull
  public final TextView tvVersion;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layBottom,
      FrameLayout layWeb,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBottom = layBottom;
    this.layWeb = layWeb;
    this.tvVersion = tvVersion;
  }
}
