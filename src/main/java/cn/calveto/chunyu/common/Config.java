package cn.calveto.chunyu.common;

public class Config {
    /**
     * The URLs below are built once from BaseUrl at class init; changing BaseUrl later does not
     * update them.
     */
    public static String BaseUrl = "https://kl-api.example";
    public static boolean isTest = true;

    /**
     * Resolved once, on first use of Config, through MyApplication.getInstance(): the external
     * files folder clkl, or the cache folder while shared storage is unavailable.
     */
    public final static String APP_ROOT_DIR = (MyApplication.getInstance().getExternalFilesDir("clkl") != null
            ? MyApplication.getInstance().getExternalFilesDir("clkl") : MyApplication.getInstance().getCacheDir()).getPath();

    //登录
    public static String LOGIN_URL = BaseUrl + "/app/v1/kl/after-login.jsp";

    //自测地址
    public static String SELF_EXAMINATION_URL = "https://m.example/v-m-general/self-examination?cyudId=YOUR_CYUD_ID";

    //上传文章地址
    public static String UPLOAD_ARTICLE_URL = BaseUrl + "/app/v1/upload.jsp";

    //福利
    public static String WELFARE_URL = BaseUrl + "/app/v1/kl/benefits.jsp";
    //好物
    public static String SHOP_URL = BaseUrl + "/app/v1/kl/mall_shop.jsp";
    //我的
    public static String ME_URL = BaseUrl + "/app/v1/kl/userdata.jsp";
    ///隐私政策
    public static String PRIVATE_URL = BaseUrl + "/privacy_policy.html";
    //用户协议
    public static String USER_URL = BaseUrl + "/contract.html";

    //提现记录首页
    public static String WITHDRAW_URL = BaseUrl + "/app/v1/kl/withdraw.jsp";

    public static String APP_SOURCE = "appstore";

    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    public static String SHARE_BY_SYSTEM = "sys";

    //小程序
    public static String WECHAT_SMALL_APP_ID = "YOUR_WECHAT_SMALL_APP_ID";

    public static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
