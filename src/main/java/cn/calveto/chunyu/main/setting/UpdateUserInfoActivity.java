/*
 * Screen for editing the user's nickname and portrait. It fetches the user info through
 * UpdateUserInfoViewModel and renders it from the userInfo LiveData. The nickname dialog and the
 * image picker each send a change back through the view model, which refetches userInfo after a
 * successful change. Its isLoading and error LiveData drive the loading view and the toasts.
 */
package cn.calveto.chunyu.main.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.databinding.ActivityUpdateUserBinding;
import cn.calveto.chunyu.dialog.UpdateNameDialog;
import cn.calveto.chunyu.http.request.SetNickRequest;
import cn.calveto.chunyu.http.request.UploadPortraitRequest;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.ImageUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 修改用户信息：昵称和头像
 */
@Route(path = ARouterPath.UpdateUserInfo)
public class UpdateUserInfoActivity extends BaseActivity {

    /**
     * Checked in onActivityResult to tell the image pick apart from other results.
     */
    static final int REQUEST_PICK_IMAGE = 1;

    ActivityUpdateUserBinding databinding;

    UpdateUserInfoViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_update_user);
        databinding.include.tvTitle.setText("个人信息");
        // Scoped to this activity, so the same view model outlives configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UpdateUserInfoViewModel.class);
        initListener();
        initObserveListener();
        // The observers above are registered before this first fetch starts.
        viewModel.getUserInfo();
    }

    private void initListener() {
        //修改昵称
        databinding.layUpdateName.setOnClickListener(v -> {
            // The dialog opens filled with the nickname currently shown.
            UpdateNameDialog dialog = new UpdateNameDialog(this, databinding.tvName.getText().toString());
            dialog.setListener(name -> viewModel.setNick(new SetNickRequest(name)));
            dialog.show();
        });
        //选择头像
        databinding.layUpdateHead.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
    }

    private void initObserveListener() {
        viewModel.userInfo.observe(this, info -> {
            databinding.tvName.setText(info.getNick());
            ImageUtil.loadImageToView(databinding.ivHead, info.getPortrait());
        });
        viewModel.isLoading.observe(this, loading -> {
            if (loading) {
                showLoadingView();
            } else {
                dismissLoadingView();
            }
        });
        viewModel.error.observe(this, this::showToast);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and an empty result.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream; a null stream fails at read and, like any read
        // error, ends in the toast.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the whole file in 8192-byte chunks; read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the Base64 text on one line; it is about 4/3 the image size, so a 300
            // KB image becomes about 400 KB of text.
            viewModel.uploadPortrait(new UploadPortraitRequest(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        } catch (Exception e) {
            showToast("读取图片失败");
        }
    }
}
