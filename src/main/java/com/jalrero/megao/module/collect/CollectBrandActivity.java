/*
 * Lists the user's favourite brands with pull-to-refresh, paged load-more and a cancel action on
 * each row. initViews shows a loading dialog and starts the page-1 request, then builds the
 * adapter and its listeners and sets up the refresh layout. loadPage passes responses to showData,
 * which replaces or appends rows and uses the page size to decide whether more pages exist; a
 * failed later page rolls page back. A row tap opens the brand, and a cancel tap asks for
 * confirmation before calling the cancel endpoint and removing the row at its position. onResume
 * and onPause report page start and end to the UMeng analytics agent.
 */
package com.jalrero.megao.module.collect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.FavoriteParams;
import com.jalrero.megao.bean.rx.RxBrandOrPageOrGoodBean;
import com.jalrero.megao.module.collect.adapter.CollectBrandRvAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏品牌页面
 */

public class CollectBrandActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private CollectBrandRvAdapter adapter;

    /**
     * Number of the last page requested; load-more increments it before requesting, and a failed
     * load-more decrements it again.
     */
    private int page = 1;
    /**
     * Cleared when a load fails with no login; it is then passed to the request subscriber and to
     * autoRefresh in onResume.
     */
    private boolean canRefresh = true;
    private ConfirmDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_brand;
    }

    @Override
    public void initViews() {
        showLoadingDialog();
        loadPage(page);
        lockPortrait();
        initPtrLayout(ptr);
    }


    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    private void lockPortrait() {
        // The adapter starts with null data; showData fills it.
        adapter = new CollectBrandRvAdapter(R.layout.rv_collect_brand_item, null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // Load-more is driven by scrolling rv: reaching the end bumps page, for example from 1 to
        // 2, and requests that page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadPage(page);
            }
        }, rv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        // Captured as final so the confirm callback, which runs after the dialog
                        // is shown, cancels this row's brand id.
                        final RxBrandOrPageOrGoodBean.FavoritesList favorite = (RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(position);
                        deleteDialog = new ConfirmDialog(CollectBrandActivity.this, R.style.Customdialog, "", getString(R.string.dialog_collect_goods_detele), new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Also passes the row's position, which is the index removed from
                                // the adapter once the server confirms.
                                cancelCollect(favorite.getBrand_id(), "0", position);
                                deleteDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                deleteDialog.dismiss();
                            }
                        }, getString(R.string.ok), getString(R.string.cancel));
                        deleteDialog.show();

                        break;
                    default:
                        break;
                }
            }
        });
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the brand of the tapped row, passing false for both extra flags.
                Navigator.toBrand(CollectBrandActivity.this, ((RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(position)).getBrand_id(), false, false);
            }
        });
    }

    private void loadPage(final int i) {
        ApiWrapper.getInstance()
                .getCollectBrandOrPageOrGoodData("Favorites.favoritesList", "brand", i)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this, canRefresh, canRefresh) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((RxBrandOrPageOrGoodBean) result);
                    }

                    public void handleResult(RxBrandOrPageOrGoodBean result) {
                        dismissLoadingDialog();
                        onRefreshSucceed();
                        List<RxBrandOrPageOrGoodBean.FavoritesList> favoritesList = result.getFavorites_list();
                        showData(favoritesList, i);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                        onRefreshEnd();
                        // Only a no-login failure turns canRefresh off; other errors and a null
                        // exception leave it unchanged.
                        if (e != null) {
                            if (e.isNoLogin()) {
                                canRefresh = false;
                            }
                        }
                        // A failed load-more rolls the page number back, for example from 3 to 2,
                        // so the next load-more asks for page 3 again.
                        if (i > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        // The brand empty view is shown on every failure, whatever the page.
                        EmptyViewHelper.showEmptyView(adapter, rv, CollectBrandActivity.this, getString(R.string.null_brand),R.mipmap.null_brand);
                    }
                });
    }

    private void showData(List<RxBrandOrPageOrGoodBean.FavoritesList> result, int i) {
        // A null response becomes an empty list, so the size check below cannot throw and page 1
        // clears the rows.
        if (result == null) {
            result = new ArrayList<>();
        }
        // The empty view is shown whenever a response has no rows, even on a later page.
        if (EmptyUtils.isEmpty(result)) {
            EmptyViewHelper.showEmptyView(adapter, rv, CollectBrandActivity.this, getString(R.string.null_brand),R.mipmap.null_brand);
        }

        if (i == 1) {
            adapter.setNewData(result);
        } else {
            adapter.addData(result);
        }

        // A page holds up to 15 items: fewer, such as 9, ends load-more, while exactly 15 marks
        // the load complete so scrolling can ask for the next page.
        if (result.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    /**
     * 品牌取消收藏
     *
     * @param result 品牌id
     * @param status 状态
     * @param i      收藏位置
     */
    private void cancelCollect(String result, String status, final int i) {
        ApiWrapper.getInstance().getBrandOrArticleOrGoodsCollectOrCancel("Favorites.favoritesAddCancel", FavoriteParams.create("brand",result, status))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        showToast(R.string.cancle_collect);
                        // Removes by the position captured at tap time, after the server confirms;
                        // if the list is then empty, the brand empty view is shown.
                        adapter.remove(i);
                        if (adapter.getData().size() == 0) {
                            EmptyViewHelper.showEmptyView(adapter, rv, CollectBrandActivity.this, getString(R.string.null_brand),R.mipmap.null_brand);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in pairs: onPause reports the end under the same name.
        MobclickAgent.onPageStart("CollectBrand");
        MobclickAgent.onResume(this);

        ptr.autoRefresh(canRefresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectBrand");
        MobclickAgent.onPause(this);

    }
}
