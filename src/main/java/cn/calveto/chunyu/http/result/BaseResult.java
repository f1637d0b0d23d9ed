/*
 * Common header for the server answers: each result class shown here extends it and adds its own
 * data field next to code and msg; code is a primitive, so it reads 0 when never set.
 */
package cn.calveto.chunyu.http.result;

public class BaseResult {

    //0 成功，100 未登录，其他显示 msg
    int code;
    String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
