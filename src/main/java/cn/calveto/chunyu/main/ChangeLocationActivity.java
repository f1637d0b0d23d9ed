/*
 * Lets the user pick a new region. It loads the full region list through LocationViewModel, shows
 * it with a LocationAdapter and sends the chosen item's uri back to the server. The activity and
 * the adapter share one list object, so a tapped position indexes the list as the adapter has
 * expanded it. Once the server accepts the change, an UpdateLocationEvent goes out on the default
 * EventBus and the screen closes.
 */
package cn.calveto.chunyu.main;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.calveto.chunyu.R;
import cn.calveto.chunyu.been.LocationItem;
import cn.calveto.chunyu.common.BaseActivity;
import cn.calveto.chunyu.databinding.ActivityChangeLocationBinding;
import cn.calveto.chunyu.event.UpdateLocationEvent;
import cn.calveto.chunyu.http.request.UpdateLocationRequest;
import cn.calveto.chunyu.http.result.LocationResult;
import cn.calveto.chunyu.router.ARouterPath;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换省市
 */
@Route(path = ARouterPath.ChangeLocation)
public class ChangeLocationActivity extends BaseActivity {

    ActivityChangeLocationBinding databinding;
    LocationViewModel viewModel;
    LocationAdapter adapter;
    /**
     * Owned here but handed by reference to the adapter, which inserts and removes child items in
     * it as provinces open and close.
     */
    List<LocationItem> locationItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_change_location);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LocationViewModel.class);
        // initView must run before the observers are set up, because their callbacks write into
        // locationItemList and use the adapter that initView creates.
        initView();
        initObserverListener();
        getData();
    }

    private void initView() {
        databinding.include.tvTitle.setText("切换地区");
        locationItemList = new ArrayList<>();
        adapter = new LocationAdapter(this, locationItemList, new LocationAdapter.OnItemListener() {
            @Override
            public void onCityClickListener(int postion) {
                // The position comes from the adapter's current, possibly expanded list, which is
                // why it indexes this shared list and not the body the server sent.
                updateLocation(locationItemList.get(postion).getUri());
            }
        });
        databinding.rcyList.setLayoutManager(new LinearLayoutManager(this));
        databinding.rcyList.setAdapter(adapter);
    }

    private void initObserverListener() {
        viewModel.data.observe(this, new Observer<LocationResult.LocationBody>() {
            @Override
            public void onChanged(LocationResult.LocationBody body) {
                if (body != null) {
                    databinding.tvCurrentLocation.setText("当前地区：" + body.getCurrent().getName());
                    locationItemList.clear();
                    List<LocationItem> list = body.getAll();
                    if (list != null && list.size() > 0) {
                        for (LocationItem locationItem : list) {
                            // Only the top-level items get the province flag here; children the
                            // adapter later inserts keep whatever flag they already carry.
                            locationItem.setProvince(true);
                        }
                        locationItemList.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.error.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showToast(s);
            }
        });
        viewModel.updateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //告诉客户端地区切换
                EventBus.getDefault().post(new UpdateLocationEvent());
                // The string result itself is ignored; any value, even null, counts as success.
                finish();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        viewModel.getAllLocation();
    }

    private void updateLocation(String code) {
        UpdateLocationRequest request = new UpdateLocationRequest();
        request.setUri(code);
        viewModel.updateLocation(request);
    }

}
