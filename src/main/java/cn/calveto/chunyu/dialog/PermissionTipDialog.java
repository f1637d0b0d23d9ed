/*
 * Shows a permission tip that can be closed only by its submit button. That button calls an
 * optional DialogInterface.OnClickListener and then dismisses.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.databinding.DialogPermissionTipBinding;

public class PermissionTipDialog extends Dialog {
    DialogPermissionTipBinding databinding;
    Context context;

    /**
     * Stays null until setListener is called; while it is null, submit just dismisses.
     */
    DialogInterface.OnClickListener listener;
    public PermissionTipDialog(Context context) {
        super(context, R.style.dialog_background_translate);
        this.context=context;
        init();
    }
    private void init() {
        DialogPermissionTipBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission_tip, null, false);
        setContentView(binding.getRoot());
        this.databinding=binding;
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.tvSubmit.setOnClickListener(v->{
            if(listener!=null){
                // Passes this dialog and button index 0 to the listener.
                listener.onClick(this,0);
            }
            dismiss();
        });
    }
    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }
}
