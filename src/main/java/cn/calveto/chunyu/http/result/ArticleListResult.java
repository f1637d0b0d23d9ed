/*
 * Response model whose data field holds a list of article items, each with an id, title, link, uri
 * and a list of image strings. Every field has a getter and a setter. The three-picture item
 * binding displays these items, reading only the title.
 */
package cn.calveto.chunyu.http.result;

import java.util.List;

public class ArticleListResult extends BaseResult {

    /**
     * Stays null until it is set, so callers must handle a missing list.
     */
    List<ArticleItemBeen> data;

    public List<ArticleItemBeen> getData() {
        return data;
    }

    public void setData(List<ArticleItemBeen> data) {
        this.data = data;
    }

    /**
     * One article entry; a null title makes the three-picture binding clear its title text.
     */
    public static class ArticleItemBeen {

        int id;
        String title;
        String link;
        String uri;
        /**
         * Image strings for the item; null if never set.
         */
        List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
