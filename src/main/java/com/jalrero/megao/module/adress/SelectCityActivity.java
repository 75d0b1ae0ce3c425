/*
 * Middle step of region selection: lists the cities under the parent id from the id extra, opens
 * SelectAreaActivity for the tapped city and forwards that screen's answer. The tapped city's id
 * and name are kept in fields, because the area result arrives later in onActivityResult. There
 * they are added to the returned intent as city_id and city_name and sent up with result code 3.
 * The city list comes from the same region_info request as the area screen and is filtered here by
 * pid.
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

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    List<RxCityListBean> cityList = new ArrayList<>();
    private SelectAddressRcyAdapter adapter;
    private String id;
    private String cityName;
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initData() {
        showLoading();
        // The id extra is the parent whose cities are shown, and the callback filters city_list
        // entries by it.
        id = getIntent().getStringExtra("id");
        loadProvinces(id);
        initRecycler();
    }

    private void initRecycler() {
        adapter = new SelectAddressRcyAdapter(R.layout.rv_select_address_item, null);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
    }

    private void loadProvinces(final String id) {
        compositeSubscription.add(ApiWrapper.getInstance().getProviceData(buildRegionRequest()).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onProvinceLoaded((RxProvinceBean) o);
            }

            public void onProvinceLoaded(RxProvinceBean bean) {
                showCities(bean.getCity_list(), id);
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
        // cityList is cleared and refilled in place, and then that same list object is handed to
        // the adapter.
        cityList.clear();
        for (RxCityListBean bean : list) {
            if (bean.getPid().equals(id)) {
                cityList.add(bean);
            }
        }
        adapter.setNewData(cityList);
        // The tap listener is attached only after a reply has arrived, so taps are handled only
        // once data is shown.
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapters, View view, int position) {
                Intent intent = new Intent(SelectCityActivity.this, SelectAreaActivity.class);
                List<RxCityListBean> cityList = adapters.getData();
                // cityId and cityName are overwritten on every tap, so onActivityResult forwards
                // the last city tapped. The area screen receives that city id as its id extra.
                cityId = cityList.get(position).getId();
                cityName = cityList.get(position).getRegion_name();
                intent.putExtra("id", cityId);
                Log.i(TAG, "onSimpleItemClick: " + cityId);
                startActivityForResult(intent, 1);
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        //返回事件
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 is handled, which SelectAreaActivity sets both for a tapped area and
        // for a city without districts. Any other result, such as backing out of the area screen,
        // leaves this screen open. Request code 1 is not checked.
        switch (resultCode) {
            case 2: //如果数据不为空则传给上一个界面，如果处于区县级没有下一级，则直接返回
                if (data != null) {
                    // For example, after the user taps a city and then an area, the returned
                    // intent holds area_id and area_name from the area screen plus the city_id and
                    // city_name added here, and it is sent up with code 3.
                    data.putExtra("city_name", cityName);
                    data.putExtra("city_id", cityId);
                    setResult(3, data);
                    // onActivityResult runs before onResume, while the fragment state may still be
                    // marked as saved. Calling onStateNotSaved first lets the back navigation that
                    // follows go ahead.
                    onStateNotSaved();
                    onBackPressed();
                }
                break;
        }
    }

    private String buildRegionRequest() {
        ApiProvinceBean api = new ApiProvinceBean();
        api.setType("region_info");
        ApiProvinceBean.RegionInfo regionInfo = new ApiProvinceBean.RegionInfo();
        api.setRegion_info(regionInfo);
        // The request is the same as the area screen's: type region_info with an empty nested
        // object, serialised with Gson, then encrypted and encoded. The encoded value is logged
        // before it is returned.
        String s = getGson().toJson(api);
        Log.i(logTag, "getUrlCode: " + StringEncoder.encode(UrlUtils.encrypt(s)));
        return StringEncoder.encode(UrlUtils.encrypt(s));
    }
}
