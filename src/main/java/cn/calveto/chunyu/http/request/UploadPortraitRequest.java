/*
 * Request carrying the portrait image as a single encoded string, set once in the constructor.
 */
package cn.calveto.chunyu.http.request;

public class UploadPortraitRequest extends BaseRequest {

    //头像图片的 Base64
    String portrait;

    public UploadPortraitRequest(String portrait) {
        this.portrait = portrait;
    }

    public String getPortrait() {
        return portrait;
    }
}
