/*
 * Abstract binding for the article detail screen: an included title bar, a frame for web content,
 * a bottom bar and a share tip text, each set once in the constructor.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final FrameLayout layWeb;

  @NonNull
  public final TextView tvShareTip;

  /**
   * Parameters follow field order, not the slot order the subclass maps them from.
   */
  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBarBinding include,
      LinearLayout layBottom,
      FrameLayout layWeb,
      TextView tvShareTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.layBottom = layBottom;
    this.layWeb = layWeb;
    this.tvShareTip = tvShareTip;
  }
}
