/*
 * Shows the user's favourite articles in a pull-to-refresh list and lets each row be opened,
 * shared or removed. A refresh resets page to 1 and calls loadPage, whose response passes through
 * showData into the adapter. A failed load shows an empty view, and when the server reports no
 * login it clears canRefresh, which onResume then passes to the refresh layout. Removing a
 * favourite asks for confirmation in a ConfirmDialog, calls the cancel endpoint, and deletes the
 * matching row only on success, then asks for a refresh once the list is empty.
 */
package com.jalrero.megao.module.collect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.FavoriteParams;
import com.jalrero.megao.bean.api.ApiShareBean;
import com.jalrero.megao.bean.rx.RxBrandOrPageOrGoodBean;
import com.jalrero.megao.module.collect.adapter.CollectPageRvAdapter;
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

import java.util.List;

/**
 * 收藏夹页面
 * 文章
 */
public class CollectArticleFragment extends BaseFragment {
    @BindView(R.id.rcy)
    RecyclerView rv;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    /**
     * Holds the dialog being shown so its listener callbacks can dismiss it; each cancel tap
     * replaces it with a new dialog.
     */
    private ConfirmDialog deleteDialog;

    private CollectPageRvAdapter adapter;
    //下拉刷新用
    private int page = 1;
    /**
     * Set to false after a load fails with no login; it is passed to the request subscriber and to
     * autoRefresh in onResume.
     */
    private boolean canRefresh = true;

    @Override
    public void initView() {
        initListeners();
        setupRecyclerView();
        initPtrLayout(ptr);
    }


    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    private void setupRecyclerView() {
        // The adapter starts with null data; rows arrive later through showData.
        adapter = new CollectPageRvAdapter(R.layout.rv_collect_page_item, null);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a row uses the article id of the item at the tapped position in the
                // adapter's current data.
                Navigator.openArticle(context, ((RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(position)).getArticle_id());

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_share:
                        RxBrandOrPageOrGoodBean.FavoritesList bean = ((RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(position));
                        // Shares the row's image and name with "article" as the kind and the
                        // article id, passing an empty string as the third text argument.
                        ShareUtils.share(context,bean.getArticle_img(),bean.getArticle_name(),"","article", bean.getArticle_id(),bean.getArticle_name());
                        break;
                    case R.id.tv_cancel:
                        // Captured as final so the confirm callback, which runs later, cancels
                        // this row's article id.
                        final RxBrandOrPageOrGoodBean.FavoritesList favorite = (RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(position);
                        deleteDialog = new ConfirmDialog(context, R.style.Customdialog, "", getString(R.string.dialog_collect_goods_detele), new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Status "0" is what this screen sends with the article id to
                                // cancel the favourite.
                                cancelCollect(favorite.getArticle_id(),  "0", position);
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
    }

    //构造文章的分享参数
    private String buildShareParams(String articleId) {

        // Serialises an ApiShareBean carrying the article id to JSON, then applies IdUtils.encode
        // and StringEncoder.encode to the result, in that order.
        ApiShareBean apiShareBean = new ApiShareBean();
        apiShareBean.setFlag_id(articleId);
        String s2String = getGson().toJson(apiShareBean);
        String encodeString = IdUtils.encode(s2String);

        return StringEncoder.encode(encodeString);
    }


    /**
     * 文章取消收藏
     *
     * @param goodID 文章id
     * @param status 状态
     * @param i      收藏位置
     */
    private void cancelCollect(String goodID, String status, int i) {
        ApiWrapper.getInstance().getBrandOrArticleOrGoodsCollectOrCancel("Favorites.favoritesAddCancel", FavoriteParams.create("article", goodID, status))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object result) {
                        // The row is removed only after the server confirms the cancel, looked up
                        // by its article id in the current data.
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            if (goodID.equals(((RxBrandOrPageOrGoodBean.FavoritesList) adapter.getData().get(j)).getArticle_id())) {
                                adapter.remove(j);
                                break;
                            }
                        }
                        showToast(R.string.cancle_collect_suceess);
                        // When the removal leaves no rows, the refresh layout is asked to refresh
                        // again.
                        if (EmptyUtils.isEmpty(adapter.getData())) {
                            //自动刷新
                            ptr.autoRefresh();
                        }
                    }
                });
    }

    //获取列表
    private void loadPage(final int i) {
        ApiWrapper.getInstance()
                .getCollectBrandOrPageOrGoodData("Favorites.favoritesList", "article", i)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context, canRefresh, canRefresh) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((RxBrandOrPageOrGoodBean) result);
                    }

                    public void handleResult(RxBrandOrPageOrGoodBean result) {
                        // Clears loading and refresh state before showData, which uses the
                        // request's page number i to decide whether to replace or append rows.
                        hideLoading();
                        onRefreshSucceed();
                        showData(result.getFavorites_list(), i);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        hideLoading();
                        onRefreshEnd();
                        // Any failed load shows the empty view, whose click handler opens the
                        // target Navigator picks for empty views.
                        EmptyViewHelper.showEmptyView(adapter, rv, context, emptyClickListener);
                        if (e != null) {
                            // Only a no-login failure turns canRefresh off; a null exception or
                            // any other error leaves it unchanged.
                            if (e.isNoLogin()) {
                                canRefresh = false;
                            }
                        }
                    }
                });
    }

    //数据显示和刷新等
    private void showData(List<RxBrandOrPageOrGoodBean.FavoritesList> list, int i) {

        // Page 1 replaces the whole list, so a refresh discards rows from earlier pages; any other
        // page is appended.
        if (i == 1) {
            adapter.setNewData(list);
            if (EmptyUtils.isEmpty(list)) {
                //空视图
                EmptyViewHelper.showEmptyView(adapter, rv, context, emptyClickListener);
            }
        } else {
            adapter.addData(list);
        }

        //是否显示查看更多
        if (list == null || list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        Log.i(tag, "onResume: " + canRefresh);
        // Every resume passes the current canRefresh value to the refresh layout's autoRefresh.
        ptr.autoRefresh(canRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_recycler;
    }


    /**
     * Click handler for the empty view, handed to EmptyViewHelper both for empty results and for
     * failures.
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Navigator.openFromEmptyView(context);
        }
    };
}
