/*
 * Concrete binding for a layout that nests two other bindings: a title bar under the LinearLayout
 * root and a no-result view inside a FrameLayout, next to a LoadMoreRecyclerView. mapBindings
 * fills a five-element array, which the private constructor casts into the base fields and two
 * private containers. Both children are registered, and each refresh step runs on this binding's
 * own flag first, then the title bar, then the no-result view.
 */
package cn.calveto.chunyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.view.LoadMoreRecyclerView;

public class ActivityUploadArticleListBindingImpl extends ActivityUploadArticleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 includes the title bar, whose binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"view_title_bar"}, new int[] {1}, new int[] {R.layout.view_title_bar});
        // Slot 2, the FrameLayout, includes the no-result view, whose binding lands in slot 4; the
        // recycler view keeps slot 3 between them.
        sIncludes.setIncludes(2, new String[] {"view_no_result"}, new int[] {4}, new int[] {R.layout.view_no_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcy_list, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;

    public ActivityUploadArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUploadArticleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class is told of two local fields here, one more than the single-include
        // layouts pass.
        super(bindingComponent, root, 2
            , (ViewTitleBarBinding) bindings[1]
            , (ViewNoResultBinding) bindings[4]
            , (LoadMoreRecyclerView) bindings[3]
            );
        setContainedBinding(this.include);
        // Both nested bindings are registered so each has this binding as its container.
        setContainedBinding(this.layNoResult);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        // The FrameLayout holding the include also had its mapping tag, so it is cleared like the
        // root's.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        include.invalidateAll();
        // Both children must be invalidated; skipping one would leave that part of the screen out
        // of a full refresh.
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
        if (include.hasPendingBindings()) {
            return true;
        }
        // Checked only when this binding and the title bar are both clean; any one dirty part
        // makes the result true.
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
        executeBindingsOn(include);
        // The children run in declaration order, title bar first and then the no-result view.
        executeBindingsOn(layNoResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
