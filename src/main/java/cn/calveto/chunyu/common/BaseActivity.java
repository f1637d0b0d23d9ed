/*
 * Base activity for the app's screens. In onCreate it registers with EventBus, paints the status
 * bar in the main color and tries ARouter field injection; onDestroy unregisters it. It also
 * offers helpers for the status bar, toasts, window dimming and a single loading dialog kept in a
 * field. A logout event makes every live screen finish after 100 ms. A login event clears user
 * info and routes to the login page. Subclasses must call the super versions of onCreate and
 * onDestroy so that registering and unregistering stay paired.
 */
package cn.calveto.chunyu.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.dialog.LoadingDialog;
import cn.calveto.chunyu.event.LoginEvent;
import cn.calveto.chunyu.event.LoginOutEvent;
import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有activity的基类
 */
public class BaseActivity extends AppCompatActivity {
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        setStatusBarColor(getColor(R.color.mainColor));
        try {
            // Any exception from injection is swallowed, so fields keep their declared defaults.
            ARouter.getInstance().inject(this);
        } catch (Exception e) {

        }

    }

    public void setStatusBarColor(int color) {
        // Dark icons are switched on only for an exact Color.WHITE; any other color leaves the
        // visibility flags as they were.
        getWindow().setStatusBarColor(color);
        //通过调节SYSTEM_UI_FLAG_LIGHT_STATUS_BAR这个枚举变量是否为true来使得statusbar的字体颜色，修改成深色(statusbar字体颜色为黑色，背景应该是浅色)。
        if (color == Color.WHITE) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lays the content out under the status bar, makes the bar transparent and uses dark icons.
     */
    public void removeStatusBar() {
        //去除顶部状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void showToast(String msg) {
        // A null or empty message shows nothing.
        if(TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a View so that a layout can name it as an onClick handler.
     */
    public void onBack(View v) {
        finish();
    }

    /**
     * 设置蒙板的透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole window and ranges from 0 (transparent) to 1 (opaque).
        @SuppressLint("WrongConstant") WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    public void showLoadingView() {
        try {
            // The previous dialog is dismissed first, so at most one loading dialog is held;
            // exceptions are swallowed.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new LoadingDialog(this);
            dialog.show();
        } catch (Exception e) {

        }
    }

    public void dismissLoadingView() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The field is cleared in every case, so calling this twice is harmless.
            dialog = null;
        } catch (Exception e) {

        }
    }

    /**
     * Every registered screen receives this on the main thread and finishes 100 ms later, so all
     * open screens close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        new Handler().postDelayed(() -> {
            try {
                finish();
            } catch (Exception e) {

            }
        }, 100);
    }

    /**
     * Each live screen receives this, so navigation is requested once per screen; clear-top with
     * single-top reuses a login screen already in the stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        AppUtil.clearUserInfo();
        ARouter.getInstance().build("/login/login").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
