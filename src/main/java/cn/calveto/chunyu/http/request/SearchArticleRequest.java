/*
 * Mutable request with a kw string and an int from, both set through setters; unset fields stay
 * null and 0.
 */
package cn.calveto.chunyu.http.request;

public class SearchArticleRequest extends BaseRequest {

    String kw;
    int from;

    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
