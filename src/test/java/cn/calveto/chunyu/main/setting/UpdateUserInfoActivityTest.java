/*
 * Exercises the user info screen against the server the base class talks to. open() logs in,
 * routes to the screen and waits until the shown nickname matches the one user() fetches. The name
 * test drives the UpdateNameDialog: an empty name must keep the dialog open and leave the server
 * unchanged, while a new name closes it and is saved. The portrait test answers the gallery pick
 * with an 8x8 red PNG and waits until the head view and the server both hold the new picture.
 * showsPortrait() compares one pixel of the shown bitmap with the server's image.
 */
package cn.calveto.chunyu.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.dialog.UpdateNameDialog;

public class UpdateUserInfoActivityTest extends AppTestBase {
    /**
     * Set by open(), and user() reads it, so open() must run first.
     */
    String token;

    private UpdateUserInfoActivity open() throws Exception {
        token = login();
        ARouter.getInstance().build("/me/update").navigation();
        Intent intent = nextStarted();
        assertEquals(UpdateUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        UpdateUserInfoActivity a = Robolectric.buildActivity(UpdateUserInfoActivity.class, intent).setup().get();
        String nick = user().getString("nick");
        // Matching the server's nick shows that the screen's own fetch has finished before the
        // test continues.
        waitFor(() -> nick.contentEquals(a.databinding.tvName.getText()));
        return a;
    }

    /** The user as the server holds it. */
    private JSONObject user() {
        try {
            // Checked exceptions from post are wrapped so user() can be called inside waitFor
            // lambdas.
            return post("/api/get-user-info", "token", token).getJSONObject("data");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String portrait() {
        return user().getString("portrait");
    }

    /** True when the head view shows the picture the server holds as the user's portrait. */
    private boolean showsPortrait(UpdateUserInfoActivity a) {
        Drawable d = a.databinding.ivHead.getDrawable();
        try {
            // A single pixel is compared, and a drawable that is not a BitmapDrawable counts as
            // not showing the portrait.
            return d instanceof BitmapDrawable
                    && ((BitmapDrawable) d).getBitmap().getPixel(1, 1) == ImageIO.read(new URL(portrait())).getRGB(1, 1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] png(int rgb) throws Exception {
        // TYPE_INT_RGB has no alpha, so 0xFF0000 is stored as opaque red.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    @Test
    public void showsTheUserAndSavesANewName() throws Exception {
        UpdateUserInfoActivity a = open();
        assertTrue(shows(a, "个人信息"));
        waitFor(() -> showsPortrait(a));
        String before = user().getString("nick");

        a.databinding.layUpdateName.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateNameDialog);
        EditText et = dialog.findViewById(R.id.et);
        assertEquals(before, et.getText().toString());
        // An empty name must be refused: after settle() the dialog is still open and the server's
        // nick is unchanged.
        et.setText("");
        dialog.findViewById(R.id.tv_submit).performClick();
        settle();
        assertTrue(dialog.isShowing());
        assertEquals(before, user().getString("nick"));

        et.setText("春雨读者");
        dialog.findViewById(R.id.tv_submit).performClick();
        // A valid name closes the dialog at once, and the wait that follows covers the server
        // round trip.
        assertFalse(dialog.isShowing());
        waitFor(() -> "春雨读者".contentEquals(a.databinding.tvName.getText()));
        assertEquals("春雨读者", user().getString("nick"));
    }

    @Test
    public void aPickedPortraitIsSavedAndShown() throws Exception {
        UpdateUserInfoActivity a = open();
        a.databinding.layUpdateHead.performClick();
        // The tap starts the picker for a result, and the same intent is needed later to deliver
        // the answer.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        String old = portrait();
        // Waiting here ensures the old portrait is shown before the pick, so the later wait sees a
        // change.
        waitFor(() -> showsPortrait(a));

        // the gallery answers with a red picture: saved, and shown once the info is fetched again
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver's shadow serves the PNG bytes for this uri, as if the gallery held
        // the picture.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(0xFF0000)));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Both conditions are needed: the head view must show what the server holds, and the
        // server's portrait URL must differ from the old one.
        waitFor(() -> showsPortrait(a) && !old.equals(portrait()));
        // 0xFFFF0000 is the red from png(0xFF0000) as an opaque ARGB pixel.
        assertEquals(0xFFFF0000, ((BitmapDrawable) a.databinding.ivHead.getDrawable()).getBitmap().getPixel(1, 1));
    }
}
