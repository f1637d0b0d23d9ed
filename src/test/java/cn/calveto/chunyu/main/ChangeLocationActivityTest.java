/*
 * Checks the region picker reached from the news list's local channel. Provinces expand and
 * collapse into their cities, a pick is saved on the server and moves the news page, and a pick
 * refused for a bad token keeps the picker open and asks for login. openFromLocalChannel() finds
 * the article list nested in the main activity's fragments, waits for its place and channels,
 * selects channel 1 and taps change. changeScreen() then builds the picker from the resulting
 * intent.
 */
package cn.calveto.chunyu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.login.LoginActivity;
import cn.calveto.chunyu.main.article.ArticleListFragment;

public class ChangeLocationActivityTest extends AppTestBase {

    /** Logs in with this token, opens the news page on its local channel and goes to the change screen. */
    private View openFromLocalChannel(String token, String place) {
        useToken(token);
        ARouter.getInstance().build("/main/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        View[] page = new View[1];
        // The page loads asynchronously, and the one-slot array lets the lambda keep the view it
        // found. The wait ends only once the fragment exists, shows the expected place and has
        // more than one channel, since index 1 is clicked next.
        waitFor(() -> (page[0] = newsPage(main)) != null && text(page[0], R.id.tv_current_location).equals(place)
                && ((RecyclerView) page[0].findViewById(R.id.rcy_channel)).getAdapter().getItemCount() > 1);
        click(page[0].findViewById(R.id.rcy_channel), 1);
        page[0].findViewById(R.id.lay_change_location).performClick();
        return page[0];
    }

    private static View newsPage(MainActivity main) {
        // Article lists are child fragments of the main activity's top-level fragments, so the
        // search goes two levels deep. It returns null until one is attached.
        for (Fragment h : main.getSupportFragmentManager().getFragments())
            for (Fragment c : h.getChildFragmentManager().getFragments())
                if (c instanceof ArticleListFragment) return c.getView();
        return null;
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The place names the list shows, row by row. */
    private static String rows(RecyclerView rv) {
        // Lays the list out first so every adapter position has a view holder. Each row's place
        // name is its first child.
        layout(rv);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            b.append(((TextView) ((ViewGroup) rv.findViewHolderForAdapterPosition(i).itemView).getChildAt(0)).getText()).append(' ');
        return b.toString().trim();
    }

    private ChangeLocationActivity changeScreen() {
        Intent intent = nextStarted();
        assertEquals(ChangeLocationActivity.class.getName(), intent.getComponent().getClassName());
        ChangeLocationActivity a = Robolectric.buildActivity(ChangeLocationActivity.class, intent).setup().get();
        // Three top-level rows with every province collapsed means the list has loaded.
        waitFor(() -> a.adapter.getItemCount() == 3);
        return a;
    }

    @Test
    public void provincesExpandAndCollapseAndACityPickMovesTheNewsPage() throws Exception {
        String token = login();
        View news = openFromLocalChannel(token, "广州市");
        ChangeLocationActivity a = changeScreen();
        assertTrue(shows(a, "当前地区：广州市"));
        RecyclerView rv = a.databinding.rcyList;
        assertEquals("广东省 浙江省 北京市", rows(rv));
        // Row indices shift as groups open. Opening 广东省 adds two cities, so 浙江省 moves to index 3.
        // Collapsing 广东省 afterwards leaves 杭州市 at index 2, which is the row picked next.
        click(rv, 0);
        assertEquals("广东省 广州市 深圳市 浙江省 北京市", rows(rv));
        click(rv, 3);
        assertEquals("广东省 广州市 深圳市 浙江省 杭州市 宁波市 北京市", rows(rv));
        click(rv, 0);
        assertEquals("广东省 浙江省 杭州市 宁波市 北京市", rows(rv));

        click(rv, 2);
        waitFor(a::isFinishing);
        // The server now reports the picked city as the current one.
        assertEquals("杭州市", post("/api/fetch-loc-info", "token", token).getJSONObject("data").getJSONObject("current").getString("name"));
        waitFor(() -> text(news, R.id.tv_current_location).equals("杭州市") && shows(news, "杭州健康步道全线开放"));
    }

    @Test
    public void aRefusedPickKeepsTheScreenAndAsksForLogin() throws Exception {
        openFromLocalChannel("expired-token", "广州市");
        ChangeLocationActivity a = changeScreen();
        click(a.databinding.rcyList, 2);   // a province without cities is picked directly
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A refused save must not close the picker.
        assertFalse(a.isFinishing());
    }
}
