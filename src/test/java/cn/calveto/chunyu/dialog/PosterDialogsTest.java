/*
 * Opens each poster dialog the way a web page does, by calling onShare on the nativeApp JavaScript
 * interface of a WebViewActivity. It then checks what the poster shows, shares and saves. poster()
 * waits for the dialog and its QR image. The qr helpers decode a QR code with ZXing from Android
 * or AWT pixels, so every check compares the decoded text with the URL passed to onShare. Gallery
 * is registered under MediaStore's authority to record the rows the save path inserts.
 */
package cn.calveto.chunyu.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.ShareActivity;
import cn.calveto.chunyu.event.ShareWechatBitmapEvent;
import cn.calveto.chunyu.main.webview.JsInterface;
import cn.calveto.chunyu.main.webview.WebViewActivity;

/** The three poster dialogs a web page opens with nativeApp.onShare(1 | 3 | 4, info). */
public class PosterDialogsTest extends AppTestBase {
    /**
     * Each share type the page may pass. The tests loop over all three, each with its own invite
     * code, so the decoded QR text shows which poster produced it.
     */
    private static final int[] TYPES = {1, 3, 4};

    // the web page calls nativeApp.onShare(type, info); the dialog opens over it with its QR code drawn
    private Dialog poster(int type, String url) {
        ARouter.getInstance().build("/web/common").withString("url", base + "/app/v1/kl/benefits.jsp").navigation();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        // The object the page exposes to JavaScript as nativeApp. Calling it directly plays the
        // page's part.
        JsInterface nativeApp = (JsInterface) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("nativeApp");
        // The info JSON carries the QR target url, a total, a prompt, and a background image
        // served by the test server.
        nativeApp.onShare(type, "{\"url\":\"" + url + "\",\"total\":\"88.5\",\"prompt\":\"扫码领福利\",\"bgUrl\":\"" + base + "/img/notice.png\"}");
        // The dialog opens asynchronously, so the test waits until it exists and is showing, then
        // until the QR image has been drawn.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ImageView code = d.findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() != null);
        return d;
    }

    private static String qr(int w, int h, int[] argb) throws Exception {
        // HybridBinarizer turns the ARGB pixels into black and white before QRCodeReader decodes
        // them. If no code can be read, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, argb)))).getText();
    }

    private static String qr(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        // The stride equals the width, so the rows land back to back in px.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return qr(b.getWidth(), b.getHeight(), px);
    }

    @Test
    public void eachPosterShowsBackgroundAndQrCodeAndSharesThePicture() throws Exception {
        for (int type : TYPES) {
            String url = base + "/invite?code=AB" + type;
            Dialog d = poster(type, url);
            ImageView bg = d.findViewById(R.id.iv_bg), code = d.findViewById(R.id.iv_code);
            waitFor(() -> bg.getDrawable() != null);              // Glide's answer: the picture, not the error image
            // The drawable's source resource id differs from the error image, so the network
            // picture loaded.
            assertNotEquals(R.drawable.ic_loading_picture_error, shadowOf(bg.getDrawable()).getCreatedFromResId());
            assertEquals(url, qr(((BitmapDrawable) code.getDrawable()).getBitmap()));
            // Type 1 shows the total; the other types show the prompt.
            assertTrue(shows(d.getWindow().getDecorView(), type == 1 ? "88.5" : "扫码领福利"));

            d.findViewById(R.id.btn_share).performClick();
            Intent share = nextStarted();
            assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
            // The dialog routes to the share page in image mode (shareType 1) and hands the
            // picture over as a sticky event, not as an intent extra.
            assertEquals(1, share.getIntExtra("shareType", 0));
            Bitmap picture = EventBus.getDefault().getStickyEvent(ShareWechatBitmapEvent.class).getBitmap();
            assertEquals(url, qr(picture));                           // the poster itself, QR code included
            // Sharing also dismisses the poster.
            assertFalse(d.isShowing());
        }
    }

    /** The gallery's part: MediaStore's provider, keeping each inserted row; the bytes go to a registered stream. */
    public static class Gallery extends ContentProvider {
        /**
         * Kept in insertion order. Row n answers to the URI ending in n, counting from 1.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            // Returns the given URI plus the new row count. For example, the third insert yields
            // .../3, which update() maps back to list index 2.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            // Parses the last path segment back into a 1-based index and merges the new values
            // into that row, for example IS_PENDING set to 0 after the write.
            rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1).putAll(values);
            return 1;
        }
    }

    @Test
    public void saveWritesThePosterToTheGalleryAndOpensWechat() throws Exception {
        // Registered under MediaStore.AUTHORITY, so the app's resolver calls for images reach this
        // provider.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        for (int type : TYPES) {
            String url = base + "/invite?code=CD" + type;
            Dialog d = poster(type, url);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            // The URI the next insert will return, computed the same way insert() builds it. The
            // app's write to that URI goes into file.
            Uri next = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(gallery.rows.size() + 1));
            shadowOf(app.getContentResolver()).registerOutputStream(next, file);

            d.findViewById(R.id.btn_save).performClick();
            assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
            ContentValues row = gallery.rows.get(gallery.rows.size() - 1);
            assertEquals("image/jpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            assertEquals(0, (int) row.getAsInteger(MediaStore.MediaColumns.IS_PENDING));   // published
            BufferedImage saved = ImageIO.read(new ByteArrayInputStream(file.toByteArray()));
            // The bytes are a JPEG, so they are decoded with AWT; the QR code must survive the
            // compression.
            assertEquals(url, qr(saved.getWidth(), saved.getHeight(), saved.getRGB(0, 0, saved.getWidth(), saved.getHeight(), null, 0, saved.getWidth())));
            // After saving, the dialog launches an activity from the WeChat package.
            assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        }
    }
}
