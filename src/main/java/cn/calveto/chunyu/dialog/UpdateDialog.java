/*
 * Prompts for an app update using the bound version info. Confirm requests storage write
 * permission; on grant it downloads the apk behind a horizontal progress dialog and installs the
 * file when the download finishes. Back and outside touches cannot close the dialog. When optional
 * is 0, the cancel button is hidden and confirm is the only way forward. Otherwise cancel notifies
 * the optional listener and dismisses.
 */
package cn.calveto.chunyu.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.databinding.DialogUpdateAppBinding;
import cn.calveto.chunyu.http.result.CheckUpdateResult;
import cn.calveto.chunyu.util.AppUtil;
import cn.calveto.chunyu.util.DownloadUtil;
import cn.calveto.chunyu.util.UpdateApkUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

/**
 * 自定义升级提示Dialog
 */
public class UpdateDialog extends Dialog {

    Context context;
    DialogUpdateAppBinding databinding;
    CheckUpdateResult.AppVersion mVersionInfo;
    ProgressDialog mProgressDialog;
    /**
     * Optional; set after construction through setListener and used only by the cancel button.
     */
    UpdateApkUtil.OnUpdateListener mListener;

    public UpdateDialog(Context context, CheckUpdateResult.AppVersion mVersionInfo) {
        super(context, R.style.dialog_background_translate);
        this.mVersionInfo = mVersionInfo;
        this.context = context;
        init();
        initListener();
    }

    public void setListener(UpdateApkUtil.OnUpdateListener listener) {
        mListener = listener;
    }

    private void init() {
        // The suffix is appended to the caller's object itself before binding, so the layout shows
        // it. Building another dialog from the same object appends it again.
        mVersionInfo.setVString(mVersionInfo.getVString() + "版本说明");
        LayoutInflater inflater = LayoutInflater.from(context);
        databinding = DataBindingUtil.inflate(inflater, R.layout.dialog_update_app, null, false);
        databinding.setInfo(mVersionInfo);
        setContentView(databinding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // An optional value of 0 marks a forced update: the cancel button and its divider line are
        // both hidden.
        if (mVersionInfo.getOptional() == 0) {
            databinding.btnCancel.setVisibility(View.GONE);
            databinding.line.setVisibility(View.GONE);
        } else {
            databinding.btnCancel.setVisibility(View.VISIBLE);
            databinding.line.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        databinding.btnSubmit.setOnClickListener(v -> {
            checkPermission();
        });
        databinding.btnCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.cancelUpdate();
            }
            dismiss();
        });
    }

    private void checkPermission() {
        // Granted leads to the download. A permanent denial opens the app's system permission
        // settings; any other denial shows a toast and leaves the prompt open.
        XXPermissions.with(context).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        downloadByApp();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Runs the interface's default denial handling before this class's own
                        // branch.
                        OnPermissionCallback.super.onDenied(permissions, never);
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            AppUtil.showToast("获取文件权限失败！请授权");

                        }
                    }
                });

    }

    /**
     * 下载文件并安装
     */
    private void downloadByApp() {
        // Handler() binds to the looper of the thread running this method, the UI thread during a
        // click. The failure toast is posted through it.
        Handler handler = new Handler();
        // Shown before the download starts: its callbacks use mProgressDialog from the first chunk.
        showProgressDialog();
        // Saves into Config.APP_ROOT_DIR as the app name plus ".apk"; for an app named X the file
        // is X.apk, so every download reuses that name.
        DownloadUtil.get().download(getContext(),mVersionInfo.getUrl(), Config.APP_ROOT_DIR, getContext().getResources().getString(R.string.app_name) + ".apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // 下载完成进行相关逻辑操作
                mProgressDialog.dismiss();
                // Installs only when the downloaded file is actually present on disk.
                if (file.exists()) {
                    // 安装应用
                    AppUtil.installApk(getContext(), file);
                }
            }

            @Override
            public void onDownloading(int progress) {
                // Progress goes straight onto a bar whose max is 100, so it is read as a
                // percentage; 42 fills 42%.
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                // 下载异常进行相关提示操作
                mProgressDialog.dismiss();
                handler.post(() -> {
                    Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    private void showProgressDialog() {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setTitle("下载中");
        mProgressDialog.setMessage("正在下载软件，请等待...");
        // A max of 100 matches the percentage values sent by onDownloading.
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);
        //设置ProgressDialog为横向样式
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //显示确定的下载进度
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.show();
    }
}
