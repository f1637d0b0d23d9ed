/*
 * Event object holding one code string, fixed at construction and read through getCode.
 */
package cn.calveto.chunyu.event;

//微信授权回调后发出，携带授权 code
public class WechatLoginEvent {
    String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
