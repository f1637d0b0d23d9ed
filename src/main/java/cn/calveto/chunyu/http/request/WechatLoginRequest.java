/*
 * Request pairing an authorization code with an inviteCode string; both are set in the constructor
 * and have getters but no setters.
 */
package cn.calveto.chunyu.http.request;

public class WechatLoginRequest extends BaseRequest {

    //微信授权 code
    String code;
    String inviteCode;

    public WechatLoginRequest(String code, String inviteCode) {
        this.code = code;
        this.inviteCode = inviteCode;
    }

    public String getCode() {
        return code;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
