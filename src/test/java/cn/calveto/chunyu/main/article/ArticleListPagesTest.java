/*
 * Opens the favor and upload article lists through their routes and checks what their
 * LoadMoreRecyclerView shows. For the favor list, eight articles favoured by a new user fill a
 * first page of six, and load-more adds two below, as the recorded insertions show. The upload
 * list shows the seed user's two uploads. For a user with nothing, both lists show the no-result
 * view and its empty text.
 */
package cn.calveto.chunyu.main.article;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.view.LoadMoreRecyclerView;

/** Favor and upload lists: first page, load-more, empty state. */
public class ArticleListPagesTest extends AppTestBase {

    /**
     * Fails if the route starts a different activity class, then builds the activity from the
     * intent.
     */
    private <T extends Activity> T open(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void favorListShowsTheFirstPageAndLoadsMore() throws Exception {
        String token = login();
        useToken(token);
        // a1 to a8 are favoured in order; the list shows the newest favour first, so a8 leads.
        for (int i = 1; i <= 8; i++) post("/api/article-favor", "token", token, "uri", "a" + i, "action", "1");
        FavorArticleListActivity a = open(ARouterPath.ArticleFavorList, FavorArticleListActivity.class);
        LoadMoreRecyclerView list = a.findViewById(R.id.rcy_list);
        // Six rows make the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(shows(list, "秋冬季节皮肤护理"));          // a8, favoured last, comes first

        List<int[]> inserted = insertions(list);
        list.scrollBy(0, 100000);                             // to the end: load-more after the last id
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // The second page is one insertion at position 6 with 2 rows, directly below the six shown
        // rows.
        assertArrayEquals(new int[]{6, 2}, inserted.get(0));  // added below the shown rows
        list.scrollBy(0, 100000);
        // A second scroll to the end is allowed to settle, so that the last row, a1, is bound and
        // can be checked.
        settle();
        assertTrue(shows(list, "早睡早起的五个好处"));        // a1, from the second page
        assertFalse(a.findViewById(R.id.lay_no_result).isShown());
    }

    @Test
    public void uploadListShowsTheUsersUploads() throws Exception {
        useToken("seed-token");   // the seed user u1 owns a19, a20
        UploadArticleListActivity a = open(ARouterPath.ArticleUploadList, UploadArticleListActivity.class);
        LoadMoreRecyclerView list = a.findViewById(R.id.rcy_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(list, "四季养生要点"));
        assertTrue(shows(list, "泡脚的讲究"));
        assertFalse(a.findViewById(R.id.lay_no_result).isShown());
    }

    @Test
    public void emptyListsShowTheNoResultView() throws Exception {
        useToken(login());
        // One new user has neither favours nor uploads, so both lists are checked in the same
        // loop.
        for (Class<? extends Activity> type : new Class[]{FavorArticleListActivity.class, UploadArticleListActivity.class}) {
            // The route is picked by the class under test.
            Activity a = open(type == FavorArticleListActivity.class ? ARouterPath.ArticleFavorList : ARouterPath.ArticleUploadList, type);
            View noResult = a.findViewById(R.id.lay_no_result);
            waitFor(noResult::isShown);
            assertTrue(shows(a, "暂无内容"));
        }
    }
}
