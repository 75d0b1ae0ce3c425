/*
 * Shows the cities of one province and sits between the province and district screens. The
 * province id arrives under extra id; once the region list loads, showCities lists the rows whose
 * pid matches it. Tapping a city stores its id and name in fields and opens SelectAreaActivity
 * with request code 1. When that screen returns code 2 with data, the city id and name are added
 * to the same intent, which is passed up as result code 3.
 */
package com.jalrero.megao.module.address;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxCityListBean;
import com.jalrero.megao.bean.rx.RxProvinceBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    private SelectAddressRcyAdapter adapter;
    List<RxCityListBean> cities = new ArrayList<>();

    private String provinceId;

    /**
     * Set on tap and read in onActivityResult, so they hold the last city opened.
     */
    private String cityName;
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initViews() {
        showLoadingDialog();
        provinceId = getIntent().getStringExtra("id");
        // lockPortrait creates the adapter right after the request is issued, and showCities uses
        // it from the response callback.
        loadCities(provinceId);
        lockPortrait();
    }

    private void lockPortrait() {
        adapter = new SelectAddressRcyAdapter(R.layout.rv_select_address_item, null);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
    }

    //=======================================================================================

    /**
     * 加载城市列表
     */
    private void loadCities(final String provinceId) {
        // Loads the whole region list; only city_list is used here, filtered by the province id.
        ApiWrapper.getInstance().getProviceData("Delivery.areasList")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxProvinceBean>(this) {
                    @Override
                    public void onSuccess(RxProvinceBean provinceBean) {
                        handleCities(provinceBean);

                    }

                    public void handleCities(RxProvinceBean provinceBean) {
                        showCities(provinceBean.getCity_list(), provinceId);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // Closing the dialog on failure keeps it from staying open over the empty
                        // list.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 显示城市列表
     */
    private void showCities(List<RxCityListBean> addresies, String pid) {
        cities.clear();
        for (RxCityListBean bean : addresies) {

            // For provinceId "5", only rows whose pid is "5" are listed; getPid() must be non-null
            // for each row.
            if (bean.getPid().equals(pid)) {
                cities.add(bean);
            }
        }

        adapter.setNewData(cities);
        // The tap handler is registered here, after the data is set, rather than in lockPortrait.
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 城市类型被点击的时候,跳转到区县选择
                Intent intent = new Intent(SelectCityActivity.this, SelectAreaActivity.class);

                List<RxCityListBean> data = adapter.getData();

                cityId = data.get(position).getId();
                cityName = data.get(position).getRegion_name();

                intent.putExtra("id", cityId);
                startActivityForResult(intent, 1);
            }
        });
    }

    //=======================================================================================

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    // 地区选择返回的操作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 2 with an intent is handled; any other result, such as a canceled back press
        // from the district screen, leaves this screen open.
        if (resultCode == 2 && data != null) {
            data.putExtra("city_name", cityName);
            data.putExtra("city_id", cityId);
            // Code 3 tells SelectProvinceActivity a city and district were chosen; the intent now
            // carries area_id, area_name, city_name and city_id.
            setResult(3, data);
            onStateNotSaved();
            onBackPressed();
        }
    }
}
