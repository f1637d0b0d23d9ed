/*
 * Gathers static helpers used across the app: version lookup, token handling for URLs and login
 * state, installing a downloaded APK through a content URI, clipboard reading, toasts, sharing,
 * app-presence checks, launching a browser or another app, and showing or hiding the soft
 * keyboard. Login state rests on the token kept in DataSP: isLogin reads it, getUrlAddToken
 * appends it to URLs, and clearUserInfo empties it together with BaseRequest.token and the web
 * cookies. Many helpers catch their exceptions and return a fallback or do nothing.
 */
package cn.calveto.chunyu.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.http.request.BaseRequest;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

public class AppUtil {
    /**
     * 获取版本名称
     */
    public static String getAppVerName(Context context) {
        // Falls back to an empty string when the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        return verName;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        // 0 is returned when the lookup fails.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        return versionCode;
    }

    /**
     * 生成带token的url
     *
     * @param url
     * @return
     */
    public static String getUrlAddToken(String url) {
        try {
            url += ("?token=" + URLEncoder.encode(DataSP.getString(DataSP.TOKEN), "utf-8"));
        } catch (Exception e) {

        }
        return url;
    }

    /**
     * 判断是否登录
     *
     * @return true 登录完成 false 未登录
     */
    public static boolean isLogin() {
        // Only checks that a token is stored; nothing here verifies it with the server.
        if (TextUtils.isEmpty(DataSP.getString(DataSP.TOKEN))) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 安装apk
     *
     * @param context 上下文
     * @param file    apk文件
     */
    public static void installApk(Context context, File file) {
        try {
            // A missing file ends the call quietly, with no error to the caller.
            if (!file.exists()) {
                return;
            }

            Intent intent = new Intent();
            //执行动作
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setFlags below replaces every flag set so far with FLAG_ACTIVITY_NEW_TASK alone, so
            // the read grant must be added after it; NEW_TASK lets a non-activity context start
            // the installer.
            intent.setAction(Intent.ACTION_VIEW);
            //获取文件file的URI
            Uri uri = getFileUri(context, file);
            //以新任务栈启动
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置intent的数据和类型
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            //       执行安装代码
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures such as no installer activity or a path the FileProvider does not cover are
            // only logged.
            Log.i("gao", "-------------------------新版下载安装 error: " + e.toString());
        }
    }

    /**
     * 获取文件URI
     *
     * @param context 上下文
     * @param file    文件
     * @return Uri
     */
    public static Uri getFileUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = context.getPackageName() + ".fileprovider";
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 获取剪切板内容
     *
     * @param context
     * @return
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            if (cmb.hasPrimaryClip() && cmb.getPrimaryClip().getItemCount() > 0) {
                // String.valueOf turns a clip item with no text into the four-letter string null,
                // which is returned as is; only a missing or empty clip yields an empty string.
                String data = String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText());

                if (!TextUtils.isEmpty(data)) {
                    return data;
                }
            }
        }
        return "";
    }


    /**
     * 自定义土司
     *
     * @param info
     */
    public static void showToast(String info) {
        if (!TextUtils.isEmpty(info)) CheckResultUtil.showToast(info);
    }


    /**
     * 系统分享
     */
    public static void shareTextBySystem(Context context, String shareTips) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTips);
        // Wrapped in a chooser so the user picks the target app each time.
        context.startActivity(Intent.createChooser(shareIntent, "分享信息"));
    }

    /**
     * 判断手机中是否存在指定包名的应用
     *
     * @param context
     * @param targetPackName
     * @return true 存在 false 不存在
     */
    public static boolean exitsAppByPackageName(Context context, String targetPackName) {
        Intent packageIntent = new Intent(Intent.ACTION_MAIN);
        packageIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Lists launcher activities and compares package names, returning on the first match; an
        // app without a launcher activity is not found this way, unlike with isInstall.
        List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(packageIntent, PackageManager.MATCH_ALL);
        Log.i("gao", "query length " + resolves.size());
        // 然后循环搜索
        for (ResolveInfo resolve : resolves) {
//            寻找到指定pkg
            Log.i("gao", "query item packageName: " + resolve.activityInfo.applicationInfo.packageName);
            if (resolve.activityInfo.applicationInfo.packageName.equals(targetPackName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断手机中是否存在指定包名的应用
     *
     * @param context
     * @param targetPackName
     * @return true 存在 false 不存在
     */
    public static boolean isInstall(Context context, String targetPackName) {
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException means the package is absent; it is logged and packageInfo
            // stays null, giving false.
            packageInfo = context.getPackageManager().getPackageInfo(targetPackName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("gao", "error" + e.toString());
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 调用浏览器
     *
     * @param context
     * @param packageName 不传默认调用系统浏览器
     * @param data
     */
    public static void goWebChrome(Context context, String packageName, String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(data);
            intent.setData(content_url);
            // Without a package name the system picks the handler for the URI; with one, only that
            // app may handle it.
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            // Failures such as no app to handle the URI are swallowed, so the call may open
            // nothing.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 打开微信
     */
    public static void openWechat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Starts a fixed component by explicit package and class name; if it is not installed
            // the start throws and the exception is swallowed.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        try {
            // After these three steps isLogin() returns false and web pages no longer carry the
            // old cookies.
            BaseRequest.token = "";
            DataSP.setStringData(DataSP.TOKEN, "");
            CookieManager.getInstance().removeAllCookie();
        } catch (Exception e) {

        }
    }

    /**
     * 强制打开输入法
     */
    public static void showInput(Context context, EditText view) {
        // Posted so focus is requested after the view's pending layout, when it can accept the
        // soft keyboard.
        view.post(() -> {
            view.requestFocus();
            view.findFocus();
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(view, 0);
            } catch (Exception e) {

            }
        });
    }

    /**
     * 强制关闭软键盘
     *
     * @param activity
     */
    public static void hideInput(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // peekDecorView() may return null before the window has a decor view; the resulting
            // exception is caught and nothing happens.
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().peekDecorView().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }
}
