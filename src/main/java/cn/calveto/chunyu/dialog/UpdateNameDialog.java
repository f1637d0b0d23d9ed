/*
 * Edits a name in a dialog that back and outside touches cannot close. The text field starts with
 * the given name and the cursor at its end. Submit trims the input, ignores it if empty, passes
 * the trimmed name to the optional listener and dismisses; cancel only dismisses.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.databinding.DialogUpdateNameBinding;

public class UpdateNameDialog extends Dialog {
    Context context;
    String name;
    DialogUpdateNameBinding databinding;
    /**
     * Optional; set after construction through setListener. Submit still dismisses when it is
     * null.
     */
    OnClickListener listener;

    public UpdateNameDialog(Context context, String name) {
        super(context, R.style.dialog_background_translate);
        this.context = context;
        this.name = name;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        databinding = DataBindingUtil.inflate(inflater, R.layout.dialog_update_name, null, false);
        setContentView(databinding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        databinding.et.setText(name);
        // name must not be null, since its length places the cursor; "Tom" puts the cursor at
        // index 3.
        databinding.et.setSelection(name.length());
        databinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        databinding.tvSubmit.setOnClickListener(v -> {
            String trim = databinding.et.getText().toString().trim();
            // Blank or whitespace-only input keeps the dialog open and skips the listener.
            if (TextUtils.isEmpty(trim)) {
                return;
            }
            if (listener != null) {
                listener.onUpdateName(trim);
            }
            dismiss();
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onUpdateName(String name);
    }
}
