/*
 * Holds the form fields common to all requests. token and uuid are static and are read from DataSP
 * once, when the class loads. Because they are static, a setter call or a direct assignment
 * changes the value sent by every request serialized afterwards.
 */
package cn.calveto.chunyu.http.request;

import cn.calveto.chunyu.common.DataSP;

public class BaseRequest {

    public static String token = DataSP.getString(DataSP.TOKEN);
    /**
     * Set when the object is built, so a reused request keeps its creation time.
     */
    String ts = String.valueOf(System.currentTimeMillis());
    public static String uuid = DataSP.getUUID();
    int osType = 1;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        BaseRequest.token = token;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        BaseRequest.uuid = uuid;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }
}
