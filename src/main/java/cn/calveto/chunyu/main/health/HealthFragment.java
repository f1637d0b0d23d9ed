/*
 * Hosts three pages in a ViewPager2 that the user cannot swipe, with a radio group choosing page
 * 0, 1 or 2. Picking page 1 or 2 also posts HiddenArticlePopEvent on the default EventBus. An
 * incoming ArticleListEvent checks the news button, which through the same listener turns the
 * pager back to page 0. Key presses go first to the fragment on the current page and reach the
 * base class only when that fragment does not take them. The bus registration lasts from
 * onViewCreated to onDestroyView.
 */
package cn.calveto.chunyu.main.health;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseFragment;
import cn.calveto.chunyu.databinding.FragmentHealthBinding;
import cn.calveto.chunyu.event.ArticleListEvent;
import cn.calveto.chunyu.event.HiddenArticlePopEvent;
import cn.calveto.chunyu.main.article.ArticleListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康模块，包含三部分：健康资讯、健康自测、找医生
 */
public class HealthFragment extends BaseFragment {

    FragmentHealthBinding databinding;
    /**
     * Created in initView; onKeyDown reads its fragments array and relies on it having been set.
     */
    FragmentPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_health, container, false);
        return databinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister in onDestroyView, with the view's lifetime.
        EventBus.getDefault().register(this);
        initView();
        initListener();
    }

    private void initView() {
        adapter = new FragmentPagerAdapter(this);
        databinding.viewpager.setAdapter(adapter);
        //不允许用户手动滑动，只能通过菜单切换
        databinding.viewpager.setUserInputEnabled(false);
    }

    //设置点击事件
    private void initListener() {
        databinding.rgMenu.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_health_news) {
                databinding.viewpager.setCurrentItem(0);
            } else if (checkedId == R.id.rb_self_examination) {
                databinding.viewpager.setCurrentItem(1);
                EventBus.getDefault().post(new HiddenArticlePopEvent());
            } else if (checkedId == R.id.rb_find_doctor) {
                databinding.viewpager.setCurrentItem(2);
                EventBus.getDefault().post(new HiddenArticlePopEvent());
            }
        });
    }

    //选中资讯
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleListEvent(ArticleListEvent e) {
        // RadioGroup fires its change listener only when the checked button actually changes. If
        // news is already checked this does nothing; otherwise the listener moves the pager to
        // page 0.
        databinding.rbHealthNews.setChecked(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //先交给当前页面的Fragment处理按键事件
        BaseFragment baseFragment = adapter.fragments[databinding.viewpager.getCurrentItem()];
        // A slot stays null until the pager has built that page, so the null check lets the key
        // fall through to the base class.
        if (baseFragment != null && baseFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面的适配器，预先定义好3个
     */

    static class FragmentPagerAdapter extends FragmentStateAdapter {
        /**
         * The array length is the page count. Each slot holds the page last built for it;
         * createFragment builds a new one on every call, as the pager requires.
         */
        BaseFragment[] fragments = new BaseFragment[3];

        public FragmentPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            BaseFragment showFragment = null;
            switch (position) {
                case 0:
                    showFragment = new ArticleListFragment();
                    break;
                case 1:
                    showFragment = new SelfExaminationFragment();
                    break;
                case 2:
                    showFragment = new FindDoctorFragment();
                    break;
            }
            // getItemCount keeps position within 0 to 2, so the switch always sets showFragment
            // and the index stays inside the array.
            fragments[position] = showFragment;
            return showFragment;
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }
}
