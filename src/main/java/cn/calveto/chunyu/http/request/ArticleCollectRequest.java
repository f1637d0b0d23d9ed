/*
 * Request body naming an article uri and the action code to apply; both are fixed at construction.
 */
package cn.calveto.chunyu.http.request;

public class ArticleCollectRequest extends BaseRequest {

    String uri;
    //0 查询，1 收藏，2 取消收藏
    int action;

    public ArticleCollectRequest(String uri, int action) {
        this.uri = uri;
        this.action = action;
    }

    public String getUri() {
        return uri;
    }

    public int getAction() {
        return action;
    }
}
