package cn.calveto.chunyu.main.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.databinding.ActivityUpdateUserBinding;
import cn.calveto.chunyu.dialog.UpdateNameDialog;
import cn.calveto.chunyu.http.RXCallBack;
import cn.calveto.chunyu.http.RetrofitUtil;
import cn.calveto.chunyu.http.api.CommonServiceApi;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.http.result.StringResult;
import cn.calveto.chunyu.http.result.UserInfoResult;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.CheckResultUtil;
import cn.calveto.chunyu.util.ImageUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改用户信息：昵称和头像
 */
@Route(path = ARouterPath.UpdateUserInfo)
public class UpdateUserInfoActivity extends BaseActivity {

    static final int REQUEST_PICK_IMAGE = 1;

    ActivityUpdateUserBinding databinding;

    CommonServiceApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_update_user);
        databinding.include.tvTitle.setText("个人信息");
        api = RetrofitUtil.getInstance().create(CommonServiceApi.class);
        initListener();
        getUserInfo();
    }

    private void initListener() {
        //修改昵称
        databinding.layUpdateName.setOnClickListener(v -> {
            UpdateNameDialog dialog = new UpdateNameDialog(this, databinding.tvName.getText().toString());
            dialog.setListener(name -> {
                Map<String, String> map = getRequestMap();
                map.put("nick", name);
                submit(api.setNick(map));
            });
            dialog.show();
        });
        //选择头像
        databinding.layUpdateHead.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            Map<String, String> map = getRequestMap();
            map.put("portrait", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            submit(api.uploadImage(map));
        } catch (Exception e) {
            showToast("读取图片失败");
        }
    }

    private Map<String, String> getRequestMap() {
        return JSONObject.parseObject(JSON.toJSONString(new BaseRequest()), new TypeReference<Map<String, String>>() {
        });
    }

    private void getUserInfo() {
        api.getUserInfo(getRequestMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<UserInfoResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast(e.toString());
                    }

                    @Override
                    public void onNext(UserInfoResult result) {
                        if (CheckResultUtil.checkCode(result) && result.getData() != null) {
                            databinding.tvName.setText(result.getData().getNick());
                            ImageUtil.loadImageToView(databinding.ivHead, result.getData().getPortrait());
                        }
                    }
                });
    }

    //提交修改，成功后刷新用户信息
    private void submit(Observable<StringResult> observable) {
        showLoadingView();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<StringResult>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast(e.toString());
                    }

                    @Override
                    public void onNext(StringResult result) {
                        if (CheckResultUtil.checkCode(result)) {
                            getUserInfo();
                        }
                    }
                });
    }
}
