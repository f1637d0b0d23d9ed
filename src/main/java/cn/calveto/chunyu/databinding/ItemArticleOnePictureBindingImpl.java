/*
 * Binds one ArticleItemBeen to a LinearLayout-rooted item, writing its title into a TextView held
 * only privately; the ImageView is exposed but not bound. setInfo, called directly or through
 * setVariable, raises dirty bit 0x1 and schedules a rebind, while invalidateAll raises 0x3.
 * executeBindings snapshots and clears the flags under the lock, and if either bit is set it reads
 * the title from mInfo and applies it.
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

import cn.calveto.chunyu.BR;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.http.result.ArticleListResult.ArticleItemBeen;

public class ItemArticleOnePictureBindingImpl extends ItemArticleOnePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ImageView is mapped by id, to slot 2; the title TextView in slot 1 is located
        // without one.
        sViewsWithIds.put(R.id.iv_picture, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemArticleOnePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemArticleOnePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for info and 0x2 for a full invalidation, so 0x3 forces the title
                // to be rebound.
                mDirtyFlags = 0x3L;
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
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (BR.info == variableId) {
            setInfo((ArticleItemBeen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable ArticleItemBeen Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The bit is ORed in, so bits already raised by invalidateAll survive a setInfo made
            // before the next pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing inside the lock means a setInfo arriving during the
            // pass raises the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleItemBeen info = mInfo;
        String infoTitle = null;

        // Example: after only setInfo the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
        // updates; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                infoTitle = info.getTitle();
            }
            // When info is null, infoTitle stays null and the TextView is given null.
            this.mboundView1.setText(infoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
