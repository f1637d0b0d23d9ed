/*
 * Drives the home screen: tabs with and without a login, the position extra on a new or repeated
 * start, the double-back exit, the chain of start-up notices, and the once-a-day update prompt.
 * startMain() opens MainActivity through its route and keeps the controller so a test can deliver
 * new intents or destroy the activity. showing() picks an open dialog of a given class, which lets
 * tests follow dialogs that appear one after another.
 */
package cn.calveto.chunyu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.dialog.ImageNoticeDialog;
import cn.calveto.chunyu.dialog.NoticeDialog;
import cn.calveto.chunyu.dialog.UpdateDialog;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.login.LoginActivity;
import cn.calveto.chunyu.main.webview.WebViewActivity;
import cn.calveto.chunyu.router.AppActionType;
import cn.calveto.chunyu.router.ARouterPath;

public class MainActivityTest extends AppTestBase {
    /**
     * Controller of the latest startMain(), used for newIntent and for the lifecycle calls in the
     * update test.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the home page through its route, as the start screen does. */
    private MainActivity startMain() {
        ARouter.getInstance().build(ARouterPath.Main).navigation();
        controller = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        return controller.get();
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        // Returns the first dialog of the class that is still showing, or null. The isShowing
        // check skips dialogs that were shown and then dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static RadioButton[] loginTabs(MainActivity a) {
        // The four tabs after health, in page order. Index i here is viewpager item i + 1.
        return new RadioButton[]{a.databinding.rbActivity, a.databinding.rbWelfare, a.databinding.rbShop, a.databinding.rbMe};
    }

    @Test
    public void withoutLoginTabsOneToFourOpenLoginAndStayOnHealth() {
        MainActivity a = startMain();
        for (RadioButton tab : loginTabs(a)) {
            tab.performClick();
            // Tab clicks post work to the main looper, so the test idles before checking.
            idle();
            assertOpens(LoginActivity.class, nextStarted());
            // Without a login every tab opens the login screen, and the selection stays on health,
            // page 0.
            assertTrue(a.databinding.rbHealth.isChecked());
            assertEquals(0, a.databinding.viewpager.getCurrentItem());
        }
    }

    @Test
    public void withATokenEachTabShowsItsPageAndAPositionIntentSwitchesTabs() throws Exception {
        login();
        MainActivity a = startMain();
        Class<?>[] pages = {ActivityFragment.class, WelfareFragment.class, ShopFragment.class, MeFragment.class};
        RadioButton[] tabs = loginTabs(a);
        for (int i = 0; i < 4; i++) {
            tabs[i].performClick();
            idle();
            assertEquals(i + 1, a.databinding.viewpager.getCurrentItem());
            // The page's fragment must be of the expected type and resumed, not merely created.
            assertTrue(pages[i].isInstance(a.adapter.fragments[i + 1]) && a.adapter.fragments[i + 1].isResumed());
        }
        // With a token, no tab opens another screen.
        assertNull(nextStarted());

        ARouter.getInstance().build(ARouterPath.Main).withInt("position", 2).navigation();
        // Delivers the intent to the existing activity as a repeated start; position 2 selects the
        // welfare tab.
        controller.newIntent(nextStarted());
        idle();
        assertTrue(a.databinding.rbWelfare.isChecked());
        assertEquals(2, a.databinding.viewpager.getCurrentItem());

        ARouter.getInstance().build(ARouterPath.Main).withInt("position", 3).navigation();   // a first start on a tab
        MainActivity b = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        idle();
        assertTrue(b.databinding.rbShop.isChecked());
        assertEquals(3, b.databinding.viewpager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsOnceShowsTheToast() throws Exception {
        MainActivity a = startMain();
        a.onBackPressed();
        assertEquals("再按一次返回键退出春雨康乐", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);   // the window is measured on the wall clock
        a.onBackPressed();
        // Trace: the first press toasts. The second comes 2.1 s later, outside the two-second
        // window, so it toasts again instead of exiting (2 toasts). The third comes right after
        // and exits.
        assertFalse(a.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noticesShowOneAfterAnotherAndTheirButtonsRunTheirActions() throws Exception {
        String token = login();
        BaseRequest.uuid = "t1-" + System.nanoTime();   // a device the server has shown no notice yet
        MainActivity.showNotice = false;                // a new process
        startMain();
        // The notices come from the server after start-up, so the test waits for the first one.
        waitFor(() -> showing(NoticeDialog.class) != null);

        NoticeDialog welcome = showing(NoticeDialog.class);
        assertTrue(shows(welcome.getWindow().getDecorView(), "欢迎使用"));
        assertTrue(shows(welcome.getWindow().getDecorView(), "点击文章"));
        // The welcome notice's button restarts the main screen on tab 0.
        welcome.findViewById(R.id.tv_submit).performClick();
        Intent tab = nextStarted();
        assertOpens(MainActivity.class, tab);
        assertEquals(0, tab.getIntExtra("position", -1));
        // Idling lets the next notice appear once the previous one has closed.
        idle();

        ImageNoticeDialog image = showing(ImageNoticeDialog.class);
        image.findViewById(R.id.iv).performClick();
        Intent web = nextStarted();
        assertOpens(WebViewActivity.class, web);
        assertEquals(base + "/app/v1/kl/benefits.jsp", web.getStringExtra("url"));
        idle();

        NoticeDialog withdraw = showing(NoticeDialog.class);
        assertTrue(shows(withdraw.getWindow().getDecorView(), "提现提醒"));
        withdraw.findViewById(R.id.tv_submit).performClick();
        // The withdraw notice opens the withdraw page with the token appended.
        assertEquals(Config.WITHDRAW_URL + "?token=" + token, nextStarted().getStringExtra("url"));
        idle();
        // After the third notice none remain open.
        assertNull(showing(NoticeDialog.class));
        assertNull(showing(ImageNoticeDialog.class));
    }

    @Test
    public void actionTypeZeroOpensTheBrowserAndNoLinkOpensNothing() {
        MainActivity a = startMain();
        // Action 0 with a link opens it in an external browser through ACTION_VIEW.
        AppActionType.onActionType(a, 0, base + "/app/v1/kl/benefits.jsp");
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(base + "/app/v1/kl/benefits.jsp", browser.getDataString());
        // Without a link, nothing starts.
        AppActionType.onActionType(a, 1);
        assertNull(nextStarted());
    }

    @Test
    public void startUpShowsANewerVersionOncePerDay() {
        startMain();
        waitFor(() -> showing(UpdateDialog.class) != null);
        UpdateDialog update = showing(UpdateDialog.class);
        assertTrue(shows(update.getWindow().getDecorView(), "3.8.2版本说明"));
        assertTrue(shows(update.getWindow().getDecorView(), "优化资讯列表加载速度"));
        // The cancel button is shown, and clicking it dismisses the dialog.
        assertTrue(update.findViewById(R.id.btn_cancel).isShown());
        update.findViewById(R.id.btn_cancel).performClick();
        assertFalse(update.isShowing());
        // Destroys the first instance so the second start is a fresh activity on the same day.
        controller.pause().stop().destroy();

        startMain();
        // Settling gives the version check time to run. Having been shown once today, the dialog
        // must not come back.
        settle();
        assertNull(showing(UpdateDialog.class));
    }
}
