/*
 * Shows the warehouse shopping cart as a paged list and lets the user pick goods either to check
 * out or, in edit mode, to delete. Three adapters inside one DelegateAdapter show normal goods, an
 * invalid-goods title and invalid goods. The presenter loads pages and sends changes, then calls
 * back through the view methods (showItems, showDeletedItems, updateSelection, setItemQuantity,
 * onCartItemUpdated). Every selection change goes through calculateTotals, which rebuilds
 * cartState.warehouseList. Checkout and selective delete read only that list, so it must be
 * current before either runs. cartState.allChecked holds the edit-mode flag and cartState.loaded
 * holds the all-selected flag.
 */
package com.jalrero.megao.ui.cart;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.fragment.MvpRefreshFragment;
import com.jalrero.megao.callback.BoolCallback;
import com.jalrero.megao.entity.WarehouseSettlmentBean;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsDataBean;
import com.jalrero.megao.entity.request.RqCartBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.ui.mine.createwarehouse.ui.CreatehouseConfirmOrderActivity;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.cart.adapter.InvalidGoodsAdapter;
import com.jalrero.megao.ui.cart.adapter.InvalidTitleAdapter;
import com.jalrero.megao.ui.cart.adapter.StoreGoodsNormalAdapter;
import com.jalrero.megao.ui.cart.item.CartGoodsGroup;
import com.jalrero.megao.ui.cart.presenter.StoreCartPresenter;
import com.jalrero.megao.ui.cart.view.ShopCartEditView;
import com.jalrero.megao.widget.dialog.SkuSelectDialog;
import com.jalrero.megao.widget.dialog.adapter.ModifySkuNumberDialog;
import com.vit.vmui.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仓储购物车
 */
public class StorehouseShopCartFragment extends MvpRefreshFragment<StoreCartPresenter> implements ShopCartEditView, BoolCallback
        , SkuSelectDialog.SkuSelectListener {
    /**
     * Used as the fragment tag when the quantity dialog is shown.
     */
    private final String tag = "StorehouseShopCartFragment";
    /* 仓储购物车页码 */
    private int pageNumber = 1;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView mSubmitTv;
    @BindView(R.id.tv_total_price)
    TextView mTotalPriceTv;
    @BindView(R.id.tv_total_title)
    TextView mTotalTitleTv;
    @BindView(R.id.rb_all_sellect)
    RadioButton allSellectRb;
    private DelegateAdapter delegateAdapter;
    private StoreGoodsNormalAdapter storeGoodsAdapter;
    private InvalidGoodsAdapter invalidGoodsAdapter;
    private InvalidTitleAdapter invalidTitleAdapter;
    /**
     * Shared cart state, created in createPresenter; every method that reads it depends on that
     * having run first.
     */
    private CartGoodsGroup cartState;
    /**
     * Set by the SKU dialog through setSelectedSku, checked by addToCart and cleared after a
     * successful update.
     */
    private ApiGoodsDetailsDataBean.SkuItem selectedSku;
    private SkuSelectDialog skuDialog;


    /**
     * 计算购物车价格和商品数量
     *
     * @param isNeedCalculate 是否需要重新计算
     */
    private void calculateTotals(boolean isNeedCalculate) {
        // The selection list is rebuilt from scratch on every call, so a call with isNeedCalculate
        // false leaves it empty.
        cartState.warehouseList.clear();
        int selectedCount = 0;
        int totalCount;
        double totalPrice = 0;

        List<ShopCartDataBean.ShopCartItem> normalGoodsList = storeGoodsAdapter.getItems();
        List<ShopCartDataBean.ShopCartItem> invalidGoodsList = invalidGoodsAdapter.getItems();
        int normalGoodsSize = 0;
        int invalidGoodsSize = 0;

        // 计算正常商品金额数量
        if (normalGoodsList != null && isNeedCalculate) {
            // Counts only when recalculating; otherwise the all-selected check below is skipped
            // and cartState.loaded keeps its value.
            normalGoodsSize = normalGoodsList.size();
            totalCount = 0;
            int size = normalGoodsList.size();
            for (int i = 0; i < size; i++) {
                ShopCartDataBean.ShopCartItem cartItem = normalGoodsList.get(i);
                if (cartItem.selected) {
                    selectedCount++;
                    int itemCount = cartItem.num;
                    totalCount = totalCount + itemCount;
                    // Sums quantity times warehouse price: selected items of 2 × 10.5 and 1 × 3
                    // give totalCount 3 and totalPrice 24.0.
                    totalPrice += itemCount * cartItem.warehouse_price;
                    // Each selected normal item becomes a settlement bean holding its cart id,
                    // goods id, minimum start quantity, chosen quantity and name, for checkout or
                    // delete.
                    cartState.warehouseList.add(new WarehouseSettlmentBean(cartItem.id, cartItem.goods_id, cartItem.start_shooting_num, itemCount, cartItem.name));
                }
            }
        } else {
            normalGoodsSize = 0;
            totalCount = 0;
        }

        // In edit mode the bar shows a delete count instead of a price, and invalid goods can also
        // be selected.
        if (cartState.allChecked) {
            // 编辑模式没有金额
            mTotalTitleTv.setVisibility(View.GONE);
            mTotalPriceTv.setVisibility(View.GONE);

            if (invalidGoodsList != null && isNeedCalculate) {
                invalidGoodsSize = invalidGoodsList.size();
                int size = invalidGoodsList.size();
                for (int i = 0; i < size; i++) {
                    ShopCartDataBean.ShopCartItem cartItem = invalidGoodsList.get(i);
                    if (cartItem.selected) {
                        // Invalid goods add 1 each to the count whatever their quantity, and they
                        // are not priced.
                        selectedCount++;
                        // 失效商品每件只计一次
                        totalCount++;
                        cartState.warehouseList.add(new WarehouseSettlmentBean(cartItem.id, cartItem.goods_id, cartItem.start_shooting_num, cartItem.num, cartItem.name));
                    }
                }
            } else {
                invalidGoodsSize = 0;
            }
            mSubmitTv.setText("删除(" + totalCount + ")");
        } else {
            showTotals(totalCount, totalPrice);
        }

        // 有选中的商品，并且选中的商品数量和总的商品数量相等，则为全选中
        if (isNeedCalculate) {
            int allSize = normalGoodsSize + invalidGoodsSize;
            // Outside edit mode invalidGoodsSize stays 0, so only normal goods decide it. With 3
            // normal goods all selected, loaded becomes true; an empty cart gives 0 == 0 but is
            // kept false by the allSize != 0 term.
            cartState.loaded = selectedCount == allSize && allSize != 0;
        }
        // The radio button always mirrors cartState.loaded, even when no recalculation ran.
        allSellectRb.setChecked(cartState.loaded);

    }

    private boolean checkLoggedIn() {
        if (!MegouApplication.isLoggedIn()) {
            showToast("请先登录");
            RouteNavigator.getInstance().openAccountLogin();
            return false;
        }

        return true;
    }

    private void deleteInvalidGoods() {
        List<ShopCartDataBean.ShopCartItem> invalidGoodsItems = invalidGoodsAdapter.getItems();
        List<RqCartBean.Item> cartItemsList = new ArrayList<>();
        // Takes every invalid item, selected or not, because this path clears all invalid goods.
        for (int i = 0; i < invalidGoodsItems.size(); i++) {
            ShopCartDataBean.ShopCartItem shopCartItem = invalidGoodsItems.get(i);
            cartItemsList.add(new RqCartBean.Item(shopCartItem.id, null));
        }

        RqCartBean rqCartBean = new RqCartBean();
        rqCartBean.setCart_ids(cartItemsList);

        // Gson serializes the request bean into the JSON body that the presenter sends.
        String json = new Gson().toJson(rqCartBean);
        presenter.deleteStoreCarts(json);
    }

    private void setupAdapterListeners() {
        storeGoodsAdapter.setOnItemClickListener(new StoreGoodsNormalAdapter.StoreGoodsItemListener() {
            @Override
            public void onItemSelect(int pos, ShopCartDataBean.ShopCartItem item) {
                // Toggling only flips the flag in place; calculateTotals then rebuilds the
                // selection list and the totals from every item.
                item.selected = !item.selected;
                storeGoodsAdapter.notifyItemChanged(pos);
                calculateTotals(true);
            }

            @Override
            public void onItemClick(int pos, ShopCartDataBean.ShopCartItem item) {
                //商品规格选择
                presenter.loadStoreGoodsDetail(item);
            }

            @Override
            public void onGoodsClick(int pos, ShopCartDataBean.ShopCartItem item) {
                // 进入仓储商品详情
                RouteNavigator.getInstance().openShopGoodsDetailsWithType(item.goods_id, GoodsDetailsActivity.TYPE_WAREHOUSE);
            }

            @Override
            public void onNumberClick(int pos, ShopCartDataBean.ShopCartItem item) {
                showNumberDialog(pos, item);
            }

            @Override
            public void onIncrease(int pos, ShopCartDataBean.ShopCartItem item) {
                // The item's num is changed in place before the request is sent; the flag true
                // marks an increase and pos lets the result be applied to the right row.
                presenter.changeStoreQuantity(item.id, ++item.num, true, pos);
            }

            @Override
            public void onDecrease(int pos, ShopCartDataBean.ShopCartItem item) {
                // Same as increase but with a decrement and the flag false; the item is updated
                // locally first.
                presenter.changeStoreQuantity(item.id, --item.num, false, pos);
            }
        });
        invalidGoodsAdapter.setOnItemClickListener(new InvalidGoodsAdapter.InvalidGoodsItemListener() {

            @Override
            public void onItemSelect(int pos, ShopCartDataBean.ShopCartItem item) {
                //不在编辑状态
                if (!cartState.allChecked) {
                    return;
                }

                item.selected = !item.selected;
                invalidGoodsAdapter.notifyItemChanged(pos);
                calculateTotals(true);
            }

            @Override
            public void onItemClick(int pos, ShopCartDataBean.ShopCartItem item) {

            }
        });
    }

    /**
     * Chooses between clearing every invalid item and deleting only the selected items in
     * cartState.warehouseList, then closes the dialog.
     */
    private void onDeleteConfirmed(boolean isClearAllInvalid, MessageDialog dialog, int which) {
        //在清除所有无效的商品为true，否则false
        if (isClearAllInvalid) {
            deleteInvalidGoods();
        } else {
            deleteSelectedGoods();
        }
        dialog.dismiss();
    }

    @Override
    protected StoreCartPresenter createPresenter() {
        // The cart state is created with the presenter so it already exists when views and
        // callbacks use it.
        cartState = new CartGoodsGroup();
        return new StoreCartPresenter(this);
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void showDeletedItems(List<ShopCartDataBean.ShopCartItem> normal) {
        // First page sets the list; later pages append. With 10 items held and 5 arriving, rows 10
        // to 14 are announced as inserted.
        if (cartState.normalGoods == null) {
            cartState.normalGoods = normal;
            storeGoodsAdapter.setItems(normal);
        } else {
            int lastSize = cartState.normalGoods.size();
            cartState.normalGoods.addAll(normal);
            storeGoodsAdapter.notifyItemRangeInserted(lastSize, cartState.normalGoods.size() - lastSize);
        }
    }

    @Override
    public void showSkuDialog(ApiGoodsDetailsDataBean.Data data, ShopCartDataBean.ShopCartItem item) {
        showSkuSelectDialog(data, item);
    }

    @Override
    public void setSelectedSku(ApiGoodsDetailsDataBean.SkuItem item) {
        selectedSku = item;
    }

    private void showSkuSelectDialog(ApiGoodsDetailsDataBean.Data data, ShopCartDataBean.ShopCartItem cartItem) {
        // The fragment is passed as the listener, so SKU choices arrive in setSelectedSku and
        // confirmation in addToCart.
        skuDialog = new SkuSelectDialog(getContext(), data, this, false, true, cartItem, 2);
        if (!skuDialog.isShowing())
            skuDialog.show();
    }

    @Override
    public void addToCart(String cartId, int num) {
        if (!checkLoggedIn()) {
            return;
        }

        // All three checks must pass: logged in, a SKU chosen and a positive quantity; otherwise a
        // toast explains and nothing is sent.
        if (selectedSku == null) {
            showToast("请选择完整规格");
            return;
        }

        if (num <= 0) {
            showToast("请选择数量");
            return;
        }

        // The quantity is sent as a string together with the cart id and the chosen SKU id.
        presenter.updateStoreCartItem(cartId, selectedSku.id, Integer.toString(num));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_storehouse_shop_cart_layout;
    }

    @Override
    public void initViews() {
        //使用VirtualLayoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //创建 DelegateAdapter
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        //设置 DelegateAdapter 给 RecycleView
        recyclerView.setAdapter(delegateAdapter);
        //固定 RecyclerView 大小
        recyclerView.setHasFixedSize(true);
        //禁用掉 RecyclerView 局部刷新的动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //所有 Adapter 的集合
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // The order of adding sets the on-screen order: normal goods, then the invalid title, then
        // invalid goods.
        storeGoodsAdapter = new StoreGoodsNormalAdapter(getContext(), null);
        // The title adapter receives this fragment as its callback.
        invalidTitleAdapter = new InvalidTitleAdapter(getContext(), this, false);
        invalidGoodsAdapter = new InvalidGoodsAdapter(getContext(), null);
        adapters.add(storeGoodsAdapter);
        adapters.add(invalidTitleAdapter);
        adapters.add(invalidGoodsAdapter);
        // Listeners are attached only after all adapters exist, because they refer to them.
        setupAdapterListeners();
        //将所有 Adapter 设置给 DelegateAdapter ，等待数据更新索引并通知 RecyclerView 刷新数据
        delegateAdapter.setAdapters(adapters);
        // The first load uses page 1 with the flag true; refresh and load-more pass false.
        presenter.loadStoreCart(pageNumber, true);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment so the page counter already points at the requested page; refresh and
        // retry reset it to 1.
        presenter.loadStoreCart(++pageNumber, false);
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        // Reset before reloading so the presenter treats the invalid list as shown for the first
        // time again.
        presenter.firstInvalidShow = true;
        presenter.loadStoreCart(pageNumber, false);
    }

    @Override
    public void showEmptyCart() {
        showToast("删除成功");
        // Reloads from page 1, then recomputes totals from whatever the adapters hold at this
        // moment.
        onRefresh();
        calculateTotals(true);
    }

    @Override
    public void showItems(List<ShopCartDataBean.ShopCartItem> normal) {
        cartState.normalGoods = normal;
        storeGoodsAdapter.setItems(normal);
    }

    @Override
    public void showSelection(List<ShopCartDataBean.ShopCartItem> invalid, boolean isFirstInitInvalid) {
        cartState.invalidGoods = invalid;
        invalidTitleAdapter.setFirstInitInvalid(isFirstInitInvalid);
        invalidGoodsAdapter.setItems(cartState.invalidGoods);
    }

    @Override
    public void updateSelection(List<ShopCartDataBean.ShopCartItem> invalid, boolean isFirstInitInvalid) {
        // The title adapter is only updated when the flag actually differs from its current value.
        if (isFirstInitInvalid != invalidTitleAdapter.firstInitInvalid) {
            invalidTitleAdapter.setFirstInitInvalid(isFirstInitInvalid);
        }
        if (cartState.invalidGoods == null) {
            cartState.invalidGoods = invalid;
            invalidGoodsAdapter.setItems(invalid);
        } else {
            int lastSize = cartState.invalidGoods.size();
            cartState.invalidGoods.addAll(invalid);
            invalidGoodsAdapter.notifyItemRangeInserted(lastSize, cartState.invalidGoods.size() - lastSize);
        }
    }

    public void confirmDelete(boolean isClearAllInvalid) {
        //点击删除的时候
        if (!isClearAllInvalid) {
            // Selective delete needs at least one selected item; clearing all invalid goods skips
            // this check.
            if (cartState.warehouseList != null && cartState.warehouseList.size() <= 0) {
                ToastUtils.showShort(StringUtils.localize("未选中商品"));
                return;
            }
        }
        new MessageDialog.MessageDialogBuilder(getContext())
                .setMessage(StringUtils.localize("确认删除？"))
                .addButton("取消", (dialog, which) -> dialog.dismiss())
                .addButton("确定", (dialog, which) -> onDeleteConfirmed(isClearAllInvalid, dialog, which)).show();
    }

    public void onItemCountChanged(int num) {
    }

    /**
     * Applies cartState.loaded, already flipped by the click, to every normal item, and to invalid
     * items only in edit mode.
     */
    private void toggleSelectAll() {
        List<ShopCartDataBean.ShopCartItem> normalGoodsList = storeGoodsAdapter.getItems();
        List<ShopCartDataBean.ShopCartItem> invalidGoodsList = invalidGoodsAdapter.getItems();

        if (normalGoodsList != null) {
            for (ShopCartDataBean.ShopCartItem item : normalGoodsList) {
                item.selected = cartState.loaded;
            }
            storeGoodsAdapter.notifyDataSetChanged();
        }
        if (cartState.allChecked) {
            if (invalidGoodsList != null) {
                for (ShopCartDataBean.ShopCartItem item : invalidGoodsList) {
                    item.selected = cartState.loaded;
                }
                invalidGoodsAdapter.notifyDataSetChanged();
            }
        }

        // Selecting all recalculates; deselecting passes false, which clears the selection list
        // and shows zero totals.
        calculateTotals(cartState.loaded);
    }

    public void onSelectedCountChanged(int num) {

    }

    private void showTotals(int totalCount, double price) {
        mTotalTitleTv.setVisibility(View.VISIBLE);
        mTotalPriceTv.setVisibility(View.VISIBLE);
        mTotalPriceTv.setText(PriceFormatter.formatRmbSmart(getContext(), price));
        mSubmitTv.setText("去结算(" + totalCount + ")");
    }

    private void deleteSelectedGoods() {
        List<RqCartBean.Item> cartItemsList = new ArrayList<>();
        // Uses the list built by calculateTotals, so in edit mode selected invalid goods are
        // deleted as well.
        int warehouseListSize = cartState.warehouseList.size();
        for (int i = 0; i < warehouseListSize; i++) {
            WarehouseSettlmentBean warehouseSettlmentBean = cartState.warehouseList.get(i);
            cartItemsList.add(new RqCartBean.Item(warehouseSettlmentBean.cartID, null));
        }

        RqCartBean rqCartBean = new RqCartBean();
        rqCartBean.setCart_ids(cartItemsList);

        String json = new Gson().toJson(rqCartBean);
        presenter.deleteStoreCarts(json);
    }

    private void submitCheckout() {
        List<WarehouseSettlmentBean> warehouseList = cartState.warehouseList;
        if (warehouseList != null && warehouseList.size() > 0) {
            List<String> checkoutList = new ArrayList<>();
            int warehouseListSize = cartState.warehouseList.size();
            for (int i = 0; i < warehouseListSize; i++) {
                WarehouseSettlmentBean bean = cartState.warehouseList.get(i);
                // An item below its start quantity is still accepted if all selected items of the
                // same goods reach it together: quantities 2 and 3 with a minimum of 4 sum to 5
                // and pass, while 2 alone fails.
                if (bean.selectNum < bean.start_shooting_num) {
                    int selectNumSum = 0;
                    String itemID = bean.goodsId;
                    for (int j = 0; j < warehouseListSize; j++) {
                        WarehouseSettlmentBean other = cartState.warehouseList.get(j);
                        if (TextUtils.equals(itemID, other.goodsId)) {
                            selectNumSum += other.selectNum;
                        }
                    }
                    //购买的数量小于起拍件数
                    if (selectNumSum < bean.start_shooting_num) {
                        // One failing goods blocks the whole checkout.
                        showToast(bean.name + " 未达到起拍件数要求");
                        return;
                    }
                }
                checkoutList.add(bean.cartID);
            }
            // The cart ids are sent to the order screen as a JSON array string.
            String json = new Gson().toJson(checkoutList, List.class);
            //需要一个json格式的字符
            RouteNavigator.getInstance().openCreateWarehouseOrder(CreatehouseConfirmOrderActivity.FLAG_TYPE_OTHER, json);
        } else {
            ToastUtils.showShort(StringUtils.localize("未选中商品"));
        }
    }

    @OnClick({R.id.rb_all_sellect, R.id.tv_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (cartState.allChecked) {
                    //点击删除的时候
                    confirmDelete(false);
                } else {
                    submitCheckout();
                }
                break;
            case R.id.rb_all_sellect:
                // The flag is flipped first because toggleSelectAll applies its new value.
                cartState.loaded = !cartState.loaded;
                toggleSelectAll();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMultiStatusLayoutRetryClick(View v) {
        pageNumber = 1;
        // Retry reloads from page 1 with the same flag as the first load.
        presenter.loadStoreCart(pageNumber, true);
    }

    @Override
    public void onCartItemUpdated() {
        if (skuDialog != null && skuDialog.isShowing()) {
            skuDialog.dismiss();
        }

        // Clearing the SKU forces a new choice before the next addToCart.
        selectedSku = null;
        // 更新成功
        showToast("修改成功");
        onRefresh();
    }

    private void showNumberDialog(final int position, final ShopCartDataBean.ShopCartItem item) {
        // The old quantity is kept so that the increase flag can be computed: from 3 to 5 sends
        // true, from 5 to 3 sends false; values below 1 are dropped.
        final int oldNum = item.num;
        ModifySkuNumberDialog dialog = new ModifySkuNumberDialog(oldNum, item.stock);
        dialog.setNumberChangeListener(new ModifySkuNumberDialog.NumberChangeListener() {
            @Override
            public void onConfirm(ModifySkuNumberDialog dialog, int num) {
                dialog.dismiss();
                if (num < 1)
                    return;
                presenter.changeStoreQuantity(item.id, num, oldNum < num, position);
            }

            @Override
            public void onCancel(ModifySkuNumberDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), tag);
    }


    @Override
    public void clearNormalGoods() {
        storeGoodsAdapter.setItems(null);
    }

    @Override
    public int getStatusLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void finishEdit() {
        // Resets the title state and removes the invalid rows from the adapter.
        invalidTitleAdapter.setFirstInitInvalid(false);
        invalidGoodsAdapter.setItems(null);
    }

    @Override
    public void setItemQuantity(int position, int num) {
        List<ShopCartDataBean.ShopCartItem> wareHouseGoodsList = storeGoodsAdapter.getItems();
        // Positions outside the current list are ignored, but totals are recalculated either way.
        if (wareHouseGoodsList != null && position < wareHouseGoodsList.size()) {
            wareHouseGoodsList.get(position).num = num;
            storeGoodsAdapter.notifyItemChanged(position);
        }
        calculateTotals(true);
    }

    @Override
    public void showEditMode() {
        // Resets the bar to zero: the count label depends on the mode and the price shows 0.0.
        allSellectRb.setChecked(false);

        if (cartState.allChecked) {
            mSubmitTv.setText("删除(0)");
        } else {
            mSubmitTv.setText("去结算(0)");
        }
        mTotalPriceTv.setText(PriceFormatter.formatRmbSmart(getContext(), 0.0));
    }

    @Override
    public void onResult(boolean isEditMode) {
        // Stores the mode flag that calculateTotals, delete and the invalid-item taps read.
        cartState.allChecked = isEditMode;

        if (!isEditMode) {
            mSubmitTv.setText("删除");
            mTotalPriceTv.setVisibility(View.GONE);
            mTotalTitleTv.setVisibility(View.GONE);
        } else {
            //去结算
            mSubmitTv.setText("去结算");
            mTotalPriceTv.setVisibility(View.VISIBLE);
            mTotalTitleTv.setVisibility(View.VISIBLE);
        }
        // 是否可以编辑
        invalidGoodsAdapter.setEditMode(cartState.allChecked);
        // Recalculation sets the bar labels and visibility for the new mode and rebuilds the
        // selection list.
        calculateTotals(true);
    }


    /**
     * 事件中通知刷新数据 (支付完成)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucceedEvent(ParamHolders.SelectEvent event) {
        // Handled on the main thread; any such event reloads the cart from page 1.
        onRefresh();
    }

    /**
     * 刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWarehouseDataChange(ParamHolders.StartEvent event) {
        // Handled on the main thread; reloads the cart from page 1.
        onRefresh();
    }
}
