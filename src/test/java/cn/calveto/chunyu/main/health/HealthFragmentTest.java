package cn.calveto.chunyu.main.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import cn.calveto.chunyu.AppTestBase;
import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.event.ArticleListEvent;
import cn.calveto.chunyu.main.MainActivity;
import cn.calveto.chunyu.main.article.ArticleListFragment;

public class HealthFragmentTest extends AppTestBase {

    /** Plays WeChat's side of the SDK: the provider the mini-program launch is sent to. */
    public static class WeChatProvider extends ContentProvider {
        static String path;
        static String[] args;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            path = uri.getPath();
            args = selectionArgs;
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    @Test
    public void menuSwitchesThePagesAndFindDoctorLaunchesTheMiniProgram() throws Exception {
        ARouter.getInstance().build("/main/main").navigation();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        HealthFragment h = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HealthFragment) h = (HealthFragment) f;
        HealthFragment health = h;
        waitFor(() -> health.adapter.fragments[0] instanceof ArticleListFragment && health.adapter.fragments[0].getView() != null);

        // leaving the news page closes its channel popup (and the mask it puts over the tab bar)
        View mask = main.findViewById(R.id.lay_mask);
        health.adapter.fragments[0].getView().findViewById(R.id.iv_channel_menu_status).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        health.databinding.rbSelfExamination.performClick();
        waitFor(() -> health.adapter.fragments[1] != null && health.adapter.fragments[1].getView() != null);
        assertEquals(1, health.databinding.viewpager.getCurrentItem());
        assertEquals(View.GONE, mask.getVisibility());
        assertEquals(Config.SELF_EXAMINATION_URL, shadowOf(webView(health.adapter.fragments[1].getView())).getLastLoadedUrl());

        health.databinding.rbFindDoctor.performClick();
        waitFor(() -> health.adapter.fragments[2] instanceof FindDoctorFragment && health.adapter.fragments[2].getView() != null);
        assertEquals(2, health.databinding.viewpager.getCurrentItem());
        FindDoctorFragment doctor = (FindDoctorFragment) health.adapter.fragments[2];
        assertTrue(shows(doctor.getView(), "在线问诊"));

        // WeChat, as the SDK checks it: installed with its signature, reached through its provider
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wx);
        Robolectric.buildContentProvider(WeChatProvider.class).create("com.tencent.mm.sdk.comm.provider");
        doctor.databinding.tvOpenSmall.performClick();
        assertEquals("/launchWXMiniprogram", WeChatProvider.path);
        assertArrayEquals(new String[]{Config.WX_APP_ID, Config.WECHAT_SMALL_APP_ID, "pages/find_doctor/index.html", "0"},
                java.util.Arrays.copyOf(WeChatProvider.args, 4));

        // the app's "article list" event brings the news page back
        EventBus.getDefault().post(new ArticleListEvent());
        assertEquals(0, health.databinding.viewpager.getCurrentItem());
        assertTrue(health.databinding.rbHealthNews.isChecked());
    }
}
