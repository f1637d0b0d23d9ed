/*
 * Drives two ways a logged-in session ends and checks the same end state after each: an empty
 * stored token in DataSP and an empty BaseRequest.token. One test logs the token out on the server
 * and lets a screen's request come back refused. The other walks the settings screen's exit
 * confirmation, cancelling first and then confirming. Both get a live token from login() and read
 * the intents the app fires, in start order, through nextStarted().
 */
package cn.calveto.chunyu.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.login.LoginActivity;
import cn.calveto.chunyu.main.MainActivity;
import cn.calveto.chunyu.main.setting.SettingActivity;
import cn.calveto.chunyu.main.setting.UpdateUserInfoActivity;

/** Session end: every way the app drops the user. */
public class SessionTest extends AppTestBase {

    /**
     * Navigates through ARouter, checks that the route resolved to the expected class, then builds
     * the activity from that same intent, so a wrong route mapping fails here rather than in a
     * later assertion.
     */
    private <T extends Activity> T start(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Both copies must be empty: the persisted token and the one BaseRequest sends. A cleared
     * preference with a stale in-memory token still fails.
     */
    private void assertLoggedOut() {
        assertEquals("", DataSP.getString(DataSP.TOKEN));
        assertEquals("", BaseRequest.token);
    }

    /**
     * Only the two flag bits are masked and compared, so other flags on the intent do not matter.
     * Both must be set so an existing login screen is reused and everything above it is cleared.
     */
    private void assertLoginOpened() {
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void code100AnswerClearsTheUserAndOpensLogin() throws Exception {
        String token = login();
        post("/api/user-logout-v2", "token", token);   // the server no longer knows the token
        start("/me/update", UpdateUserInfoActivity.class);
        // The refusal comes back asynchronously from the update screen's request, so the test
        // polls until the token is gone before it checks the toast and the login intent.
        waitFor(() -> DataSP.getString(DataSP.TOKEN).isEmpty());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertLoggedOut();
        assertLoginOpened();
    }

    @Test
    public void settingsExitLogsOutOnlyOnConfirm() throws Exception {
        String token = login();
        SettingActivity settings = start("/setting/main", SettingActivity.class);

        settings.findViewById(R.id.tv_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "是否要退出账号"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Dismissal runs through the main looper; 200 ms of idle time lets it and any delayed
        // posts run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        assertEquals(token, DataSP.getString(DataSP.TOKEN));
        // Cancel must start nothing and must leave the settings screen open.
        assertNull(nextStarted());
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertLoggedOut();
        // Confirming sends the user to the home screen, not to login, and closes settings.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
