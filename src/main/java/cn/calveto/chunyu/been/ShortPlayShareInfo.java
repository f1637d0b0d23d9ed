/*
 * Bean carrying a short-play share payload from a web page: page link, title, description and
 * thumbnail path, all strings with no checks.
 */
package cn.calveto.chunyu.been;

//H5 调用 djShare 传入的分享信息
public class ShortPlayShareInfo {

    String webpageUrl;
    String description;
    String title;
    /**
     * The path string is kept as given; nothing here loads or checks the file it names.
     */
    String thumbPath;

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
