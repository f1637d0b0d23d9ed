/*
 * Settings screen with a five-entry menu list, an ad-status icon toggled against a stored flag,
 * and an exit button. The menu adapter reads menuList and picks the action for a tapped row by its
 * position, so the order of the add calls in initView decides which action each label gets.
 * Exiting asks for confirmation, then clears user info, posts LoginOutEvent on the default
 * EventBus and routes to the main page, in that order.
 */
package cn.calveto.chunyu.main.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.common.DataSP;
import cn.calveto.chunyu.databinding.ActivitySettingBinding;
import cn.calveto.chunyu.databinding.ItemSettingBinding;
import cn.calveto.chunyu.dialog.CommonTipDialog;
import cn.calveto.chunyu.event.LoginOutEvent;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.AppUtil;
import cn.calveto.chunyu.util.UpdateApkUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
@Route(path = ARouterPath.Setting)
public class SettingActivity extends BaseActivity {

    ActivitySettingBinding databinding;

    /**
     * Filled once in initView before the adapter is set, and not changed afterwards; row i shows
     * entry i and runs case i of the click switch.
     */
    ArrayList<String> menuList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initView();
        initListener();
    }

    private void initView() {
        //设置标题
        databinding.include.tvTitle.setText("设置");
        //设置数据
        menuList.add("隐私协议");
        menuList.add("用户协议");
        menuList.add("账户管理");
        menuList.add("检查更新");
        menuList.add("关于我们");
        //菜单列表
        databinding.rcyMenu.setLayoutManager(new LinearLayoutManager(this));
        databinding.rcyMenu.setAdapter(new MenuAdapter());
        //设置广告状态
        if (DataSP.getBoolean(DataSP.AD_STATUS)) {
            // The icon starts from the stored flag so the screen matches what the click handler
            // will flip.
            databinding.ivAdStatus.setImageResource(R.drawable.ic_ad_open);
        } else {
            databinding.ivAdStatus.setImageResource(R.drawable.ic_ad_close);
        }
    }

    private void initListener() {
        //点击退出按钮
        databinding.tvExit.setOnClickListener(view -> showExitDialog());
        //广告提示的开启和关闭
        databinding.ivAdStatus.setOnClickListener(view -> {
            //切换广告状态
            DataSP.setBooleanData(DataSP.AD_STATUS, !DataSP.getBoolean(DataSP.AD_STATUS));
            //根据新的状态更新图标
            if (DataSP.getBoolean(DataSP.AD_STATUS)) {
                // The flag is read back after the write, so the icon follows the stored value; for
                // example, a stored false becomes true and the open icon is shown.
                databinding.ivAdStatus.setImageResource(R.drawable.ic_ad_open);
            } else {
                databinding.ivAdStatus.setImageResource(R.drawable.ic_ad_close);
            }
        });
    }

    //退出提示
    private void showExitDialog() {
        CommonTipDialog dialog = new CommonTipDialog(this, "提示", "是否要退出账号");
        // Only the confirm button logs out; Cancel calls the listener with false.
        dialog.setListener(confirm -> {
            if (confirm) exit();
        });
        dialog.show();
    }

    //退出
    private void exit() {
        //清除用户信息
        AppUtil.clearUserInfo();
        //发送登录退出事件给主页面
        EventBus.getDefault().post(new LoginOutEvent());
        //跳到主页面
        ARouter.getInstance().build("/main/main").navigation();
    }


    //检查更新
    private void checkUpdate() {
        // A new updater is made on each tap of the check-update row.
        new UpdateApkUtil(this).check(true);
    }

    //菜单项的ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSettingBinding itemSettingBinding;

        public ViewHolder(ItemSettingBinding itemSettingBinding) {
            super(itemSettingBinding.getRoot());
            this.itemSettingBinding = itemSettingBinding;
        }
    }

    //菜单列表的适配器
    class MenuAdapter extends RecyclerView.Adapter<ViewHolder> {
        //提供一个新的ViewHolder
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but with attachToParent false gives the row the parent's
            // layout params and leaves RecyclerView to attach it itself.
            return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(SettingActivity.this), R.layout.item_setting, parent, false));
        }

        //用指定的数据来设置ViewHolder
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            //数据
            holder.itemSettingBinding.tvName.setText(menuList.get(position));
            //点击监听，点击了就跳转
            holder.itemView.setOnClickListener(view -> {
                // position is captured when the row is bound. This works because the list never
                // changes after setup, so indices 0 to 4 keep matching the add order: privacy
                // agreement, user agreement, account management, update check, about.
                switch (position) {
                    case 0:
                        // Cases 0 and 1 open the same web route and differ only in the url extra
                        // taken from Config.
                        ARouter.getInstance().build("/web/common").withString("url", Config.PRIVATE_URL).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/web/common").withString("url", Config.USER_URL).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/me/update").navigation();
                        break;
                    case 3:
                        checkUpdate();
                        break;
                    case 4:
                        ARouter.getInstance().build("/setting/About").navigation();
                        break;
                }
            });
        }

        @Override
        public int getItemCount() {
            return menuList.size();
        }
    }

}
