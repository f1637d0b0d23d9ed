/*
 * Abstract binding for the change-location screen: an included title bar, a text view for the
 * current location and a RecyclerView for the list.
 */
package cn.calveto.chunyu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChangeLocationBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarBinding include;

  @NonNull
  public final RecyclerView rcyList;

  @NonNull
  public final TextView tvCurrentLocation;

  protected ActivityChangeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBarBinding include,
      RecyclerView rcyList,
      TextView tvCurrentLocation) {
    // The base class receives the component, root and local field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rcyList = rcyList;
    this.tvCurrentLocation = tvCurrentLocation;
  }
}
