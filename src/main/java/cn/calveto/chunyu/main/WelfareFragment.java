/*
 * Tab that shows the fixed WELFARE_URL page through WebPageFragment, with its refresh and back-key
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
import cn.calveto.chunyu.databinding.FragmentWelfareBinding;

/**
 * 福利
 */
public class WelfareFragment extends WebPageFragment {

    FragmentWelfareBinding databinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_welfare, container, false);
        // Passes the binding's refresh layout and web container so the base class can build the
        // page.
        initWeb(databinding.layRefresh, databinding.layWeb);
        return databinding.getRoot();
    }

    @Override
    protected String getUrl() {
        // A fixed address, read again on each refresh.
        return Config.WELFARE_URL;
    }
}
