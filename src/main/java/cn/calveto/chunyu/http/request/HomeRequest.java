/*
 * Payload that adds ver and firstCall to the shared fields. The defaults of 2 and 0 never survive,
 * because the only constructor always overwrites both.
 */
package cn.calveto.chunyu.http.request;

public class HomeRequest extends BaseRequest {

    int ver = 2;
    int firstCall = 0;

    public HomeRequest(int ver, int firstCall) {
        this.ver = ver;
        this.firstCall = firstCall;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getFirstCall() {
        return firstCall;
    }

    public void setFirstCall(int firstCall) {
        this.firstCall = firstCall;
    }
}
