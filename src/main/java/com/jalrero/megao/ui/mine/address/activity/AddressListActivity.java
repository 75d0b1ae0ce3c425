/*
 * Lists the user's addresses in a pull-to-refresh list with add, edit, delete and set-default
 * actions per row. Loads go through loadAddresses, which fetches the whole list and switches
 * between content, empty and error views; set-default, pull refresh and a NoticeEvent all reload
 * through it, while a delete only removes the row locally. When opened for picking, tapping a row
 * returns that address to the caller and closes.
 */
package com.jalrero.megao.ui.mine.address.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.entity.area.ApiAddressListBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.address.adapter.AddressAdapter;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址: the user's addresses; in picking mode (key_flag_boolean) a tapped address goes back to
 * the caller under key_flag_data.
 */
@Route(path = RouteNavigator.SHOP_ADDRESS_LIST)
public class AddressListActivity extends VRefreshBaseA {
    private MUITopBar mTopBar;
    private RecyclerView recyclerView;
    private AddressAdapter adapter;
    /**
     * True when opened for picking; it changes the title and makes row taps return a result.
     */
    private boolean isSelect;

    @Override
    public void initParams() {
        isSelect = getIntent().getBooleanExtra("key_flag_boolean", false);
    }

    @Override
    public void initConfig() {
        // The base setup runs first, then this screen registers so a save on the edit screen
        // reloads the list.
        super.initConfig();
        // The edit screen posts NoticeEvent after a save.
        registerEventBus();
    }

    @Override
    public void initView() {
        mTopBar = findViewById(R.id.topbar);
        recyclerView = findViewById(R.id.recyclerview);
        // Add opens the edit screen with no id; the new address appears through the reload on
        // NoticeEvent.
        findViewById(R.id.tv_add_address).setOnClickListener(v -> RouteNavigator.getInstance().openShopAddressEditNew());
        mTopBar.setTitle(StringUtils.localize(isSelect ? "选择收货地址" : "收货地址"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int i) {
                // The row's bean is read by position from the adapter's current data.
                ApiAddressBean bean = adapter.getData().get(i);
                int id = view.getId();
                // A tap on an address already marked default (is_default 1) sends no request.
                if (id == R.id.iv_default || id == R.id.tv_default) {
                    if (bean.getIs_default() != 1) setDefault(bean.getId());
                } else if (id == R.id.tv_edit) {
                    RouteNavigator.getInstance().openShopAddressEdit(bean.getId());
                } else if (id == R.id.tv_delect) {
                    // The position is kept so the row can be removed once the delete succeeds.
                    showDeleteConfirm(bean.getId(), i);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int i) {
                // Outside picking mode a row tap does nothing; the child buttons still work.
                if (!isSelect) return;
                // The whole bean goes back under key_flag_data with RESULT_OK.
                setResult(RESULT_OK, new Intent().putExtra("key_flag_data", adapter.getData().get(i)));
                finish();
            }
        });
        // Only the first load shows the spinner; later loads rely on the pull indicator or the
        // caller's spinner.
        showLoading();
        loadAddresses();
    }

    /** The whole list in one answer (no paging). */
    private void loadAddresses() {
        // Null is passed as the query argument.
        ApiClient.getInstance().searchAddress(null).subscribe(new ApiSubscriber<ApiAddressListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                // Both the spinner and the refresh indicator stop before the error view, whichever
                // one started the load.
                hideLoading();
                finishRefresh();
                showError();
            }

            @Override
            public void onSuccess(ApiAddressListBean bean) {
                hideLoading();
                finishRefresh();
                // The new list replaces the old one; a size of 0 shows the empty message, any row
                // shows content.
                adapter.setNewData(bean.getList());
                if (adapter.getData().size() == 0) {
                    showEmptyView(0, StringUtils.localize("还没有收货地址"), false);
                } else {
                    showContent();
                }
            }
        });
    }

    /**
     * On success the spinner stays up until the reload finishes, because loadAddresses is what
     * hides it.
     */
    private void setDefault(String id) {
        showLoading();
        ApiClient.getInstance().setAddressDefault(id, true).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                // Reloads rather than editing rows, so every row's default flag comes from the
                // server.
                loadAddresses();
            }
        });
    }

    private void showDeleteConfirm(String id, int position) {
        new MessageDialog.MessageDialogBuilder(this).setMessage(StringUtils.localize("是否删除该收货地址"))
                .addAction(StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog messageDialog, int i) {
                        messageDialog.dismiss();
                    }
                })
                .addAction(StringUtils.localize("删除"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog messageDialog, int i) {
                        // The dialog closes before the delete request starts.
                        messageDialog.dismiss();
                        deleteAddress(id, position);
                    }
                }).show();
    }

    private void deleteAddress(String id, int position) {
        showLoading();
        ApiClient.getInstance().deleteAddress(id).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                hideLoading();
                showToast(StringUtils.localize("删除成功"));
                // Only that row is removed locally; no reload follows.
                adapter.remove(position);
                // Deleting the last address switches to the empty view.
                if (adapter.getData().size() == 0) {
                    showEmptyView(0, StringUtils.localize("还没有收货地址"), false);
                }
            }
        });
    }

    /**
     * Runs on the main thread because it touches the list; each NoticeEvent triggers a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressSaved(ParamHolders.NoticeEvent event) {
        loadAddresses();
    }

    @Override
    public void onRefresh() {
        loadAddresses();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Off, since one request returns the whole list.
        return false;
    }

    @Override
    public int getRefreshViewId() {
        // The refresh layout serves as both the pull-refresh view and the content view.
        return R.id.refreshlayout;
    }

    @Override
    public int getContentViewId() {
        return R.id.refreshlayout;
    }

    @Override
    protected boolean useButterKnife() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_address_list;
    }
}
