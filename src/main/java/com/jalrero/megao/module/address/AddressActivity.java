/*
 * Manages the user's delivery addresses: it loads the list from the server, shows it, and lets the
 * user pick, edit, delete or make one the default. Each change goes to the server first, and then
 * the list is reloaded or patched locally. When opened with TYPE "001", tapping a row returns that
 * address to the caller instead of doing nothing. The list also reloads on pull-to-refresh, on a
 * new intent, and on an AddressRefresh event, which reaches this activity because it registers
 * with EventBus in getLayoutId.
 */
package com.jalrero.megao.module.address;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxAddressListBean;
import com.jalrero.megao.module.order.OrderSureActivity;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.EventMessages;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    private AddressRvAdapter adapter;
    /**
     * Read once from the "TYPE" extra. Only "001" makes row taps select an address; null or any
     * other value leaves row taps inert.
     */
    private String addressType;

    @Override
    protected int getLayoutId() {
        // Registering here, while the base class asks for the layout, is what lets the onEvent
        // subscriber below receive AddressRefresh posts.
        registerEventBus();
        return R.layout.activity_receive_goods;
    }

    @Override
    public void initViews() {
        tvTitle.setText("收货地址管理");
        addressType = getIntent().getStringExtra("TYPE");
        initRecyclerView();
        // The request is asynchronous, and its doFinally dismisses the loading dialog that is
        // shown next.
        loadAddressList();
        showLoadingDialog();
        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh does a full reload rather than a partial update.
        loadAddressList();
    }

    private void initRecyclerView() {
        // The adapter starts with no data; loadAddressList fills it or shows the empty view.
        adapter = new AddressRvAdapter(R.layout.rv_address_item, null);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        adapter.openLoadAnimation();
        rcy.setAdapter(adapter);
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode the chosen address's id, address, mobile and user_name go back
                // with result code 1, and the screen closes.
                if ("001".equals(addressType)) {
                    RxAddressListBean.AddressList item = (RxAddressListBean.AddressList) adapter.getData().get(position);
                    Intent intent = new Intent(AddressActivity.this, OrderSureActivity.class);
                    intent.putExtra("id", item.getId()).putExtra("address", item.getAddress()).putExtra("mobile", item.getMobile()).putExtra("user_name", item.getUser_name());
                    setResult(1, intent);
                    onBackPressed();
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These child clicks come from the views registered in
                // AddressRvAdapter.convertAddress. The icon and the text for "default" both lead
                // to the same confirmation.
                RxAddressListBean.AddressList item = (RxAddressListBean.AddressList) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_def:
                    case R.id.tv_def:
                        confirmSetDefault(R.string.set_default_address, item.getId());
                        break;
                    case R.id.tv_edit:
                        // OPEN_TYPE_EDIT with address_id edits an existing address; the add button
                        // starts the same screen with no extras.
                        Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                        intent.putExtra("address_id", item.getId());
                        intent.putExtra("open_type", EditAddressActivity.OPEN_TYPE_EDIT);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // The row position is passed on so that, after a successful delete, the
                        // row can be removed locally without a reload.
                        confirmDelete(item.getId(), position);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the whole list and replaces the adapter data. On error, the refresh indicator stops
     * and the empty placeholder is shown, so a failed load looks like an empty list. The loading
     * dialog is dismissed in every case.
     */
    private void loadAddressList() {
        ApiWrapper.getInstance().getAddressListData("Delivery.addressList")
                .compose(bindToLifecycle())
                .doFinally(() -> dismissLoadingDialog())
                .doOnError(throwable -> {
                    onRefreshEnd();
                    EmptyViewHelper.showEmptyView(adapter, rcy, AddressActivity.this, getString(R.string.null_address), R.mipmap.null_address);
                })
                .subscribe(new NetworkSubscriber<RxAddressListBean>(this) {
                    @Override
                    public void onSuccess(RxAddressListBean data) {
                        showAddressList(data);
                    }

                    public void showAddressList(RxAddressListBean data) {
                        // A null or empty list clears the adapter and shows the placeholder. The
                        // refresh is marked successful either way.
                        if (EmptyUtils.isEmpty(data.getAddress_list())) {
                            adapter.setNewData(null);
                            EmptyViewHelper.showEmptyView(adapter, rcy, AddressActivity.this, getString(R.string.null_address), R.mipmap.null_address);
                        } else {
                            adapter.setNewData(data.getAddress_list());
                        }
                        onRefreshSucceed();
                    }
                });
    }

    /**
     * layoutId carries the row position from onItemChildClick. Cancelling does nothing.
     */
    private void confirmDelete(String id, int layoutId) {
        new AlertDialog.Builder(this)
                .setTitle("是否删除该地址")
                .setNegativeButton(R.string.cancel, (d, i) -> {

                })
                .setPositiveButton(R.string.ok, (d, i) -> {
                    deleteAddress(id, layoutId);
                })
                .show();
    }

    private void deleteAddress(String id, int layoutId) {
        ApiWrapper.getInstance().getDeleteAddress("Delivery.deleteAddress", AddressRequests.deleteParams(id))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        showToast(R.string.delete_address_sucess);
                        // An int argument selects List.remove(int), so this removes by index.
                        // AddressClearedEvent is posted only when the last address is gone.
                        adapter.getData().remove(layoutId);
                        adapter.notifyDataSetChanged();
                        if (adapter.getData().size()<=0) {
                            EventBus.getDefault().post(new EventMessages.AddressClearedEvent());
                            EmptyViewHelper.showEmptyView(adapter, rcy, AddressActivity.this, getString(R.string.null_address), R.mipmap.null_address);
                        }
                    }

                    // Runs the base failure handling first, then adds a delete-specific toast; the
                    // row stays in the list.
                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        showToast(R.string.delete_address_fail);
                    }
                });
    }

    /**
     * def_str is a string resource id used as the dialog title. Only the positive button sends a
     * request.
     */
    private void confirmSetDefault(int def_str, String id) {
        new AlertDialog.Builder(this)
                .setTitle(def_str)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setDefaultAddress(id);
                    }
                })
                .show();
    }

    /**
     * After the server accepts the change, the whole list is reloaded so every row's default icon
     * matches the server, not just the tapped one.
     */
    private void setDefaultAddress(String id) {
        ApiWrapper.getInstance().getModifyDefaultAddressData("Delivery.alterAddress", AddressRequests.defaultParams(id))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        showToast(R.string.set_default_address_sucess);
                        loadAddressList();
                    }
                });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        loadAddressList();
    }


    /**
     * These clicks reach this method through AddressActivity_ViewBinding.
     */
    @OnClick({R.id.iv_toolbar_left,R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_add:
                startActivity(new Intent(this, EditAddressActivity.class));
                break;
        }
    }

    /**
     * Delivered on the main thread, so the reload and adapter updates are started from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.AddressRefresh bus) {
        loadAddressList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking under "MyAddress" starts here and is ended in onPause, so each visible
        // period is paired.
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
