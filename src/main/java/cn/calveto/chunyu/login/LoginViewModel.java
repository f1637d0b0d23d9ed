/*
 * Turns a WechatLoginRequest into a server login and reports the outcome through LiveData that
 * LoginActivity observes. loginByWX flattens the request into a string map through a fastjson
 * round trip, sends it with loginByWechat on an io thread, and handles the reply on the main
 * thread. A successful result sets token; a failed check or an exception sets error. isLoading is
 * true while the call is in flight.
 */
package cn.calveto.chunyu.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calveto.chunyu.http.RXCallBack;
import cn.calveto.chunyu.http.RetrofitUtil;
import cn.calveto.chunyu.http.api.CommonServiceApi;
import cn.calveto.chunyu.http.request.WechatLoginRequest;
import cn.calveto.chunyu.http.result.StringResult;
import cn.calveto.chunyu.util.CheckResultUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginViewModel extends ViewModel {

    /**
     * Fields are package-private so that LoginActivity, in the same package, can observe them
     * directly.
     */
    MutableLiveData<String> error;
    MutableLiveData<Boolean> isLoading;
    /**
     * Created without a value, so its observers stay silent until a login succeeds.
     */
    MutableLiveData<String> token;

    public LoginViewModel() {
        token = new MutableLiveData<>();
        isLoading = new MutableLiveData<>(false);
        error = new MutableLiveData<>("");
    }

    /**
     * Must be called on the main thread, because setValue is. The fastjson round trip serializes
     * the request through its getters, drops null fields, and turns numbers into strings; for
     * example, an osType of 1 becomes the string "1".
     */
    public void loginByWX(WechatLoginRequest request) {
        isLoading.setValue(true);
        Observable<StringResult> observable = RetrofitUtil.getInstance()
                .create(CommonServiceApi.class)
                .loginByWechat(JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
                }));
        // observeOn(mainThread) is required: every callback calls setValue, which throws on a
        // background thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<StringResult>() {
                    @Override
                    public void onCompleted() {
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The super call runs onCompleted, so isLoading returns to false before
                        // the error text is set.
                        super.onError(e);
                        error.setValue(e.toString());
                    }

                    @Override
                    public void onNext(StringResult result) {
                        try {
                            // CheckResultUtil.checkCode decides between success and failure. On
                            // success, data becomes the token; on failure, the server's msg is
                            // shown as the error.
                            if (CheckResultUtil.checkCode(result)) {
                                token.setValue(result.getData());
                            } else {
                                error.setValue(result.getMsg());
                            }
                        } catch (Exception e) {
                            // An exception thrown while reading the result is routed through
                            // onError, so it clears loading and shows the exception text.
                            onError(e);
                        }
                    }
                });
    }

}
