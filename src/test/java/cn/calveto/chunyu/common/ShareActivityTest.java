/*
 * Exercises the share page's two modes: a web page share built from route extras, and an image
 * share whose bitmap arrives as a sticky EventBus event. open() starts the page and swaps in a
 * dynamic proxy that records each sendReq argument into sent. Each test can then inspect the exact
 * SendMessageToWX.Req the page built. onlySent() waits for the asynchronous send and then requires
 * that it was the only one.
 */
package cn.calveto.chunyu.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.event.ShareWechatBitmapEvent;

/**
 * The WeChat share page. WeChat can't be had here, so each test puts a recorder in the page's
 * IWXAPI field (package-visible) after onCreate and checks the SendMessageToWX.Req handed to it.
 */
public class ShareActivityTest extends AppTestBase {
    /**
     * Requests in call order. JUnit creates a new test object for each test method, so the list
     * starts empty every time.
     */
    private final List<BaseReq> sent = new ArrayList<>();

    private ShareActivity open(Postcard route) {
        route.navigation();
        Intent intent = nextStarted();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Every other IWXAPI method gets a default answer: true for boolean methods, 0 for int
        // ones and null otherwise. Any yes/no query the page makes therefore reads as success, and
        // void calls return normally.
        a.iwxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
        });
        return a;
    }

    // as the article page opens it
    private ShareActivity webShare(String pic) {
        return open(ARouter.getInstance().build("/share/main").withString("url", base + "/article/a1.html")
                .withString("desc", "点击阅读全文：早睡早起的五个好处").withString("title", "早睡早起的五个好处").withString("pic", pic));
    }

    /**
     * PNG at quality 100 is lossless, so the same bitmap content gives the same bytes. That lets
     * the fallback thumbnail be compared to the launcher icon byte for byte.
     */
    private static byte[] png(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private SendMessageToWX.Req onlySent() {
        // The send happens after the click, once the thumbnail has loaded, so the test waits for
        // the first request. It then settles so that a late second request would be caught by the
        // size check.
        waitFor(() -> !sent.isEmpty());
        settle();
        assertEquals(1, sent.size());
        return (SendMessageToWX.Req) sent.get(0);
    }

    @Test
    public void webShareSendsThePageWithItsPictureToAFriend() throws Exception {
        ShareActivity a = webShare(base + "/img/pic1.png");
        a.databinding.layShareFriend.performClick();
        SendMessageToWX.Req req = onlySent();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(base + "/article/a1.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("早睡早起的五个好处", req.message.title);
        assertEquals("点击阅读全文：早睡早起的五个好处", req.message.description);
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        Bitmap pic;
        try (InputStream in = new URL(base + "/img/pic1.png").openStream()) {
            pic = BitmapFactory.decodeStream(in);
        }
        assertEquals(100, thumb.getWidth());                          // loaded at 100x100
        // A sampled pixel matches the served picture, showing the thumbnail was drawn from it and
        // not from the fallback icon.
        assertEquals(pic.getPixel(32, 32), thumb.getPixel(50, 50));
        assertTrue(a.isFinishing());
    }

    @Test
    public void webShareFallsBackToTheIconWhenThePictureFails() {
        ShareActivity a = webShare(base + "/img/missing.png");
        a.databinding.layShareFriend.performClick();
        SendMessageToWX.Req req = onlySent();
        // A picture that cannot load must still yield a thumbnail: the launcher icon, PNG-encoded,
        // identical byte for byte.
        assertArrayEquals(png(BitmapFactory.decodeResource(a.getResources(), R.mipmap.ic_launcher)), req.message.thumbData);
    }

    @Test
    public void imageShareSendsThePostedBitmapToTheTimeline() {
        // Builds a 720x1280 poster. The whole bitmap is painted red, then rows 160 to 1279 are
        // overwritten with seeded random colours. The top band stays pure red, and the noisy photo
        // part compresses poorly, which makes the thumbnail size limit matter.
        Bitmap poster = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);   // full screen: a red band over a photo
        poster.eraseColor(Color.RED);
        int[] photo = new int[720 * 1120];
        Random random = new Random(1);
        // 0xFF000000 forces full alpha; nextInt(0x1000000) fills the 24 colour bits. Seed 1 makes
        // the image the same on every run.
        for (int i = 0; i < photo.length; i++) photo[i] = 0xFF000000 | random.nextInt(0x1000000);
        poster.setPixels(photo, 0, 720, 0, 160, 720, 1120);
        EventBus.getDefault().postSticky(new ShareWechatBitmapEvent(poster));   // as a poster dialog does
        ShareActivity a = open(ARouter.getInstance().build("/share/main").withInt("shareType", 1));
        a.databinding.layShareCircle.performClick();
        SendMessageToWX.Req req = onlySent();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        byte[] image = ((WXImageObject) req.message.mediaObject).imageData;
        Bitmap got = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(720, got.getWidth());
        assertEquals(1280, got.getHeight());
        // (360, 80) lies in the red band. The loose thresholds allow for lossy encoding of the
        // shared image.
        assertTrue(Color.red(got.getPixel(360, 80)) > 240 && Color.green(got.getPixel(360, 80)) < 16);
        assertTrue(req.checkArgs());                                  // the SDK sends no thumbnail over its limit
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        // Fitting 720x1280 into 100x100 is bound by height: the width becomes 100 * 720 / 1280 =
        // 56.25, kept as 56.
        assertEquals(56, thumb.getWidth());                           // fits in 100x100
        assertEquals(100, thumb.getHeight());
        assertTrue(a.isFinishing());
    }

    @Test
    public void imageShareWithoutABitmapOnlyToasts() {
        // No sticky bitmap has been posted. The page must only toast a save failure, send nothing
        // and stay open.
        ShareActivity a = open(ARouter.getInstance().build("/share/main").withInt("shareType", 1));
        a.databinding.layShareFriend.performClick();
        settle();
        assertEquals("保存图片失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        assertFalse(a.isFinishing());
    }
}
