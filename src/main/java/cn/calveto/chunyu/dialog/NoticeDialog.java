/*
 * Presents a home notice as a title and an HTML-formatted body, with submit and cancel buttons.
 * Submit runs the notice's action through AppActionType with its action type and link, then
 * dismisses. Cancel only dismisses.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.databinding.DialogNoticeBinding;
import cn.calveto.chunyu.http.result.HomeInfoResult;
import cn.calveto.chunyu.router.AppActionType;

public class NoticeDialog extends Dialog {
    DialogNoticeBinding databinding;
    Context context;
    HomeInfoResult.HomeNoticeBeen info;
    public NoticeDialog(Context context, HomeInfoResult.HomeNoticeBeen info) {
        super(context, R.style.dialog_background_translate);
        this.context=context;
        this.info=info;
        init();
    }
    private void init() {
        DialogNoticeBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_notice, null, false);
        setContentView(binding.getRoot());
        this.databinding=binding;
        binding.tvTitle.setText(info.getTitle());
        // The content is parsed as HTML, so markup such as <b> shows as styling rather than as
        // literal tags.
        binding.tvContent.setText(Html.fromHtml(info.getContent()));
        binding.tvSubmit.setOnClickListener(v->{
            // The action runs before dismiss, using the context given at construction.
            AppActionType.onActionType(context,info.getActionType(),info.getLink());
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v->{
            dismiss();
        });
    }
}
