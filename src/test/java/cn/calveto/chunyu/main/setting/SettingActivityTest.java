/*
 * Opens the settings screen through its route and exercises its menu rows and the ad switch.
 * open() routes, checks the target class and builds the activity from that intent. tapRow() finds
 * a menu row by its text, clicks it and returns whatever nextStarted() yields. The ad test reads
 * DataSP before and after the click and reopens the screen to see the stored state.
 */
package cn.calveto.chunyu.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.dialog.UpdateDialog;
import cn.calveto.chunyu.main.webview.WebViewActivity;

public class SettingActivityTest extends AppTestBase {

    private SettingActivity open() {
        ARouter.getInstance().build("/setting/main").navigation();
        Intent intent = nextStarted();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /** Taps the menu row showing this text and returns the screen it starts. */
    private Intent tapRow(SettingActivity a, String name) {
        // Only rows currently attached as RecyclerView children are searched, so a row that is not
        // laid out ends in the AssertionError.
        for (int i = 0; i < a.databinding.rcyMenu.getChildCount(); i++) {
            if (shows(a.databinding.rcyMenu.getChildAt(i), name)) {
                a.databinding.rcyMenu.getChildAt(i).performClick();
                // The result may be null when the row starts no screen, as the update row shows
                // below.
                return nextStarted();
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void eachMenuRowOpensItsScreen() {
        SettingActivity a = open();
        assertTrue(shows(a, "设置"));

        // Both agreement rows open WebViewActivity and differ only in the url extra.
        Intent privacy = tapRow(a, "隐私协议");
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Config.PRIVATE_URL, privacy.getStringExtra("url"));
        Intent user = tapRow(a, "用户协议");
        assertEquals(WebViewActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(Config.USER_URL, user.getStringExtra("url"));
        assertEquals(UpdateUserInfoActivity.class.getName(), tapRow(a, "账户管理").getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tapRow(a, "关于我们").getComponent().getClassName());

        // the stand-in's version (3.8.2) is newer than the app's
        assertEquals(null, tapRow(a, "检查更新"));
        // The update row starts no screen, and its dialog only appears once the check has
        // answered, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The dialog's text carries the newer version number, which shows the server's answer
        // reached it.
        assertTrue(shows(update.getWindow().getDecorView(), "3.8.2版本说明"));
    }

    @Test
    public void adSwitchPersists() {
        SettingActivity a = open();
        // The stored flag starts false, and the icon must match it.
        assertFalse(DataSP.getBoolean(DataSP.AD_STATUS));
        // getCreatedFromResId tells which drawable resource the image was built from.
        assertEquals(R.drawable.ic_ad_close, shadowOf(a.databinding.ivAdStatus.getDrawable()).getCreatedFromResId());

        a.databinding.ivAdStatus.performClick();
        assertTrue(DataSP.getBoolean(DataSP.AD_STATUS));
        assertEquals(R.drawable.ic_ad_open, shadowOf(a.databinding.ivAdStatus.getDrawable()).getCreatedFromResId());

        // a new settings screen shows the stored state
        SettingActivity again = open();
        // The second screen is built only from the stored preference, so it must show the open
        // icon.
        assertEquals(R.drawable.ic_ad_open, shadowOf(again.databinding.ivAdStatus.getDrawable()).getCreatedFromResId());
    }
}
