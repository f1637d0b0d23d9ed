/*
 * Request carrying the client's version number, fixed at construction.
 */
package cn.calveto.chunyu.http.request;

public class CheckUpdateRequest extends BaseRequest {

    //当前版本号
    int v;

    public CheckUpdateRequest(int v) {
        this.v = v;
    }

    public int getV() {
        return v;
    }
}
