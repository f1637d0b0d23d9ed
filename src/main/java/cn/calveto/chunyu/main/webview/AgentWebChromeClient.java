/*
 * Connects an AgentWeb page to native UI. Page titles are copied into a supplied TextView and load
 * progress is only logged. JavaScript alert() calls are shown in an app dialog, and its OK or
 * cancel answer is passed back to the page.
 */
package cn.calveto.chunyu.main.webview;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import cn.calveto.chunyu.dialog.CommonTipDialog;

import com.just.agentweb.WebChromeClient;

public class AgentWebChromeClient extends WebChromeClient {
    private TextView tvTitle;
    public AgentWebChromeClient(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title view is optional; when it is null, titles are ignored.
        if(tvTitle!=null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.i("gao","onProgressChanged "+newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        CommonTipDialog dialog=new CommonTipDialog(view.getContext(),null,message);
        dialog.setListener(isOk->{
            if(isOk){
                result.confirm();
            }else{
                result.cancel();
            }
        });
        dialog.show();
        // Returning true tells the WebView the alert is handled here, so the page's script waits
        // until the dialog listener confirms or cancels the result.
        return true;
    }
}
