/*
 * Runs the home screen: a five-page ViewPager2 that only the bottom RadioGroup moves, where every
 * tab but the first requires login. At startup it picks the tab from the position field, then
 * loads remote config and notices and runs an update check. Notices come back through
 * MainViewModel and are shown one dialog at a time. EventBus events switch tabs, show or hide
 * layMask and refetch notices after login, and key presses are offered to the visible page before
 * the activity handles them.
 */
package cn.calveto.chunyu.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.common.BaseFragment;
import cn.calveto.chunyu.databinding.ActivityMainBinding;
import cn.calveto.chunyu.dialog.ImageNoticeDialog;
import cn.calveto.chunyu.dialog.NoticeDialog;
import cn.calveto.chunyu.event.ArticleListEvent;
import cn.calveto.chunyu.event.LoginOutEvent;
import cn.calveto.chunyu.event.LoginSuccessEvent;
import cn.calveto.chunyu.event.MainBottomMaskEvent;
import cn.calveto.chunyu.http.request.BaseRequest;
import cn.calveto.chunyu.http.request.ConfigRequest;
import cn.calveto.chunyu.http.result.HomeInfoResult;
import cn.calveto.chunyu.main.health.HealthFragment;
import cn.calveto.chunyu.router.ARouterPath;
import cn.calveto.chunyu.util.AppUtil;
import cn.calveto.chunyu.util.UpdateApkUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = ARouterPath.Main)
public class MainActivity extends BaseActivity {

    ActivityMainBinding databinding;
    MainViewModel viewModel;
    /**
     * Created in checkUpdate during onCreate; onDestroy calls into it, so that order must hold.
     */
    UpdateApkUtil updateApk;
    FragmentPagerAdapter adapter;
    /**
     * Set by the ARouter injector from the "position" extra; onCreate opens that tab.
     */
    int position = 0;       //首页被启动的选项卡位置，0首页，1微动力，2福利，3商城，4我的
    /**
     * Static, so it outlives this activity instance; once true, getNotices returns without asking
     * the server.
     */
    public static boolean showNotice = false;    //一次启动只弹一次公告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MainViewModel.class);
        initView();
        // initView must run first so the pager has its adapter before any tab listener moves it.
        initListener();
        // The tab the "position" extra names, through the same login check as a tap. Values
        // outside 0 to 4 change nothing.
        RadioButton tab = (RadioButton) databinding.rgBottom.getChildAt(position);
        if (tab != null) {
            tab.setChecked(true);
        }
        initObserveListener();
        getConfigData();
        getNotices();
        checkUpdate();
    }

    /**
     * The empty body replaces whatever BaseActivity does with this event for this screen.
     */
    @Override
    public void onLoginOutEvent(LoginOutEvent event) {

    }

    private void initView() {
        adapter = new FragmentPagerAdapter(this);
        databinding.viewpager.setAdapter(adapter);
        // Swiping is off, so the pager changes page only through setCurrentItem calls from the tab
        // listener.
        databinding.viewpager.setUserInputEnabled(false);
    }

    private void initListener() {
        // The empty listener makes the mask clickable, so while it is visible, taps on it are
        // consumed instead of reaching views underneath.
        databinding.layMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        databinding.rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_health:
                        databinding.viewpager.setCurrentItem(0);
                        break;
                    case R.id.rb_activity:
                        // Tabs 1 to 4 share one rule. When logged in, show the page and refresh it
                        // if the adapter has built it; otherwise fall back to the first tab and
                        // call onLoginEvent with null.
                        if (AppUtil.isLogin()) {
                            databinding.viewpager.setCurrentItem(1);
                            // The slot stays null until the pager has built that page, and in that
                            // case no refresh is requested.
                            if (adapter.fragments[1] != null) {
                                adapter.fragments[1].onRefresh();
                            }
                        } else {
                            // Checking rbHealth fires this listener again with rb_health, which
                            // moves the pager back to page 0.
                            databinding.rbHealth.setChecked(true);
                            onLoginEvent(null);
                        }
                        break;
                    case R.id.rb_welfare:
                        if (AppUtil.isLogin()) {
                            databinding.viewpager.setCurrentItem(2);
                            if (adapter.fragments[2] != null) {
                                adapter.fragments[2].onRefresh();
                            }
                        } else {
                            databinding.rbHealth.setChecked(true);
                            onLoginEvent(null);
                        }
                        break;
                    case R.id.rb_shop:
                        if (AppUtil.isLogin()) {
                            databinding.viewpager.setCurrentItem(3);
                            if (adapter.fragments[3] != null) {
                                adapter.fragments[3].onRefresh();
                            }
                        } else {
                            databinding.rbHealth.setChecked(true);
                            onLoginEvent(null);
                        }
                        break;
                    case R.id.rb_me:
                        if (AppUtil.isLogin()) {
                            databinding.viewpager.setCurrentItem(4);
                            if (adapter.fragments[4] != null) {
                                adapter.fragments[4].onRefresh();
                            }
                        } else {
                            databinding.rbHealth.setChecked(true);
                            onLoginEvent(null);
                        }
                        break;
                }
            }
        });
    }

    private void initObserveListener() {
        viewModel.notices.observe(this, new Observer<List<HomeInfoResult.HomeNoticeBeen>>() {
            @Override
            public void onChanged(List<HomeInfoResult.HomeNoticeBeen> homeNoticeBeens) {
                // The list argument is not used; showNoticeDialog reads the LiveData's current
                // value itself.
                showNoticeDialog();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // This reads the new Intent directly rather than the injected field. A missing extra
            // counts as 0 and selects the first tab; values outside 0 to 4 leave the tab
            // unchanged, and tabs 1 to 4 still pass the login rule.
            int position = intent.getIntExtra("position", 0);
            switch (position) {
                case 0:
                    databinding.rbHealth.setChecked(true);
                    break;
                case 1:
                    databinding.rbActivity.setChecked(true);
                    break;
                case 2:
                    databinding.rbWelfare.setChecked(true);
                    break;
                case 3:
                    databinding.rbShop.setChecked(true);
                    break;
                case 4:
                    databinding.rbMe.setChecked(true);
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void checkUpdate() {
        updateApk = new UpdateApkUtil(this);
        updateApk.check();
    }

    /**
     * 依次显示公告弹窗，关闭一个后显示下一个
     */
    private void showNoticeDialog() {
        // The list is the one held in the LiveData, and each call removes the notice it shows, so
        // the queue is consumed in place.
        List<HomeInfoResult.HomeNoticeBeen> list = viewModel.notices.getValue();
        if (list != null) {
            // Set as soon as a list arrives, even an empty one, which makes later getNotices calls
            // return early.
            showNotice = true;
            Iterator<HomeInfoResult.HomeNoticeBeen> iterator = list.iterator();
            while (iterator.hasNext()) {
                HomeInfoResult.HomeNoticeBeen homeNoticeBeen = iterator.next();
                Dialog dialog;
                // A notice without an image link gets the text dialog; one with a link gets the
                // image dialog.
                if (TextUtils.isEmpty(homeNoticeBeen.getImgLink())) {
                    dialog = new NoticeDialog(this, homeNoticeBeen);
                } else {
                    dialog = new ImageNoticeDialog(this, homeNoticeBeen);
                }
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing a dialog calls this method again to show the next notice, and
                        // the chain ends when the list is empty. Example: three notices give three
                        // dialogs in order, each opening as the previous one closes.
                        showNoticeDialog();
                    }
                });
                dialog.show();
                list.remove(homeNoticeBeen);
                // Leaving right after remove keeps the iterator from being used on the changed
                // list, and limits each call to one dialog.
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes teardown on to the update checker built by checkUpdate.
        updateApk.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomMaskEvent(MainBottomMaskEvent event) {
        if (event.isShow()) {
            databinding.layMask.setVisibility(View.VISIBLE);
        } else {
            databinding.layMask.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the back press that last showed the exit toast. It starts at 0, so the first press
     * only shows the toast.
     */
    Long lastBackTime = 0L;

    @Override
    public void onBackPressed() {
        Long timeMillis = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Example: presses at 10,000 and 11,500 ms differ by
        // 1,500, so the second finishes; a second press at 12,500 would differ by 2,500, show the
        // toast again and reset the time.
        if ((timeMillis - lastBackTime) > 2 * 1000) {
            showToast("再按一次返回键退出春雨康乐");
            lastBackTime = timeMillis;
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible page gets the key first and can claim it by returning true; its slot may be
        // null if the pager has not built it yet.
        BaseFragment baseFragment = adapter.fragments[databinding.viewpager.getCurrentItem()];
        if (baseFragment != null) {
            if (baseFragment.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleListEvent(ArticleListEvent event) {
        // An article-list event always returns to the first tab.
        databinding.rbHealth.setChecked(true);
    }

    /**
     * 登录成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Fetches notices again after login, unless showNotice is already true.
        getNotices();
    }

    /**
     * 获取配置信息
     */
    private void getConfigData() {
        ConfigRequest request = new ConfigRequest();
        // The request carries the app's version code as v.
        request.setV(AppUtil.getVersionCode(this));
        viewModel.getConfig(request);
    }

    private void getNotices() {
        if (showNotice) {
            return;
        }
        viewModel.getNotices(new BaseRequest());
    }

    /**
     * 首页各选项卡的Fragment适配器
     */
    static class FragmentPagerAdapter extends FragmentStateAdapter {

        /**
         * One slot per tab, holding the page last built for it; createFragment builds a new one on
         * every call, as the pager requires. The array length also sets the page count.
         */
        BaseFragment fragments[] = new BaseFragment[5];

        public FragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            BaseFragment baseFragment;
            switch (position) {
                case 0:
                    baseFragment = new HealthFragment();
                    break;
                case 1:
                    baseFragment = new ActivityFragment();
                    break;
                case 2:
                    baseFragment = new WelfareFragment();
                    break;
                case 3:
                    baseFragment = new ShopFragment();
                    break;
                // Position 4, and any other value, gets MeFragment; only 0 to 4 are asked for,
                // since getItemCount is 5.
                default:
                    baseFragment = new MeFragment();
                    break;
            }
            // Overwrites the slot, so after the pager recreates a page the array points at the
            // newest instance.
            fragments[position] = baseFragment;
            return baseFragment;
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }

}
