/*
 * Health self-test tab that shows the fixed SELF_EXAMINATION_URL page through WebPageFragment,
 * with its refresh and back-key handling.
 */
package cn.calveto.chunyu.main.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.Config;
import cn.calveto.chunyu.databinding.FragmentSelfExaminationBinding;
import cn.calveto.chunyu.main.WebPageFragment;

/**
 * 健康自测
 */
public class SelfExaminationFragment extends WebPageFragment {

    FragmentSelfExaminationBinding databinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_examination, container, false);
        // Passes the binding's refresh layout and web container so the base class can build the
        // page.
        initWeb(databinding.layRefresh, databinding.layWeb);
        return databinding.getRoot();
    }

    @Override
    protected String getUrl() {
        // A fixed address, read again on each load and refresh.
        return Config.SELF_EXAMINATION_URL;
    }
}
