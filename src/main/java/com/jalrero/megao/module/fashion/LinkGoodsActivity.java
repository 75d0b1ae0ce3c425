/*
 * Shows a paged, pull-to-refresh list of goods loaded through ApiWrapper and lets the user pick
 * one row. Submitting posts the picked RxGoodBean on the default EventBus as a GoodSelectedEvent,
 * then closes the screen. initViews sets up the adapter, load-more and row clicks, then fetches
 * page 1. Load-more raises page before fetching, and refresh resets it to 1. The callbacks in
 * loadData decide whether a response replaces or extends the list, and on failure they move page
 * back.
 */
package com.jalrero.megao.module.fashion;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxLinkGoodsBean;
import com.jalrero.megao.module.fashion.adapter.LinkGoodsAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关联商品
 */
public class LinkGoodsActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    LinkGoodsAdapter adapter;
    /**
     * One-based page counter. It is shared by refresh, load-more and the failure rollback in
     * loadData.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_goods;
    }

    @Override
    public void initViews() {
        registerEventBus();
        adapter = new LinkGoodsAdapter(R.layout.item_link_goods);
        rcy.setAdapter(adapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));

        adapter.setLoadMoreView(this.getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // The page is raised before the request goes out, so onFail in loadData has to lower it
        // again when this fetch fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(page, false);
        }, rcy);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only the adapter keeps the choice; the submit handler reads it back through
            // getSelectedPosition.
            adapter.selectPosition(position);
        });
        initPtrLayout(ptr);

        showLoadingDialog();
        loadData(page, false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page, false);
    }

    /**
     * 处理eventbus
     */
    @SuppressWarnings("all")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.GoodSelectedEvent event) {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit: {
                int position = adapter.getSelectedPosition();
                // A negative position means no row is chosen, so the user gets a toast and stays
                // on the screen.
                if (position < 0) {
                    ToastUtils.showShort("请选择关联商品");
                    return;
                }
                // The cast holds because showGoods only puts RxGoodBean lists into the adapter.
                EventBus.getDefault().post(new EventMessages.GoodSelectedEvent((RxGoodBean) adapter.getData().get(position)));
                onBackPressed();
                break;
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadData(final int pageNum, boolean loadMore) {
        // The callbacks capture pageNum, so each response is handled by the page it requested even
        // if page has changed since.
        ApiWrapper.getInstance()
                .getLinkGoodsData(pageNum)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        final RxLinkGoodsBean linkGoodsBean = (RxLinkGoodsBean) data;
                        handleLinkGoods(linkGoodsBean);
                    }

                    public void handleLinkGoods(RxLinkGoodsBean data) {
                        // An empty list adds nothing and ends load-more. A non-empty list goes to
                        // showGoods, which decides between replacing and appending.
                        if (data.getGoods_list().size() != 0) {
                            showGoods(data.getGoods_list(), pageNum);
                        } else {
                            adapter.loadMoreEnd();
                        }
                        onRefreshSucceed();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // Rollback happens only if page still equals the failed page and is above
                        // 1. For example, load-more moves page from 2 to 3 and the fetch fails, so
                        // page returns to 2 and the next load-more asks for 3 again. If a refresh
                        // reset page to 1 in the meantime, page is left alone.
                        if (pageNum > 1 && page == pageNum) {
                            page--;
                        }
                        onRefreshEnd();
                        adapter.loadMoreFail();
                        dismissLoadingDialog();
                    }
                });
    }

    private void showGoods(List<RxGoodBean> moments, int pageNum) {
        if (moments == null) {
            return;
        }

        // Page 1 replaces the whole list; any later page is appended.
        if (pageNum == 1) {
            adapter.setNewData(moments);
        } else {
            adapter.addData(moments);
        }

        // Fewer than 15 rows is taken as the last page. A page of 15 leaves load-more open, while
        // a page of 9 ends it.
        if (moments.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
