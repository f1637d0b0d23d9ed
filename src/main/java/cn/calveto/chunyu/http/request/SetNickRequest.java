/*
 * Request carrying one nickname string, fixed at construction and read through getNick.
 */
package cn.calveto.chunyu.http.request;

public class SetNickRequest extends BaseRequest {

    //新昵称
    String nick;

    public SetNickRequest(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }
}
