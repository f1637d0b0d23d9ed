/*
 * Offers to download a client app described by a ShareWXClientBeen, showing its tip text with
 * cancel and submit buttons. Submit requests external storage write permission through
 * XXPermissions. Once permission is granted, DownloadUtil saves the APK into Config.APP_ROOT_DIR
 * while a horizontal ProgressDialog tracks its progress, and AppUtil.installApk receives the
 * finished file if it exists. A permanent denial opens the system permission screen, and any other
 * denial shows a toast.
 */
package cn.calveto.chunyu.dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.databinding.DialogDownloadClientAppBinding;
import cn.calveto.chunyu.http.result.ShareClientResult;
import cn.calveto.chunyu.util.AppUtil;
import cn.calveto.chunyu.util.DownloadUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

public class DownloadClientAppDialog extends Dialog {
    DialogDownloadClientAppBinding databinding;
    Context context;
    /**
     * Supplies the tip text, download URL and app name, and must be non-null because init reads it
     * right away.
     */
    ShareClientResult.ShareWXClientBeen info;
    /**
     * Created in showProgressDialog; the download callbacks update and close it.
     */
    ProgressDialog mProgressDialog;
    public DownloadClientAppDialog(Context context, ShareClientResult.ShareWXClientBeen info) {
        super(context, R.style.dialog_background_translate);
        this.context=context;
        this.info=info;
        init();
        // init must run first, because initListener reads databinding, which init assigns.
        initListener();
    }

    private void init(){
        DialogDownloadClientAppBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_download_client_app, null, false);
        setContentView(binding.getRoot());
        this.databinding=binding;
        binding.tvTip.setText(info.getShowTip());
    }

    private void initListener() {
        databinding.btnCancel.setOnClickListener(v->{
            dismiss();
        });
        databinding.btnSubmit.setOnClickListener(v->{
            checkPermission();
        });
    }

    private void checkPermission() {
        XXPermissions.with(context)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        downloadByApp();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Runs the interface's default denial handling before choosing what to
                        // show the user.
                        OnPermissionCallback.super.onDenied(permissions, never);
                        // When never is true, asking again cannot show the prompt, so the user is
                        // sent to the permission settings page instead.
                        if (never){
                            XXPermissions.startPermissionActivity(context, permissions);
                        }else {
                            AppUtil.showToast("获取文件权限失败！请授权");
                        }
                    }
                });
    }
    private void downloadByApp(){
        // Bound to the looper of the thread that runs onGranted; the failure toast is posted
        // through it.
        Handler handler=new Handler();
        // Wrapping the name in File and taking getName keeps only the last path segment, so an app
        // name of "a/b" gives "b.apk".
        String apkName=new File(info.getAppName()+".apk").getName();
        DownloadUtil.get().download(getContext(),info.getDownloadUrl(), Config.APP_ROOT_DIR, apkName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mProgressDialog.dismiss();
                // Installs only when the downloaded file is actually on disk.
                if (file.exists()){
                    AppUtil.installApk(getContext(),file);
                }
            }

            @Override
            public void onDownloading(int progress) {
                // The bar's max is 100, so progress values are read as a percentage.
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                mProgressDialog.dismiss();
                handler.post(()->{
                    Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show();
                });
            }
        });
        showProgressDialog();
    }

    private void showProgressDialog(){
        // A new dialog is built for each download and replaces the reference the callbacks use.
        mProgressDialog=new ProgressDialog(getContext());
        mProgressDialog.setTitle("下载中");
        mProgressDialog.setMessage("正在下载软件，请等待...");
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Determinate mode, so the values passed to setProgress move the bar.
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.show();
    }
}
