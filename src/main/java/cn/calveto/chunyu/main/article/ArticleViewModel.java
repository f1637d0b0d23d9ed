/*
 * Holds the LiveData the article screens observe and runs the network calls that fill it: article
 * list, article search and channel list. Each call turns its request object into a string map with
 * fastjson, calls CommonServiceApi on an IO thread and handles the reply on the main thread,
 * posting data only when CheckResultUtil.checkCode accepts it. The two article calls share the
 * isLoading guard and the page counter, and both publish into articleList, so an observer tells a
 * restart from a further page by reading page after a reply.
 */
package cn.calveto.chunyu.main.article;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calveto.chunyu.http.RXCallBack;
import cn.calveto.chunyu.http.RetrofitUtil;
import cn.calveto.chunyu.http.api.CommonServiceApi;
import cn.calveto.chunyu.http.request.ArticleListRequest;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.http.request.SearchArticleRequest;
import cn.calveto.chunyu.http.result.ArticleListResult;
import cn.calveto.chunyu.http.result.ChannelResult;
import cn.calveto.chunyu.http.result.SearchArticleResult;
import cn.calveto.chunyu.util.CheckResultUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleViewModel extends ViewModel {
    /**
     * Counts article requests since the caller last reset it to 0; raised before each request and
     * lowered on error, so a failed page keeps its number for the next try.
     */
    int page = 0;
    /**
     * Starts false so the unboxing in the guards never meets null; true while an article request
     * is pending.
     */
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    MutableLiveData<List<ChannelResult.ChannelItemBeen>> channelList = new MutableLiveData<>();
    MutableLiveData<String> error = new MutableLiveData<>("");
    MutableLiveData<List<ArticleListResult.ArticleItemBeen>> articleList = new MutableLiveData<>();

    /** 文章列表 **/
    public void getArticleList(ArticleListRequest request) {
        // A call while a request is pending is dropped without changing page.
        if (isLoading.getValue()) {
            return;
        }
        page++;
        isLoading.setValue(true);
        RetrofitUtil.getInstance()
                .create(CommonServiceApi.class)
                .getArticleList(JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ArticleListResult>() {
                    @Override
                    public void onCompleted() {
                        // Cleared here, after onNext has already published the reply.
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoing the increment means the next request asks for the same page
                        // again.
                        page--;
                        error.setValue(e.toString());
                    }

                    @Override
                    public void onNext(ArticleListResult result) {
                        try {
                            if (CheckResultUtil.checkCode(result)) {
                                articleList.setValue(result.getData());
                            }
                        } catch (Exception e) {
                            // A failure while reading the reply takes the same error path, so page
                            // is rolled back too.
                            onError(e);
                        }
                    }
                });
    }

    /** 搜索文章列表 **/
    public void searchArticle(SearchArticleRequest request) {
        // Same guard and counter as getArticleList, so a search and a list load never run at the
        // same time in this view model.
        if (isLoading.getValue()) {
            return;
        }
        page++;
        isLoading.setValue(true);
        RetrofitUtil.getInstance()
                .create(CommonServiceApi.class)
                .searchArticle(JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<SearchArticleResult>() {
                    @Override
                    public void onCompleted() {
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        page--;
                        error.setValue(e.toString());
                    }

                    @Override
                    public void onNext(SearchArticleResult result) {
                        try {
                            if (CheckResultUtil.checkCode(result)) {
                                // Search results land in articleList too, so the same observer
                                // displays them.
                                articleList.setValue(result.getData().getArticles());
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    }
                });
    }

    /** 获取文章频道 **/
    public void getArticleChannel() {
        // No loading guard or page change, so channels load independently of article requests.
        RetrofitUtil.getInstance()
                .create(CommonServiceApi.class)
                .getArticleChannelList(JSONObject.parseObject(JSON.toJSONString(new BaseRequest()), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ChannelResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        error.setValue(e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ChannelResult result) {
                        try {
                            if (CheckResultUtil.checkCode(result)) {
                                // Only the display list of channels is published to observers.
                                channelList.setValue(result.getData().getDisplay());
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    }
                });
    }
}
