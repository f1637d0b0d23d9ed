/*
 * Binds an update dialog layout and writes an AppVersion's version string and description into two
 * TextViews. setInfo, reached directly or through setVariable, stores mInfo, ORs a dirty bit and
 * requests a rebind. executeBindings then snapshots and clears the flags under the lock and sets
 * both texts. The constructor maps six slots: three go to the superclass, and the root and two
 * TextViews are kept here.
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

import cn.calveto.chunyu.BR;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.http.result.CheckUpdateResult.AppVersion;

public class DialogUpdateAppBindingImpl extends DialogUpdateAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.line, 4);
        // Only three ids are listed. Slots 1 and 2, which receive text, have no id entry here;
        // mapBindings still fills them, and the constructor reads them as mboundView1 and
        // mboundView2.
        sViewsWithIds.put(R.id.btn_submit, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public DialogUpdateAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogUpdateAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both bits. setInfo only sets 0x1, so 0x2 comes from here alone, and
                // either bit makes executeBindings refresh both texts.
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
        if (BR.info == variableId) {
            // A value that is not an AppVersion throws ClassCastException here. An unknown id
            // returns false and leaves mInfo unchanged.
            setInfo((AppVersion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable AppVersion Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps any bit already pending. After invalidateAll (0x3), a setInfo still leaves
            // 0x3; from a clean 0 it gives 0x1.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, then update the views outside it. A setInfo
            // arriving meanwhile sets its bit again and schedules another pass instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        AppVersion info = mInfo;
        String infoVString = null;
        String infoDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                infoVString = info.getVString();
                infoDesc = info.getDesc();
            }
            // With a null info both texts are set to null, which a TextView shows as empty.
            this.mboundView1.setText(infoVString);
            this.mboundView2.setText(infoDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
