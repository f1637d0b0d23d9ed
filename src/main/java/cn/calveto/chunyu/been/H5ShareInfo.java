/*
 * Plain bean holding the share details a web page passes in: link, title, description, pictures,
 * prompt text and a total, all kept as strings with no checks.
 */
package cn.calveto.chunyu.been;

//H5 调用 onShare 传入的分享信息
public class H5ShareInfo {

    /**
     * Fields are package-private, so code in this package can read or set them without the
     * accessors; each stays null until set.
     */
    String url;
    String total;
    String bgUrl;
    String prompt;
    String des;
    String title;
    String pic;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
