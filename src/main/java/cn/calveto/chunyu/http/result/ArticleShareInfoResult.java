/*
 * Holds the server's answer for sharing an article. It is the inherited code and msg plus one data
 * object whose six string fields a caller reads through getters.
 */
package cn.calveto.chunyu.http.result;

public class ArticleShareInfoResult extends BaseResult {

    /**
     * Null until setData runs, so readers check it before using the share fields.
     */
    ArticleShareBeen data;

    public ArticleShareBeen getData() {
        return data;
    }

    public void setData(ArticleShareBeen data) {
        this.data = data;
    }

    //androidShareType 为 "sys" 时用系统分享 sysUrl
    public static class ArticleShareBeen {

        /**
         * Every field here is a plain string that stays null when the answer leaves it out;
         * getters return it unchanged.
         */
        String androidShareType;
        String sysUrl;
        String link;
        String abs;
        String title;
        String thumb;

        public String getAndroidShareType() {
            return androidShareType;
        }

        public void setAndroidShareType(String androidShareType) {
            this.androidShareType = androidShareType;
        }

        public String getSysUrl() {
            return sysUrl;
        }

        public void setSysUrl(String sysUrl) {
            this.sysUrl = sysUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAbs() {
            return abs;
        }

        public void setAbs(String abs) {
            this.abs = abs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
