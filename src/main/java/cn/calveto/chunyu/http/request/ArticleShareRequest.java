/*
 * Payload that adds a uri and an stype to the token, ts, uuid and osType fields it inherits from
 * BaseRequest. The only constructor always replaces the default stype of 0.
 */
package cn.calveto.chunyu.http.request;

public class ArticleShareRequest extends BaseRequest {

    String uri;
    int stype = 0;

    public ArticleShareRequest(String uri, int stype) {
        this.uri = uri;
        this.stype = stype;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }
}
