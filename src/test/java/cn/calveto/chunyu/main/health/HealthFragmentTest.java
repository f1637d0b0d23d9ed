/*
 * Drives the health tab of the main screen under Robolectric. It finds the HealthFragment among
 * MainActivity's fragments and waits for each pager page to have a view. It then clicks the radio
 * buttons and checks the pager index, the popup mask, the web page loaded on the second page and
 * the mini-program launch from the third. Posting an ArticleListEvent must bring the pager back to
 * page 0. That is checked again after the fragment is detached and re-attached, so its view is
 * rebuilt while the same instance stays.
 */
package cn.calveto.chunyu.main.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.event.ArticleListEvent;
import cn.calveto.chunyu.main.MainActivity;
import cn.calveto.chunyu.main.article.ArticleListFragment;

public class HealthFragmentTest extends AppTestBase {

    @Test
    public void menuSwitchesThePagesAndFindDoctorLaunchesTheMiniProgram() throws Exception {
        // Navigating first queues the MainActivity intent that nextStarted() then hands to
        // Robolectric, so the activity is built from the route's own intent.
        ARouter.getInstance().build("/main/main").navigation();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        HealthFragment h = null;
        // The loop keeps the last HealthFragment it meets, and it is copied into the effectively
        // final health so the lambdas below can capture it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HealthFragment) h = (HealthFragment) f;
        HealthFragment health = h;
        // The test waits until page 0 is an ArticleListFragment with a view before clicking inside
        // it.
        waitFor(() -> health.adapter.fragments[0] instanceof ArticleListFragment && health.adapter.fragments[0].getView() != null);

        // leaving the news page closes its channel popup (and the mask it puts over the tab bar)
        View mask = main.findViewById(R.id.lay_mask);
        // Opening the channel menu shows the mask, and switching to page 1 must hide it again.
        health.adapter.fragments[0].getView().findViewById(R.id.iv_channel_menu_status).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        health.databinding.rbSelfExamination.performClick();
        waitFor(() -> health.adapter.fragments[1] != null && health.adapter.fragments[1].getView() != null);
        assertEquals(1, health.databinding.viewpager.getCurrentItem());
        assertEquals(View.GONE, mask.getVisibility());
        // Page 1 holds a web view whose shadow records the last URL loaded, which must be the
        // self-examination address from Config.
        assertEquals(Config.SELF_EXAMINATION_URL, shadowOf(webView(health.adapter.fragments[1].getView())).getLastLoadedUrl());

        health.databinding.rbFindDoctor.performClick();
        waitFor(() -> health.adapter.fragments[2] instanceof FindDoctorFragment && health.adapter.fragments[2].getView() != null);
        assertEquals(2, health.databinding.viewpager.getCurrentItem());
        FindDoctorFragment doctor = (FindDoctorFragment) health.adapter.fragments[2];
        assertTrue(shows(doctor.getView(), "在线问诊"));

        // installWeChat() runs before the click, and WeChatProvider then holds the path and
        // arguments of the launch.
        installWeChat();
        doctor.databinding.tvOpenSmall.performClick();
        assertEquals("/launchWXMiniprogram", WeChatProvider.path);
        // Only the first four arguments are compared: the app id, the mini-program id, the page
        // path and a trailing "0".
        assertArrayEquals(new String[]{Config.WX_APP_ID, Config.WECHAT_SMALL_APP_ID, "pages/find_doctor/index.html", "0"},
                java.util.Arrays.copyOf(WeChatProvider.args, 4));

        // the app's "article list" event brings the news page back
        EventBus.getDefault().post(new ArticleListEvent());
        assertEquals(0, health.databinding.viewpager.getCurrentItem());
        assertTrue(health.databinding.rbHealthNews.isChecked());

        // its view (and the news page's) is built again while the fragment stays: the event still arrives
        main.getSupportFragmentManager().beginTransaction().detach(health).commitNow();
        // commitNow runs each transaction at once, so the view is torn down and rebuilt before the
        // next click.
        main.getSupportFragmentManager().beginTransaction().attach(health).commitNow();
        health.databinding.rbFindDoctor.performClick();
        EventBus.getDefault().post(new ArticleListEvent());
        // The news button being checked again shows the event still reaches the fragment after its
        // view was rebuilt.
        assertTrue(health.databinding.rbHealthNews.isChecked());
    }
}
