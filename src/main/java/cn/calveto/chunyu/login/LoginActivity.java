/*
 * Runs the login screen. Once the agreement toggle is on, tapping login asks the WeChat app for an
 * authorization code. The code arrives as a WechatLoginEvent and is sent, together with the stored
 * invite code, through LoginViewModel, whose token LiveData this screen observes. When a token
 * comes back, it is saved to DataSP and BaseRequest, and the AgentWeb page in layWeb loads
 * Config.LOGIN_URL with that token. The page reports success by calling
 * nativeApp.onSaveCokieSuccess, or a LoginH5Event arrives instead. Both routes lead to next, which
 * posts LoginSuccessEvent and closes the screen.
 */
package cn.calveto.chunyu.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.databinding.ActivityLoginBinding;
import cn.calveto.chunyu.event.ArticleListEvent;
import cn.calveto.chunyu.event.LoginH5Event;
import cn.calveto.chunyu.event.LoginSuccessEvent;
import cn.calveto.chunyu.event.WechatLoginEvent;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.http.request.WechatLoginRequest;
import cn.calveto.chunyu.main.webview.AgentWebChromeClient;
import cn.calveto.chunyu.main.webview.AgentWebViewClient;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = ARouterPath.Login)
public class LoginActivity extends BaseActivity {

    ActivityLoginBinding databinding;
    LoginViewModel viewModel;

    /**
     * Starts false, so login stays blocked until the user taps the agreement icon.
     */
    boolean isAgree = false;

    IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        removeStatusBar();
        // NewInstanceFactory needs LoginViewModel's public no-arg constructor. The model is scoped
        // to this activity and lives through configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        initView();
        initWechat();
        initListener();
        // initH5Login must run before initObserveListener, because the token observer loads a URL
        // into agentWeb and would hit a null field if it fired first.
        initH5Login();
        initObserveListener();
    }

    @Override
    public void onBack(View view) {
        // Both back routes post ArticleListEvent after the default handling.
        super.onBack(view);
        EventBus.getDefault().post(new ArticleListEvent());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ArticleListEvent());
    }

    private void initView() {

    }

    private void initWechat() {
        // registerApp must come before sendReq, or WeChat will not accept requests from this app.
        iwxapi = WXAPIFactory.createWXAPI(this, Config.WX_APP_ID, true);
        iwxapi.registerApp(Config.WX_APP_ID);
    }

    private void initListener() {
        databinding.ivAgree.setOnClickListener(view -> {
            // The assignment flips the flag before the if tests it. Starting from false, the first
            // tap sets it to true and shows the checked image; a second tap sets it back to false.
            if ((isAgree = !isAgree)) {
                databinding.ivAgree.setImageResource(R.drawable.ic_login_agree_check);
            } else {
                databinding.ivAgree.setImageResource(R.drawable.ic_login_agree_uncheck);
            }
        });
        databinding.layLogin.setOnClickListener(view -> {
            if (isAgree) {
                login();
            } else {
                showToast("请先同意用户协议跟隐私政策");
            }
        });
        databinding.tvPersonUrl.setOnClickListener(view ->
                ARouter.getInstance()
                        .build("/web/common")
                        .withString("url", Config.USER_URL)
                        .navigation());
        databinding.tvPrivateUrl.setOnClickListener(view ->
                ARouter.getInstance()
                        .build("/web/common")
                        .withString("url", Config.PRIVATE_URL)
                        .navigation());
    }

    private void initObserveListener() {
        // error starts as an empty string, so the first observation clears tvErrorTip.
        viewModel.error.observe(this, s -> {
            databinding.tvErrorTip.setText(s);
        });
        viewModel.token.observe(this, token -> {
            Log.i("LoginActivity", "token received");
            // Saving the token to DataSP lets BaseRequest pick it up on a later app start.
            // Assigning the static field makes requests serialized from now on carry it without a
            // restart.
            DataSP.setStringData(DataSP.TOKEN, token);
            BaseRequest.token = token;
            // Loaded only after the token is stored, so the page receives the same token that
            // later requests use.
            agentWeb.getUrlLoader().loadUrl(AppUtil.getUrlAddToken(Config.LOGIN_URL));
        });
    }

    /**
     * Shows a toast instead of starting authorization when WeChat is not installed.
     */
    private void login() {
        //判断是否安装微信客户端
        if (iwxapi.isWXAppInstalled()) {
            //发送授权登录信息
            SendAuth.Req req = new SendAuth.Req();
            //用于保持请求和回调的状态，授权请求后原样带回给第三方
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // sendReq only hands control to WeChat. This screen acts next when a WechatLoginEvent
            // with a code reaches onWXLoginEvent.
            iwxapi.sendReq(req);
        } else {
            showToast("请先安装微信客户端!");
        }
    }

    /**
     * The event is posted before finish, so subscribers hear about the login while this screen is
     * closing.
     */
    private void next() {
        EventBus.getDefault().post(new LoginSuccessEvent());
        finish();
    }

    /**
     * Runs on the main thread, as loginByWX requires for its LiveData setValue. A null or empty
     * code gives a toast and sends no request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WechatLoginEvent event) {
        if (TextUtils.isEmpty(event.getCode())) {
            showToast("未获取到微信登录Code，请稍后重试");
        } else {
            viewModel.loginByWX(new WechatLoginRequest(event.getCode(), DataSP.getString(DataSP.INVITE_CODE)));
        }
    }

    /**
     * Finishes on any LoginH5Event; its contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5LoginEvent(LoginH5Event event) {
        next();
    }

    /**
     * Stays null until initH5Login runs during onCreate.
     */
    AgentWeb agentWeb;

    private void initH5Login() {
        // The page fills layWeb and starts at about:blank, so nothing real loads until a token
        // arrives.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                        databinding.layWeb,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new AgentWebViewClient())
                .setWebChromeClient(new AgentWebChromeClient(null))
                .createAgentWeb()
                .ready()
                .go("about:blank");
        // Under the name nativeApp, the page's JavaScript can call the @JavascriptInterface
        // methods of MyLoginInterface.
        agentWeb.getJsInterfaceHolder().addJavaObject("nativeApp", new MyLoginInterface());
    }

    class MyLoginInterface {

        /**
         * WebView calls JavaScript interface methods on a background thread, so next is posted to
         * the main looper before it finishes the activity and posts the event.
         */
        @JavascriptInterface
        public void onSaveCokieSuccess() {
            Log.i("LoginActivity", "保存cokie成功");
            new Handler(Looper.getMainLooper()).post(LoginActivity.this::next);
        }
    }

}
