/*
 * Asks the server whether a newer app version exists and reacts with a toast, an UpdateDialog or
 * an OnUpdateListener callback. check(true) marks a manual check, which shows the loading view,
 * result toasts and the dialog whenever an update exists; an automatic check shows the dialog once
 * a day per version unless optional differs from 1. The owning activity calls onDestroy() so late
 * responses are ignored.
 */
package cn.calveto.chunyu.util;

import android.content.Context;
import android.widget.Toast;

import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.dialog.UpdateDialog;
import cn.calveto.chunyu.http.RXCallBack;
import cn.calveto.chunyu.http.RetrofitUtil;
import cn.calveto.chunyu.http.api.CommonServiceApi;
import cn.calveto.chunyu.http.request.CheckUpdateRequest;
import cn.calveto.chunyu.http.result.CheckUpdateResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 版本更新工具类
 */
public class UpdateApkUtil {
    /**
     * Must be a BaseActivity: check() and onCompleted() cast it to show and hide the loading view.
     */
    Context mContext;
    /**
     * Also passed to UpdateDialog by showDialog.
     */
    OnUpdateListener mListener;
    //    是否通过按钮点击进行的请求版本检查，如果是主动点击，提示内容不变，如果不是主动点击，则提示内容合并
    boolean mNeedToast = false;

    //    Activity切换，检查后，activity分别进行了回调，可以通过该值判断，如果activity已经销毁，则不进行后续操作
    private boolean mIsDestroy = false;

    public UpdateApkUtil(Context context) {
        mContext = context;
    }

    /**
     * 检查版本更新
     *
     * @param needToast 需要显示土司
     */
    public void check(boolean needToast) {
        mNeedToast = needToast;
        check();
    }

    public void check() {
        // Manual checks show the loading view; onCompleted() dismisses it.
        if (mNeedToast) {
            ((BaseActivity) mContext).showLoadingView();
        }
        // The CheckUpdateRequest carrying the version code is turned into JSON and back into a
        // Map<String, String> for the API call; the call runs on the IO scheduler and results
        // arrive on the main thread.
        RetrofitUtil.getInstance().create(CommonServiceApi.class)
                .checkUpdate(JSONObject.parseObject(JSON.toJSONString(new CheckUpdateRequest(AppUtil.getVersionCode(mContext))),
                        new TypeReference<Map<String, String>>() {
                        }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<CheckUpdateResult>() {

                    @Override
                    public void onCompleted() {
                        // A destroyed owner skips all handling, so no dialog, toast or cast of the
                        // context happens after the activity is gone.
                        if (mIsDestroy) {
                            return;
                        }
                        ((BaseActivity) mContext).dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mIsDestroy) {
                            return;
                        }
                        super.onError(e);
                        if (mListener != null) {
                            mListener.checkError();
                        }
                    }

                    @Override
                    public void onNext(CheckUpdateResult result) {
                        if (mIsDestroy) {
                            return;
                        }
                        try {
                            // Exceptions while reading the result, such as missing data, are
                            // reported as checkError.
                            isNeedUpdate(result);
                        } catch (Exception e) {
                            if (mListener != null) {
                                mListener.checkError();
                            }
                        }
                    }
                });
    }

    public void setListener(OnUpdateListener listener) {
        mListener = listener;
    }

    /**
     * 版本更新回调
     */
    public interface OnUpdateListener {
        /**
         * 版本检查出错
         */
        void checkError();

        /**
         * 当前已经是最新版本
         */
        void needNotUpdate();

        /**
         * 取消更新
         */
        void cancelUpdate();
    }

    public void onDestroy() {
        // Set from the owner's onDestroy; after this every callback and toast is skipped.
        mIsDestroy = true;
    }

    private void showToast(final String msg) {
        if (mIsDestroy) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 判断是否需要更新 显示对应弹层
     *
     * @param result
     */
    private void isNeedUpdate(CheckUpdateResult result) {
        // Code 1 means up to date, 0 means an update exists, and any other code is treated as an
        // error.
        if (result.getCode() == 1) {//不需要更新
//更新时，需要去除土司提示
            if (mNeedToast) {
                showToast(result.getMsg());
            }
            if (mListener != null) {
                mListener.needNotUpdate();
            }
        } else if (result.getCode() == 0) {//需要更新，弹出对话框
            String oldDateVersion = DataSP.getString(DataSP.CHECK_UPDATE_DATE);
            // The key joins today's date in yyyy-MM-dd form, 版本 and the offered version v, so it
            // changes both daily and with each new version.
            String newDateVersion = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + "版本" + result.getData().getV();
//            若一天内检查多次，只有第一次进行提示，其他情况不进行提示，除非强制更新
            DataSP.setStringData(DataSP.CHECK_UPDATE_DATE, newDateVersion);
            // The key is saved before this test, so a second automatic check on the same day for
            // the same version stays silent when optional is 1; a manual check or an optional
            // value other than 1 shows the dialog every time.
            if (mNeedToast || !oldDateVersion.equals(newDateVersion) || result.getData().getOptional() != 1) {//手动检查更新，或者一天内第一次检查更新，则进行提示
                showDialog(result.getData());
            }
        } else {//检查出错
            if (mNeedToast) {
                showToast(result.getMsg());
            }
            if (mListener != null) {
                mListener.checkError();
            }
        }
    }


    /**
     * 显示更新提示框
     */
    private void showDialog(CheckUpdateResult.AppVersion appVersion) {
        UpdateDialog updateDialog = new UpdateDialog(mContext, appVersion);
        // The dialog receives the same listener, so its callbacks go to whoever called
        // setListener.
        updateDialog.setListener(mListener);
        updateDialog.show();
    }
}
