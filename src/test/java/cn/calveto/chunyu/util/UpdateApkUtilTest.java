/*
 * Checks the update flow as MainActivity runs it on start and as the settings menu runs it on
 * demand. The installed versionCode is changed through the package manager's shadow to select the
 * server's answer. updates() collects every UpdateDialog shown in the test, and update() waits for
 * one and returns the newest. The download tests grant storage permission and call
 * keepDownloadDir() first. They then follow the submit button either through the progress dialog
 * to the installer intent, or to the failure toast when the seeded version points at a missing
 * file.
 */
package cn.calveto.chunyu.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.dialog.UpdateDialog;
import cn.calveto.chunyu.main.MainActivity;
import cn.calveto.chunyu.main.setting.SettingActivity;
import cn.calveto.chunyu.router.ARouterPath;

/** The update check's rules, as MainActivity (on start) and SettingActivity (manual) run it. */
public class UpdateApkUtilTest extends AppTestBase {

    /** The installed app's versionCode, which the check sends (the manifest says 381, the server's newest is 382). */
    private void installedVersion(int code) {
        // Sets the long version code on the package info the app reads about itself, before any
        // check runs.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(code);
    }

    private void startMain() {
        ARouter.getInstance().build(ARouterPath.Main).navigation();
        // Building the activity from the route's intent starts the check that runs on start.
        Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
    }

    /** The update dialogs shown so far in this test, the latest last. */
    private static List<UpdateDialog> updates() {
        List<UpdateDialog> list = new ArrayList<>();
        // Other dialogs, such as the progress dialog, are left out.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UpdateDialog) list.add((UpdateDialog) d);
        return list;
    }

    private static UpdateDialog update() {
        waitFor(() -> !updates().isEmpty());
        // updates() is read again after the wait, so the dialog returned is the newest one at that
        // moment.
        return updates().get(updates().size() - 1);
    }

    @Test
    public void upToDateShowsNothingOnStartAndTheServersMsgOnAManualCheck() {
        installedVersion(382);
        startMain();
        // settle() lets the start check finish, so the empty list below means no dialog was shown
        // at all.
        settle();
        assertTrue(updates().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());

        ARouter.getInstance().build(ARouterPath.Setting).navigation();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        ((RecyclerView) setting.findViewById(R.id.rcy_menu)).findViewHolderForAdapterPosition(3).itemView.performClick();
        // A manual check that finds nothing newer reports it with a toast and still opens no
        // dialog.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(updates().isEmpty());
    }

    @Test
    public void aForcedUpdateHasNoCancelAndShowsOnEveryStart() {
        installedVersion(200);   // below the server's minV, so it answers optional 0
        startMain();
        UpdateDialog forced = update();
        // The forced dialog hides its cancel button and ignores back, so it stays showing.
        assertEquals(View.GONE, forced.findViewById(R.id.btn_cancel).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());

        startMain();
        // A second start shows a second dialog, so a forced update is offered again every time.
        waitFor(() -> updates().size() == 2);
    }

    @Test
    public void updateDownloadsTheApkWithProgressAndStartsTheInstaller() throws Exception {
        keepDownloadDir();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startMain();
        update().findViewById(R.id.btn_submit).performClick();
        // Right after the click, the latest dialog is the ProgressDialog of the download.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        Intent[] install = new Intent[1];
        // The assignment inside the wait keeps the first non-null intent for the checks below.
        waitFor(() -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The apk uri comes from the app's file provider and carries read permission, so the
        // installer can open it.
        assertEquals("cn.calveto.chunyu.fileprovider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(100, progress.getProgress());
        waitFor(() -> !progress.isShowing());
        // The saved file is named after app_name under Config.APP_ROOT_DIR and must match the
        // served bytes exactly.
        File apk = new File(Config.APP_ROOT_DIR, app.getString(R.string.app_name) + ".apk");
        try (InputStream served = new URL(base + "/apk/app.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void aDownloadTheServerRefusesToastsAndInstallsNothing() throws Exception {
        keepDownloadDir();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The seed is edited in place, so the finally block puts the original url back for later
        // tests.
        JSONObject version = this.<JSONObject>server("seed").getJSONObject("version");
        String url = version.getString("url");
        version.put("url", "/apk/gone.apk");                  // no longer on the server: 404
        try {
            startMain();
            update().findViewById(R.id.btn_submit).performClick();
            waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            // No installer starts after the failed download.
            assertNull(nextStarted());
        } finally {
            version.put("url", url);
        }
    }

    /**
     * Config.APP_ROOT_DIR is fixed once per JVM, by the first test that touches Config, while
     * Robolectric gives each test new storage: put this test's external storage back under that
     * directory, as one process on a device keeps it.
     */
    private void keepDownloadDir() {
        // under is the part of the files path that follows the current public storage root.
        String under = app.getExternalFilesDir("clkl").getPath().substring(Environment.getExternalStoragePublicDirectory(null).getPath().length());
        String dir = Config.APP_ROOT_DIR;
        // Cutting that same tail off the fixed APP_ROOT_DIR gives the root to install, so the
        // files directory lands on APP_ROOT_DIR again, as the assertion checks.
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(dir.substring(0, dir.length() - under.length())));
        assertEquals(dir, app.getExternalFilesDir("clkl").getPath());
    }
}
