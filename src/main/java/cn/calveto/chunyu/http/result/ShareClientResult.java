/*
 * Server answer naming the client used for sharing. Data wraps a wx object whose strings give a
 * tip, an app name and a download URL.
 */
package cn.calveto.chunyu.http.result;

public class ShareClientResult extends BaseResult {

    /**
     * Null until setData runs.
     */
    ShareClientBody data;

    public ShareClientBody getData() {
        return data;
    }

    public void setData(ShareClientBody data) {
        this.data = data;
    }

    public static class ShareClientBody {

        //分享用的微信客户端
        ShareWXClientBeen wx;

        /**
         * Only a setter is declared for wx; code in this package can read the field directly.
         */
        public void setWx(ShareWXClientBeen wx) {
            this.wx = wx;
        }
    }

    public static class ShareWXClientBeen {

        /**
         * All three strings stay null when the answer leaves them out.
         */
        String showTip;
        String appName;
        String downloadUrl;

        public String getShowTip() {
            return showTip;
        }

        public void setShowTip(String showTip) {
            this.showTip = showTip;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
