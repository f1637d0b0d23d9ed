/*
 * Tab that shows the ME_URL page through WebPageFragment, with that base class's pull-to-refresh
 * and back-key history.
 */
package cn.calveto.chunyu.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.databinding.FragmentMeBinding;
import cn.calveto.chunyu.util.AppUtil;

/**
 * 我的
 */
public class MeFragment extends WebPageFragment {

    FragmentMeBinding databinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false); the fragment manager attaches the returned root.
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        initWeb(databinding.layRefresh, databinding.layWeb);
        return databinding.getRoot();
    }

    @Override
    protected String getUrl() {
        // Called on the first load and on every refresh, so the token-added URL is rebuilt each
        // time rather than cached.
        return AppUtil.getUrlAddToken(Config.ME_URL);
    }
}
