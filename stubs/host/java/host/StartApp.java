// README 的启动入口 (宿主替身, 只在 test class path 上): 起 host.BackendServer, 把 Config 指向它,
// 在 Robolectric 下经 MyApplication 启动 StartActivity, 打印屏幕上显示的文字.
package host;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.start.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the backend stand-in and points Config's base and page URLs at it (tests use it too). */
    public static String backend() {
        String base = BackendServer.start();
        Config.BaseUrl = base;
        Config.LOGIN_URL = base + "/app/v1/kl/after-login.jsp";
        Config.UPLOAD_ARTICLE_URL = base + "/app/v1/upload.jsp";
        Config.WELFARE_URL = base + "/app/v1/kl/benefits.jsp";
        Config.SHOP_URL = base + "/app/v1/kl/mall_shop.jsp";
        Config.ME_URL = base + "/app/v1/kl/userdata.jsp";
        Config.PRIVATE_URL = base + "/privacy_policy.html";
        Config.USER_URL = base + "/contract.html";
        Config.WITHDRAW_URL = base + "/app/v1/kl/withdraw.jsp";
        return base;
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + backend());

        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
