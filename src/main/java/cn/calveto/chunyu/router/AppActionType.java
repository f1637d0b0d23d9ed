/*
 * Maps a numeric action code, with optional data, to a page launch: an external browser, the
 * in-app web page, a position on the home page, or the withdraw web page carrying the user's
 * token.
 */
package cn.calveto.chunyu.router;

import android.content.Context;
import android.text.TextUtils;

import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 事件action执行方式
 */
public class AppActionType {
    /**
     * action处理
     *
     * @param actionType 0 非内容页
     *                   1 h5页面
     *                   2 咨询
     *                   3 解读
     *                   4 问
     *                   5 发现
     *                   6 处方
     *                   7 检验检查
     *                   8 提现
     */
    public static void onActionType(Context context, int actionType, String data) {
        // Codes 3, 6, 7 and any other unlisted value reach default and do nothing.
        switch (actionType) {
            case 0:
                // Code 0 hands the URL to the system's view handler, since the package name passed
                // is null; empty data opens nothing.
                if (!TextUtils.isEmpty(data)) {
                    AppUtil.goWebChrome(context, null, data);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(data)) {
                    ARouter.getInstance().build(ARouterPath.Web).withString("url", data).navigation();
                }
                break;
            // Codes 2, 5 and 4 all reopen the home page, each with a different position extra: 4,
            // 0 and 2.
            case 2:
//                问医生
                ARouter.getInstance().build(ARouterPath.Main).withInt("position", 4).navigation();
                break;
            case 5:
//                发现
                ARouter.getInstance().build(ARouterPath.Main).withInt("position", 0).navigation();
                break;
            case 4:
                ARouter.getInstance().build(ARouterPath.Main).withInt("position", 2).navigation();
                break;
            // The stored token is appended as ?token= so it reaches the web page; no data is
            // needed for this code.
            case 8:
//                提现
                ARouter.getInstance().build(ARouterPath.Web).withString("url", AppUtil.getUrlAddToken(Config.WITHDRAW_URL)).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * With data null, codes 0 and 1 open nothing; the other codes behave as above.
     */
    public static void onActionType(Context context, int actionType) {
        onActionType(context, actionType, null);
    }
}
