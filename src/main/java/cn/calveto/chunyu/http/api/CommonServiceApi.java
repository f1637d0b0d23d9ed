/*
 * Declares the app's server endpoints for Retrofit, which turns each method into an HTTP call when
 * the interface is passed to create, as LoginViewModel does through RetrofitUtil. Every method is
 * a form-encoded POST whose body fields come from a single Map<String, String>, so callers first
 * flatten a request object into such a map. Each returns an rx Observable of a typed result parsed
 * from the response body, and the request is only sent once that Observable is subscribed.
 * Endpoints that only report an outcome answer with StringResult, whose data is a plain string.
 */
package cn.calveto.chunyu.http.api;

import cn.calveto.chunyu.http.result.ArticleListResult;
import cn.calveto.chunyu.http.result.ArticleShareInfoResult;
import cn.calveto.chunyu.http.result.ChannelResult;
import cn.calveto.chunyu.http.result.CheckUpdateResult;
import cn.calveto.chunyu.http.result.ConfigResult;
import cn.calveto.chunyu.http.result.HomeInfoResult;
import cn.calveto.chunyu.http.result.LocationResult;
import cn.calveto.chunyu.http.result.SearchArticleResult;
import cn.calveto.chunyu.http.result.ShareClientResult;
import cn.calveto.chunyu.http.result.StringResult;
import cn.calveto.chunyu.http.result.UserInfoResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonServiceApi {

    //首页数据
    @FormUrlEncoded
    @POST("/api/new-boot-notices")
    Observable<HomeInfoResult> getNotices(@FieldMap Map<String, String> map);

    //获取所有地区
    @FormUrlEncoded
    @POST("/api/fetch-loc-info")
    Observable<LocationResult> getAllLocation(@FieldMap Map<String, String> map);

    //拉取文章信息
    @FormUrlEncoded
    @POST("/api/fetch-articles")
    Observable<ArticleListResult> getArticleList(@FieldMap Map<String, String> map);

    //拉取二级频道信息
    @FormUrlEncoded
    @POST("/api/fetch-user-video-channels-v2")
    Observable<ChannelResult> getArticleChannelList(@FieldMap Map<String, String> map);

    //文章红心或取消红心
    @FormUrlEncoded
    @POST("/api/article-favor")
    Observable<StringResult> controlArticleFavor(@FieldMap Map<String, String> map);

    //更新地区
    @FormUrlEncoded
    @POST("/api/update-loc-info")
    Observable<StringResult> updateLocation(@FieldMap Map<String, String> map);

    //搜索文章
    @FormUrlEncoded
    @POST("/api/search-articles")
    Observable<SearchArticleResult> searchArticle(@FieldMap Map<String, String> map);

    //修改用户昵称
    @FormUrlEncoded
    @POST("/api/set-nick")
    Observable<StringResult> setNick(@FieldMap Map<String, String> map);

    //获取用户信息
    @FormUrlEncoded
    @POST("/api/get-user-info")
    Observable<UserInfoResult> getUserInfo(@FieldMap Map<String, String> map);

    //微信登录
    @FormUrlEncoded
    @POST("/api/user-login-by-wechat")
    Observable<StringResult> loginByWechat(@FieldMap Map<String, String> map);

    //用户退出登录
    @FormUrlEncoded
    @POST("/api/user-logout-v2")
    Observable<StringResult> logOff(@FieldMap Map<String, String> map);

    //上传头像
    @FormUrlEncoded
    @POST("/api/upload-portrait")
    Observable<StringResult> uploadImage(@FieldMap Map<String, String> map);

    //获取分享的client
    @FormUrlEncoded
    @POST("/api/qxz-share-client-info-v3")
    Observable<ShareClientResult> getShareClient(@FieldMap Map<String, String> map);

    //获取文章分享链接
    @FormUrlEncoded
    @POST("/api/fetch-article-share-info")
    Observable<ArticleShareInfoResult> getArticleShareInfo(@FieldMap Map<String, String> map);

    //获取配置信息
    @FormUrlEncoded
    @POST("/api/fetch-config")
    Observable<ConfigResult> getConfig(@FieldMap Map<String, String> map);

    //检查App更新
    @FormUrlEncoded
    @POST("/api/check-upgrade")
    Observable<CheckUpdateResult> checkUpdate(@FieldMap Map<String, String> map);
}
