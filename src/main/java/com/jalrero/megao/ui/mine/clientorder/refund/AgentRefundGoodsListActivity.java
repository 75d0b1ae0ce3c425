/*
 * Loads the goods of the order whose id came in key_flag_id each time the screen resumes, and
 * lists each with its picture, name, spec, sale price and count. Only rows with an after-sale show
 * the check button, and tapping it opens that after-sale by id. A failed load switches to the
 * error view; a successful one replaces every row and shows the content.
 */
package com.jalrero.megao.ui.mine.clientorder.refund;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.order.ApiRefundGoodsListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.PriceFormatter;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * A client order's goods with their after-sales; a goods with one opens its details.
 */
@Route(path = RouteNavigator.AGENT_REFUND_GOODS_LIST)
public class AgentRefundGoodsListActivity extends VBaseA {
    private BaseQuickAdapter<ApiRefundGoodsListBean.GoodsItem, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_refund_goods_list;
    }

    @Override
    public int getContentViewId() {
        return R.id.recyclerview;
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(R.string.refund_goods_title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        // Rows start empty; onResume fills them.
        adapter = new BaseQuickAdapter<ApiRefundGoodsListBean.GoodsItem, BaseViewHolder>(R.layout.item_refund_goods_list_layout) {
            @Override
            protected void convert(BaseViewHolder helper, ApiRefundGoodsListBean.GoodsItem item) {
                ImageLoader.create(mContext).setUrl(item.getGoods_cover()).loadInto(helper.getView(R.id.iv_avater));
                // The refund and complete buttons of the shared row layout are always hidden here.
                // Only the check button remains, shown when the goods has an after-sale.
                helper.setText(R.id.tv_title, item.getGoods_name())
                        .setText(R.id.tv_property, item.getSku_names())
                        .setText(R.id.tv_price, PriceFormatter.formatRmbPrice(mContext, item.getSale_price()))
                        .setText(R.id.tv_num, "x" + item.getNum())
                        .setGone(R.id.btn_operate_refund, false)
                        .setGone(R.id.btn_operate_complete, false)
                        .setGone(R.id.btn_operate_check, item.getRefund() != null)
                        .addOnClickListener(R.id.btn_operate_check);
            }
        };
        // Only the check button reports child clicks, and it is visible only for goods with an
        // after-sale; that is what lets this read getRefund() with no null check.
        adapter.setOnItemChildClickListener((a, view, position) ->
                RouteNavigator.getInstance().openAgentRefundDetails(adapter.getData().get(position).getRefund().getId()));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return, so an audit just made shows.
        ApiClient.getInstance().getRefundGoodsByOrder(getIntent().getStringExtra("key_flag_id"))
                .subscribe(new ApiSubscriber<ApiRefundGoodsListBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        // The base handling runs first, then the error view replaces the list.
                        super.handleApiError(e);
                        showError();
                    }

                    @Override
                    public void onSuccess(ApiRefundGoodsListBean bean) {
                        // The whole list is replaced, so goods from an earlier load never linger.
                        adapter.setNewData(bean.getList());
                        showContent();
                    }
                });
    }
}
