/*
 * Starts the region pick by listing provinces, opening SelectCityActivity for the tapped one, and
 * closing once a full choice comes back. The whole region list is fetched and its province_list is
 * shown unfiltered. The tapped province's id and name stay in fields until the city screen returns
 * result code 3. They are then added to the returned intent and passed to this screen's caller as
 * code 4, so the caller gets province, city and district in one intent.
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

import java.util.List;

public class SelectProvinceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    private SelectAddressRcyAdapter adapter;

    /**
     * Set on tap and added to the result in onActivityResult, so they must be set before the city
     * screen returns.
     */
    private String provinceId;
    private String provinceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initViews() {
        showLoadingDialog();
        loadProvinces();
        // The adapter is created right after the request starts, and handleProvinces fills it when
        // the response arrives.
        lockPortrait();
    }

    private void lockPortrait() {
        adapter = new SelectAddressRcyAdapter(R.layout.rv_select_address_item, null);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 省份类型被点击的时候,跳转到城市选择activity
                List<RxCityListBean> data = adapter.getData();
                Intent intent = new Intent(SelectProvinceActivity.this, SelectCityActivity.class);

                provinceId = data.get(position).getId();
                provinceName = data.get(position).getRegion_name();

                intent.putExtra("id", provinceId);
                // Request code 1 is not checked on return; only the result code decides.
                startActivityForResult(intent, 1);
            }
        });

    }

    //=======================================================================================
    private void loadProvinces() {
        ApiWrapper.getInstance().getProviceData("Delivery.areasList")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxProvinceBean>(this) {
                    @Override
                    public void onSuccess(RxProvinceBean provinceBean) {
                        handleProvinces(provinceBean);
                    }

                    public void handleProvinces(RxProvinceBean provinceBean) {
                        // No filtering here: every province in the response is shown.
                        adapter.setNewData(provinceBean.getProvince_list());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

    //=======================================================================================
    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code, such as backing out of the city screen, keeps this screen open so
        // another province can be picked.
        if (resultCode == 3) {
            data.putExtra("province_id", provinceId);
            data.putExtra("province_name", provinceName);
            // Code 4 marks a finished province, city and district choice for the caller.
            setResult(4, data);
            onBackPressed();
        }
    }
}
