/*
 * Concrete binding for the search layout. It maps eleven slots with one include, the no-result
 * view, nested inside a FrameLayout at slot 4. The constructor casts nine slots into the base
 * fields, links the include, clears the mapping tags on the two bound containers and marks
 * everything dirty. Rebinding carries no variables: it resets mDirtyFlags under the lock and
 * forwards to the include, which is also invalidated and polled alongside this binding.
 */
package cn.calveto.chunyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.view.LoadMoreRecyclerView;
import cn.calveto.chunyu.view.flowlayout.TagFlowLayout;

public class ActivitySearchArticleBindingImpl extends ActivitySearchArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 4 holds the only include, view_no_result, placed at slot 6.
        sIncludes.setIncludes(4, new String[] {"view_no_result"}, new int[] {6}, new int[] {R.layout.view_no_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_delete_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.rcy_list, 5);
        sViewsWithIds.put(R.id.lay_search_page, 7);
        sViewsWithIds.put(R.id.lay_search_history, 8);
        sViewsWithIds.put(R.id.iv_history_delete, 9);
        // The id'd views fill the other slots: et_search 1, iv_delete_search 2, tv_search 3,
        // rcy_list 5, lay_search_page 7, lay_search_history 8, iv_history_delete 9, flow_history
        // 10.
        sViewsWithIds.put(R.id.flow_history, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;

    public ActivitySearchArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root 0, FrameLayout 4, include 6, and the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 with one include. Example mapping: bindings[10] becomes flowHistory,
        // bindings[6] layNoResult, bindings[8] laySearchHistory and bindings[7] laySearchPage.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (TagFlowLayout) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ViewNoResultBinding) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LoadMoreRecyclerView) bindings[5]
            , (TextView) bindings[3]
            );
        setContainedBinding(this.layNoResult);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        // The FrameLayout around the include is found by its slot tag rather than by id, so its
        // tag is cleared here.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the include keeps its flags in step with this binding's.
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
        // Only the include has work to run; this binding's own flag is just reset first.
        executeBindingsOn(layNoResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
