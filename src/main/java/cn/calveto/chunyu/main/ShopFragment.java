/*
 * Tab that shows the fixed SHOP_URL page through WebPageFragment, with its refresh and back-key
 * handling.
 */
package cn.calveto.chunyu.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.databinding.FragmentShopBinding;

/**
 * 好物
 */
public class ShopFragment extends WebPageFragment {

    FragmentShopBinding databinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);
        // Must run before the view is returned, since the refresh and lifecycle methods use the
        // agentWeb it builds.
        initWeb(databinding.layRefresh, databinding.layWeb);
        return databinding.getRoot();
    }

    @Override
    protected String getUrl() {
        // A fixed address with nothing added, unlike MeFragment.
        return Config.SHOP_URL;
    }
}
