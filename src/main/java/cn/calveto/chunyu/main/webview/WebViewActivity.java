/*
 * Full-screen web page activity reached through the /web/common route. It loads the url extra into
 * an AgentWeb view with a progress bar and a title bar that follows the page title.
 * AgentWebViewClient routes link clicks according to overLoad, JsInterface is exposed to the page
 * as nativeApp, and pull-to-refresh reloads the start address.
 */
package cn.calveto.chunyu.main.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.databinding.ActivityWebviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;

@Route(path = "/web/common")
public class WebViewActivity extends BaseActivity {


    ActivityWebviewBinding databinding;

    AgentWeb agentWeb;

    @Autowired
    String url;

    @Autowired
    boolean overLoad = false;

    Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        databinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        setStatusBarColor(Color.WHITE);

        Log.i("gao", "当前url " + url);

        initView();

        initListener();
    }

    private void initView() {

        handler = new Handler();

        AgentWebViewClient agentClient = new AgentWebViewClient();
        // Must be set before the client is handed to AgentWeb, because the first page load starts
        // in the same chain.
        agentClient.setOverLoading(overLoad);

        agentWeb = AgentWeb.with(this).setAgentWebParent(databinding.layWeb, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator(R.color.mainColor).
                setWebViewClient(agentClient).setWebChromeClient(new AgentWebChromeClient(databinding.include.tvTitle)).
                createAgentWeb().ready().go(url);

        // Page scripts reach JsInterface methods as nativeApp.methodName(...).
        agentWeb.getJsInterfaceHolder().addJavaObject("nativeApp", new JsInterface(agentWeb, this));

        databinding.layRefresh.setViewGroup(agentWeb.getWebCreator().getWebView());

    }


    private void initListener() {

        databinding.layRefresh.setOnRefreshListener(() -> {
            // Reloads the start address, not the page the user has navigated to since.
            agentWeb.getUrlLoader().loadUrl(url);

            // The spinner is hidden after a fixed 1.5 seconds, whether or not the page has
            // finished loading.
            handler.postDelayed(() -> {
                databinding.layRefresh.setRefreshing(false);
            }, 1500);
        });
    }


    @Override
    public void onPause() {
        // Pauses the web view before the activity's own pause handling; resume mirrors this before
        // super.onResume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }
}
