/*
 * Exposes native actions to page JavaScript. WebViewActivity registers an instance under the name
 * nativeApp, and the page calls the annotated methods to open app screens through ARouter routes,
 * post EventBus events, show share-picture dialogs, launch a WeChat mini program, or read
 * clipboard and version values. Value requests answer by calling back into page JavaScript through
 * the AgentWeb instance instead of returning a result. Several methods post their work to a
 * main-thread Handler, because bridge calls do not arrive on the UI thread.
 */
package cn.calveto.chunyu.main.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.been.H5ShareInfo;
import cn.calveto.chunyu.been.ShortPlayShareInfo;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.dialog.SaveCommonSharePictureDialog;
import cn.calveto.chunyu.dialog.SaveExquisiteTypePictureDialog;
import cn.calveto.chunyu.dialog.SaveSimpleTypePictureDialog;
import cn.calveto.chunyu.event.ArticleListEvent;
import cn.calveto.chunyu.event.LoginEvent;
import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class JsInterface {

    private String TAG;

    private Context context;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread makes the
     * call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used only to call back into page JavaScript with requested values.
     */
    private AgentWeb agent;

    public JsInterface(AgentWeb agent, Context context, String TAG) {
        this.agent = agent;
        this.context = context;
        this.TAG = TAG;
    }

    public JsInterface(AgentWeb agentWeb, Context context) {
        this(agentWeb, context, "");
    }

    /**
     * Opens a mini program page through the WeChat SDK. The API object is created with the app id,
     * and the request names the mini program by its id, a fixed page path and the release build
     * type before sendReq hands it over.
     */
    private void goCustomerServiceMini() {

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.WX_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Config.WECHAT_SMALL_APP_ID; // 填小程序原始id
        req.path = "pages/h5_webview/index.html?url=https://www.health-portal.example/events/special/?config_id=1840";                  // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 0 是正式版  1  是 开发版  2是 体验版   测试用哪个就用哪个
        api.sendReq(req);
    }


    public void setTAG(String tag) {
        this.TAG = tag;
    }

    @JavascriptInterface
    public void goArticleList() {
        EventBus.getDefault().post(new ArticleListEvent());
    }

    /**
     * type picks the presentation: 1, 3 and 4 each open a different save-picture dialog built from
     * the JSON data. Any other value opens the /share/main screen with url, description, title and
     * picture, sliding up from the bottom. Parse or dialog exceptions are caught and dropped, so
     * malformed JSON shows nothing to the user or the page.
     */
    @JavascriptInterface
    public void onShare(int type, String data) {

        handler.post(() -> {
            try {
                H5ShareInfo info = JSON.parseObject(data, H5ShareInfo.class);
                switch (type) {
                    case 1:
                        new SaveCommonSharePictureDialog(context, info.getUrl(), info.getTotal(), info.getBgUrl()).show();
                        break;
                    case 3:
                        new SaveSimpleTypePictureDialog(context, info.getUrl(), info.getPrompt(),info.getBgUrl()).show();
                        break;
                    case 4:
                        new SaveExquisiteTypePictureDialog(context,info.getUrl(), info.getPrompt(), info.getBgUrl()).show();
                        break;
                    default:
                        ARouter.getInstance().build("/share/main").
                                withString("url", info.getUrl()).withString("desc", info.getDes()).
                                withString("title", info.getTitle()).withString("pic", info.getPic()).
                                withTransition(R.anim.from_bottom_to_top, R.anim.from_top_to_bottom).
                                navigation();
                        break;
                }
            } catch (Exception e) {

            }

        });

    }

    /**
     * Opens the same share screen as the default case of onShare, but reads its fields from the
     * ShortPlayShareInfo JSON shape: webpageUrl, description, title and thumbPath.
     */
    @JavascriptInterface
    public void djShare(String data) {
        handler.post(() -> {
            try {
                ShortPlayShareInfo info = JSON.parseObject(data, ShortPlayShareInfo.class);

                ARouter.getInstance().build("/share/main").
                        withString("url", info.getWebpageUrl()).withString("desc", info.getDescription()).
                        withString("title", info.getTitle()).withString("pic", info.getThumbPath()).
                        withTransition(R.anim.from_bottom_to_top, R.anim.from_top_to_bottom).
                        navigation();
            } catch (Exception e) {

            }
        });

    }


    @JavascriptInterface
    public void goSetting() {
        ARouter.getInstance().build("/setting/main").navigation();
    }

    @JavascriptInterface
    public void onLogin() {
        EventBus.getDefault().post(new LoginEvent());
    }

    @JavascriptInterface
    public void onUploadArticleList() {
        ARouter.getInstance().build("/article/upload_list").navigation();
    }

    @JavascriptInterface
    public void goChangeLocation() {
        ARouter.getInstance().build("/location/change").navigation();
    }

    /**
     * The clipboard text is not returned. It is delivered by calling the page function
     * onClipboardListener with the text as its argument, so the page must define that function.
     */
    @JavascriptInterface
    public void getClipboardValue() {
        String contet = AppUtil.getClipboardContent(context);
        agent.getJsAccessEntrace().quickCallJs("onClipboardListener", contet);
    }

    /**
     * Replies by calling a page function, also named getAppVersion, with the version name.
     */
    @JavascriptInterface
    public void getAppVersion() {
        String version = AppUtil.getAppVerName(context);
        agent.getJsAccessEntrace().quickCallJs("getAppVersion", version);
    }

    @JavascriptInterface
    public void goHome() {
        handler.post(() -> {
            ARouter.getInstance().build("/main/main").navigation();
        });
    }

    @JavascriptInterface
    public void goCustomerService() {
        handler.post(() -> {
            goCustomerServiceMini();
        });
    }

    /**
     * Opens the article detail screen and passes the share info string unchanged under the key
     * uri.
     */
    @JavascriptInterface
    public void goArticleDetail(String url, String shareInfoBeenStr) {
        handler.post(() -> {
            ARouter.getInstance().build("/article/detail").withString("url", url).withString("uri", shareInfoBeenStr).
                    navigation();
        });

    }

    public interface JSShareListener {
        void shareBitmap(Bitmap bitmap);
    }
}
