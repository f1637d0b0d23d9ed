/*
 * Decides where each link a page navigates to is opened. A target that matches the current address
 * once the query string is dropped is reloaded in the same WebView. A target on a different host
 * goes to the system browser. A different path on the same host either loads in place or opens a
 * new /web/common page, depending on the overLoading flag the owner sets.
 */
package cn.calveto.chunyu.main.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.WebViewClient;

public class AgentWebViewClient extends WebViewClient {

    /**
     * False by default, so same-host links with a new path open a new web activity unless
     * setOverLoading(true) is called.
     */
    private boolean overLoading = false;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.i("gao", "shouldOverrideUrlLoading 原始url " + view.getUrl());
        String redirect_url = request.getUrl().toString();
        Log.i("gao", "跳转url " + redirect_url);

        // Example: current h/a?x=1 and target h/a?x=2 both reduce to h/a, so the page simply
        // reloads with the new parameters.
        if (getOrigenUrl(view.getUrl()).equals(getOrigenUrl(redirect_url))) {
            view.loadUrl(redirect_url);
            Log.i("gao", "直接加载1");
            return true;
        } else if (!TextUtils.equals(Uri.parse(view.getUrl()).getHost(), request.getUrl().getHost())) {
            // 其他站点的链接交给系统浏览器打开，不在带 nativeApp 的网页里加载
            AppUtil.goWebChrome(view.getContext(), null, redirect_url);
        } else {
            if (overLoading) {
                view.loadUrl(redirect_url);
                Log.i("gao", "直接加载2");
            } else {
                ARouter.getInstance().build("/web/common").withString("url", redirect_url).navigation();
                Log.i("gao", "跳转");
            }
        }
        // Every branch returns true, so the WebView never loads the request on its own; each
        // branch does its own loading or hands the link off.
        return true;
    }

    public void setOverLoading(boolean overLoading) {
        this.overLoading = overLoading;
    }

    /**
     * Returns the part before the first '?', so a/b?c=1 gives a/b; a URL without '?' comes back
     * unchanged.
     */
    private String getOrigenUrl(String url) {
        try {
            if (url.contains("?")) {
                String[] urls = url.split("\\?");
                return urls[0];
            }
        } catch (Exception e) {
        }
        return url;
    }
}
