/*
 * Drives SearchArticleActivity, opened through its route; search puts a keyword in the box and
 * taps the search button. The tests cover a first page of six results and load-more up to nine
 * with no repeated uri, and an empty keyword that only toasts and saves nothing. A keyword with no
 * hits shows the no-result view. The search history is kept in DataSP without repeats, shows when
 * the box is empty, runs a search when an entry is tapped and is cleared by the delete icon.
 */
package cn.calveto.chunyu.main.article;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.router.ARouterPath;

/** Search: keyword check, results and no-result, history, load-more. */
public class SearchArticleActivityTest extends AppTestBase {

    private SearchArticleActivity open() {
        ARouter.getInstance().build(ARouterPath.ArticleSearch).navigation();
        Intent intent = nextStarted();
        assertEquals(SearchArticleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchArticleActivity.class, intent).setup().get();
    }

    private static void search(SearchArticleActivity a, String keyword) {
        // The text must be set before the tap, since the button acts on what is in the box.
        a.databinding.etSearch.setText(keyword);
        a.databinding.tvSearch.performClick();
    }

    @Test
    public void resultsShowAndLoadMoreContinuesAfterTheShownOnes() {
        SearchArticleActivity a = open();
        search(a, "的");                                   // 9 titles hold it, 6 a page
        waitFor(() -> a.adapter.getItemCount() == 6);
        assertTrue(shows(a.databinding.rcyList, "缓解焦虑的呼吸练习"));
        // When results are shown, the search page layout is hidden.
        assertFalse(a.databinding.laySearchPage.isShown());

        List<int[]> inserted = insertions(a.databinding.rcyList);
        a.databinding.rcyList.scrollBy(0, 100000);         // to the end: load-more
        waitFor(() -> a.adapter.getItemCount() == 9);
        // Load-more inserts 3 rows at position 6, so the count grows from six to nine.
        assertArrayEquals(new int[]{6, 3}, inserted.get(0));
        a.databinding.rcyList.scrollBy(0, 100000);
        settle();
        assertTrue(shows(a.databinding.rcyList, "早睡早起的五个好处"));
        // Nine distinct uris in nine rows means load-more repeated none of the first page.
        assertEquals(9, a.adapter.data.stream().map(i -> i.getUri()).collect(Collectors.toSet()).size());
    }

    @Test
    public void emptyKeywordOnlyToastsAndNoHitShowsNoResult() {
        SearchArticleActivity a = open();
        search(a, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // The empty keyword was not added to the history.
        assertEquals("", DataSP.getString(DataSP.ARTICLE_SEARCH_HISTORY));

        search(a, "zzz");
        waitFor(() -> a.databinding.layNoResult.getRoot().isShown());
        assertTrue(shows(a, "没有找到你要搜索的内容"));
    }

    @Test
    public void historyIsSavedOnceTappedAndDeleted() {
        SearchArticleActivity a = open();
        for (String keyword : new String[]{"感冒", "感冒", "睡眠"}) {
            search(a, keyword);
            settle();
        }
        // The repeated keyword is stored once, and keywords are joined with 、 in the order they
        // were first searched.
        assertEquals("感冒、睡眠", DataSP.getString(DataSP.ARTICLE_SEARCH_HISTORY));
        assertTrue(shows(a.databinding.rcyList, "新生儿睡眠常见问题"));

        a.databinding.etSearch.setText("");                // an empty box shows the history
        assertTrue(a.databinding.laySearchHistory.isShown());
        // One chip for each of the two saved keywords.
        assertEquals(2, a.databinding.flowHistory.getChildCount());
        // Tapping a chip fills the box with its keyword and searches for it.
        a.databinding.flowHistory.getChildAt(0).performClick();
        assertEquals("感冒", a.databinding.etSearch.getText().toString());
        waitFor(() -> shows(a.databinding.rcyList, "春季感冒如何预防"));

        // Delete empties the stored history and removes every chip.
        a.databinding.ivHistoryDelete.performClick();
        assertEquals("", DataSP.getString(DataSP.ARTICLE_SEARCH_HISTORY));
        assertEquals(0, a.databinding.flowHistory.getChildCount());
    }
}
