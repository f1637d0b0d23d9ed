/*
 * Loads and changes the current user's profile over Retrofit and publishes the results through
 * LiveData. getUserInfo fills userInfo. setNick and uploadPortrait both go through submit, which
 * raises isLoading and calls getUserInfo again after a successful answer so the screen shows the
 * new value. isLoading and error are inherited from BaseViewModel, and every request body is built
 * by toMap.
 */
package cn.calveto.chunyu.main.setting;

import androidx.lifecycle.MutableLiveData;

import cn.calveto.chunyu.common.BaseViewModel;
import cn.calveto.chunyu.http.RXCallBack;
import cn.calveto.chunyu.http.RetrofitUtil;
import cn.calveto.chunyu.http.api.CommonServiceApi;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.http.request.SetNickRequest;
import cn.calveto.chunyu.http.request.UploadPortraitRequest;
import cn.calveto.chunyu.http.result.StringResult;
import cn.calveto.chunyu.http.result.UserInfoResult;
import cn.calveto.chunyu.util.CheckResultUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户信息：获取、修改昵称、上传头像. Callbacks run on the main thread, as setValue requires.
 */
public class UpdateUserInfoViewModel extends BaseViewModel {

    /**
     * Written only from onNext on the main thread; a new observer gets the latest value.
     */
    MutableLiveData<UserInfoResult.UserInfoBeen> userInfo = new MutableLiveData<>();

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The request is an empty BaseRequest run through toMap.
        RetrofitUtil.getInstance()
                .create(CommonServiceApi.class)
                .getUserInfo(toMap(new BaseRequest()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<UserInfoResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The throwable's text is what the activity shows as a toast.
                        error.setValue(e.toString());
                    }

                    @Override
                    public void onNext(UserInfoResult result) {
                        // userInfo is left unchanged when checkCode fails or the answer has no
                        // data, so the screen keeps its last value.
                        if (CheckResultUtil.checkCode(result) && result.getData() != null) {
                            userInfo.setValue(result.getData());
                        }
                    }
                });
    }

    /**
     * 修改昵称
     */
    public void setNick(SetNickRequest request) {
        submit(RetrofitUtil.getInstance().create(CommonServiceApi.class).setNick(toMap(request)));
    }

    /**
     * 上传头像
     */
    public void uploadPortrait(UploadPortraitRequest request) {
        submit(RetrofitUtil.getInstance().create(CommonServiceApi.class).uploadImage(toMap(request)));
    }

    //提交修改，成功后刷新用户信息; isLoading is cleared in onCompleted
    private void submit(Observable<StringResult> observable) {
        // Set on the calling thread before subscribing, so the loading view shows at once;
        // setValue needs that thread to be the main one.
        isLoading.setValue(true);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<StringResult>() {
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
                    public void onNext(StringResult result) {
                        if (CheckResultUtil.checkCode(result)) {
                            // A successful change triggers a fresh fetch rather than patching
                            // userInfo locally.
                            getUserInfo();
                        }
                    }
                });
    }

    private static Map<String, String> toMap(BaseRequest request) {
        // Round-trips the request through JSON: fastjson serializes it, then parses it into a
        // String map, so each serialized property becomes one form field. The anonymous
        // TypeReference subclass keeps the generic type for parsing.
        return JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
        });
    }
}
