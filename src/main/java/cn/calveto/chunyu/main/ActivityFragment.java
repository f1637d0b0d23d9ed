/*
 * Shows the second page of the home screen's pager by inflating its data-binding layout. The
 * fragment keeps the binding so later code can reach its views, and adds nothing else.
 */
package cn.calveto.chunyu.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.common.BaseFragment;
import cn.calveto.chunyu.databinding.FragmentActivityBinding;

public class ActivityFragment extends BaseFragment {

    FragmentActivityBinding databinding;

    public ActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity, container, false);
        // The binding's root is returned, so the view the fragment shows is the one the binding
        // field points into.
        return databinding.getRoot();
    }
}
