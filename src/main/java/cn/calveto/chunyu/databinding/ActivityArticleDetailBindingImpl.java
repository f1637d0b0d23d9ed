/*
 * Concrete binding for the article detail layout. The constructor maps five slots, casts them into
 * the base fields, links the title bar include and marks the binding dirty. Because there are no
 * variables or expressions, executeBindings just clears mDirtyFlags and forwards to the include.
 * Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package cn.calveto.chunyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.R;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 contains the view_title_bar include, placed at slot 1.
        sIncludes.setIncludes(0, new String[] {"view_title_bar"}, new int[] {1}, new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_web, 2);
        sViewsWithIds.put(R.id.lay_bottom, 3);
        // The remaining id'd views take slots 2 to 4: lay_web 2, lay_bottom 3, tv_share_tip 4.
        sViewsWithIds.put(R.id.tv_share_tip, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: bindings[3] becomes layBottom and
        // bindings[2] becomes layWeb.
        super(bindingComponent, root, 1
            , (ViewTitleBarBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[4]
            );
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or the include still has work; the include is asked outside the
        // lock.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
