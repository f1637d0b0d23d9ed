/*
 * Sends the article screen's network requests through a Retrofit CommonServiceApi and returns
 * results on the main thread. Each request object becomes a Map<String, String> by serializing it
 * to JSON with fastjson and parsing it back, and the call runs on the io scheduler. Collect
 * results go to a callback. Share info and share client results are published to LiveData, and
 * those two calls also drive the inherited isLoading and error values. A reply is passed on only
 * when CheckResultUtil.checkCode accepts it.
 */
package cn.calveto.chunyu.main.article;

import androidx.lifecycle.MutableLiveData;

import cn.calveto.chunyu.common.BaseViewModel;
import cn.calveto.chunyu.http.RXCallBack;
import cn.calveto.chunyu.http.RetrofitUtil;
import cn.calveto.chunyu.http.api.CommonServiceApi;
import cn.calveto.chunyu.http.request.ArticleCollectRequest;
import cn.calveto.chunyu.http.request.ArticleShareRequest;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.http.result.ArticleShareInfoResult;
import cn.calveto.chunyu.http.result.ShareClientResult;
import cn.calveto.chunyu.http.result.StringResult;
import cn.calveto.chunyu.util.CheckResultUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleDetailViewModel extends BaseViewModel {
    /**
     * Set to the share data of an accepted reply. The activity resets it to null after handling
     * it, so each value triggers one share.
     */
    MutableLiveData<ArticleShareInfoResult.ArticleShareBeen> shareInfo = new MutableLiveData<>();
    /**
     * Holds the body of an accepted share-client reply, written by getShareClient.
     */
    MutableLiveData<ShareClientResult.ShareClientBody> shareClient = new MutableLiveData<>();

    /**
     * 获取或修改资讯文章收藏状态
     */
    public void articleCollectAction(ArticleCollectRequest request, ArticleDetailActivity.OnArticleCollectListener listener) {
        // Serves both the state query (action 0) and the change requests (1 to collect, 2 to
        // uncollect). The listener receives the reply's data string.
        RetrofitUtil.getInstance().create(CommonServiceApi.class).controlArticleFavor(JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
                })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<StringResult>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to the base handler here: isLoading and error are not
                        // touched and the listener is not called.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(StringResult stringResult) {
                        // Any exception thrown by the result check or by the listener is caught
                        // here and ends handling of this reply.
                        try {
                            if (CheckResultUtil.checkCode(stringResult)) {
                                listener.onActionType(stringResult.getData());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 获取资讯文章分享信息
     */
    public void getArticleShareInfo(String uri, int shareScope) {
        // The loading state is raised before the call is made and lowered in onCompleted.
        isLoading.setValue(true);
        RetrofitUtil.getInstance().create(CommonServiceApi.class).getArticleShareInfo(JSONObject.parseObject(JSON.toJSONString(new ArticleShareRequest(uri, shareScope)), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ArticleShareInfoResult>() {
                    @Override
                    public void onCompleted() {
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error value is the Throwable's toString, which is its class name
                        // followed by its message.
                        error.setValue(e.toString());
                    }

                    @Override
                    public void onNext(ArticleShareInfoResult articleShareInfoResult) {
                        try {
                            // A rejected code leaves shareInfo unchanged, so the activity's
                            // observer is not triggered.
                            if (CheckResultUtil.checkCode(articleShareInfoResult)) {
                                shareInfo.setValue(articleShareInfoResult.getData());
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while checking or publishing go through this
                            // subscriber's onError, so they set error the same way a request
                            // failure does.
                            onError(e);
                        }
                    }
                });
    }


    /**
     * 获取分享客户端信息
     */
    public void getShareClient() {
        isLoading.setValue(true);
        // Same flow as getArticleShareInfo, but the request is an empty BaseRequest and the result
        // is published to shareClient.
        RetrofitUtil.getInstance().create(CommonServiceApi.class).getShareClient(JSONObject.parseObject(JSON.toJSONString(new BaseRequest()), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ShareClientResult>() {
                    @Override
                    public void onCompleted() {
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error.setValue(e.toString());
                    }

                    @Override
                    public void onNext(ShareClientResult shareClientResult) {
                        try {
                            if (CheckResultUtil.checkCode(shareClientResult)) {
                                shareClient.setValue(shareClientResult.getData());
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while checking or publishing are reported through
                            // onError and set error.
                            onError(e);
                        }
                    }
                });
    }
}
