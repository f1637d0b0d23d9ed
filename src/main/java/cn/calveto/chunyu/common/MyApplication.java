/*
 * App entry point that records itself as a static singleton, sets up ARouter, and starts Bugly
 * crash reporting only when the stored agreement flag is already true.
 */
package cn.calveto.chunyu.common;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Config、DataSP 通过 getInstance 取 Context，必须最先赋值
        instance = this;
        ARouter.init(this);
        //用户已同意协议才初始化 Bugly
        if (DataSP.getBoolean(DataSP.IS_AGREEMENT)) {
            initBugly();
        }
    }

    public void initBugly() {
        // Uses the application context and Config.BUGLY_APP_ID; the false argument is the
        // debug-mode flag of initCrashReport.
        CrashReport.initCrashReport(getApplicationContext(), Config.BUGLY_APP_ID, false);
    }
}
