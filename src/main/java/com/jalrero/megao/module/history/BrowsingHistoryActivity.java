/*
 * Shows the user's browsing history as a paged list with pull-to-refresh and load more, plus
 * single-item and clear-all deletion behind confirm dialogs. The page field carries the paging
 * state. loadHistory fetches a page, and showHistoryList replaces the list for page 1 or appends
 * otherwise and decides whether more pages remain. Failures roll page back. Deletions call the
 * server first and change the list only when the call succeeds. Page analytics start on resume and
 * end on pause.
 */
package com.jalrero.megao.module.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxBrowsingHistoryBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

public class BrowsingHistoryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    /**
     * The 1-based page last requested. Load more raises it, onRefresh resets it, and it is lowered
     * again when a later page fails.
     */
    private int page = 1;
    private BrowsingHistoryRvAdapter historyAdapter;
    private ConfirmDialog deleteDialog, deleteAllDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browsing_history;
    }

    @Override
    public void initViews() {
        // loadHistory runs before initRecyclerView, so its response must arrive after
        // historyAdapter has been assigned.
        showLoadingDialog();
        loadHistory(page);
        initRecyclerView();
        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        loadHistory(page);
    }

    private void initRecyclerView() {
        // Starts with no data, and the first response fills it.
        historyAdapter = new BrowsingHistoryRvAdapter(R.layout.rv_browsing_history_item, null);
        rv.setAdapter(historyAdapter);
        rv.setLayoutManager(new LinearLayoutManager(BrowsingHistoryActivity.this));
        historyAdapter.setLoadMoreView(getLoadMoreView());
        historyAdapter.setEnableLoadMore(true);
        historyAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request, and onFail lowers it again if that page
            // fails.
            page++;
            loadHistory(page);
        }, rv);

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转详情界面
                Navigator.toGoodsDetails(BrowsingHistoryActivity.this, ((RxGoodBean) adapter.getData().get(position)).getGoods_id());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured before the dialog so onConfirm acts on the tapped item.
                final RxGoodBean goods = ((RxGoodBean) adapter.getData().get(position));
                switch (view.getId()) {
                    case R.id.iv_delete: // 删除浏览记录
                        deleteDialog = new ConfirmDialog(BrowsingHistoryActivity.this,
                                R.style.Customdialog, "", getString(R.string.dialog_foot_print_detele), new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // deleteHistory also gets the adapter and position, but it finds
                                // the row by foot id alone.
                                deleteHistory(adapter, position, goods.getFoot_id());
                                deleteDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                deleteDialog.dismiss();
                            }
                        }, getString(R.string.ok), getString(R.string.cancel));
                        deleteDialog.show();
                        break;

                }
            }
        });
    }

    private void deleteHistory(BaseQuickAdapter adapter, int position, String footId) {
        ApiWrapper.getInstance()
                .getDeleteSingleBrowsingHistoryDatac(footId)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // The row is looked up by foot id, not by the tapped position, because the
                        // list may have been refreshed or extended while the dialog or request was
                        // pending. If no row matches, nothing is removed, but the success toast
                        // still shows.
                        int index = -1;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (TextUtils.equals(footId, ((RxGoodBean) adapter.getData().get(i)).getFoot_id())) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                        // When the last row is gone, page 1 is reloaded, so the server's answer
                        // decides between a fresh list and the empty view.
                        if (adapter.getData().size() <= 0) {
                            BrowsingHistoryActivity.this.onRefresh();
                        }
                        showToast(R.string.delete_succeed);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        showToast(R.string.delete_fail);
                    }
                });
    }


    /**
     * The page parameter shadows the field. The callbacks use the requested page, and read the
     * field only to compare.
     */
    private void loadHistory(int page) {
        ApiWrapper.getInstance()
                .getBrowsingHistoryData("Footprint.footprintList", page)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxBrowsingHistoryBean>(this) {
                    @Override
                    public void onSuccess(RxBrowsingHistoryBean result) {
                        showHistory(result);
                    }

                    private void showHistory(RxBrowsingHistoryBean result) {
                        dismissLoadingDialog();
                        onRefreshSucceed();
                        // Uses the page this request asked for, not the field, so a late response
                        // still replaces or appends correctly.
                        showHistoryList(result.getFootprint_list(), page);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        onRefreshEnd();
                        dismissLoadingDialog();
                        // A failure on the first page shows the empty view; a later page marks load more as failed.
                        if (page > 1) {
                            // Rolls back only if no other request has moved the field since, such
                            // as a refresh resetting it to 1. Example: page 3 fails while the
                            // field is still 3, so the field becomes 2 and the next load more asks
                            // for 3 again.
                            if (BrowsingHistoryActivity.this.page == page) {
                                BrowsingHistoryActivity.this.page--;
                            }
                            historyAdapter.loadMoreFail();
                        } else {
                            EmptyViewHelper.showEmptyView(historyAdapter, rv, BrowsingHistoryActivity.this, getResources().getString(R.string.null_history), R.mipmap.ic_empty_browsing);
                        }
                    }
                });
    }


    /**
     * A page of fewer than 15 items counts as the last one. With 7 items load more ends, while 15
     * items leave it open for another request. An empty first page shows the empty view and still
     * clears the list through setNewData.
     */
    private void showHistoryList(List<RxGoodBean> items, int page) {
        if (page == 1 && EmptyUtils.isEmpty(items)) {
            EmptyViewHelper.showEmptyView(historyAdapter, rv, BrowsingHistoryActivity.this, getResources().getString(R.string.null_history), R.mipmap.ic_empty_browsing);
        }
        if (page == 1) {
            historyAdapter.setNewData(items);
        } else {
            historyAdapter.addData(items);
        }

        if (items.size() < 15) {
            historyAdapter.loadMoreEnd();
        } else {
            historyAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_empty: // 清空历史浏览记录
                deleteAllDialog = new ConfirmDialog(BrowsingHistoryActivity.this,
                        R.style.Customdialog, "", getString(R.string.dialog_foot_print_detele_all), new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        clearAllHistory(historyAdapter);
                        deleteAllDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        deleteAllDialog.dismiss();
                    }
                }, getString(R.string.ok), getString(R.string.cancel));
                deleteAllDialog.show();
                break;
        }
    }

    /**
     * There is no onFail override, so a failed clear leaves the list as it is and falls to
     * NetworkSubscriber's own failure handling.
     */
    private void clearAllHistory(BrowsingHistoryRvAdapter adapter) {
        ApiWrapper.getInstance()
                .getDeleteAllBrowsingHistoryDatac()
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(BrowsingHistoryActivity.this) {
                    @Override
                    public void onSuccess(Object result) {
                        showToast(R.string.delete_all_foot_print_sucess);
                        // setNewData(null) empties the adapter before the empty view is shown.
                        adapter.setNewData(null);
                        EmptyViewHelper.showEmptyView(adapter, rv, BrowsingHistoryActivity.this, getResources().getString(R.string.null_history), R.mipmap.ic_empty_browsing);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking under the name MyFootPrint. onPageStart here pairs with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart("MyFootPrint");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyFootPrint");
        MobclickAgent.onPause(this);
    }
}
