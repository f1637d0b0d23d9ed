/*
 * Server answer for the channel list. Data wraps a display list, and each item carries a name and
 * a uri.
 */
package cn.calveto.chunyu.http.result;

import java.util.List;

public class ChannelResult extends BaseResult {

    /**
     * Null until setData runs; the display list inside it is null, not empty, until setDisplay
     * runs.
     */
    ChannelBody data;

    public ChannelBody getData() {
        return data;
    }

    public void setData(ChannelBody data) {
        this.data = data;
    }

    public static class ChannelBody {

        List<ChannelItemBeen> display;

        public List<ChannelItemBeen> getDisplay() {
            return display;
        }

        public void setDisplay(List<ChannelItemBeen> display) {
            this.display = display;
        }
    }

    public static class ChannelItemBeen {

        /**
         * Package-private with a getter, unlike uri, which is public so it can be read without
         * one.
         */
        String name;
        //ArticleListFragment 直接读取该字段
        public String uri;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
