/*
 * Shows a home notice as a single image loaded from the notice's image link. Tapping the image
 * runs the notice's action through AppActionType with its action type and link, then closes the
 * dialog. The close icon only dismisses.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.databinding.DialogImageNoticeBinding;
import cn.calveto.chunyu.http.result.HomeInfoResult;
import cn.calveto.chunyu.router.AppActionType;
import cn.calveto.chunyu.util.ImageUtil;

public class ImageNoticeDialog extends Dialog {
    DialogImageNoticeBinding databinding;
    Context context;
    /**
     * Must be non-null, because init reads its image link during construction and the click
     * handler reads its action type and link.
     */
    HomeInfoResult.HomeNoticeBeen info;
    public ImageNoticeDialog(Context context, HomeInfoResult.HomeNoticeBeen info) {
        super(context, R.style.dialog_background_translate);
        this.context=context;
        this.info=info;
        init();
    }
    private void init() {
        DialogImageNoticeBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_image_notice, null, false);
        setContentView(binding.getRoot());
        this.databinding=binding;
        ImageUtil.loadImageToView(binding.iv,info.getImgLink(),false);
        binding.ivClose.setOnClickListener(v->{
            dismiss();
        });
        binding.iv.setOnClickListener(v->{
            // The action starts from the context passed to the constructor, before the dialog is
            // dismissed.
            AppActionType.onActionType(context,info.getActionType(),info.getLink());
            dismiss();
        });
    }
}
