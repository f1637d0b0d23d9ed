/*
 * Tests WebViewActivity opened through the /web/common route. It covers the URL it loads, the
 * nativeApp bridge, the pull-to-refresh reload, how its WebViewClient routes links, and how its
 * WebChromeClient turns a JavaScript alert into a tip dialog. open() builds the activity from the
 * route's intent and keeps its controller, activity and web view in fields the tests read. The
 * overLoad flag decides whether a link to another page on the same server loads in place or opens
 * a new WebViewActivity, while links to another host go to the browser in both cases.
 */
package cn.calveto.chunyu.main.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;

public class WebViewActivityTest extends AppTestBase {
    /**
     * Kept so a test can drive lifecycle steps such as pause and resume.
     */
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity page;
    private WebView web;

    /** Opens /web/common as the app does and returns the page's URL. */
    private String open(boolean overLoad) {
        String url = base + "/app/v1/kl/benefits.jsp";
        ARouter.getInstance().build("/web/common").withString("url", url).withBoolean("overLoad", overLoad).navigation();
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the page's URL has been
        // loaded by the time open() returns.
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        page = controller.get();
        web = page.agentWeb.getWebCreator().getWebView();
        return url;
    }

    /** A link the page follows, as the web view hands it to its client. */
    static WebResourceRequest link(String url) {
        // The dynamic proxy answers only getUrl and returns null for every other method, so it
        // suits clients that read nothing but the URL.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void loadsItsUrlWithTheBridgeAndRefreshReloads() throws Exception {
        String url = open(false);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("nativeApp") instanceof JsInterface);

        web.loadUrl(base + "/contract.html");          // the user moved on inside the page
        // Resuming must not load the original URL over the page the user reached.
        controller.pause().resume();                     // and came back from another screen
        assertEquals(base + "/contract.html", shadowOf(web).getLastLoadedUrl());
        SwipeRefreshLayout refresh = page.databinding.layRefresh;
        // SwipeRefreshLayout keeps its refresh listener in a private field, so reflection reads
        // mListener to call it as a pull would.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        refresh.setRefreshing(true);                     // the pull gesture, then its listener
        ((SwipeRefreshLayout.OnRefreshListener) f.get(refresh)).onRefresh();
        // A refresh loads the URL the page was opened with, not the last one shown.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // After 1.6 seconds of main-looper time the refresh indicator must be off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void sameOriginLinksLoadInPlaceOthersOpenANewPageUnlessOverLoad() {
        String url = open(false);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A query change on the same page stays in this web view and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, link(url + "?page=2")));
        assertEquals(url + "?page=2", shadowOf(web).getLastLoadedUrl());
        assertNull(nextStarted());

        String other = base + "/contract.html";
        // For another path on the same server, returning true keeps the web view where it was, and
        // a new WebViewActivity receives the link in its url extra.
        assertTrue(client.shouldOverrideUrlLoading(web, link(other)));
        assertEquals(url + "?page=2", shadowOf(web).getLastLoadedUrl());
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other, next.getStringExtra("url"));

        // another site opens in the browser, not in a page with the bridge
        String outside = "https://outside.example/news.html";
        assertTrue(client.shouldOverrideUrlLoading(web, link(outside)));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());
        assertEquals(url + "?page=2", shadowOf(web).getLastLoadedUrl());

        // With overLoad true, the same-server link loads in place, but the outside host still goes
        // to the browser.
        open(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(other)));
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
        assertNull(nextStarted());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(outside)));
        assertEquals(outside, nextStarted().getDataString());
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void jsAlertShowsTheTipDialogWhichConfirmsOrCancels() {
        String url = open(false);
        // Runs once confirming and once cancelling, each time with a new JsResult and dialog.
        for (boolean ok : new boolean[]{true, false}) {
            // The one-element array lets the lambda record the answer, and it stays null until the
            // dialog reports.
            Boolean[] answer = {null};
            // The receiver gets the result when confirm or cancel is called on the JsResult.
            JsResult result = new JsResult(r -> answer[0] = r.getResult());
            assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, url, "请先完成任务", result));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(shows(dialog.getWindow().getDecorView(), "请先完成任务"));
            dialog.findViewById(ok ? R.id.tv_submit : R.id.tv_cancel).performClick();
            assertEquals(ok, Boolean.TRUE.equals(answer[0]));                 // confirm() answers the page
            assertEquals(!ok, shadowOf(result).wasCancelled());               // cancel() is shadowed
            assertFalse(dialog.isShowing());
        }
    }
}
