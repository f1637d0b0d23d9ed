/*
 * Covers the WeChat login flow against the test server: the agreement and install checks, the auth
 * answer delivered to WXEntryActivity, the token exchange, and the page callback that completes
 * login. wechatAnswers() builds the intent WeChat would send, so the app's own entry activity
 * parses it. The test object subscribes to EventBus to count LoginSuccessEvent deliveries.
 */
package cn.calveto.chunyu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.event.LoginSuccessEvent;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.wxapi.WXEntryActivity;

public class LoginActivityTest extends AppTestBase {
    /**
     * Counts LoginSuccessEvent posts received after register(this); the flow must post exactly
     * one.
     */
    int successEvents;

    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent e) {
        successEvents++;
    }

    private LoginActivity open() {
        // Each test starts logged out, so any token seen later was stored by the flow under test.
        DataSP.setStringData(DataSP.TOKEN, "");
        ARouter.getInstance().build("/login/login").navigation();
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Plays WeChat's part: the auth answer WeChat starts WXEntryActivity with. */
    private WXEntryActivity wechatAnswers(String code) {
        // Serializes a successful auth response (errCode 0) carrying the given code into the
        // bundle the SDK reads back.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=" + Config.WX_APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The extras mirror what WeChat attaches to its answer: token key, message content naming
        // this app id, SDK version, sender package and a checksum extra.
        Intent intent = new Intent().putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // Lets the entry activity's posted work run before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    private static WebView web(LoginActivity a) {
        // The WebView inside the activity's AgentWeb; its shadow reports the last URL loaded.
        return a.agentWeb.getWebCreator().getWebView();
    }

    @Test
    public void wechatAnswerLogsInThroughTheLoginPage() throws Exception {
        LoginActivity activity = open();
        EventBus.getDefault().register(this);
        // A code unique to each run, so the server sees it for the first time.
        String code = "wx-" + System.nanoTime();
        assertTrue(wechatAnswers(code).isFinishing());
        waitFor(() -> !DataSP.getString(DataSP.TOKEN).isEmpty());
        String token = DataSP.getString(DataSP.TOKEN);
        assertEquals(token, BaseRequest.token);
        assertEquals(0, post("/api/get-user-info", "token", token).getIntValue("code"));
        // The login page is loaded with the new token as a query parameter.
        assertEquals(Config.LOGIN_URL + "?token=" + token, shadowOf(web(activity)).getLastLoadedUrl());
        // Login is not complete yet; the activity stays open until the page reports back.
        assertFalse(activity.isFinishing());

        // a WeChat code is exchanged once: delivered again, the server's refusal shows and no token is stored
        wechatAnswers(code);
        waitFor(() -> "微信授权码已使用，请重新授权".contentEquals(activity.databinding.tvErrorTip.getText()));
        assertEquals(token, DataSP.getString(DataSP.TOKEN));
        assertEquals(Config.LOGIN_URL + "?token=" + token, shadowOf(web(activity)).getLastLoadedUrl());

        // the page, having stored its cookie, tells the app through nativeApp
        ((LoginActivity.MyLoginInterface) shadowOf(web(activity)).getJavascriptInterface("nativeApp")).onSaveCokieSuccess();
        // Only this callback posts the success event and closes the screen. Idling runs its posted
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, successEvents);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginNeedsTheAgreeBoxThenWechat() {
        LoginActivity activity = open();
        activity.databinding.layLogin.performClick();
        assertEquals("请先同意用户协议跟隐私政策", ShadowToast.getTextOfLatestToast());

        activity.databinding.ivAgree.performClick();
        assertEquals(R.drawable.ic_login_agree_check, shadowOf(activity.databinding.ivAgree.getDrawable()).getCreatedFromResId());
        activity.databinding.layLogin.performClick();
        // no WeChat app here: nothing is installed
        assertEquals("请先安装微信客户端!", ShadowToast.getTextOfLatestToast());
        // No activity starts when the client is missing.
        assertEquals(null, nextStarted());
    }

    @Test
    public void emptyCodeLeavesTheUserLoggedOut() {
        LoginActivity activity = open();
        wechatAnswers("");
        assertEquals("未获取到微信登录Code，请稍后重试", ShadowToast.getTextOfLatestToast());
        // An empty code stops before any request: no token is stored and the web view keeps its
        // blank page.
        settle();
        assertEquals("", DataSP.getString(DataSP.TOKEN));
        assertEquals("about:blank", shadowOf(web(activity)).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }
}
