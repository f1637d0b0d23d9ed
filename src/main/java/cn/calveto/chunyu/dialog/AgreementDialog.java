/*
 * Shows an agreement prompt whose two links open the user agreement and privacy URLs through the
 * /web/common route. Its two buttons report the user's choice through onAgreementListener and then
 * dismiss. Back presses and outside touches are disabled, so the dialog closes only through those
 * buttons.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.databinding.DialogAgreementBinding;

import com.alibaba.android.arouter.launcher.ARouter;

public class AgreementDialog extends Dialog {
    DialogAgreementBinding databinding;
    Context context;

    onAgreementListener listener;

    /**
     * listener must be non-null, because both choice buttons call it without a check.
     */
    public AgreementDialog(Context context,onAgreementListener listener) {
        super(context, R.style.dialog_background_translate);
        this.context=context;
        this.listener=listener;
        init();
    }
    private void init() {
        DialogAgreementBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_agreement, null, false);
        setContentView(binding.getRoot());
        this.databinding=binding;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.tvUserUrl.setOnClickListener(v->{
            // Each link passes its URL from Config as the "url" extra, and the dialog stays open
            // behind the page it opens.
            ARouter.getInstance().build("/web/common").withString("url", Config.USER_URL).navigation();
        });
        binding.tvPrivateUrl.setOnClickListener(v->{
            ARouter.getInstance().build("/web/common").withString("url",Config.PRIVATE_URL).navigation();
        });
        binding.tvNotAgree.setOnClickListener(v->{
            // The listener is told before dismiss, so it sees the choice while the dialog is still
            // showing.
            listener.onAgree(false);
            dismiss();
        });
        binding.tvAgree.setOnClickListener(v->{
            listener.onAgree(true);
            dismiss();
        });
    }
    public interface onAgreementListener{
        void onAgree(boolean agree);
    }
}
