/*
 * Runs the warehouse list screen, which has two sections: goods waiting to be matched, which can
 * be checked for bulk assignment, and goods already matched, which open their details or start a
 * new warehouse entry. initView stacks three adapters in one DelegateAdapter, in order matching,
 * spacer and finished. MineWarehouseListPresenter then fills them through the MineYunWarehouseView
 * callbacks. The noProductMode flag, set by showNoProducts and clearMatchingList and cleared by
 * refreshMatchingList, decides what the bottom button says and does. Pull-to-refresh, a CloseEvent
 * from EventBus, and load-more all go through the same page counter.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.warehouse.ApiMineYunWareHouseListBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.yunwarehouse.adapter.EmptyViewAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.adapter.FinishMatchAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.adapter.MatchingWarehouseAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.presenter.MineWarehouseListPresenter;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/yun/warehouse")
public class MineYunWarehouseActivity extends MvpRefreshActivity<MineWarehouseListPresenter>
        implements MineYunWarehouseView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.topbar)
    MUITopBar topBar;
    @BindView(R.id.tv_submit)
    TextView submitTv;

    private DelegateAdapter adapter;
    /**
     * Holds the goods still waiting to be matched; their isSelect flags are the only record of
     * what the user has checked.
     */
    private MatchingWarehouseAdapter matchingAdapter;
    /**
     * Sits between the two sections; it is made visible only while the matching section has rows
     * and some matched list has arrived.
     */
    private EmptyViewAdapter emptyAdapter;
    private FinishMatchAdapter finishedAdapter;

    /**
     * When true, the submit button opens the simple create-warehouse flow instead of assigning
     * checked goods; starts false.
     */
    private boolean noProductMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_yun_warehouse_list_layout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Must run after both adapters are created in initView, because it dereferences them.
     */
    private void setItemListeners() {
        matchingAdapter.setOnItemClickListener(new MatchingWarehouseAdapter.OnMatchItemListener() {
            @Override
            public void onItemClick(ApiMineYunWareHouseListBean.Match matchBean, int position) {
                RouteNavigator.getInstance().openYunDetail(matchBean.id);
            }

            @Override
            public void onCheckboxClick(ApiMineYunWareHouseListBean.Match matchBean, int position) {
                // Toggles the flag on the bean itself, so the selection survives scrolling. Only
                // this row is redrawn.
                matchBean.isSelect = !matchBean.isSelect;
                matchingAdapter.notifyItemChanged(position);
            }
        });

        finishedAdapter.setOnItemClickListener(new FinishMatchAdapter.OnMatchClickListener() {
            @Override
            public void onItemClick(String warehouseGoodsId) {
                RouteNavigator.getInstance().openYunDetail(warehouseGoodsId);
            }

            @Override
            public void onAgainCreateClick(String goodsId) {
                RouteNavigator.getInstance().openShopGoodsDetailsWithType(goodsId, GoodsDetailsActivity.TYPE_WAREHOUSE);
            }
        });
    }

    @OnClick({R.id.tv_submit})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                onSubmitClick();
                break;
        }
    }

    /**
     * Reads noProductMode at click time, so the action always matches the button text most
     * recently set.
     */
    private void onSubmitClick() {
        if (noProductMode) {
            RouteNavigator.getInstance().openCreateWarehouseSimple("", true, false);
        } else {
            assignSelectedGoods();
        }
    }

    /**
     * Collects the ids of checked rows in list order. For example, with three matches where only
     * the second and third are checked, openMatchedOrder receives those two ids. A null list
     * counts as empty, and an empty selection gives a toast instead of navigation.
     */
    private void assignSelectedGoods() {
        List<ApiMineYunWareHouseListBean.Match> matches = matchingAdapter.getMatches();
        int size = matches != null ? matches.size() : 0;
        ArrayList<String> selectedIds = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ApiMineYunWareHouseListBean.Match match = matches.get(i);
            if (match.isSelect) {
                selectedIds.add(match.id);
            }
        }
        if (selectedIds.size() > 0) {
            RouteNavigator.getInstance().openMatchedOrder(selectedIds);
        } else {
            showToast(StringUtils.localize("\u672a\u9009\u4e2d\u5f85\u5206\u914d\u5546\u54c1"));
        }
    }

    @Override
    public void showMatchingList(List<ApiMineYunWareHouseListBean.Match> matchList) {
        // Adds to the current rows rather than replacing them; refreshMatchingList is the
        // replacing call.
        matchingAdapter.appendMatches(matchList);
    }

    @Override
    public void showMatchedList(List<ApiMineYunWareHouseListBean.Match> matchList) {
        // The spacer appears only when there are matching rows above it, so an empty matching
        // section does not leave a gap before the finished list.
        if (matchingAdapter.getItemCount() > 0) {
            emptyAdapter.setShown(true);
        }
        finishedAdapter.setMatches(matchList);
    }

    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("\u6211\u7684\u4e91\u4ed3"));
        topBar.addRightTextButton(StringUtils.localize("\u5efa\u4ed3\u8bb0\u5f55"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouteNavigator.getInstance().openWarehouseRecord();
                    }
                });
        topBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Turning off change animations stops notifyItemChanged from cross-fading a row each time
        // its checkbox toggles. The cast assumes the default animator, which is a
        // SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new DelegateAdapter(manager);

        // Sections start empty (null data), and the spacer starts hidden.
        matchingAdapter = new MatchingWarehouseAdapter(null, this);
        emptyAdapter = new EmptyViewAdapter(false, this, 10);
        finishedAdapter = new FinishMatchAdapter(null, this);
        setItemListeners();
        // DelegateAdapter lays sections out in the order they are added, so this order fixes
        // matching above spacer above finished.
        adapter.addAdapter(matchingAdapter);
        adapter.addAdapter(emptyAdapter);
        adapter.addAdapter(finishedAdapter);
        recyclerView.setAdapter(adapter);
        presenter.loadWarehouseList(page, true);
    }

    @Override
    protected MineWarehouseListPresenter createPresenter() {
        return new MineWarehouseListPresenter(this);
    }

    @Override
    public void showNoProducts() {
        // Changes the button text only on entering the mode, so repeated calls do not reset it.
        if (!noProductMode) {
            noProductMode = true;
            submitTv.setText(StringUtils.localize("\u65e0\u53ef\u914d\u5546\u54c1\uff0c\u53bb\u5efa\u4ed3"));
        }
        // Shows the base class's empty state in addition to switching the button to create mode.
        showEmpty(
                R.mipmap.ic_request_cargo_empty,
                StringUtils.localize("\u6682\u65e0\u5546\u54c1"),
                false
        );
    }

    @Override
    public void appendMatchedList(List<ApiMineYunWareHouseListBean.Match> matchList) {
        finishedAdapter.appendMatches(matchList);
    }

    @Override
    public void refreshMatchingList(List<ApiMineYunWareHouseListBean.Match> matchList) {
        // Leaving no-product mode puts back the assign text, because rows to assign now exist.
        if (noProductMode) {
            noProductMode = false;
            submitTv.setText(StringUtils.localize("\u5206\u914d\u591a\u5546\u54c1\u8ba2\u5355"));
        }
        matchingAdapter.setMatches(matchList);
    }

    @Override
    public void clearMatchedList() {
        // Hides the spacer together with the finished section, so no separator is left under the
        // matching rows.
        emptyAdapter.setShown(false);
        finishedAdapter.setMatches(null);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadWarehouseList(page, false);
    }

    @Override
    public void clearMatchingList() {
        // An empty matching section means nothing can be assigned, so the button switches to the
        // create-warehouse flow.
        if (!noProductMode) {
            noProductMode = true;
            submitTv.setText(StringUtils.localize("\u65e0\u53ef\u914d\u5546\u54c1\uff0c\u53bb\u5efa\u4ed3"));
        }
        matchingAdapter.setMatches(null);
    }

    /**
     * Delivered on the main thread, so it can call onRefresh and touch the adapters directly; each
     * CloseEvent reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChangeEvent(ParamHolders.CloseEvent closeEvent) {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request, so the request after page 1 asks for page 2.
        page++;
        presenter.loadWarehouseList(page, false);
    }
}
