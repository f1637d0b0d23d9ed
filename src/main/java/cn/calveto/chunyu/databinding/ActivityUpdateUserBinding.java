/*
 * Abstract data-binding class holding final, non-null references into one layout: a nested
 * title-bar binding, an ImageView, two LinearLayouts and a TextView. A subclass finds the views
 * and passes them to the constructor, which hands the component, root and local field count to
 * ViewDataBinding before storing each reference.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpdateUserBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout layUpdateHead;

  @NonNull
  public final LinearLayout layUpdateName;

  @NonNull
  public final TextView tvName;

  protected ActivityUpdateUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBarBinding include,
      ImageView ivHead,
      LinearLayout layUpdateHead,
      LinearLayout layUpdateName,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivHead = ivHead;
    this.layUpdateHead = layUpdateHead;
    this.layUpdateName = layUpdateName;
    this.tvName = tvName;
  }
}
