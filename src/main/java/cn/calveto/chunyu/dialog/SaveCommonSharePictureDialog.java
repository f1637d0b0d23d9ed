/*
 * Builds a share poster from a background image, an income text and a QR code for url, and lets
 * the user save or share it. Both actions capture laySaveBody as a Bitmap through ImageUtil. Save
 * writes the picture to storage and opens WeChat if it succeeds. Share posts the bitmap as a
 * sticky EventBus event and opens the /share/main route in image mode. Either action then
 * dismisses the dialog.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.ShareActivity;
import cn.calveto.chunyu.databinding.DialogSaveCommonSharePictureBinding;
import cn.calveto.chunyu.event.ShareWechatBitmapEvent;
import cn.calveto.chunyu.main.webview.JsInterface;
import cn.calveto.chunyu.util.AppUtil;
import cn.calveto.chunyu.util.ImageUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.zxing.util.CodeUtils;

import org.greenrobot.eventbus.EventBus;

public class SaveCommonSharePictureDialog extends Dialog {
    DialogSaveCommonSharePictureBinding databinding;
    Context context;
    JsInterface.JSShareListener shareListener;

    String url;
    String income;

    String bgUrl;

    public SaveCommonSharePictureDialog(Context context, String url, String income, String bgUrl) {
        super(context, R.style.dialog_background_translate);
        this.context=context;
        this.url=url;
        this.income=income;
        this.bgUrl=bgUrl;
        initView();
        // initView must run first, because the listeners are attached through the databinding it
        // assigns.
        initListener();
    }

    private void initView(){
        DialogSaveCommonSharePictureBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_save_common_share_picture, null, false);
        setContentView(binding.getRoot());
        this.databinding=binding;
        // Posting defers the background load to a later main-thread message instead of running it
        // during construction.
        new Handler(Looper.getMainLooper()).post(()->{
            ImageUtil.loadImageToView(binding.ivBg,bgUrl,false);
        });
        binding.tvIncome.setText(income);
        // Posting to the view delays QR creation until its queue runs, so getWidth can report the
        // laid-out width instead of 0.
        binding.ivCode.post(this::createCode);
    }

    private void initListener() {
        databinding.btnSave.setOnClickListener(v -> {
            saveFile();
        });
        databinding.btnShare.setOnClickListener(v->{
            share();
        });
    }
    private void checkPermission() {
    }

    private void createCode(){
        try {
            // The code is sized to the view's width, and any exception leaves the view without a
            // code.
            databinding.ivCode.setImageBitmap(CodeUtils.createQRCode(url,databinding.ivCode.getWidth()));
        }catch (Exception e){
        }
    }

    private void share(){
        Bitmap bitmap= ImageUtil.createBitmapByView(databinding.laySaveBody);
        // With no bitmap there is nothing to share, so the dialog stays open.
        if(bitmap==null){
            return;
        }
        // Sticky, so the share screen opened next still receives the bitmap when it registers
        // after this post.
        EventBus.getDefault().postSticky(new ShareWechatBitmapEvent(bitmap));
        ARouter.getInstance().build("/share/main").withInt("shareType", ShareActivity.SHARE_TYPE_IMAGE)
                .withTransition(R.anim.from_bottom_to_top,R.anim.from_top_to_bottom)
                .navigation();
        dismiss();
    }

    private void saveFile() {
        Bitmap bitmap= ImageUtil.createBitmapByView(databinding.laySaveBody);
        // The millisecond timestamp makes each file name distinct, and a null or empty returned
        // path counts as a failed save.
        if(!TextUtils.isEmpty(ImageUtil.saveImage(context,bitmap,"示例应用海报","分享海报"+System.currentTimeMillis()))){
            Toast.makeText(context,"图片已保存",Toast.LENGTH_SHORT).show();
            AppUtil.openWechat(context);
        }else{
            Toast.makeText(context,"保存图片失败，请检查文件存储权限",Toast.LENGTH_SHORT).show();
        }
        // Dismisses whether or not the save succeeded.
        dismiss();
    }

}
