/*
 * Calls each method of the nativeApp JavaScript bridge directly from Java and checks its effect.
 * The effect is either the screen it starts with its string extras, the event it posts, the script
 * it evaluates back into the page, or the mini-program launch. bridge() opens a WebViewActivity on
 * a page from the test server, keeps its web view and pulls the registered JsInterface out of that
 * web view's shadow. Most calls are followed by idling the main looper before the started intent
 * or the evaluated script is read.
 */
package cn.calveto.chunyu.main.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.common.ShareActivity;
import cn.calveto.chunyu.event.ArticleListEvent;
import cn.calveto.chunyu.login.LoginActivity;
import cn.calveto.chunyu.main.ChangeLocationActivity;
import cn.calveto.chunyu.main.MainActivity;
import cn.calveto.chunyu.main.article.ArticleDetailActivity;
import cn.calveto.chunyu.main.article.UploadArticleListActivity;
import cn.calveto.chunyu.main.setting.SettingActivity;

/** Each nativeApp method the page calls, on the bridge a /web/common page carries. */
public class JsInterfaceTest extends AppTestBase {
    /**
     * Set by bridge() and read by the tests that check the JavaScript sent back to the page.
     */
    private WebView web;

    private JsInterface bridge() {
        ARouter.getInstance().build("/web/common").withString("url", base + "/app/v1/kl/benefits.jsp").navigation();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        web = page.agentWeb.getWebCreator().getWebView();
        // The cast relies on the activity registering a JsInterface under the name nativeApp.
        return (JsInterface) shadowOf(web).getJavascriptInterface("nativeApp");
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so work the bridge posted there has happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The call starts this screen with these extras (key, value, ...). */
    private void route(Runnable call, Class<?> screen, String... extras) {
        call.run();
        idle();
        Intent i = nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // extras holds key-value pairs, so k steps by two, and the key doubles as the assertion
        // message: for ("url", "U") a failing check is labelled url.
        for (int k = 0; k < extras.length; k += 2) assertEquals(extras[k], extras[k + 1], i.getStringExtra(extras[k]));
    }

    @Test
    public void eachMethodReachesItsScreen() {
        JsInterface js = bridge();
        route(js::goSetting, SettingActivity.class);
        route(js::onUploadArticleList, UploadArticleListActivity.class);
        route(js::goChangeLocation, ChangeLocationActivity.class);
        route(js::goHome, MainActivity.class);
        // goArticleDetail's two arguments come back as the url and uri extras.
        route(() -> js.goArticleDetail(base + "/article/a1.html", "a1"), ArticleDetailActivity.class,
                "url", base + "/article/a1.html", "uri", "a1");
        // The two share methods read different JSON field names but fill the same extras: des and
        // description both become desc, and thumbPath becomes pic.
        route(() -> js.onShare(2, "{\"url\":\"U\",\"des\":\"D\",\"title\":\"T\",\"pic\":\"P\"}"), ShareActivity.class,
                "url", "U", "desc", "D", "title", "T", "pic", "P");
        route(() -> js.djShare("{\"webpageUrl\":\"U2\",\"description\":\"D2\",\"title\":\"T2\",\"thumbPath\":\"P2\"}"),
                ShareActivity.class, "url", "U2", "desc", "D2", "title", "T2", "pic", "P2");

        js.onShare(2, "{not json");                      // a malformed share opens nothing
        js.djShare("{not json");
        idle();
        // After idling, neither bad payload may have started any screen.
        assertNull(nextStarted());
    }

    /**
     * Subscribes to every event type and records them in order, so a test can see what the bridge
     * posts on the default bus.
     */
    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(Object event) {
            seen.add(event);
        }
    }

    @Test
    public void articleListAndLoginGoThroughEvents() throws Exception {
        JsInterface js = bridge();
        Events events = new Events();
        // Registered before the call, so the first recorded event is the one goArticleList posts.
        EventBus.getDefault().register(events);
        js.goArticleList();
        assertTrue(events.seen.get(0) instanceof ArticleListEvent);

        // After login(), onLogin must send the user to LoginActivity and leave the stored token
        // empty.
        login();
        js.onLogin();                                    // the open page (a BaseActivity) takes the LoginEvent
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", DataSP.getString(DataSP.TOKEN));
    }

    @Test
    public void clipboardAndVersionGoBackToThePage() {
        JsInterface js = bridge();
        ClipboardManager clip = app.getSystemService(ClipboardManager.class);
        js.getClipboardValue();
        idle();
        // With nothing copied, the bridge still answers, passing an empty string to
        // onClipboardListener.
        assertEquals("onClipboardListener(\"\")", shadowOf(web).getLastEvaluatedJavascript());
        clip.setPrimaryClip(ClipData.newPlainText("", "$AB12$"));
        js.getClipboardValue();
        idle();
        // The clip text comes back unchanged, dollar signs included.
        assertEquals("onClipboardListener(\"$AB12$\")", shadowOf(web).getLastEvaluatedJavascript());
        js.getAppVersion();
        idle();
        assertEquals("getAppVersion(\"3.8.1\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void customerServiceLaunchesTheMiniProgram() throws Exception {
        JsInterface js = bridge();
        installWeChat();

        js.goCustomerService();
        idle();
        // Only the presence of the mini-program id and of a page path under pages/h5_webview/ is
        // checked, not their positions.
        assertEquals("/launchWXMiniprogram", WeChatProvider.path);
        List<String> args = Arrays.asList(WeChatProvider.args);
        assertTrue(String.valueOf(args), args.contains(Config.WECHAT_SMALL_APP_ID));
        assertTrue(args.stream().anyMatch(a -> a != null && a.startsWith("pages/h5_webview/")));
    }
}
