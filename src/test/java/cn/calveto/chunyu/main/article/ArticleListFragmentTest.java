/*
 * Tests the news list fragment that HealthFragment hosts on MainActivity. start sets the static
 * request token, routes to the main screen and waits until the fragment has channels and a first
 * page of articles. Helpers read article ids, collect channel names from the bar and popup
 * recyclers, run the swipe refresh listener by reflection and find rows in the channel popup. The
 * tests cover stored config and the local upload entry, paging and refresh by ids, empty channels,
 * the location bar, popup channels moving to the front, and popup rows that open other screens.
 * Each change to server data is made inside try and undone in finally.
 */
package cn.calveto.chunyu.main.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.login.LoginActivity;
import cn.calveto.chunyu.main.MainActivity;
import cn.calveto.chunyu.main.health.HealthFragment;
import cn.calveto.chunyu.main.webview.WebViewActivity;

public class ArticleListFragmentTest extends AppTestBase {
    /**
     * Assigned inside start's wait condition and used by every helper afterwards.
     */
    ArticleListFragment f;

    /** Starts MainActivity through its route and waits for the news page's channels and first page. */
    private void start(String token) {
        BaseRequest.token = token;   // as LoginActivity does; the static is read once per class load
        ARouter.getInstance().build("/main/main").navigation();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        // The assignment inside the lambda repeats on each poll until a fragment with a view
        // exists, its channel adapter has items and its article list is non-empty.
        waitFor(() -> (f = list(main)) != null && f.channelAdapter.getItemCount() > 0 && !f.articleData.isEmpty());
    }

    /**
     * Searches HealthFragment's child fragments and returns the first ArticleListFragment that has
     * a view; returns null while none is attached.
     */
    static ArticleListFragment list(FragmentActivity a) {
        for (Fragment h : a.getSupportFragmentManager().getFragments())
            if (h instanceof HealthFragment)
                for (Fragment c : h.getChildFragmentManager().getFragments())
                    if (c instanceof ArticleListFragment && c.getView() != null) return (ArticleListFragment) c;
        return null;
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < f.articleData.size(); i++) ids.add(f.articleData.get(i).getId());
        return ids;
    }

    /**
     * Counts down from from to to, both included, to match newest-first ids: range(14, 9) gives
     * 14, 13, 12, 11, 10, 9; it is empty when from is below to.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> r = new ArrayList<>();
        for (int i = from; i >= to; i--) r.add(i);
        return r;
    }

    private void tapChannel(int position, String firstTitle) {
        click(f.databinding.rcyChannel, position);
        // The list reloads asynchronously after the tap, so the test waits until the expected
        // first title appears.
        waitFor(() -> !f.articleData.isEmpty() && f.articleData.get(0).getTitle().equals(firstTitle));
    }

    /** The channel names a bar or the popup shows, in order. */
    private static String names(RecyclerView rv) {
        // layout binds the rows, so every adapter position has a view holder to read.
        layout(rv);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) b.append(text(rv.findViewHolderForAdapterPosition(i).itemView)).append(' ');
        return b.toString().trim();
    }

    /**
     * Returns the first TextView text found depth-first; any view that is neither a TextView nor a
     * ViewGroup fails the cast.
     */
    private static CharSequence text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText();
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) if (text(g.getChildAt(i)) != null) return text(g.getChildAt(i));
        return null;
    }

    private void pullToRefresh() throws Exception {
        // Reads the private mListener field and calls it directly, which runs the refresh callback
        // without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.databinding.layRefresh)).onRefresh();
    }

    private View pop(int id) {
        // Popup rows live in the popup's content view, not in the fragment's layout.
        return f.channelPop.getContentView().findViewById(id);
    }

    @Test
    public void configIsStoredShownOnArticlePageAndGatesLocalUploadEntry() throws Exception {
        String token = login();
        start(token);
        // Config is stored asynchronously, so the test waits for the upload flag before it checks
        // the other stored values.
        waitFor(() -> DataSP.getBoolean(DataSP.SHOW_UPLOAD_LOCAL));
        assertEquals("分享文章赚学币", DataSP.getString(DataSP.SHARE_COIN));
        assertEquals(base + "/app/v1/upload.jsp", DataSP.getString(DataSP.UPLOAD_LOCAL_URL));

        tapChannel(1, "广州流感疫苗接种点公布");
        assertEquals(View.VISIBLE, f.databinding.layUploadLocalUrl.getVisibility());
        f.databinding.layUploadLocalUrl.performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The upload URL is the stored URL with the token appended as a query parameter.
        assertEquals(base + "/app/v1/upload.jsp?token=" + token, web.getStringExtra("url"));

        click(f.databinding.rcyList, 0);
        Intent detail = nextStarted();
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
        // The channel's first row opens a16, and the detail page shows the share text from the
        // stored config.
        assertEquals("a16", page.uri);
        assertTrue(shows(page, "分享文章赚学币"));

        // With the flag cleared, leaving channel 1 and returning re-applies it: the location bar
        // stays visible and the upload entry is hidden.
        DataSP.setBooleanData(DataSP.SHOW_UPLOAD_LOCAL, false);
        tapChannel(0, "如何看懂食品营养标签");
        tapChannel(1, "广州流感疫苗接种点公布");
        assertEquals(View.VISIBLE, f.databinding.layLocation.getVisibility());
        assertEquals(View.GONE, f.databinding.layUploadLocalUrl.getVisibility());
    }

    @Test
    public void channelsListLoadMoreAndRefresh() throws Exception {
        start("");
        assertEquals("推荐 本地 养生 饮食 运动", names(f.databinding.rcyChannel));
        assertEquals("心理 母婴", names((RecyclerView) pop(R.id.rcy_channel)));
        // The first page has six ids, 14 down to 9, and the first channel hides the location bar.
        assertEquals(range(14, 9), ids());
        assertEquals(View.GONE, f.databinding.layLocation.getVisibility());

        // load-more sends the last shown id with type 1: the next page follows without repeats
        f.databinding.rcyList.scrollBy(0, 100000);
        // The second page adds 8 down to 3, for 12 rows in total.
        waitFor(() -> f.articleData.size() == 12);
        assertEquals(range(14, 3), ids());

        // refresh sends the newest shown id with type 0: after an article is added on the server,
        // the newest page replaces the list; with nothing newer the list stays
        List<JSONObject> server = server("articles");
        JSONObject added = new JSONObject().fluentPut("id", 29).fluentPut("uri", "a29").fluentPut("channel", "rec")
                .fluentPut("title", "新到的一篇").fluentPut("images", new JSONArray());
        server.add(0, added);   // newest first, as the stand-in keeps them
        try {
            pullToRefresh();
            // Refresh replaces the list with the newest page, not prepending: 29 then 14 to 10 is
            // six rows, not seven.
            waitFor(() -> f.articleData.get(0).getId() == 29);
            List<Integer> newest = range(14, 10);
            newest.add(0, 29);
            assertEquals(newest, ids());
            // A second refresh finds nothing newer, so the same six rows remain.
            pullToRefresh();
            settle();
            assertEquals(newest, ids());
            f.databinding.rcyList.scrollBy(0, 100000);
            waitFor(() -> f.articleData.size() == 12);
            // Load-more after id 10 brings 9 down to 4, which makes 12 rows again.
            newest.addAll(range(9, 4));
            assertEquals(newest, ids());
        } finally {
            server.remove(added);
        }

        tapChannel(2, "四季养生要点");
        // Channel 2 has only ids 20 and 19, and the no-result view stays hidden.
        assertEquals(range(20, 19), ids());
        assertEquals(View.GONE, f.databinding.layNoResult.getRoot().getVisibility());

        // a channel with nothing yet: its empty first page clears the last channel's list
        List<JSONObject> all = new ArrayList<>(server);
        server.removeIf(a -> "diet".equals(a.getString("channel")));
        try {
            click(f.databinding.rcyChannel, 3);
            waitFor(() -> f.articleData.isEmpty());
            assertEquals(View.VISIBLE, f.databinding.layNoResult.getRoot().getVisibility());
        } finally {
            server.clear();
            server.addAll(all);
        }
    }

    @Test
    public void localChannelShowsThePlaceAndNoResultWhenEmpty() throws Exception {
        String token = login();
        // The user's location is set on the server before start, so the fragment shows that
        // place's name.
        post("/api/update-loc-info", "token", token, "uri", "bj");
        start(token);
        waitFor(() -> "北京市".contentEquals(f.databinding.tvCurrentLocation.getText()));
        click(f.databinding.rcyChannel, 1);
        // The local channel has no articles, so the location bar and the no-result view are both
        // shown.
        waitFor(() -> f.articleData.isEmpty());
        assertEquals(View.VISIBLE, f.databinding.layLocation.getVisibility());
        assertEquals(View.VISIBLE, f.databinding.layNoResult.getRoot().getVisibility());

        // With the stored token emptied, changing the location opens login instead.
        DataSP.setStringData(DataSP.TOKEN, "");
        f.databinding.layChangeLocation.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void popupChannelMovesToTheFrontAndLoads() {
        start("");
        f.databinding.ivChannelMenuStatus.performClick();
        assertTrue(f.channelPop.isShowing());
        // The picked channel moves to the front of the bar and the bar keeps five names: 母婴 moves
        // to the front, 运动 leaves the bar and becomes the popup's first entry, and the popup
        // closes.
        click((RecyclerView) pop(R.id.rcy_channel), 1);
        waitFor(() -> f.articleData.get(0).getTitle().equals("孕期饮食注意事项"));
        assertFalse(f.channelPop.isShowing());
        assertEquals("母婴 推荐 本地 养生 饮食", names(f.databinding.rcyChannel));
        assertEquals("运动 心理", names((RecyclerView) pop(R.id.rcy_channel)));

        // a second pick takes the front and the first pick goes back to where the second was
        f.databinding.ivChannelMenuStatus.performClick();
        click((RecyclerView) pop(R.id.rcy_channel), 0);
        waitFor(() -> f.articleData.get(0).getTitle().equals("运动前热身的重要性"));
        assertEquals("运动 推荐 本地 养生 饮食", names(f.databinding.rcyChannel));
        assertEquals("母婴 心理", names((RecyclerView) pop(R.id.rcy_channel)));
    }

    @Test
    public void popupRowsOpenTheirScreens() throws Exception {
        start("");
        f.databinding.ivChannelMenuStatus.performClick();
        // Without login, the upload row opens login and the popup stays open.
        pop(R.id.lay_upload_article).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(f.channelPop.isShowing());

        String token = login();
        // After login, the same row opens the upload page with the token and overLoad set, and
        // closes the popup.
        pop(R.id.lay_upload_article).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(base + "/app/v1/upload.jsp?token=" + token, web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("overLoad", false));
        assertFalse(f.channelPop.isShowing());

        pop(R.id.lay_upload_article_list).performClick();
        assertEquals(UploadArticleListActivity.class.getName(), nextStarted().getComponent().getClassName());
        pop(R.id.lay_favor_article_list).performClick();
        assertEquals(FavorArticleListActivity.class.getName(), nextStarted().getComponent().getClassName());
        pop(R.id.lay_search_article).performClick();
        assertEquals(SearchArticleActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
