/*
 * Shows the shopping cart and lets the user change quantities, select items, delete them or submit
 * them as an order, while keeping a total of what is selected. loadCartList fetches the cart and
 * passes it to showGoods, which replaces the adapter data and the local goodsList copy, clears
 * select-all and recomputes totals through updateTotal. Quantity changes, deletes and submits each
 * send their own request: a successful save updates the item in place, while a successful delete
 * reloads the cart. Selection lives in each bean's select flag, which the adapter, the checkbox
 * handlers and updateTotal all share. EventBus events also trigger reloads.
 */
package com.jalrero.megao.module.shop;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiShopCartSubmitBean;
import com.jalrero.megao.bean.api.ApiShopModifyNumBean;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.bean.rx.RxShopBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.PriceCalculator;
import com.jalrero.megao.utils.PriceFormatter;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShopCarFragment extends BaseFragment implements ShopMegaoAdapter.OnItemCheckedListener {


    private ShopMegaoAdapter adapter;
    private ImmersionBar immersionBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_discounts)
    TextView tvTotalDiscounts;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    /**
     * Holds the same bean objects as the adapter, in the same order, which lets onItemChecked
     * index it by adapter position.
     */
    private List<RxShopBean.GoodsListBean> goodsList = new ArrayList<>();
    private double totalPrice;       //总价格
    private double totalDiscount;    //总优惠


    /**
     * 是否需要刷新
     */
    private boolean needRefresh = true;

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this sets up the status bar and calls initData; the bar is
        // stored under tag so that onResume and onHiddenChanged can look it up and re-apply it.
        immersionBar = ImmersionBar.with(getActivity(), this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true, 0.2f)
                .addTag(tag);
        initData();
        return R.layout.activity_shop;
    }

    @Override
    public void initView() {
        // updateTotal first runs on an empty list and shows zero totals. initRecyclerView must
        // come before loadCartList because the load callbacks use adapter.
        updateTotal();
        initRecyclerView();
        loadCartList();
        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        loadCartList();
    }

    /**
     * 加载购物车数据
     */
    private void loadCartList() {
        // Nothing shown here sets this back to true, so after the first load onHiddenChanged no
        // longer shows its loading indicator.
        needRefresh = false;

        ApiWrapper.getInstance().getShopData("Cart.cartList")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context, false, false) {
                    @Override
                    public void onSuccess(Object o) {
                        handleShopData((RxShopBean) o);
                    }

                    // Ends the pull-to-refresh and loading states and shows the list, then posts
                    // CartRefreshEvent once the new list is in place.
                    public void handleShopData(RxShopBean bean) {
                        onRefreshEnd();
                        Log.i(tag, "SHOP_CAR_LIST: " + bean.toString());
                        hideLoading();
                        //初始化商品
                        showGoods(bean.getGoods_list());

                        //刷新购物车角标
                        EventBus.getDefault().post(new EventMessages.CartRefreshEvent());
                    }


                    @Override
                    public void onFail(ApiException e) {
                        // A failed load is shown as an empty cart: the edit button and bottom bar
                        // are hidden, and the adapter gets null data plus the empty-cart view; any
                        // exception from that is only logged.
                        super.onFail(e);
                        onRefreshEnd();
                        hideLoading();
                        tvEdit.setVisibility(View.GONE);
                        rlBottom.setVisibility(View.GONE);
                        try {
                            adapter.setNewData(null);
                            EmptyViewHelper.showEmptyView(adapter, rcy, context, context.getString(R.string.empty_shoppingcar), R.mipmap.ic_empty_shopcart);
                        } catch (Exception e1) {
                            Log.i(tag, "setData:111 ");
                        }

                    }
                });
    }


    /**
     * 展示商品
     *
     * @param goodsList 商品列表
     */
    private void showGoods(List<RxShopBean.GoodsListBean> goodsList) {
        // goodsList must be non-null because size() is read first. An empty list hides editing and
        // the bottom bar and installs the empty view.
        if (goodsList.size() == 0) {
            tvEdit.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            try {
                adapter.setNewData(null);
                EmptyViewHelper.showEmptyView(adapter, rcy, context, context.getString(R.string.empty_shoppingcar), R.mipmap.ic_empty_shopcart);
            } catch (Exception e) {
                Log.i(tag, "setData:1111111 ");
            }

        } else {
            tvEdit.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        }
        //初始化商品列表
        adapter.setNewData(goodsList);
        // The fragment's list is refilled with the same beans the adapter holds, so select flags
        // set through either side stay in step.
        ShopCarFragment.this.goodsList.clear();
        ShopCarFragment.this.goodsList.addAll(goodsList);

        //初始化状态和价格
        ShopCarFragment.this.cbAll.setChecked(false);
        updateTotal();
    }

    private void initRecyclerView() {
        // Starts with no data, which showGoods supplies later; this fragment is the check
        // listener, so item checkbox changes arrive in onItemChecked.
        adapter = new ShopMegaoAdapter(R.layout.item_shop_car, null);
        adapter.setCheckListener(this);
        rcy.setHasFixedSize(true);
        rcy.setLayoutManager(new LinearLayoutManager(context));
        rcy.setAdapter(adapter);

        //item点击跳转商品详情
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            RxShopBean.GoodsListBean itemBean = (RxShopBean.GoodsListBean) adapter1.getItem(position);
            Navigator.toGoodsDetails(context, String.valueOf(itemBean.getGoods_id()));
        });

        // Child clicks are caught by a touch listener on the RecyclerView; position -1 means there
        // is no valid adapter position.
        rcy.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 无效位置不处理
                if (position == -1) {
                    return;
                }
                final RxShopBean.GoodsListBean itemData = (RxShopBean.GoodsListBean) adapter.getItem(position);
                // Totals are recomputed at once, but the count changes only when the server
                // answers, and sendModifyRequest then calls updateTotal again.
                boolean itemSelect = itemData.isSelect();
                switch (view.getId()) {
                    case R.id.tv_minus:
                        int number1 = itemData.getNumber();
                        // A count of 1 cannot be lowered; removing the item goes through delete
                        // mode instead.
                        if (number1 == 1) {
                            return;
                        }
                        updateTotal();
                        // For a count of 3 this requests 2 in save mode. The row views are looked
                        // up by position and may be null, which sendModifyRequest checks before
                        // writing to them.
                        modifyGoodsNumber((TextView) adapter.getViewByPosition(rcy, position, R.id.tv_num), (TextView) adapter.getViewByPosition(rcy, position, R.id.tv_discount_price), itemData, "save", number1 - 1, itemData.getCart_id(), itemData.getProd_id());
                        break;
                    case R.id.tv_plus:
                        int number = itemData.getNumber();
                        modifyGoodsNumber((TextView) adapter.getViewByPosition(rcy, position, R.id.tv_num), (TextView) adapter.getViewByPosition(rcy, position, R.id.tv_discount_price), itemData, "save", number + 1, itemData.getCart_id(), itemData.getProd_id());
                        updateTotal();
                        break;
                }
                if (itemSelect) {
                    updateTotal();
                }

            }
        });


    }


    @OnClick({R.id.tv_edit, R.id.cb_all, R.id.tv_pay, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.cb_all:
                // With an empty cart the checkbox keeps its new state and nothing else changes.
                if (goodsList.size() == 0) {
                    return;
                }
                // The box has already toggled when this runs, so its new state is copied to every
                // bean before the adapter is redrawn.
                if (cbAll.isChecked()) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                updateTotal();
                break;
            case R.id.tv_edit:
                // Edit mode is tracked only by the button text: 编辑 becomes 完成, the total row is
                // hidden and the pay button reads 删除所选; the other branch reverses all three.
                if ("编辑".equals(tvEdit.getText().toString().trim())) {
                    tvEdit.setText("完成");
                    rlTotal.setVisibility(View.GONE);
                    tvPay.setText("删除所选");
                } else {
                    tvPay.setText("去结算");
                    tvEdit.setText("编辑");
                    rlTotal.setVisibility(View.VISIBLE);
                }
                updateTotal();
                break;
            case R.id.tv_pay:
                // The pay button's text decides the action: in edit mode the selected beans are
                // sent as a delete, otherwise as an order submit.
                if ("删除所选".equals(tvPay.getText().toString().trim())) {

                    //删除所选
                    List<ApiShopModifyNumBean.GoodsList> list0 = new ArrayList<>();
                    list0.clear();
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).isSelect) {
                            ApiShopModifyNumBean.GoodsList list = new ApiShopModifyNumBean.GoodsList();
                            list.setCart_id(String.valueOf(goodsList.get(i).getCart_id()));
                            list.setNumber(goodsList.get(i).getNumber());
                            list.setProd_id(String.valueOf(goodsList.get(i).getProd_id()));
                            list0.add(list);
                        }
                    }

                    // Null views and item with a count of 0 are enough here because delete mode
                    // only reloads the cart on success. An empty selection still sends a delete
                    // with an empty list.
                    sendModifyRequest(null, null, null, 0, "delete", list0);

                } else {
                    List<ApiShopCartSubmitBean.GoodsList> list0 = new ArrayList<>();
                    list0.clear();
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).isSelect) {
                            ApiShopCartSubmitBean.GoodsList list = new ApiShopCartSubmitBean.GoodsList();
                            list.setGoods_id(String.valueOf(goodsList.get(i).getGoods_id()));
                            list.setProd_id(String.valueOf(goodsList.get(i).getProd_id()));
                            list.setNumber(String.valueOf(goodsList.get(i).getNumber()));
                            list0.add(list);
                        }
                    }

                    // A submit is sent only when at least one item is selected; otherwise a toast
                    // reports the cart as empty.
                    if (list0.size() > 0) {
                        submitOrder("submit",list0);
                    }else {
                        showToast(R.string.empty_shopping_cart);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        // Indexes goodsList by adapter position. For example, checking the last unchecked item of
        // three turns select-all on.
        goodsList.get(position).setSelect(checked);
        if (isAllSelected()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        updateTotal();
    }


    /**
     * 是否全选
     *
     * @return 是否全选
     */
    private boolean isAllSelected() {
        // An empty list counts as all selected, since the loop has nothing to reject.
        for (RxShopBean.GoodsListBean bean : goodsList) {
            if (!bean.isSelect) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新价格
     */
    private void updateTotal() {
        // Totals are rebuilt from zero on every call and stay 0 when there is no auth header. Each
        // selected bean adds shop_price × number and subtract_price × number, so a price of 12.5
        // with number 2 adds 25.0. A price string that is not a number throws
        // NumberFormatException.
        totalPrice = 0;
        totalDiscount = 0;
        if (!StringUtils.isEmpty(MyApplication.getAuthHeader())) {
            for (RxShopBean.GoodsListBean bean : goodsList) {
                if (bean.isSelect) {
                    totalPrice += Double.valueOf(bean.getShop_price()) * bean.getNumber();
                    totalDiscount += Double.valueOf(bean.getSubtract_price()) * bean.getNumber();
                }
            }
        }
        PriceFormatter.setPriceText(tvTotalPrice, totalPrice, "合计：", "#FC323A");
        tvTotalDiscounts.setText("已优惠：¥ " + PriceCalculator.formatPrice(totalDiscount));
    }

    /**
     * 修改购物车中条目数量
     *
     * @param tvNum         商品数量控件
     * @param tbnDiscount   商品优惠控件
     * @param itemBean      商品
     * @param save_or_count 操作类型,save为修改数量
     * @param num           数量
     * @param cartId        购物车内商品Id
     * @param goodsId       商品Id
     */
    private void modifyGoodsNumber(TextView tvNum, TextView tbnDiscount, RxShopBean.GoodsListBean itemBean, String save_or_count, int num, int cartId, int goodsId) {
        //构建修改条目
        ApiShopModifyNumBean.GoodsList list = new ApiShopModifyNumBean.GoodsList();
        // The parameter named goodsId receives prod_id from its callers and is sent as prod_id. A
        // single-element list lets quantity changes share the request path with multi-item
        // deletes.
        list.setProd_id(String.valueOf(goodsId));
        list.setNumber(num);
        list.setCart_id(String.valueOf(cartId));
        //构建商品
        List<ApiShopModifyNumBean.GoodsList> list0 = new ArrayList<>();
        list0.clear();
        list0.add(list);
        sendModifyRequest(tvNum, tbnDiscount, itemBean, num, save_or_count, list0);
    }

    /**
     * 发送修改数量请求
     *
     * @param tvNum         商品数量控件
     * @param tbnDiscount   商品优惠控件
     * @param itemBean      商品
     * @param num           数量
     * @param save_or_count 操作类型,save为修改数量,delete为删除
     * @param list0         商品列表的
     */
    private void sendModifyRequest(TextView tvNum, TextView tbnDiscount, RxShopBean.GoodsListBean itemBean, int num, String save_or_count, List<ApiShopModifyNumBean.GoodsList> list0) {
        // The loading indicator covers the request and is hidden on both success and failure.
        showLoading();
        // One endpoint handles both save and delete; CartSubmitHelper builds the body from the
        // mode string and the list.
        ApiWrapper.getInstance().getShopCarModifyNumData("Cart.oprationCart", CartSubmitHelper.buildModifyBody(save_or_count, list0))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        //刷新购物车角标
                        EventBus.getDefault().post(new EventMessages.CartRefreshEvent());
                        // Save mode updates in place instead of reloading: the bean's number, then
                        // the visible count and discount, then the totals. itemBean must be
                        // non-null here, which modifyGoodsNumber ensures. Any other mode reloads
                        // the whole cart.
                        if (StringUtils.equals("save", save_or_count)) {
                            itemBean.setNumber(num);
                            if (tvNum != null)
                                tvNum.setText(String.valueOf(num));
                            // The discount is subtract_price times the new count; for example, 3.0
                            // × 4 gives 12.0.
                            Log.i(tag, "onSuccess: " + Double.valueOf(itemBean.getSubtract_price()) * num);
                            if (tvNum != null && tbnDiscount != null)
                                PriceFormatter.setPriceText(tbnDiscount, PriceCalculator.formatPrice(Double.valueOf(itemBean.getSubtract_price()) * num), getString(R.string.have_discount));
                            updateTotal();
                        } else {
                            loadCartList();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // On failure neither the bean nor the views change, so the old count stays
                        // visible.
                        super.onFail(e);
                        hideLoading();
                    }
                });

    }

    /**
     * 提交所选商品生成订单
     * list 表示商品数据集合
     */
    private void submitOrder(String save_or_count, List<ApiShopCartSubmitBean.GoodsList> list) {
        showLoading();
        ApiWrapper.getInstance().submitShopCartData("Cart.submitCart", CartSubmitHelper.buildSubmitBody(save_or_count, list))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        // On success the returned order details go to the confirm-order screen;
                        // the cart is not reloaded here.
                        handleOrderDetails((RxOrderDetailsBean) o);
                    }

                    public void handleOrderDetails(RxOrderDetailsBean bean) {
                        hideLoading();
                        Navigator.toConfirmOrder(context, bean);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        hideLoading();
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CartUpdateEvent event) {
        // A CartUpdateEvent from elsewhere reloads the cart on the main thread.
        loadCartList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer number) {
        // Only the integer 5 triggers a reload; every other Integer event is ignored.
        if (number == 5) {
            loadCartList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is re-applied only while the fragment is visible and its tagged bar
        // exists.
        if (isVisible()) {
            if (immersionBar != null && immersionBar.getTag(tag) != null) {
                immersionBar.getTag(tag).init();
            }
        }

        // Page start and page end for analytics are paired between onResume and onPause under the
        // name ShopCar.
        MobclickAgent.onPageStart("ShopCar");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("ShopCar");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the cart is reloaded and the status bar
        // re-applied; the loading indicator appears only while needRefresh is still true.
        if (!hidden) {
            if (needRefresh) {
                showLoading();
            }
            loadCartList();
            if (immersionBar != null && immersionBar.getTag(tag) != null) {
                immersionBar.getTag(tag).init();
            }
        }

    }
}
