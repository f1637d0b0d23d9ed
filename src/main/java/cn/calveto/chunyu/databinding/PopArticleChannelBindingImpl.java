/*
 * Concrete binding for the article channel popup. The constructor maps the tree into seven slots,
 * passes the six id-bearing views to the base class and keeps the root LinearLayout. The layout
 * has no variables, so executeBindings only clears the dirty flags that invalidateAll set.
 */
package cn.calveto.chunyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calveto.chunyu.R;

public class PopArticleChannelBindingImpl extends PopArticleChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 1 to 6 in this order: channel list, upload, upload list, favor list,
        // search and body; slot 0 is the root.
        sViewsWithIds.put(R.id.rcy_channel, 1);
        sViewsWithIds.put(R.id.lay_upload_article, 2);
        sViewsWithIds.put(R.id.lay_upload_article_list, 3);
        sViewsWithIds.put(R.id.lay_favor_article_list, 4);
        sViewsWithIds.put(R.id.lay_search_article, 5);
        sViewsWithIds.put(R.id.lay_body, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PopArticleChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root and the six views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopArticleChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 6, 4, 5, 2, 3, 1 to match the base constructor: body,
        // favor list, search, upload, upload list, channel list.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
