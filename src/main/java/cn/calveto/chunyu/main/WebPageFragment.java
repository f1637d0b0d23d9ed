/*
 * Base for the tabs that show a web page. A subclass inflates its layout in onCreateView, then
 * passes its refresh layout and web container to initWeb. That call builds the AgentWeb, loads
 * getUrl() and wires pull-to-refresh. The agentWeb field is shared by the refresh, back-key and
 * lifecycle methods and is cleared in onDestroyView.
 */
package cn.calveto.chunyu.main;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseFragment;
import cn.calveto.chunyu.main.webview.AgentWebChromeClient;
import cn.calveto.chunyu.main.webview.AgentWebViewClient;
import cn.calveto.chunyu.main.webview.JsInterface;
import cn.calveto.chunyu.view.ScrollSwipeRefreshLayout;

import com.just.agentweb.AgentWeb;

/**
 * 以网页展示内容的页面（福利、好物、我的、健康自测）的基类
 */
public abstract class WebPageFragment extends BaseFragment {

    AgentWeb agentWeb;

    /**
     * Bound to the main looper, so the delayed spinner reset runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 页面地址，每次加载时读取
     */
    protected abstract String getUrl();

    protected void initWeb(ScrollSwipeRefreshLayout layRefresh, ViewGroup layWeb) {
        // Builds the web view full size inside layWeb and starts loading getUrl() at once.
        agentWeb = AgentWeb.with(this).setAgentWebParent(layWeb, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator(R.color.mainColor).
                setWebViewClient(new AgentWebViewClient()).setWebChromeClient(new AgentWebChromeClient(null)).
                createAgentWeb().ready().go(getUrl());
        // Exposes JsInterface to page scripts under the name nativeApp.
        agentWeb.getJsInterfaceHolder().addJavaObject("nativeApp", new JsInterface(agentWeb, getActivity()));
        // The refresh layout then starts a pull only when this WebView is scrolled to its top.
        layRefresh.setViewGroup(agentWeb.getWebCreator().getWebView());
        layRefresh.setOnRefreshListener(() -> {
            onRefresh();
            // The spinner is hidden after a fixed 1500 ms, not when the page finishes loading.
            handler.postDelayed(() -> layRefresh.setRefreshing(false), 1500);
        });
    }

    @Override
    public void onRefresh() {
        // agentWeb is null before initWeb and after onDestroyView, so a refresh then does nothing.
        if (agentWeb != null) {
            agentWeb.getUrlLoader().loadUrl(getUrl());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键先在网页历史中后退
        WebView webView = agentWeb == null ? null : agentWeb.getWebCreator().getWebView();
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Returning false leaves the back key to the caller once the page has no history.
        return false;
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        agentWeb.getWebLifeCycle().onDestroy();
        agentWeb = null;
    }
}
