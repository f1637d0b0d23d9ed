/*
 * Interprets a server result code, showing a toast or sending the user to the login page, and
 * reports whether the request succeeded.
 */
package cn.calveto.chunyu.util;

import android.content.Intent;
import android.widget.Toast;

import cn.calveto.chunyu.common.MyApplication;
import cn.calveto.chunyu.http.result.BaseResult;
import cn.calveto.chunyu.router.ARouterPath;

import com.alibaba.android.arouter.launcher.ARouter;

public class CheckResultUtil {
    public static boolean checkCode(BaseResult result) {
        if (result == null) {
            return false;
        }
        switch (result.getCode()) {
            case 0:
                return true;
            // Code 100 drops the stored login and opens the login page; CLEAR_TOP with SINGLE_TOP
            // brings an existing login page forward and closes those above it rather than stacking
            // a new one.
            case 100: {
                showToast("请先登录");
                AppUtil.clearUserInfo();
                ARouter.getInstance().build(ARouterPath.Login).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                break;
            }
            case 112:
                // 112 参数错误，不弹提示
                break;
            default:
                showToast(result.getMsg());
                break;
        }
        // Only code 0 returns true; null and every other code return false.
        return false;
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
