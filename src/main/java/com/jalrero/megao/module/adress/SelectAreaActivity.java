/*
 * Last step of region selection: lists the child regions of the region whose id arrives in the id
 * extra and returns the tapped one to the caller. loadProvinces fetches the region data, and
 * showCities keeps the district entries whose pid matches that id. A tap, or an empty match, ends
 * the screen with result code 2 carrying area_id and area_name. A loading indicator appears in
 * initData and is hidden on both success and failure.
 */
package com.jalrero.megao.module.adress;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiProvinceBean;
import com.jalrero.megao.bean.rx.RxCityListBean;
import com.jalrero.megao.bean.rx.RxProvinceBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    List<RxCityListBean> cityList = new ArrayList<>();
    private SelectAddressRcyAdapter adapter;
    private String provinceId;
    private String cityName;
    private String parentId;
    private String provinceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initData() {
        showLoading();
        // parentId is passed into loadProvinces, and its callback captures it as the key for
        // filtering districts.
        parentId = getIntent().getStringExtra("id");
        cityName = getIntent().getStringExtra("name");
        provinceId = getIntent().getStringExtra("provice_id");
        provinceName = getIntent().getStringExtra("province_name");
        loadProvinces(parentId);
        initRecycler();
    }

    private void initRecycler() {
        adapter = new SelectAddressRcyAdapter(R.layout.rv_select_address_item, null);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapters, View view, int position) {
                // The tapped entry is read from the adapter's current data. Its id and region name
                // become area_id and area_name in the result, which is sent with code 2 before the
                // screen closes.
                List<RxCityListBean> cityList = adapters.getData();
                Intent intent = new Intent(SelectAreaActivity.this, AddAddressActivity.class);
                intent.putExtra("area_id", cityList.get(position).getId());
                intent.putExtra("area_name", cityList.get(position).getRegion_name());
                setResult(2, intent);
                onBackPressed();
            }
        });
    }

    private void loadProvinces(final String parentId) {
        // The request carries no parent id, so the filtering by parent happens here on the client,
        // in showCities.
        compositeSubscription.add(ApiWrapper.getInstance().getProviceData(buildRegionRequest()).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onProvinceLoaded((RxProvinceBean) o);
            }

            public void onProvinceLoaded(RxProvinceBean bean) {
                showCities(bean.getDistrict_list(), parentId);
                hideLoading();
            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                super.onFail(e);
                hideLoading();
            }
        }));
    }

    private void showCities(List<RxCityListBean> list, String id) {
        cityList.clear();
        for (RxCityListBean bean : list) {
            // For example, with id "12" and districts whose pids are "12", "12" and "7", two
            // entries remain. The comparison is plain string equality on each entry's pid.
            if (bean.getPid().equals(id)) {
                cityList.add(bean);
            }
        }
        // No matching district means the chosen city has no lower level. Empty area_id and
        // area_name are returned with code 2, and the screen closes.
        if (cityList.size() == 0) {
            Intent intent = new Intent(this, AddAddressActivity.class);
            intent.putExtra("area_id", "");
            intent.putExtra("area_name", "");
            setResult(2, intent);
            onBackPressed();
        }
        adapter.setNewData(cityList);

    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    private String buildRegionRequest() {
        ApiProvinceBean api = new ApiProvinceBean();
        api.setType("region_info");
        ApiProvinceBean.RegionInfo regionInfo = new ApiProvinceBean.RegionInfo();
        // The nested region_info object is left empty, so the encrypted JSON carries only the type
        // and that empty object.
        api.setRegion_info(regionInfo);
        String s = getGson().toJson(api);
        Log.i(logTag, "getUrlCode: " + StringEncoder.encode(UrlUtils.encrypt(s)));
        return StringEncoder.encode(UrlUtils.encrypt(s));
    }
}
