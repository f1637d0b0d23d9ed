/*
 * Binds a layout with no variables that nests a separately bound no-result layout. The public
 * constructor has mapBindings fill an 11-slot array from the include and id tables. The private
 * constructor casts each slot into its field, registers the included binding, clears two view tags
 * and schedules a first bind. invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's single flag and then pass through to layNoResult, so the two bindings are
 * refreshed and reported together.
 */
package cn.calveto.chunyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.view.LoadMoreRecyclerView;

public class FragmentArticleListBindingImpl extends FragmentArticleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside the FrameLayout at slot 6, the layout tagged view_no_result is inflated as
        // view_no_result, and its binding is stored in slot 9.
        sIncludes.setIncludes(6, new String[] {"view_no_result"}, new int[] {9}, new int[] {R.layout.view_no_result});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slots 0 and 6 are filled without ids,
        // and slot 9 holds the include.
        sViewsWithIds.put(R.id.rcy_channel, 1);
        sViewsWithIds.put(R.id.iv_channel_menu_status, 2);
        sViewsWithIds.put(R.id.lay_location, 3);
        sViewsWithIds.put(R.id.tv_current_location, 4);
        sViewsWithIds.put(R.id.lay_change_location, 5);
        sViewsWithIds.put(R.id.lay_refresh, 7);
        sViewsWithIds.put(R.id.rcy_list, 8);
        sViewsWithIds.put(R.id.lay_upload_local_url, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView6;

    public FragmentArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must reach the highest slot used, 10, so 11 slots are requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentArticleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (ViewNoResultBinding) bindings[9]
            , (SwipeRefreshLayout) bindings[7]
            , (ImageView) bindings[10]
            , (RecyclerView) bindings[1]
            , (LoadMoreRecyclerView) bindings[8]
            , (TextView) bindings[4]
            );
        // Makes this binding the container of layNoResult, so rebind requests from the child go
        // through this binding.
        setContainedBinding(this.layNoResult);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating this binding also invalidates the include, so a full refresh reaches the
        // included views too.
        layNoResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flag is clear, pending work in the include still counts as
        // pending here.
        if (layNoResult.hasPendingBindings()) {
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
            mDirtyFlags = 0;
        }
        // The include's pending bindings run as part of this pass, after this binding's own flag
        // has been cleared.
        executeBindingsOn(layNoResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
