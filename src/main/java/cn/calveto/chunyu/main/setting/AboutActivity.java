/*
 * Routed screen that sets its title and shows the app's version name; onCreate sets the bound
 * layout as content before initView writes to its views.
 */
package cn.calveto.chunyu.main.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.databinding.ActivityAboutBinding;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.AppUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 关于页面
 */
@Route(path = ARouterPath.About)
public class AboutActivity extends BaseActivity {

    ActivityAboutBinding databinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initView();
    }

    private void initView() {
        // include is the binding of an included layout that holds the title text.
        databinding.include.tvTitle.setText("关于");
        //版本号
        databinding.tvVersion.setText("当前版本：" + AppUtil.getAppVerName(this));
    }
}
