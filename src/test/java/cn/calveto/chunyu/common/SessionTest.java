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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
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
import cn.calveto.chunyu.main.webview.JsInterface;
import cn.calveto.chunyu.main.webview.WebViewActivity;

/** Session end: every way the app drops the user. */
public class SessionTest extends AppTestBase {

    private <T extends Activity> T start(String path, Class<T> type, String... extras) {
        Postcard card = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) card.withString(extras[i], extras[i + 1]);
        card.navigation();
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void assertLoggedOut() {
        assertEquals("", DataSP.getString(DataSP.TOKEN));
        assertEquals("", BaseRequest.token);
    }

    private void assertLoginOpened() {
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, intent.getFlags() & flags);
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void code100AnswerClearsTheUserAndOpensLogin() throws Exception {
        String token = login();
        post("/api/user-logout-v2", "token", token);   // the server no longer knows the token
        start("/me/update", UpdateUserInfoActivity.class);
        waitFor(() -> DataSP.getString(DataSP.TOKEN).isEmpty());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertLoggedOut();
        assertLoginOpened();
    }

    @Test
    public void pageOnLoginOpensLogin() throws Exception {
        login();
        WebViewActivity page = start("/web/common", WebViewActivity.class, "url", Config.ME_URL);
        ((JsInterface) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("nativeApp")).onLogin();
        shadowOf(Looper.getMainLooper()).idle();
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        assertEquals(token, DataSP.getString(DataSP.TOKEN));
        assertNull(nextStarted());
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertLoggedOut();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
