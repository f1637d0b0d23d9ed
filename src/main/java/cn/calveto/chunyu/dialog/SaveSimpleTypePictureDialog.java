/*
 * Builds a poster dialog: a background image from bgUrl, a tip line and a QR code that encodes
 * url, all drawn inside laySaveBody. Both buttons render laySaveBody to a bitmap at click time.
 * Save writes that bitmap to storage and opens WeChat on success. Share posts the bitmap as a
 * sticky event, routes to the share screen and dismisses. The constructor must run initView before
 * initListener, because the listeners attach to views that exist only after inflation.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.ShareActivity;
import cn.calveto.chunyu.databinding.DialogSaveSimpleTypePictureBinding;
import cn.calveto.chunyu.event.ShareWechatBitmapEvent;
import cn.calveto.chunyu.util.AppUtil;
import cn.calveto.chunyu.util.ImageUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.zxing.util.CodeUtils;

import org.greenrobot.eventbus.EventBus;

public class SaveSimpleTypePictureDialog extends Dialog {
    Context context;
    String tip;
    /**
     * Text encoded into the QR code; bgUrl is only the background image source.
     */
    String url;
    String bgUrl;
    DialogSaveSimpleTypePictureBinding databinding;

    public SaveSimpleTypePictureDialog(Context context, String url,
                                       String tip, String bgUrl) {
        super(context, R.style.dialog_background_translate);
        this.context = context;
        this.url = url;
        this.tip = tip;
        this.bgUrl = bgUrl;
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        databinding = DataBindingUtil.inflate(inflater, R.layout.dialog_save_simple_type_picture, null, false);
        setContentView(databinding.getRoot());
        // Posted to the main looper, so the background loads after the constructor has returned
        // and the content view is set.
        new Handler(Looper.getMainLooper()).post(() -> {
            ImageUtil.loadImageToView(databinding.ivBg, bgUrl,false);
        });
        databinding.tvTip.setText(tip);
        // The QR code needs the view's measured width, so wait until it is laid out
        databinding.ivCode.post(() -> {
            createCode();
        });
    }

    private void checkPermission() {

    }

    private void initListener() {
        databinding.btnSave.setOnClickListener(v -> saveFile());
        databinding.btnShare.setOnClickListener(v -> share());
    }

    private void createCode() {
        try {
            // The QR bitmap is sized to ivCode's current pixel width, so it matches the view it
            // fills.
            Bitmap qrCode = CodeUtils.createQRCode(url,databinding.ivCode.getWidth());
            databinding.ivCode.setImageBitmap(qrCode);
        } catch (Exception e) {
            // QR code could not be created; leave the view empty
        }
    }

    private void share() {
        // Captures the whole poster as currently drawn: background, tip and QR code together. When
        // this returns null, nothing is posted and the dialog stays open.
        Bitmap bitmap = ImageUtil.createBitmapByView(databinding.laySaveBody);
        if (bitmap == null) {
            return;
        }
        // Sticky, so the share screen opened next can still receive the bitmap when it registers,
        // even though the post happens before it exists.
        EventBus.getDefault().postSticky(new ShareWechatBitmapEvent(bitmap));
        // The shareType extra tells the share screen to treat the content as an image.
        ARouter.getInstance().build("/share/main").withInt("shareType", ShareActivity.SHARE_TYPE_IMAGE).withTransition(R.anim.from_bottom_to_top, R.anim.from_top_to_bottom).navigation();
        dismiss();
    }

    private void saveFile() {
        Bitmap bitmap = ImageUtil.createBitmapByView(databinding.laySaveBody);
        // The current time in milliseconds makes each file name distinct, so repeated saves do not
        // collide. An empty or null path is treated as failure below.
        String savePath = ImageUtil.saveImage(context, bitmap, "春雨康乐海报", "简约风格" + System.currentTimeMillis());
        Log.i("devlog", "savePath " + savePath);
        if (!TextUtils.isEmpty(savePath)) {
            Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
            // WeChat is opened only after a successful save, so the saved image is already on the
            // device.
            AppUtil.openWechat(context);
        } else {
            Toast.makeText(context, "保存图片失败，请检查文件存储权限", Toast.LENGTH_SHORT).show();
        }
    }
}
