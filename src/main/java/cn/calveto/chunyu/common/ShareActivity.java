/*
 * Middle screen that shares to WeChat. Injection in BaseActivity.onCreate fills shareType, url,
 * desc, title and pic; then the layout is bound, the WeChat API is registered and the two share
 * buttons are wired. A tap sets the scene and calls share(). For the web type, Glide loads pic as
 * a thumbnail, falling back to the launcher icon, and sends a webpage message. For the image type,
 * it sends the bitmap received from a sticky event. Both paths send one request and then finish
 * the screen.
 */
package cn.calveto.chunyu.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.databinding.ActivityShareWechatBinding;
import cn.calveto.chunyu.event.ShareWechatBitmapEvent;
import cn.calveto.chunyu.router.ARouterPath;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信中间页分享
 */
@Route(path = ARouterPath.Share)
public class ShareActivity extends BaseActivity {


    //分享类型 0 网页 1 图片
    public static final int SHARE_TYPE_WEB = 0;
    /**
     * These values are what the shareType extra must carry.
     */
    public static final int SHARE_TYPE_IMAGE = 1;

    //分享范围 0 好友 1 朋友圈
    int shareScope = 0;
    /**
     * Created and registered with Config.WX_APP_ID in initWechat before any button can be tapped.
     */
    IWXAPI iwxapi;
    ActivityShareWechatBinding databinding;

    /**
     * Set before sending, so a later Glide callback cannot send a second request.
     */
    boolean isShare = false;

    /**
     * Stays null until a ShareWechatBitmapEvent arrives.
     */
    Bitmap shareBitmap = null;

    ///类型
    int shareType;

    ///文章地址
    String url;

    ///描述
    String desc;

    ///标题
    String title;

    /// 图片地址
    String pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_share_wechat);
        initView();
        initWechat();
        initListener();
    }

    private void initWechat() {
        // The third argument turns on WeChat's signature check.
        iwxapi = WXAPIFactory.createWXAPI(this, Config.WX_APP_ID, true);
        iwxapi.registerApp(Config.WX_APP_ID);
    }

    private void initListener() {
        databinding.layShareFriend.setOnClickListener(view -> {
            // Session sends to a chat; Timeline sends to moments.
            shareScope = SendMessageToWX.Req.WXSceneSession;
            share();
        });
        databinding.layShareCircle.setOnClickListener(view -> {
            shareScope = SendMessageToWX.Req.WXSceneTimeline;
            share();
        });
    }

    /**
     * Sticky, so a bitmap posted before this screen opened is delivered when BaseActivity
     * registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShareBitmapEvent(ShareWechatBitmapEvent event) {
        shareBitmap = event.getBitmap();
    }

    private void share() {
        // A shareType other than 0 or 1 does nothing on tap.
        switch (shareType) {
            case SHARE_TYPE_WEB:
                //网页分享
                loadImage();
                break;
            case SHARE_TYPE_IMAGE:
                //图片分享
                if (shareBitmap == null) {
                    // No bitmap has arrived, so nothing is sent and the screen stays open.
                    showToast("保存图片失败！");
                    return;
                }
                shareImageType(shareBitmap);
                break;
        }
    }

    private void loadImage() {
        // preload(100, 100) loads a bitmap sized for a 100x100 target without a view; returning
        // false from the listener lets Glide finish normally. A null or bad pic ends in
        // onLoadFailed.
        Glide.with(this)
                .asBitmap()
                .load(pic)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (isShare) {
                            return false;
                        }
                        // On failure the launcher icon becomes the thumbnail, so the share still
                        // goes out.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        shareWebType(thumb);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (isShare) {
                            return false;
                        }
                        shareWebType(resource);
                        return false;
                    }
                }).preload(100, 100);
    }

    /**
     * url, title and desc are sent as injected, even if they were never passed.
     */
    private void shareWebType(Bitmap bitmap) {
        isShare = true;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // Falls back to the launcher icon when no bitmap is given.
        msg.thumbData = bmpToByteArray(bitmap == null ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher) : bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Each request is tagged with the current time; the image share uses the same "webpage"
        // suffix.
        req.transaction = System.currentTimeMillis() + "webpage";
        req.message = msg;
        req.scene = shareScope;
        iwxapi.sendReq(req);
        // Finishes right after sending without waiting for WeChat's reply.
        finish();
    }

    private void shareImageType(Bitmap bitmap) {
        isShare = true;
        // The full bitmap goes into the message; only the thumbnail is scaled down.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        // The thumbnail fits in 100x100, as the web thumbnail does, e.g. 1080x1920 becomes 56x100, so
        // its PNG stays within the SDK's thumbData limit.
        float scale = 100f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        msg.thumbData = bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "webpage";
        req.message = msg;
        req.scene = shareScope;
        iwxapi.sendReq(req);
        finish();
    }


    /**
     * Encodes as PNG, where the quality value is ignored. If compressing throws, the launcher icon
     * is encoded into the same stream instead. Closing a ByteArrayOutputStream has no effect.
     */
    private byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] result = null;
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            result = output.toByteArray();
        } catch (Exception e) {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            defaultBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            result = output.toByteArray();
        } finally {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void initView() {

    }

}
