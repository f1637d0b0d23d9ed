/*
 * Response wrapper whose data carries three configuration entries, all keyed by names that contain
 * dots. Each @JSONField annotation binds one of those dotted keys to a plain Java field. Without
 * the annotations, fastjson would look for keys named like the fields themselves, and all three
 * fields would stay null.
 */
package cn.calveto.chunyu.http.result;

import com.alibaba.fastjson.annotation.JSONField;

public class ConfigResult extends BaseResult {

    ConfigBody data;

    public ConfigBody getData() {
        return data;
    }

    public void setData(ConfigBody data) {
        this.data = data;
    }

    public static class ConfigBody {

        @JSONField(name = "article.share.button.text")
        String shareButtonTip;
        /**
         * Boxed Boolean, so a missing key gives null rather than false. Check for null before
         * unboxing, or an if test on it throws NullPointerException.
         */
        @JSONField(name = "article.upload.local.button")
        Boolean showUploadLocalButton;
        @JSONField(name = "article.upload.local.url")
        String uploadLocalUrl;

        public String getShareButtonTip() {
            return shareButtonTip;
        }

        public void setShareButtonTip(String shareButtonTip) {
            this.shareButtonTip = shareButtonTip;
        }

        public Boolean getShowUploadLocalButton() {
            return showUploadLocalButton;
        }

        public void setShowUploadLocalButton(Boolean showUploadLocalButton) {
            this.showUploadLocalButton = showUploadLocalButton;
        }

        public String getUploadLocalUrl() {
            return uploadLocalUrl;
        }

        public void setUploadLocalUrl(String uploadLocalUrl) {
            this.uploadLocalUrl = uploadLocalUrl;
        }
    }
}
