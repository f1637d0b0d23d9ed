// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry here serves: an
// android.webkit.WebViewClient that, when the builder asked for interceptUnkownUrl(), swallows links
// whose scheme is not http(s) instead of letting the web view try them.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        return interceptUnknownUrl && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
