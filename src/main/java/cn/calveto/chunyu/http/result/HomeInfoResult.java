/*
 * Server answer for the home notices: data is a list of notices, each with a title, content, an
 * image link, an action type and a link.
 */
package cn.calveto.chunyu.http.result;

import java.util.List;

public class HomeInfoResult extends BaseResult {

    /**
     * Null, not an empty list, when never set, so callers check it before iterating.
     */
    List<HomeNoticeBeen> data;

    public List<HomeNoticeBeen> getData() {
        return data;
    }

    public void setData(List<HomeNoticeBeen> data) {
        this.data = data;
    }

    //imgLink 为空时显示文字公告
    public static class HomeNoticeBeen {

        String title;
        String content;
        String imgLink;
        /**
         * A primitive, so it reads 0 when the answer leaves it out; any meaning of its values is
         * decided by the code that reads it.
         */
        int actionType;
        /**
         * Kept next to actionType; both are plain values with no checks in this class.
         */
        String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgLink() {
            return imgLink;
        }

        public void setImgLink(String imgLink) {
            this.imgLink = imgLink;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
