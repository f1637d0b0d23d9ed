/*
 * Response wrapper whose data holds a single AppVersion: a desc text, an int optional flag, a
 * version string, an int version number v, and a url. All fields are plain values filled by name
 * through the setters, and any key missing from the response leaves its field null or 0.
 */
package cn.calveto.chunyu.http.result;

public class CheckUpdateResult extends BaseResult {

    AppVersion data;

    public AppVersion getData() {
        return data;
    }

    public void setData(AppVersion data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be created without an enclosing CheckUpdateResult instance.
     */
    public static class AppVersion {

        String desc;
        int optional;
        String vString;
        int v;
        String url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getOptional() {
            return optional;
        }

        public void setOptional(int optional) {
            this.optional = optional;
        }

        public String getVString() {
            return vString;
        }

        public void setVString(String vString) {
            this.vString = vString;
        }

        public int getV() {
            return v;
        }

        public void setV(int v) {
            this.v = v;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
