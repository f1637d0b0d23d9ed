/*
 * Server answer for the current user's profile. UpdateUserInfoActivity shows nick in its name
 * field and loads portrait into its head image.
 */
package cn.calveto.chunyu.http.result;

public class UserInfoResult extends BaseResult {

    UserInfoBeen data;

    public UserInfoBeen getData() {
        return data;
    }

    public void setData(UserInfoBeen data) {
        this.data = data;
    }

    public static class UserInfoBeen {

        /**
         * Null when absent; the activity passes it straight to setText.
         */
        String nick;
        //头像图片地址
        String portrait;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
