/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets the user edit, add,
 * pick or make one the default. loadAddressList builds its request as JSON from a bean, passes it
 * through UrlUtils.encrypt and StringEncoder.encode, and fills AddressRecyAdapter with the reply.
 * The same call runs again on pull-to-refresh, on a new intent and after a default is set. The
 * TYPE extra decides what tapping an item's icon does: return that address to the caller, or
 * confirm and send a set-default request.
 */
package com.jalrero.megao.module.adress;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiAdressListBean;
import com.jalrero.megao.bean.api.ApiDefaultAddress;
import com.jalrero.megao.bean.rx.RxAddressListBean;
import com.jalrero.megao.module.order.OrderSureActivity;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ptr)
    CustomPtrLayout ptr;
    /**
     * Read once from the TYPE extra. When it equals "001", the screen acts as a picker that
     * returns an address instead of offering to set a default.
     */
    private String intentType;
    private AddressRecyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_goods;
    }

    @Override
    public void initData() {
        intentType = getIntent().getStringExtra("TYPE");
        // The adapter is created before the first request is issued, so the response callback has
        // a list to fill.
        initRecycler();
        loadAddressList();
        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        loadAddressList();
    }

    private void initRecycler() {
        adapter = new AddressRecyAdapter(R.layout.rv_address_item, null);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        adapter.openLoadAnimation();
        rcy.setAdapter(adapter);
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the edit screen for that address by its id and finishes this
                // list, so leaving the editor does not return to this instance.
                RxAddressListBean item = (RxAddressListBean) adapter.getData().get(position);
                Intent intent = new Intent(AddressActivity.this, ModifyAddressActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
                finish();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxAddressListBean item = (RxAddressListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv: //选择地址
                        // Picker mode sends id, address, mobile and user_name back with result
                        // code 1 and closes. Any other TYPE, including a missing one, asks whether
                        // to make this address the default.
                        if("001".equals(intentType)){
                            Intent intent=new Intent(AddressActivity.this,OrderSureActivity.class);
                            intent.putExtra("id",item.getId()).putExtra("address",item.getAddress()).putExtra("mobile",item.getMobile()).putExtra("user_name",item.getUser_name());
                            setResult(1,intent);//回传数据
                            onBackPressed();//关闭当前界面
                        }else{
                            //提示是否设置默认地址
                            showSetDefaultDialog(R.string.set_default_address, item.getId());
                        }
                        break;
                }
            }
        });
    }

    private void loadAddressList() {
        // The subscription is added to the inherited compositeSubscription. onSuccess receives the
        // parsed reply as Object and casts it to a list of addresses.
        compositeSubscription.add(ApiWrapper.getInstance().getAddressListData(buildAddressListRequest()).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object o) {
                handleAddressList((List<RxAddressListBean>) o);
            }

            public void handleAddressList(List<RxAddressListBean> listBeen) {
                adapter.setNewData(listBeen);
                // The new data replaces the old rows before the size check, so an empty reply
                // shows the empty view rather than stale rows.
                if (listBeen.size() == 0) {
                    EmptyViewHelper.showEmptyView(adapter, rcy, AddressActivity.this, getString(R.string.null_address), R.mipmap.null_address);
                }
                onRefreshComplete();
            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                super.onFail(e);
                // A failure shows the same empty-address view as an empty reply, after the base
                // handler has processed the error, and then reports the refresh as failed.
                EmptyViewHelper.showEmptyView(adapter, rcy, AddressActivity.this, getString(R.string.null_address), R.mipmap.null_address);
                onRefreshFailed();
            }
        }));
    }

    private void showSetDefaultDialog(int tip, final String id) {
        // The negative button only closes the dialog. Only the positive button sends the request,
        // for the id captured from the tapped item.
        new AlertDialog.Builder(this).setTitle(tip).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDefaultAddress(id);
            }
        }).show();

    }

    private void setDefaultAddress(String id) {
        // The reply's text is not used. Success shows a toast and reloads the whole list, since
        // the screen keeps no local record of which address is the default.
        compositeSubscription.add(ApiWrapper.getInstance().getString(buildDefaultAddressRequest(id)).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onDefaultAddressSet((String) o);
            }

            public void onDefaultAddressSet(String string) {
                showToast(R.string.set_default_address_sucess);
                loadAddressList();
            }
        }));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent triggers a fresh fetch. The intent is not stored, so the TYPE read in
        // initData still applies.
        loadAddressList();
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add:

                // The add screen is started without asking for a result. The list refreshes only
                // through onNewIntent, pull-to-refresh or a later reload.
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    /**
     * 加密地址列表
     */
    private String buildAddressListRequest() {
        // The token goes inside a nested AddressList object under the "address_list" type. The
        // whole bean is turned into JSON with the inherited Gson, encrypted, then encoded into the
        // request string.
        ApiAdressListBean api = new ApiAdressListBean();
        api.setType("address_list");
        ApiAdressListBean.AddressList addressList = new ApiAdressListBean.AddressList();
        addressList.setToken(MyApplication.getToken());
        api.setAddress_list(addressList);
        String s = getGson().toJson(api);
        return StringEncoder.encode(UrlUtils.encrypt(s));
    }

    private String buildDefaultAddressRequest(String id) {
        // Follows the same pattern as the list request, with the "address_myfirst" type and a
        // nested object that carries both the token and the chosen address id.
        ApiDefaultAddress api = new ApiDefaultAddress();
        api.setType("address_myfirst");
        ApiDefaultAddress.AddressMyfirst addressMyfirst = new ApiDefaultAddress.AddressMyfirst();
        addressMyfirst.setToken(MyApplication.getToken());
        addressMyfirst.setId(id);
        api.setAddress_myfirst(addressMyfirst);
        return StringEncoder.encode(UrlUtils.encrypt(getGson().toJson(api)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for "MyAddress" starts here and ends in onPause, so the start and end
        // calls stay paired across every resume/pause cycle.
        MobclickAgent.onPageStart("MyAddress");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyAddress");
        MobclickAgent.onPause(this);
    }
}
