/*
 * Holds the region screen's state as LiveData and runs its two network calls: one fetches all
 * regions and one saves the chosen region. Each call turns its request object into a string map
 * through a JSON round trip. It runs on the io scheduler and delivers on the main thread, then
 * publishes to data, updateResult or error.
 */
package cn.calveto.chunyu.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calveto.chunyu.http.RXCallBack;
import cn.calveto.chunyu.http.RetrofitUtil;
import cn.calveto.chunyu.http.api.CommonServiceApi;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.http.request.UpdateLocationRequest;
import cn.calveto.chunyu.http.result.LocationResult;
import cn.calveto.chunyu.http.result.StringResult;
import cn.calveto.chunyu.util.CheckResultUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationViewModel extends ViewModel {

    /**
     * 错误信息
     */
    MutableLiveData<String> error = new MutableLiveData<>("");
    /**
     * 网络状态
     */
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    /**
     * Receives the region list body only when CheckResultUtil.checkCode accepts the response.
     */
    public MutableLiveData<LocationResult.LocationBody> data = new MutableLiveData<>();
    /**
     * Set once the server accepts a change; ChangeLocationActivity treats any value here as
     * success.
     */
    MutableLiveData<String> updateResult = new MutableLiveData<>();

    /**
     * 获取所有省市
     */
    public void getAllLocation() {
        // isLoading is set back to false only in onCompleted.
        isLoading.setValue(true);
        // The request is written to JSON and parsed back as Map<String, String>, so its fields
        // reach the API as a flat string map.
        RetrofitUtil.getInstance()
                .create(CommonServiceApi.class)
                .getAllLocation(JSONObject.parseObject(JSON.toJSONString(new BaseRequest()), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<LocationResult>() {
                    @Override
                    public void onCompleted() {
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error text is the exception's toString, class name included, and
                        // ChangeLocationActivity shows it in a toast.
                        error.setValue(e.toString());
                    }

                    @Override
                    public void onNext(LocationResult locationResult) {
                        try {
                            if (CheckResultUtil.checkCode(locationResult)) {
                                // setValue is allowed here because observeOn delivers onNext on
                                // the main thread.
                                data.setValue(locationResult.getData());
                            }
                        } catch (Exception e) {
                            // A failure while reading the result is routed through this callback's
                            // own onError, so it reaches the error LiveData as well.
                            onError(e);
                        }

                    }
                });
    }

    public void updateLocation(final UpdateLocationRequest request) {
        isLoading.setValue(true);
        RetrofitUtil.getInstance()
                .create(CommonServiceApi.class)
                .updateLocation(JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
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
                    public void onNext(StringResult stringResult) {
                        try {

                            if (CheckResultUtil.checkCode(stringResult)) {
                                // Only an accepted result sets this, even when its data is null,
                                // and that alone makes the activity post its event and close.
                                updateResult.setValue(stringResult.getData());
                            }
                        } catch (Exception e) {
                            onError(e);
                        }

                    }
                });
    }

}
