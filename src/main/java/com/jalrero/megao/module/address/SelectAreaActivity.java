/*
 * Shows the districts of one city and hands the picked district back to the caller. initViews
 * reads the parent id from the intent, starts the region request, then builds the list. When the
 * response arrives, showAreas keeps only the entries whose pid equals that id. A tap, or an empty
 * filtered list, sets result code 2 with extras area_id and area_name and closes the screen, and
 * SelectCityActivity waits for that code.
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

public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    private SelectAddressRcyAdapter adapter;
    /**
     * Rows of the current parent id, cleared and rebuilt by showAreas on each response before
     * being handed to the adapter.
     */
    List<RxCityListBean> cities = new ArrayList<>();

    private String areaId;
    private String areaName;

    private String provinceName;
    private String provinceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initViews() {
        showLoadingDialog();

        // The id under key id is the parent whose children are listed; the other three extras are
        // only stored in fields.
        areaId = getIntent().getStringExtra("id");
        areaName = getIntent().getStringExtra("name");
        provinceId = getIntent().getStringExtra("provice_id");
        provinceName = getIntent().getStringExtra("province_name");

        // The request is issued before lockPortrait creates the adapter, and showAreas, run from
        // the response callback, uses that adapter.
        loadAreas(areaId);
        lockPortrait();
    }

    private void lockPortrait() {
        adapter = new SelectAddressRcyAdapter(R.layout.rv_select_address_item, null);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
        // On tap, the chosen row's id and region name go back to the caller under result code 2,
        // then this screen closes.
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 设置返回值
                List<RxCityListBean> data = adapter.getData();
                Intent intent = new Intent(SelectAreaActivity.this, EditAddressActivity.class);

                intent.putExtra("area_id", data.get(position).getId());
                intent.putExtra("area_name", data.get(position).getRegion_name());

                setResult(2, intent);
                onBackPressed();
            }
        });

    }

    //=======================================================================================

    /**
     * 请求地区名称和id
     */
    private void loadAreas(final String areaId) {
        // Fetches the whole region list in one call; filtering by parent is done locally in
        // showAreas, and compose(bindToLifecycle()) ties the subscription to this activity.
        ApiWrapper.getInstance().getProviceData("Delivery.areasList")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxProvinceBean>(this) {
                    @Override
                    public void onSuccess(RxProvinceBean provinceBean) {
                        handleAreas(provinceBean);
                    }

                    public void handleAreas(RxProvinceBean provinceBean) {
                        showAreas(provinceBean.getDistrict_list(), areaId);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // The loading dialog is closed on failure too, leaving an empty list on
                        // screen.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 显示区县列表
     */
    private void showAreas(List<RxCityListBean> addresies, String pid) {
        cities.clear();
        for (RxCityListBean bean : addresies) {

            // Keeps only children of pid: with pid "10", rows with pid "10" stay and rows with pid
            // "11" are dropped. Each row's getPid() must be non-null, since equals is called on
            // it.
            if (bean.getPid().equals(pid)) {
                cities.add(bean);
            }

        }

        // A city with no districts still counts as a full choice: empty id and name are returned
        // under code 2 and the screen closes.
        if (cities.size() == 0) {// 如果没有区县
            Intent intent = new Intent(this, EditAddressActivity.class);

            intent.putExtra("area_id", "");
            intent.putExtra("area_name", "");
            setResult(2, intent);
            onBackPressed();
        }

        // Also runs in the empty case, which only shows an empty list while the screen closes.
        adapter.setNewData(cities);
    }

    //=======================================================================================

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

}
