/*
 * Concrete binding for the change-location layout, following the same cycle as the other screens:
 * map the tree into four slots, cast them into the base fields, link the title bar include and
 * mark everything dirty. With no bound variables, a rebind only resets mDirtyFlags and runs the
 * include's pending bindings.
 */
package cn.calveto.chunyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calveto.chunyu.R;

public class ActivityChangeLocationBindingImpl extends ActivityChangeLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_title_bar"}, new int[] {1}, new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_location, 2);
        // Slots: tv_current_location 2 and rcy_list 3; slot 1 is the include and slot 0 the root.
        sViewsWithIds.put(R.id.rcy_list, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangeLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChangeLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first base argument, 1, is the local field count; here it matches the single
        // included binding.
        super(bindingComponent, root, 1
            , (ViewTitleBarBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 rather than clearing marks work as pending; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so its own flags go dirty in step with this one.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs; an invalidate arriving meanwhile sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
