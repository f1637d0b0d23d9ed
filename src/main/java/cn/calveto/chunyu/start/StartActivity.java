/*
 * Runs the launch screen: a three-second fade of the bottom area, then the home page, or on first
 * use the agreement dialog, a permission tip and a storage-permission request before the home
 * page. Once the user agrees, a flag in DataSP makes later calls to next() go straight to the home
 * page. A hidden web view loads the login URL with the stored token when one exists, and its
 * lifecycle follows this activity's. The clipboard is checked for a $-wrapped invite code, which
 * is saved to DataSP.
 */
package cn.calveto.chunyu.start;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.common.MyApplication;
import cn.calveto.chunyu.databinding.ActivityStartBinding;
import cn.calveto.chunyu.dialog.AgreementDialog;
import cn.calveto.chunyu.dialog.PermissionTipDialog;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.just.agentweb.AgentWeb;

import java.util.List;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {
    ActivityStartBinding databinding;
    AgentWeb agentWeb;//h5,为了检查登录状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        removeStatusBar();

        initView();
        // The web view is created whether or not the user is logged in, because onPause, onResume
        // and onDestroy use it without a null check.
        initH5Login();
    }

    private void initView() {
        // Fades the bottom area from half to full opacity over 3000 ms; fillAfter keeps it opaque,
        // and the end of the animation is what moves the launch on.
        Animation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(3000);
        alphaAnimation.setFillAfter(true);
        databinding.layBottom.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                next();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        databinding.tvVersion.setText("版本号 " + AppUtil.getAppVerName(this));
    }

    /**
     * 请求外部存储权限，然后进入首页
     */
    private void requestPermission() {
        // Reached only from the permission tip, after the agreement flag is saved; a grant calls
        // next(), which then goes to the home page.
        XXPermissions.with(this).permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        next();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        // never is true when the user chose not to be asked again; the app's
                        // permission settings page opens instead of a toast.
                        if (never) {
                            XXPermissions.startPermissionActivity(StartActivity.this, permissions);
                        } else {
                            showToast("获取文件权限失败！请授权");
                        }
                    }
                });
    }

    /**
     * Called when the animation ends and again once the storage permission is granted. On the first agreed
     * start the clipboard is therefore read twice, once on agreeing and once on entering the home
     * page.
     */
    private void next() {
        // On starts after the agreement, the permission tip and request are skipped and the home
        // page opens at once; finish() removes the launch screen from the back stack.
        if (DataSP.getBoolean(DataSP.IS_AGREEMENT)) {
            getClipboardData();
            ARouter.getInstance().build(ARouterPath.Main).navigation();
            finish();
        } else {
//            显示协议
            AgreementDialog dialog = new AgreementDialog(this, agree -> {
                // Bugly starts only after the user agrees. The flag is saved before the tip
                // dialog, so the next() call after the permission takes the agreed branch.
                if (agree) {//同意协议，进入首页
                    getClipboardData();
                    MyApplication.getInstance().initBugly();
                    DataSP.setBooleanData(DataSP.IS_AGREEMENT, true);
                    showPermissionTipDialog();
                } else {//不同意，退出app
                    finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * 显示权限申请提示
     */
    private void showPermissionTipDialog() {
        PermissionTipDialog dialog = new PermissionTipDialog(this);
        // The which argument is ignored, so any click reported to this listener starts the
        // permission request.
        dialog.setListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission();
            }
        });
        dialog.show();
    }

    private void initH5Login() {
        // The web view sits in layWeb with 1 by 1 pixel layout params, so it takes no visible room
        // on the screen.
        AgentWeb.PreAgentWeb agentWebBuilder = AgentWeb.with(this)
                .setAgentWebParent(databinding.layWeb, new ViewGroup.LayoutParams(1, 1))
                .useDefaultIndicator()
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready();
        agentWeb = agentWebBuilder.get();
        // The login page is loaded only when a token is stored; with none the web view stays
        // blank.
        if (AppUtil.isLogin()) {
            agentWeb.getUrlLoader().loadUrl(AppUtil.getUrlAddToken(Config.LOGIN_URL));
        }
    }

    /**
     * 获取剪切板内容
     */
    private void getClipboardData() {
        // Posted to the decor view so the read runs on the main thread after pending UI work; on
        // Android 10 and later only the focused app may read the clipboard.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String data = AppUtil.getClipboardContent(StartActivity.this);
                if (!TextUtils.isEmpty(data)) {
//                    判断是否是邀请码：通过$ 识别
                    if (data.startsWith("$") && data.endsWith("$")) {
                        // Every $ is removed, not only the outer pair: $AB12$ gives AB12, and
                        // $A$B$ gives AB.
                        data = data.replaceAll("\\$", "");
                        DataSP.setStringData(DataSP.INVITE_CODE, data);
                        Log.i("gao", "邀请码信息：" + data);
                    }
                }
            }
        });

    }

    @Override
    public void onPause() {
        // Forwarded so the web view's state follows the activity as it is hidden and shown.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }
}
