/*
 * Shows one cloud-warehouse goods entry, chosen by the flag id in the intent, with its counts and
 * a submit action. initView asks the presenter for the detail, and showDetail fills the views and
 * picks the submit mode from matching_num. The submit click then either opens order matching for
 * this flag id or opens the goods page to restock. The check row opens the change records for the
 * same flag id. A CloseEvent on the event bus finishes the screen.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.warehouse.ApiMineYunWareHouseListBean;
import com.jalrero.megao.entity.warehouse.ApiYunWarehouseDetailBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.presenter.WarehouseGoodsDetailPresenter;
import com.jalrero.megao.widget.autoadjust.AutoAdjustImageView;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:我的云仓商品详情
 */
@Route(path = "/yun/datail")
public class YunWarehouseDetailActivity extends MvpActivity<WarehouseGoodsDetailPresenter> implements YunWarehouseDetailView {

    @BindView(R.id.topbar)
    MUITopBar topBar;
    @BindView(R.id.iv_cover)
    AutoAdjustImageView coverIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_sepcification)
    TextView specificationTv;
    @BindView(R.id.tv_create_price)
    TextView createPriceTv;
    @BindView(R.id.tv_residue_number)
    TextView residueNumberTv;
    @BindView(R.id.tv_has_number)
    TextView hasNumberTv;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.tv_tip_title)
    TextView tipTitleTv;
    @BindView(R.id.tv_submit)
    TextView submitTv;
    /**
     * Used for the detail load, the records screen and the one-item id list that goes to order
     * matching.
     */
    private String flagId;

    /**
     * Stays 0 until showDetail runs, so a submit before the detail arrives opens order matching.
     */
    private int submitMode = 0;// 0:分配，1：建仓
    /**
     * Null until showDetail sets it; the restock branch does nothing while it is null.
     */
    private ApiMineYunWareHouseListBean.OrderGoods orderGoods;

    @Override
    public void initParams() {
        if (getIntent() != null) {
            flagId = getIntent().getStringExtra("key_flag_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yun_warehouse_detail_layout;
    }

    @Override
    public int getContentContainerId() {
        return R.id.ll_container;
    }

    @Override
    public WarehouseGoodsDetailPresenter createPresenter() {
        return new WarehouseGoodsDetailPresenter(this);
    }

    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("我的云仓商品详情"));
        topBar.addBackButton().setOnClickListener(view -> onBackPressed());
        // A single load, whose result comes back through showDetail.
        presenter.loadWarehouseGoodsDetail(flagId);


    }

    @OnClick({R.id.tv_submit, R.id.ll_check})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_check:
                //查看记录
                RouteNavigator.getInstance().openMatchedRecord(flagId);
                break;
            case R.id.tv_submit:
                if (submitMode == 1) {
                    //建仓
                    if (orderGoods != null) {

                        // Opens the goods page in the warehouse mode of the goods screen.
                        RouteNavigator.getInstance().openShopGoodsDetailsWithType(orderGoods.goods_id, GoodsDetailsActivity.TYPE_WAREHOUSE);
                    }

                } else {
                    //分配订单
                    ArrayList<String> ids = new ArrayList<>();
                    // Order matching takes a list of flag ids, so this screen sends a list with
                    // its own id as the only element.
                    ids.add(flagId);
                    RouteNavigator.getInstance().openMatchedOrder(ids);

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(ParamHolders.CloseEvent event) {
        finish();
    }

    @Override
    public void showDetail(ApiYunWarehouseDetailBean.Data data) {
        // Saved for the restock branch of the submit click, not only for the title.
        this.orderGoods = data.goods;
        ApiMineYunWareHouseListBean.Sku sku = data.sku;
        if (sku != null) {

            ImageLoader.create(this).setUrl(sku.image).loadInto(coverIv);
        }
        if (orderGoods != null) {
            titleTv.setText(orderGoods.name);
        }
        if (data.property != null) {
            // Joins at most the first two property value names with a space: ["Red", "XL"] gives
            // "Red XL", a single property gives just "Red", and any further properties are not
            // shown.
            StringBuilder stringBuilder = new StringBuilder();
            if (data.property.size() > 0) {
                stringBuilder.append(data.property.get(0).sku_property_value_name);
            }
            if (data.property.size() > 1) {
                stringBuilder.append(" ");
                stringBuilder.append(data.property.get(1).sku_property_value_name);
            }
            specificationTv.setText(stringBuilder);
        }
        createPriceTv.setText(data.price);
        // With matching_num 5, stock_num 3 and purchased_num 2, this reads "5 (现货*3，待采购*2)".
        residueNumberTv.setText(data.matching_num + " (现货*" + data.stock_num + "，待采购*" + data.purchased_num + ")");

        hasNumberTv.setText(data.matched_num + " (未发货*" + data.not_deliver_num + "，已发货*" + data.matched_deliver_num + ")");

        // Any count of 0 or below switches the button to restocking, which changes both its label
        // and what a click does.
        if (data.matching_num > 0) {
            submitTv.setText(StringUtils.localize("分配订单"));
            submitMode = 0;
        } else {
            submitTv.setText(StringUtils.localize("该商品无可配数，去建仓"));
            submitMode = 1;
        }
        // The tip and its title are shown together, and only when something is waiting to be
        // purchased and the remark is not empty.
        if (data.purchased_num > 0 && !TextUtils.isEmpty(data.smark)) {
            tipTv.setText(data.smark);
            tipTitleTv.setVisibility(View.VISIBLE);
            tipTv.setVisibility(View.VISIBLE);
        } else {

            tipTitleTv.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean useRefreshLayout() {
        return true;
    }

}
