/*
 * Lists provinces fetched from the server and passes the user's choice back to its caller once the
 * city screen finishes. init starts the network request and sets up the list, and a successful
 * response fills the adapter through showProvinces. Tapping a row records that row's id and name
 * and opens SelectCityActivity. When that screen returns result code 3, the stored province id and
 * name are added to its result intent, which goes back to this screen's caller with code 4.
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
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiProvinceBean;
import com.jalrero.megao.bean.rx.RxCityListBean;
import com.jalrero.megao.bean.rx.RxProvinceBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;

import java.util.List;

public class SelectProvinceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    private SelectAddressRcyAdapter adapter;
    /**
     * Holds the last tapped province until the city screen returns, so it can be added to the
     * result intent.
     */
    private String provinceId;
    private String provinceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void init() {
        initView();
        requestProvinces();
        initRecycler();
    }

    private void initRecycler(){
        // The adapter starts with null data, and rows appear only when showProvinces calls
        // setNewData.
        adapter = new SelectAddressRcyAdapter(R.layout.rv_select_address_item,null);
        rcy.setLayoutManager(new LinearLayoutManager(SelectProvinceActivity.this));
        rcy.setAdapter(adapter);
        // 点击跳转
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RxCityListBean> data = adapter.getData();
                Intent intent = new Intent(SelectProvinceActivity.this, SelectCityActivity.class);
                // These are stored in fields as well as passed on, because onActivityResult needs
                // both values after the city screen closes.
                provinceId = data.get(position).getId();
                provinceName = data.get(position).getRegion_name();
                intent.putExtra("id",provinceId);
                // Only the result code is checked in onActivityResult, not this request code 1.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * 请求地址数据
     * */
    private void requestProvinces(){

        // The query string comes from buildProvinceUrl. On success the list is filled. On failure
        // the default NetworkSubscriber handling runs and then the loading indicator is hidden.
        subscriptions.add(ApiWrapper.getInstance().getProviceData(buildProvinceUrl())
                .subscribe(new NetworkSubscriber<RxProvinceBean>() {
                    @Override
                    public void onSuccess(RxProvinceBean bean) {
                        showProvinces(bean);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                    }
                })
        );
    }

    private void showProvinces(RxProvinceBean bean){
        // Replaces whatever the adapter held with the province_list from the response.
        adapter.setNewData(bean.getProvince_list());
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 is acted on. The intent returned by the city screen is reused as this
        // screen's result, so it keeps that screen's extras and gains province_id and
        // province_name.
        if (resultCode == 3){
            data.putExtra("province_id",provinceId);
            data.putExtra("province_name",provinceName);
            setResult(4,data);
            // Closing after setResult delivers code 4 and the combined intent to this screen's
            // caller.
            onBackPressed();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
    }

    /**
     * 组拼获取地址api入参字符串
     * */
    private String buildProvinceUrl(){
        // Serializes a region_info request with an empty RegionInfo to JSON, URL-encodes it, then
        // passes it through StringEncoder.encode. The encoded string is computed twice: once for
        // the log and once for the return value.
        ApiProvinceBean bean = new ApiProvinceBean();
        bean.setType("region_info");
        ApiProvinceBean.RegionInfo info = new ApiProvinceBean.RegionInfo();
        bean.setRegion_info(info);
        String json = getGson().toJson(bean);
        Log.i(TAG, "getUrlCode: " + StringEncoder.encode(UrlUtils.urlEncode(json)));
        return StringEncoder.encode(UrlUtils.urlEncode(json));
    }
}
