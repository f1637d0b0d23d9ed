/*
 * Concrete binding that maps its layout into a six-element array, with the root in slot 0, an
 * included title bar in slot 1 and four views found by id in slots 2 to 5. The constructor casts
 * those slots into the base fields, registers the title bar as a child and schedules a first
 * rebind. Every refresh pass, whether invalidate, pending check or execute, handles this binding's
 * own dirty flag and then the nested title bar.
 */
package cn.calveto.chunyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calveto.chunyu.R;

public class ActivityUpdateUserBindingImpl extends ActivityUpdateUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is declared on slot 0 with its binding in slot 1; IncludedLayouts(6) matches
        // the six slots given to mapBindings.
        sIncludes.setIncludes(0, new String[] {"view_title_bar"}, new int[] {1}, new int[] {R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.lay_update_head maps to slot 2, which the constructor casts to
        // LinearLayout and passes as layUpdateHead.
        sViewsWithIds.put(R.id.lay_update_head, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.lay_update_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUpdateUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in its parameter order: 1, 3, 2, 4, 5.
        super(bindingComponent, root, 1
            , (ViewTitleBarBinding) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            );
        // Without this registration the title bar would not be linked to this binding as its
        // container.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the child is invalidated, and requestRebind runs last so that one
        // scheduled pass covers both.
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
        // Reports pending work when only the title bar is dirty, even though this binding's own
        // flag is clear.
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
        // Clearing the flag first means an invalidate that arrives during the child's pass leaves
        // the binding marked as pending.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
