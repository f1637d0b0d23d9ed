/*
 * Payload that adds an int v, which stays 0 unless setV is called, and an appSource copied from
 * Config.APP_SOURCE when the request is built.
 */
package cn.calveto.chunyu.http.request;

import cn.calveto.chunyu.common.Config;

public class ConfigRequest extends BaseRequest {

    int v;
    String appSource = Config.APP_SOURCE;

    public String getAppSource() {
        return appSource;
    }

    public void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
