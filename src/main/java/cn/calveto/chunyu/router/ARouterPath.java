/*
 * Holds the route strings that ARouter navigation uses; each constant is passed to
 * ARouter.getInstance().build(...) to open the page registered under that path.
 */
package cn.calveto.chunyu.router;

/**
 * ARouter takes the first path segment as the route group, so Setting and About share the setting
 * group; a path must match its page's registration exactly, letter case included.
 */
public class ARouterPath {
    //health
    public final static String SelfExamination = "/health/self_examination";

    //    article
    public final static String Article = "/article/detail";
    public final static String ArticleFavorList = "/article/favor_list";
    public final static String ArticleUploadList = "/article/upload_list";
    public final static String ArticleSearch = "/article/search";

    //    location
    public final static String ChangeLocation = "/location/change";

    //    登录页面
    public final static String Login = "/login/login";
    //    首页
    public final static String Main = "/main/main";
    //    修改用户信息
    public final static String UpdateUserInfo = "/me/update";
    //   分享
    public final static String Share = "/share/main";
    //    web页面
    public final static String Web = "/web/common";
    //    设置
    public final static String Setting = "/setting/main";
    //    关于
    public final static String About = "/setting/About";
}
