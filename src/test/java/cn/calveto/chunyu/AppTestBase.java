package cn.calveto.chunyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.http.request.BaseRequest;
import host.BackendServer;
import host.StartApp;

/** Shared set-up: the backend stand-in, ARouter and EventBus bound to this test's application. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected String base;
    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        base = StartApp.backend();
        // ARouter and EventBus are JVM-wide singletons: bind them to this test's application.
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        setStatic(EventBus.class, "defaultInstance", null);
        // The requests' token is a JVM-wide static too: start each test logged out, as DataSP is.
        BaseRequest.token = "";
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending network answers arrive, for checks that something did not happen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Posts a form to the backend stand-in, as the app's requests do. */
    protected JSONObject post(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return JSONObject.parseObject(buf.toString("UTF-8"));
        }
    }

    /** Logs a fresh WeChat user in on the backend and keeps the token as LoginActivity does. */
    protected String login() throws Exception {
        String token = post("/api/user-login-by-wechat", "code", "wx-" + System.nanoTime()).getString("data");
        useToken(token);
        return token;
    }

    /** Keeps the token as LoginActivity does: stored, and in the requests' static (read once per class load). */
    protected static void useToken(String token) {
        DataSP.setStringData(DataSP.TOKEN, token);
        BaseRequest.token = token;
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** True when some shown TextView under v has exactly or contains this text. */
    protected static boolean shows(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The WebView under v (a web page's or a web tab's). */
    protected static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /** Lays a list out at phone size, so that its rows have views. */
    protected static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    protected static void click(RecyclerView rv, int position) {
        layout(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The (start, count) ranges the list's adapter announces as inserted from now on. */
    protected static List<int[]> insertions(RecyclerView rv) {
        List<int[]> ranges = new ArrayList<>();
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                ranges.add(new int[]{start, count});
            }
        });
        return ranges;
    }

    /** A static of the backend stand-in, for a test that changes what the server holds. */
    @SuppressWarnings("unchecked")
    protected static <T> T server(String name) throws Exception {
        Field f = BackendServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(null);
    }

    /** Plays WeChat's side of the SDK: the provider a mini-program launch is sent to. */
    public static class WeChatProvider extends ContentProvider {
        public static String path;
        public static String[] args;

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

    /** WeChat, as the SDK checks it: installed with its signature, reached through its provider. */
    protected void installWeChat() throws Exception {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        Field sig = Class.forName(WXAPIFactory.class.getPackage().getName() + ".WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wx);
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        WeChatProvider.path = null;
        WeChatProvider.args = null;
    }
}
