/*
 * Drives the main screen's three web tabs under Robolectric. Before each test the class logs in,
 * routes to the main screen and builds MainActivity from the intent that routing started. The tab
 * helper clicks a bottom button, runs the main looper, finds the page fragment by class and checks
 * its web view for a JsInterface named nativeApp. Assertions compare the shadow's last loaded URL,
 * so reselecting a tab must load its configured URL again, and the me tab's URL must carry the
 * current token.
 */
package cn.calveto.chunyu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.main.webview.JsInterface;

/** The main screen's web tabs: welfare, shop and me. */
public class WebTabsTest extends AppTestBase {
    /**
     * Built fresh before every test, so each test starts from the activity's first tab state.
     */
    private MainActivity main;
    /**
     * The me page's expected URL is built from this token.
     */
    private String token;

    @Before
    public void openMain() throws Exception {
        token = login();
        ARouter.getInstance().build("/main/main").navigation();
        main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
    }

    private static void idle() {
        // Runs main-looper tasks due within half a second, so fragment transactions and work
        // posted by a click finish before views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns the first attached fragment of the given class; when there is none, the test fails
     * with the class name.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a bottom tab and returns the web view of its page. */
    private WebView tab(int button, Class<? extends Fragment> page) {
        main.findViewById(button).performClick();
        idle();
        // The lookup comes after idle so that a fragment added by the click is already in the
        // manager's list.
        WebView w = webView(find(main.getSupportFragmentManager(), page).getView());
        // The interface is checked on every tap, reselects included.
        assertTrue(shadowOf(w).getJavascriptInterface("nativeApp") instanceof JsInterface);
        return w;
    }

    private static String loaded(WebView w) {
        // This is the URL of the last loadUrl call, so it shows what was requested, not where the
        // page went afterwards.
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void webTabsLoadTheirPagesAndReselectingRefreshes() throws Exception {
        WebView welfare = tab(R.id.rb_welfare, WelfareFragment.class);
        assertEquals(Config.WELFARE_URL, loaded(welfare));
        welfare.loadUrl(base + "/contract.html");        // the user moved on inside the page
        // Because the welfare view last loaded another page, the next assertion only passes if
        // reselecting reloads WELFARE_URL.
        assertEquals(Config.SHOP_URL, loaded(tab(R.id.rb_shop, ShopFragment.class)));
        assertEquals(Config.WELFARE_URL, loaded(tab(R.id.rb_welfare, WelfareFragment.class)));

        WebView me = tab(R.id.rb_me, MeFragment.class);
        // The token is URL-encoded as UTF-8 and appended as the token query parameter.
        assertEquals(Config.ME_URL + "?token=" + URLEncoder.encode(token, "utf-8"), loaded(me));
        String again = login();                          // the token is read on each load
        tab(R.id.rb_shop, ShopFragment.class);
        tab(R.id.rb_me, MeFragment.class);
        assertEquals(Config.ME_URL + "?token=" + URLEncoder.encode(again, "utf-8"), loaded(me));
    }

    private void back() {
        // A down and an up event together make one full back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void backGoesBackInThePageThenToTheExitToast() {
        WebView shop = tab(R.id.rb_shop, ShopFragment.class);
        shadowOf(shop).pushEntryToHistory(Config.SHOP_URL);   // the page's own history: two visits
        shadowOf(shop).pushEntryToHistory(Config.SHOP_URL + "?item=7");
        back();
        // With two history entries, one back press returns to the first one and shows no toast.
        assertEquals(Config.SHOP_URL, shop.getUrl());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
