/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and load-more. The
 * presenter answers each request by calling showCollectList or onLoadFailed. The page field tracks
 * the page last requested: initView and refreshData ask for page 1, the load-more listener
 * increments it, and a failure rolls it back. Tapping a row opens the goods detail. Tapping the
 * like icon asks for confirmation, then the presenter cancels the collection and
 * onCancelCollectSuccess removes that row.
 */
package com.jalrero.megao.module.collect.singleCollect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.base.mvp.BaseMvpActivity;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.module.collect.SingleCollectAdapter;
import com.jalrero.megao.weiget.ConfirmDialog;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

import java.util.List;

/**
 * 单品收藏
 */

public class SingleCollectMvpActivity extends BaseMvpActivity<SingleCollectPresenter, SingleCollectModel> implements SingleCollectContract.SingleCollectView {

    /**
     * One-based number of the latest page requested; refresh, load-more and the failure rollback
     * all share it.
     */
    private int page = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    CustomPtrLayout ptr;
    private SingleCollectAdapter adapter;
    private ConfirmDialog confirmDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_single_collect;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        showLoading();
        initRecyclerView();
        initPtrLayout(ptr);

        presenter.loadCollectList(MyApplication.getAppContext(), page, bindLifecycle());

    }

    @Override
    public void refreshData() {
        page = 1;
        presenter.loadCollectList(MyApplication.getAppContext(), page, bindLifecycle());
    }

    private void initRecyclerView() {
        adapter = new SingleCollectAdapter(R.layout.rv_single_collect_item, null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(createLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so a failed load can step it back; e.g. if page 3
                // fails, onLoadFailed sets it to 2 and the next scroll asks for 3 again.
                page++;
                presenter.loadCollectList(MyApplication.getAppContext(), page, bindLifecycle());
            }
        });
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGoodsDetail(adapter, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter also registers fl as a child click, but only iv_like has a case
                // here, so taps on fl do nothing in this listener.
                switch (view.getId()) {
                    case R.id.iv_like:
                        showCancelCollectDialog(adapter, position);
                        break;
                }
            }
        });
    }

    @Override
    public void showCollectList(List<RxGoodBean> list, int page) {
        refreshComplete();
        hideLoading();
        // An empty result attaches the empty-state view with the null_single text and image.
        if (list.size() == 0) {
            EmptyViewHelper.setEmptyView(adapter, rv, this, getString(R.string.null_single), R.mipmap.null_single);
        }

        // The page argument, not the field, picks replace or append: page 1 replaces the list, so
        // a refresh drops stale rows.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // Fewer than 15 rows counts as the last page: 7 rows on page 2 are appended and load-more
        // stops, while 15 rows keep it enabled.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadFailed() {
        // The page is never rolled back below 1, so a failed first load or refresh retries page 1.
        if (page > 1) {
            page--;
        }
        refreshComplete();
        adapter.loadMoreFail();
        hideLoading();
        showLoadFailed();
        EmptyViewHelper.setEmptyView(adapter, rv, this, getString(R.string.null_single), R.mipmap.null_single);
    }

    @Override
    public void openGoodsDetail(BaseQuickAdapter adapter, int position) {
        Navigator.navigate(this, "goods", ((RxGoodBean) adapter.getData().get(position)).getGoods_id(), "");
    }

    @Override
    public void showCancelCollectDialog(final BaseQuickAdapter adapter, final int position) {

        // The bean is read now, so its goods id stays fixed while the dialog is open; the position
        // is captured the same way and reused on success.
        final RxGoodBean goodBean = (RxGoodBean) adapter.getData().get(position);

        confirmDialog = new ConfirmDialog(this, R.style.Customdialog, "", getString(R.string.dialog_collect_goods_detele), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.cancelCollect(SingleCollectMvpActivity.this, adapter, position, goodBean.getGoods_id(), bindLifecycle());
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        }, getString(R.string.ok), getString(R.string.cancel));
        confirmDialog.show();

    }

    @Override
    public void onCancelCollectSuccess(BaseQuickAdapter adapter, int position) {
        // Uses the position captured when the dialog opened; removing the last row brings back the
        // empty-state view.
        adapter.remove(position);
        showToast(R.string.cancle_collect_suceess);
        if (adapter.getData().size() == 0) {
            EmptyViewHelper.setEmptyView(adapter, rv, this, getString(R.string.null_single), R.mipmap.null_single);
        }
    }

    @Override
    public void onCancelCollectFailure() {
        showToast(R.string.cancel_collect_failure);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }


}
