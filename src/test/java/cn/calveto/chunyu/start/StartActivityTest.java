/*
 * Walks the launcher screen's first-run flow: after the fade come the agreement dialog, a
 * permission tip, the storage permission request and finally MainActivity. start() builds
 * StartActivity and advances the main looper four seconds so the timed flow runs, and click()
 * presses a dialog button and idles the looper. The tests check what DataSP holds after agreeing
 * or refusing, and that a copied invite code is stored without its dollar signs. They also check
 * that a grant opens MainActivity and finishes the screen, that a later start goes straight there
 * with no new dialog, and that a denial only shows a toast.
 */
package cn.calveto.chunyu.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.dialog.AgreementDialog;
import cn.calveto.chunyu.dialog.PermissionTipDialog;
import cn.calveto.chunyu.main.MainActivity;

public class StartActivityTest extends AppTestBase {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The action of the intent that the permission request starts, as the tests see it through
     * nextStarted().
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** Starts the launcher screen and lets its 3 s fade end, which drives the start flow. */
    private StartActivity start() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Four seconds is longer than the three-second fade, so its end has run when start()
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return a;
    }

    private static Dialog latest(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is of the given type and still showing.
        assertTrue(type.isInstance(d) && d.isShowing());
        return d;
    }

    private void copyInviteCode() {
        // The code is copied wrapped in dollar signs, as a shared invite would be.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "$AB12$"));
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpensMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void agreeStoresFlagAndInviteCodeThenPermissionOpensMainAndLaterStartsGoStraightThere() {
        copyInviteCode();
        StartActivity a = start();
        assertTrue(shows(a, "版本号 3.8.1"));
        click(latest(AgreementDialog.class), R.id.tv_agree);
        assertTrue(DataSP.getBoolean(DataSP.IS_AGREEMENT));
        // The stored code is the clipboard text without the surrounding dollar signs: $AB12$
        // becomes AB12.
        assertEquals("AB12", DataSP.getString(DataSP.INVITE_CODE));

        click(latest(PermissionTipDialog.class), R.id.tv_submit);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, asked.requestedPermissions);
        // The permission request shows up as a started intent, which must be taken before the
        // MainActivity intent can be read.
        assertEquals(ASK, nextStarted().getAction());
        // The test grants the permission itself and calls the callback with the recorded request
        // code and a granted result.
        shadowOf(app).grantPermissions(STORAGE);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensMain(nextStarted());
        assertTrue(a.isFinishing());

        // The tip dialog is remembered so the second start can be shown to create no newer dialog.
        Dialog tip = ShadowDialog.getLatestDialog();
        StartActivity later = start();
        assertOpensMain(nextStarted());
        assertTrue(later.isFinishing());
        // A second start uses the stored agreement and the granted permission, so no dialog newer
        // than the old tip appears.
        assertTrue(ShadowDialog.getLatestDialog() == tip);
    }

    @Test
    public void refusingTheAgreementClosesTheScreenAndStoresNothing() {
        copyInviteCode();
        StartActivity a = start();
        click(latest(AgreementDialog.class), R.id.tv_not_agree);
        assertTrue(a.isFinishing());
        assertFalse(DataSP.getBoolean(DataSP.IS_AGREEMENT));
        // Refusing also leaves the invite code unsaved, even though one was copied.
        assertEquals("", DataSP.getString(DataSP.INVITE_CODE));
        assertNull(nextStarted());
    }

    @Test
    public void deniedPermissionShowsTheToastAndStaysOnTheStartScreen() {
        StartActivity a = start();
        click(latest(AgreementDialog.class), R.id.tv_agree);
        click(latest(PermissionTipDialog.class), R.id.tv_submit);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(ASK, nextStarted().getAction());
        // The rationale flag is set before the denied result is delivered, which is the case this
        // test covers.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取文件权限失败！请授权", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
    }
}
