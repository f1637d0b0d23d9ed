/*
 * Result whose data is a bare string; LoginViewModel reads it as the login token.
 */
package cn.calveto.chunyu.http.result;

public class StringResult extends BaseResult {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
