/*
 * Lists the user's payers a page at a time and lets the user set a default, edit, delete or add
 * one. Setting a default, and an add or edit reported back, trigger a reload from page 1 through
 * loadPayers. loadPayers also ends the refresh and load-more animations and chooses between the
 * list, empty and error views. A delete instead removes the row locally and posts the removed id
 * on the default EventBus. The inherited page field holds the last page that loaded successfully.
 */
package com.jalrero.megao.ui.mine.order;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.order.ApiPayerListBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.adapter.PayerManagerListAdapter;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 订购人管理: the user's payers (name and ID card for customs). Opened from the mine tab
 * (key_flag_boolean) it only manages them; opened by an order, a tapped payer goes back under
 * key_flag_data with result code 100.
 */
@Route(path = RouteNavigator.SHOP_PAYER_MANAGE)
public class PayerManageActivity extends VRefreshBaseA {
    private MUITopBar mTopBar;
    private RecyclerView recyclerView;
    private PayerManagerListAdapter adapter;
    /**
     * True when key_flag_boolean is absent or false. In that mode a row tap returns the payer;
     * otherwise taps on the row itself do nothing.
     */
    private boolean isSelect;

    @Override
    public void initParams() {
        isSelect = !getIntent().getBooleanExtra("key_flag_boolean", false);
    }

    @Override
    public void initView() {
        mTopBar = findViewById(R.id.topbar);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.tv_add_payer).setOnClickListener(v -> RouteNavigator.getInstance().openShopEditPayerConfirm(this));
        mTopBar.setTitle(StringUtils.localize(isSelect ? "选择订购人" : "订购人管理"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adapter = new PayerManagerListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int i) {
                ApiPayerListBean.ApiPayerListItem item = adapter.getData().get(i);
                int id = view.getId();
                // Each action has both a text id and an icon id, and either one triggers it. The
                // default action is skipped when the payer is already default (is_default 1),
                // which saves a request and a reload.
                if (id == R.id.tv_default || id == R.id.iv_default) {
                    if (item.is_default != 1) setDefault(item.id);
                } else if (id == R.id.tv_edit || id == R.id.iv_edit) {
                    RouteNavigator.getInstance().openEditPayer(PayerManageActivity.this, item.id, item.name, item.idcard_no);
                } else if (id == R.id.tv_delect || id == R.id.iv_delete) {
                    // The tap position is passed on so the row can be removed once the server
                    // confirms, without a reload.
                    showDeleteConfirm(item.id, i);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int i) {
                // In manage mode a row tap is ignored, and only the child actions above respond.
                if (!isSelect) return;
                // Result code 100 carries the whole list item rather than just its id, so the
                // caller gets the name and ID card without another request.
                setResult(100, new Intent().putExtra("key_flag_data", adapter.getData().get(i)));
                finish();
            }
        });
        // The full-screen loading view stays until the first page answers, since both callbacks of
        // loadPayers hide it.
        showLoading();
        loadPayers(1);
    }

    /**
     * page is the server's page number. Page 1 replaces the list and higher pages append to it.
     */
    private void loadPayers(int page) {
        ApiClient.getInstance().getPayerList(String.valueOf(page)).subscribe(new ApiSubscriber<ApiPayerListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
                finishRefresh();
                finishLoadMore();
                // A failed first page replaces the screen with the error view. A failed later page
                // keeps the rows already shown, and because page is unchanged the next load-more
                // asks for the same page again.
                if (page == 1) showError();
            }

            @Override
            public void onSuccess(ApiPayerListBean bean) {
                hideLoading();
                finishRefresh();
                finishLoadMore();
                // page is updated only on success, so onLoadMore asks for the page after the last
                // one that arrived.
                PayerManageActivity.this.page = page;
                if (page == 1) adapter.setNewData(bean.list.data);
                else adapter.addData(bean.list.data);
                // Example: with last_page 3, the arrival of page 3 turns load-more off. A later
                // page 1 refresh, still with last_page 3, turns it back on through resetLoadMore.
                if (bean.list.current_page >= bean.list.last_page) setNoMoreData();
                else resetLoadMore();
                // The empty check uses the adapter's data after the merge, so an empty later page
                // does not hide rows already shown.
                if (adapter.getData().size() == 0) {
                    showEmptyView(0, StringUtils.localize("还没有订购人"), false);
                } else {
                    showContent();
                }
            }
        });
    }

    /**
     * Success does not hide the loading view. The page-1 reload that follows hides it when it
     * completes, so the old default mark stays covered until fresh data arrives.
     */
    private void setDefault(int id) {
        showLoading();
        ApiClient.getInstance().markAsDefault(String.valueOf(id)).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                loadPayers(1);
            }
        });
    }

    /**
     * Only the delete action calls deletePayer; cancel just closes the dialog.
     */
    private void showDeleteConfirm(int id, int position) {
        new MessageDialog.MessageDialogBuilder(this).setMessage(StringUtils.localize("是否删除该订购人"))
                .addAction(StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog messageDialog, int i) {
                        messageDialog.dismiss();
                    }
                })
                .addAction(StringUtils.localize("删除"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog messageDialog, int i) {
                        messageDialog.dismiss();
                        deletePayer(id, position);
                    }
                }).show();
    }

    private void deletePayer(int id, int position) {
        showLoading();
        ApiClient.getInstance().deletePayer(String.valueOf(id)).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                hideLoading();
                showToast(StringUtils.localize("删除成功"));
                // Removes by the position captured at tap time. The list must not be reloaded
                // while the dialog and the request are pending, or another row would be removed.
                adapter.remove(position);
                // The settlement screen drops its payer when it is this one.
                ParamHolders.IntIdHolder event = new ParamHolders.IntIdHolder();
                event.id = id;
                EventBus.getDefault().post(event);
                // Covers deleting the last payer. The empty view is shown without a page reload.
                if (adapter.getData().size() == 0) {
                    showEmptyView(0, StringUtils.localize("还没有订购人"), false);
                }
            }
        });
    }

    /** The edit screen answers RESULT_OK under request code 0 (added) or 1 (edited). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 0 || requestCode == 1)) loadPayers(1);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh always reloads page 1. loadPayers then calls resetLoadMore when more
        // pages remain.
        loadPayers(1);
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 have loaded, page is 2 and this requests page 3.
        loadPayers(page + 1);
    }

    @Override
    public int getRefreshViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getContentViewId() {
        // The content area and the refresh control use the same refresh layout id.
        return R.id.refreshlayout;
    }

    @Override
    protected boolean useButterKnife() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payer_manage;
    }
}
