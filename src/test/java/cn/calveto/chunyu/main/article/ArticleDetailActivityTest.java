/*
 * Tests ArticleDetailActivity against the test server. open routes to /article/detail with a url
 * and a uri and builds the activity from the intent that was started. The collect state is read
 * from the menu icon's drawable resource id and compared with the server's answer to
 * /api/article-favor with action 0. Sharing is checked through the intent that the bottom bar
 * starts: a ShareActivity intent, a system chooser around ACTION_SEND, or no intent and only a
 * toast when the activity was opened without a uri.
 */
package cn.calveto.chunyu.main.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.ShareActivity;
import cn.calveto.chunyu.event.LoginSuccessEvent;

/** Article detail: collect status through the server; share by the server's share type. */
public class ArticleDetailActivityTest extends AppTestBase {
    /**
     * Kept so that a test can recreate the activity it opened.
     */
    private ActivityController<ArticleDetailActivity> controller;

    // opened the way an article row opens it
    private ArticleDetailActivity open(String uri) {
        ARouter.getInstance().build("/article/detail").withString("url", base + "/article/" + uri + ".html")
                .withString("uri", uri).navigation();
        Intent intent = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup();
        return controller.get();
    }

    private static int icon(ImageView v) {
        // Gives the resource id the drawable was created from, so it can be compared with
        // R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private String favorState(String token, String uri) throws Exception {
        // Action 0 only reads the state and changes nothing: data is "1" after a collect and "0"
        // after an uncollect, as the assertions below show.
        return post("/api/article-favor", "token", token, "uri", uri, "action", "0").getString("data");
    }

    private Intent started() {
        // A one-element array lets the lambda store the intent it polls for, since a captured
        // local variable must be effectively final.
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = nextStarted()) != null);
        return got[0];
    }

    @Test
    public void collectStatusIsFetchedAfterLoginAndToggledOnTheServer() throws Exception {
        // A nanoTime-based wechat code makes a new user each run; that user then collects a3 on
        // the server before the page opens.
        String token = post("/api/user-login-by-wechat", "code", "wx-" + System.nanoTime()).getString("data");
        post("/api/article-favor", "token", token, "uri", "a3", "action", "1");
        ArticleDetailActivity a = open("a3");
        ImageView menu = a.databinding.include.ivMenu;
        settle();
        // Without a token the page shows uncollected even though a3 is collected on the server.
        assertEquals(R.drawable.ic_collect_uncheck, icon(menu));
        assertNull(nextStarted());                                  // not asked without login (100 opens login)

        useToken(token);
        // Once the token is set, the login event makes the page fetch the status, so the icon
        // turns checked.
        EventBus.getDefault().post(new LoginSuccessEvent());
        waitFor(() -> icon(menu) == R.drawable.ic_collect_checked);

        menu.performClick();
        waitFor(() -> icon(menu) == R.drawable.ic_collect_uncheck);
        assertEquals("0", favorState(token, "a3"));
        menu.performClick();
        waitFor(() -> icon(menu) == R.drawable.ic_collect_checked);
        assertEquals("1", favorState(token, "a3"));

        // a refused tap changes nothing: the next one still uncollects
        Map<String, JSONObject> articles = server("byUri");
        // With a3 removed from the server's byUri map the next toggle fails; finally puts a3 back
        // even if the step throws.
        JSONObject a3 = articles.remove("a3");
        try {
            menu.performClick();
            settle();
        } finally {
            articles.put("a3", a3);
        }
        // The failed tap left the icon checked, so the next tap still uncollects.
        assertEquals(R.drawable.ic_collect_checked, icon(menu));
        menu.performClick();
        waitFor(() -> icon(menu) == R.drawable.ic_collect_uncheck);
        assertEquals("0", favorState(token, "a3"));
    }

    @Test
    public void shareOpensTheSharePageOrTheSystemShareByShareType() {
        open("a1").databinding.layBottom.performClick();
        Intent share = started();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(base + "/article/a1.html", share.getStringExtra("url"));
        assertEquals("早睡早起的五个好处", share.getStringExtra("title"));
        assertEquals("点击阅读全文：早睡早起的五个好处", share.getStringExtra("desc"));
        assertEquals(base + "/img/pic1.png", share.getStringExtra("pic"));
        // Recreating after a share must not start a second share intent.
        controller.recreate();                                       // the screen turns: no second share
        settle();
        assertNull(nextStarted());

        open("a5").databinding.layBottom.performClick();             // the server says "sys" for a5
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, one space, then the article url.
        assertEquals("体检报告里的常见指标 " + base + "/article/a5.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutUriOnlyToasts() {
        // Only url is given here, no uri, so the page has no article info to share.
        ARouter.getInstance().build("/article/detail").withString("url", base + "/article/a1.html").navigation();
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, nextStarted()).setup().get();
        a.databinding.layBottom.performClick();
        settle();
        assertEquals("未获取到文章信息!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
