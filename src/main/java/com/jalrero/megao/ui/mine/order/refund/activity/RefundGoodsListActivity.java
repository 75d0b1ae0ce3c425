/*
 * Lists an order's goods for after-sales and routes each action on them. The order id comes from
 * the intent. onResume reloads the list every time the screen shows, and buildItems turns the
 * response into rows, or returns null, which shows the empty view. Button clicks on a row go
 * through onOperate to the apply screen or the details screen. Clicks on a zone's goods go through
 * openRefund.
 */
package com.jalrero.megao.ui.mine.order.refund.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.order.ApiNewRefundGoodsListBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.refund.adapter.NewRefundGoodsAdapter;
import com.jalrero.megao.ui.mine.order.refund.item.RefundGoodsItem;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * The goods of an order to pick for an after-sale: a goods (or a full-reduction zone) not yet
 * refunded is applied for, one under way or done opens its after-sale.
 */
@Route(path = RouteNavigator.SHOP_REFUND_GOODS_LIST)
public class RefundGoodsListActivity extends VBaseA {
    private String orderId;
    private NewRefundGoodsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_refund_goods_list;
    }

    @Override
    public int getContentViewId() {
        return R.id.recyclerview;
    }

    @Override
    public void initParams() {
        orderId = getIntent().getStringExtra("key_flag_id");
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(R.string.refund_goods_title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());

        adapter = new NewRefundGoodsAdapter(null);
        // A child click passes the row's item and the clicked view's id to onOperate. Ids other
        // than the three handled buttons do nothing.
        adapter.setOnItemChildClickListener((a, view, position) -> onOperate(adapter.getData().get(position), view.getId()));
        // The zone id given with a goods click is not used; the goods' own refund decides where to
        // go.
        adapter.setOnFraItemClickListener((goods, fraId) -> openRefund(goods));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return, so an after-sale just applied for shows as under way.
        loadGoods();
    }

    /** A zone applies by its fra_id, a goods by its order goods id; check and complete open the after-sale of the row's first goods. */
    private void onOperate(RefundGoodsItem item, int id) {
        ApiNewRefundGoodsListBean.GoodsList row = item.goods;
        if (id == R.id.btn_operate_refund) {
            if (item.getItemType() == RefundGoodsItem.TYPE_TITLE) {
                // A zone row applies with a null goods id, so the apply screen takes its zone
                // path.
                RouteNavigator.getInstance().openShopRefundApple(null, row.getFra_id(), orderId);
            } else {
                // A goods row applies for the first entry of its zone list, which must hold at
                // least one goods.
                RouteNavigator.getInstance().openShopRefundApple(row.getFra_zone_goods_list().get(0).getId(), null, orderId);
            }
        } else if (id == R.id.btn_operate_check || id == R.id.btn_operate_complete) {
            openRefund(row.getFra_zone_goods_list().get(0));
        }
    }

    private void openRefund(ApiNewRefundGoodsListBean.ZoneGoodList goods) {
        // A goods without a refund opens nothing, so a check or complete click on such a row is
        // ignored.
        if (goods.getRefund() != null) {
            RouteNavigator.getInstance().openShopRefundDetails(goods.getRefund().getId());
        }
    }

    private void loadGoods() {
        ApiClient.getInstance().getNewRefundGoodsList(orderId)
                .subscribe(new ApiSubscriber<ApiNewRefundGoodsListBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        showError();
                    }

                    @Override
                    public void onSuccess(ApiNewRefundGoodsListBean bean) {
                        List<RefundGoodsItem> items = RefundGoodsItem.buildItems(bean);
                        // Only a null result shows the empty view. An empty but non-null list is
                        // set as the rows, and the content is shown.
                        if (items == null) {
                            showEmptyView(R.drawable.ic_order_empty, getString(R.string.refund_goods_empty), false);
                            return;
                        }
                        adapter.setNewData(items);
                        showContent();
                    }
                });
    }
}
