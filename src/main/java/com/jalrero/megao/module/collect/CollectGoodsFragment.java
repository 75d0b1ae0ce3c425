/*
 * Shows the signed-in user's favorited goods in a paged, pull-to-refresh list. A refresh or a
 * load-more request sets the shared page field and calls loadPage. On success, bindData either
 * replaces or appends rows, and treats a page with fewer than 15 rows as the last one. The cancel
 * button asks for confirmation, sends a cancel request, and removes the row only once the server
 * succeeds. The loggedIn flag is set from request outcomes and is passed to the auto-refresh that
 * runs on each resume.
 */
package com.jalrero.megao.module.collect;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiShareBean;
import com.jalrero.megao.bean.rx.RxBrandOrPageOrGoodBean;
import com.jalrero.megao.module.classify.CategoryActivity;
import com.jalrero.megao.module.collect.adapter.SingleCollectMegaoAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.ShareUtils;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.weiget.dialog.ConfirmDialog;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsFragment extends BaseFragment {

    @BindView(R.id.rcy)
    RecyclerView rv;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    private SingleCollectMegaoAdapter adapter;
    private ConfirmDialog confirmDialog;
    /**
     * Used as the empty-view action both when the first page comes back empty and after any failed
     * load.
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(context, CategoryActivity.class));
        }
    };
    /**
     * Starts true and is cleared only by a failure that reports no login; any successful load sets
     * it back to true.
     */
    private boolean loggedIn = true;

    /**
     * One-based page number shared by refresh, load-more and the failure rollback in loadPage.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.simple_recycler;
    }

    @Override
    public void initView() {
        initToolbar();

        setupRecyclerView();

        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes bindData replace the list rather than append to it.
        page = 1;
        loadPage(page);
    }

    /**
     * 加载更多，刷新界面
     */
    private void setupRecyclerView() {
        // The adapter starts with no data; rows arrive later through setNewData or addData in
        // bindData.
        adapter = new SingleCollectMegaoAdapter(R.layout.rv_single_collect_item, null);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request is sent, and onFail steps it back; for
                // example, if page 3 fails the field returns to 2, so the next load-more asks for
                // 3 again.
                page++;
                loadPage(page);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        // The item is captured when the button is clicked, and only its goods id
                        // is used later. On success the row is found again by that id rather than
                        // by this position.
                        final RxBrandOrPageOrGoodBean.FavoritesList item = (RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(position);
                        // The dialog is kept in a field so the anonymous listener can dismiss it.
                        // Each click creates a new dialog.
                        confirmDialog = new ConfirmDialog(context, R.style.Customdialog, "", getString(R.string.dialog_collect_goods_detele), new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Passes the string "0" unchanged as the last argument of the
                                // collect-or-cancel request.
                                cancelCollect(adapter, position, item.getGoods_id(), "0");
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        }, getString(R.string.ok), getString(R.string.cancel));
                        confirmDialog.show();

                        break;
                    case R.id.tv_share:
                        RxBrandOrPageOrGoodBean.FavoritesList data = (RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(position);

                        // Shares the thumbnail and name with an empty third argument, the
                        // "goodsdetail" type and the goods id.
                        ShareUtils.share(context, data.getGoods_thumb(), data.getGoods_name(), "",
                                "goodsdetail", data.getGoods_id(), data.getGoods_name());

                        break;
                }
            }
        });

        // A tap on the whole row opens goods details for that row's goods id; the share and cancel
        // child views are handled by the listener above.
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxBrandOrPageOrGoodBean.FavoritesList favoritesList = (RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(position);
                Navigator.toGoodsDetails(context, favoritesList.getGoods_id());
            }
        });
    }

    /**
     * 分享编码的ID--未调用
     */
    private String encodeFlagId(String goodId) {
        ApiShareBean apiShareBean = new ApiShareBean();
        apiShareBean.setFlag_id(goodId);

        return StringEncoder.encode(IdUtils.encode(getGson().toJson(apiShareBean)));
    }

    /**
     * 加载数据
     */
    private void loadPage(final int page) {
        // Asks for the "goods" favorites list for the given page. bindToLifecycle ties the
        // subscription to the fragment's lifecycle.
        ApiWrapper.getInstance()
                .getCollectBrandOrPageOrGoodData("Favorites.favoritesList", "goods", page)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context, loggedIn, loggedIn) {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((RxBrandOrPageOrGoodBean) o);
                    }

                    public void handleResult(RxBrandOrPageOrGoodBean megaoLifeBean) {
                        // A success restores loggedIn, stops the loading and refresh indicators,
                        // and then binds the rows for the page that was requested.
                        loggedIn = true;
                        hideLoading();
                        onRefreshSucceed();
                        bindData(megaoLifeBean.getFavorites_list(), page);
                    }

                    @Override
                    public void onFail(ApiException megaoException) {
                        super.onFail(megaoException);
                        hideLoading();
                        onRefreshEnd();
                        // The page parameter shadows the field. A failed later page rolls the
                        // field back by one and marks load-more as failed; a failed first page
                        // leaves the field at 1.
                        if (page > 1) {
                            CollectGoodsFragment.this.page = page - 1;
                            adapter.loadMoreFail();
                        }
                        // Clearing the flag here means the next onResume passes false to
                        // autoRefresh.
                        if (megaoException != null && megaoException.isNoLogin()) {
                            loggedIn = false;
                        }
                        EmptyViewHelper.showEmptyView(adapter, rv, context, emptyClickListener);
                    }
                });
    }

    /**
     * 绑定adapter数据
     */
    private void bindData(List<RxBrandOrPageOrGoodBean.FavoritesList> list, int page) {
        // Page 1 replaces all rows, or shows the empty view if nothing came back; every later page
        // is appended.
        if (page == 1) {
            if (EmptyUtils.isEmpty(list)) {
                EmptyViewHelper.showEmptyView(adapter, rv, context, emptyClickListener);
            } else {
                adapter.setNewData(list);
            }
        } else {
            adapter.addData(list);
        }
        // 15 is the expected page size. A page of 15 keeps load-more active, while a page of 7
        // calls loadMoreEnd, so no further page is requested.
        int pageCount = 15;
        if (list.size() < pageCount) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 取消收藏，更新数据
     */
    private void cancelCollect(final BaseQuickAdapter adapter, final int position, final String flag_ids, String cancel) {
        // The request takes a list of ids, so the single goods id is wrapped in one.
        List<String> stringList = new ArrayList<>();
        stringList.add(flag_ids);
        ApiWrapper.getInstance()
                .getBrandArticleGoodsCollectOrCancel("goods", stringList, cancel)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        // The row is removed only after the server confirms, looked up by its
                        // goods id in the current data.
                        int index = -1;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (flag_ids.equals(((RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(i)).getGoods_id())) {
                                index = i;
                                break;
                            }
                        }
                        // If the row is no longer present, for example after a refresh replaced
                        // the data, nothing is removed but the toast still shows.
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                        showLongToast(R.string.cancle_collect_suceess);
                        // Removing the last row triggers a reload of page 1, and bindData then
                        // shows the empty view if the server returns nothing.
                        if (EmptyUtils.isEmpty(adapter.getData())) {
                            ptr.autoRefresh();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment resumes, passing the current loggedIn value.
        ptr.autoRefresh(loggedIn);
    }

}
