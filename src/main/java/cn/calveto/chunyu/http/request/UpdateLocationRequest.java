/*
 * Adds a uri field to the shared request fields; it stays null until setUri is called.
 */
package cn.calveto.chunyu.http.request;

public class UpdateLocationRequest extends BaseRequest {

    String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
