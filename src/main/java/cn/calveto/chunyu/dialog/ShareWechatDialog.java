/*
 * Shows a full-width dialog at the bottom of the screen with two share targets and a cancel row.
 * Each target row dismisses the dialog and then reports an integer code to the listener given in
 * the constructor: 0 for the friend row, 1 for the circle row. Cancel only dismisses. The target
 * rows call the listener without a null check, so a listener is expected.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.databinding.DialogShareWechatBinding;

public class ShareWechatDialog extends Dialog {
    Context context;
    OnShareWechatListener listener;
    DialogShareWechatBinding databinding;

    public ShareWechatDialog(Context context, OnShareWechatListener listener) {
        super(context, R.style.dialog_background_translate);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        databinding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_wechat, null, false);
        setContentView(databinding.getRoot());
        Window window = this.getWindow();
        // Pins the window to the bottom edge, full width, with height wrapping the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        databinding.layShareFriend.setOnClickListener(v -> {
            this.dismiss();
            // Dismisses first, then the listener receives 0. The circle row below sends 1 in the
            // same order.
            listener.onShare(0);
        });
        databinding.layShareCircle.setOnClickListener(v -> {
            this.dismiss();
            listener.onShare(1);
        });
        databinding.tvCancel.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    /**
     * Receives the chosen target code, 0 or 1, after the dialog has closed.
     */
    public interface OnShareWechatListener {
        void onShare(int shareType);
    }
}
