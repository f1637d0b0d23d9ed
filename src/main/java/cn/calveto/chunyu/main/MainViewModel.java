/*
 * Runs the home screen's two background requests. App config fields go straight into DataSP, and
 * notices are published through the notices LiveData for MainActivity. Both requests turn into a
 * string map through a JSON round trip, run on the io scheduler and return on the main thread.
 * Failures only reach RXCallBack's own onError.
 */
package cn.calveto.chunyu.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.http.RXCallBack;
import cn.calveto.chunyu.http.RetrofitUtil;
import cn.calveto.chunyu.http.api.CommonServiceApi;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.http.request.ConfigRequest;
import cn.calveto.chunyu.http.result.ConfigResult;
import cn.calveto.chunyu.http.result.HomeInfoResult;
import cn.calveto.chunyu.util.CheckResultUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainViewModel extends ViewModel {


    public MainViewModel() {

    }


    /**
     * MainActivity's dialog chain removes items from the list stored here, so its contents shrink
     * as notices are shown.
     */
    MutableLiveData<List<HomeInfoResult.HomeNoticeBeen>> notices = new MutableLiveData<>();

    /**
     * No loading or error state is kept for this call, so the caller never hears of its outcome.
     */
    public void getConfig(ConfigRequest request) {
        RetrofitUtil.getInstance().create(CommonServiceApi.class)
                .getConfig(JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ConfigResult>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ConfigResult configResult) {
                try {
                    if (CheckResultUtil.checkCode(configResult)) {
                        // The three config values are written only when checkCode accepts the
                        // result; any exception, such as getData returning null, goes to onError
                        // instead.
                        DataSP.setStringData(DataSP.SHARE_COIN, configResult.getData().getShareButtonTip());
                        DataSP.setStringData(DataSP.UPLOAD_LOCAL_URL, configResult.getData().getUploadLocalUrl());
                        DataSP.setBooleanData(DataSP.SHOW_UPLOAD_LOCAL, configResult.getData().getShowUploadLocalButton());
                    }
                } catch (Exception e) {
                    // onError here only calls the superclass, so a config failure leaves the
                    // stored values as they were.
                    onError(e);
                }

            }
        });
    }

    public void getNotices(BaseRequest request) {
        RetrofitUtil.getInstance()
                .create(CommonServiceApi.class)
                .getNotices(JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<HomeInfoResult>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(HomeInfoResult homeInfoResult) {
                        try {
                            if (CheckResultUtil.checkCode(homeInfoResult)) {
                                // setValue is valid here because results are delivered on the main
                                // thread. It fires MainActivity's observer, which starts the
                                // dialogs.
                                notices.setValue(homeInfoResult.getData());
                            }
                        } catch (Exception e) {
                            onError(e);
                        }

                    }
                });
    }
}
