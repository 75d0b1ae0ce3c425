/*
 * Shopping cart screen: loads the cart from the server into a RecyclerView and shows the total of
 * the selected lines. The user can select items, change quantities, delete the selected items, or
 * submit them for an order. goodsList holds the same item objects as the adapter, so selection and
 * quantity changes made on either side are seen by both, and updateTotal recomputes the price from
 * goodsList after each change. The tvEdit and tvPay labels double as the mode state: edit mode
 * turns the pay button into a delete button. Quantity edits are saved with action "save" and
 * deletions with "delete"; only a delete reloads the list.
 */
package com.jalrero.megao.module.shop;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.PriceFormatter;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiShopCartSubmitBean;
import com.jalrero.megao.bean.api.ApiShopModifyNumBean;
import com.jalrero.megao.bean.rx.RxShopBean;
import com.jalrero.megao.module.order.OrderSureActivity;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopActivity extends BaseActivity implements ShopAdapter.OnItemCheckListener {


    /**
     * Created in initRecycler, which must have run before showGoods uses it.
     */
    private ShopAdapter adapter;

    /**
     * 购物车界面的 适配器数据
     */
    private List<RxShopBean.GoodsListBean> goodsList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ptr)
    CustomPtrLayout ptr;


    @Override
    protected int getLayoutId() {
        // Registers for EventBus when the layout id is requested, which lets onEvent reload the
        // cart on a CartRefreshEvent.
        registerEventBus();
        return R.layout.activity_shop;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole cart from the server, and showGoods then unchecks
        // select-all.
        loadShopData();
    }

    @Override
    public void init() {
        // Runs updateTotal on the still-empty goodsList, so the total shows the formatted 0.0
        // until the first response is handled.
        updateTotal();
        loadShopData();
        initRecycler();
        initRefreshLayout(ptr);
    }

    private void loadShopData() {
        subscriptions.add(ApiWrapper.getInstance()
                .getShopData(ShopParams.forShopList(getContext()))
                .subscribe(new NetworkSubscriber<RxShopBean>() {
                    @Override
                    public void onSuccess(RxShopBean data) {
                        handleShopData(data);
                    }

                    public void handleShopData(RxShopBean data) {
                        // showContentView replaces any error view left by an earlier failed load
                        // before the list is filled.
                        ShopActivity.this.showContentView();
                        showGoods(data.getGoods_list());
                    }


                    /**
                     * 加载失败
                     * @param e API异常
                     */
                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        // On failure the error view is shown, and goodsList and the adapter keep
                        // whatever the last successful load put there.
                        ShopActivity.this.showErrorView();
                    }

                }));

    }

    private void showGoods(List<RxShopBean.GoodsListBean> goods_list) {
        // Posts a CartChangedEvent on every successful load, including pull-to-refresh and the
        // reload after a delete.
        EventBus.getDefault().post(new EventMessages.CartChangedEvent());
        adapter.setNewData(goods_list);
        // goodsList is refilled with the same elements the adapter now shows, which keeps
        // positions aligned for goodsList.get(position) in onItemCheckChanged.
        goodsList.clear();
        goodsList.addAll(goods_list);
        // Select-all is reset without touching the items' own flags, so updateTotal then sums
        // whatever items arrive with isSelect set.
        cbAll.setChecked(false);
        updateTotal();
    }

    private void initRecycler() {
        adapter = new ShopAdapter(R.layout.rv_shop_car_item, null, this);
        adapter.setOnItemCheckListener(this);
        rcy.setHasFixedSize(true);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(adapter);
        // RecyclerView  点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click opens the page described by the item's goods_url, passing its type
                // and the id returned by UrlUtils.parseId.
                RxShopBean.GoodsListBean data = (RxShopBean.GoodsListBean) adapter.getItem(position);
                Navigator.openPage(ShopActivity.this, data.getGoods_url().getType(), UrlUtils.parseId(data.getGoods_url().getId()), "");
            }
        });

        //increase or decrease numbers
        rcy.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // NO_POSITION is reported while a row has no position; there is no item for it.
                if (position == RecyclerView.NO_POSITION){
                    return;
                }
                RxShopBean.GoodsListBean data = (RxShopBean.GoodsListBean) adapter.getItem(position);
                boolean isChecked = data.isSelect();
                switch (view.getId()) {
                    case R.id.iv_minus:
                        // number must be an integer string, or parseInt throws. Example: "3"
                        // becomes 2, the row's tv_num shows "2" and a "save" request carries 2. At
                        // "1" the tap is ignored, so minus never takes the quantity below 1.
                        int number = Integer.parseInt(data.getNumber());
                        if (number == 1) {
                            return;
                        }
                        number = number - 1;
//                        数量减少
                        data.setNumber(String.valueOf(number));
                        updateTotal();
                        saveItemNumber(view, "save", number, data.getId(),data.getProd_id(), data.getType());
                        break;

                    case R.id.iv_plus:
                        int currentNumber = Integer.parseInt(data.getNumber());
                        int amount = Integer.parseInt(data.getAmount());
                        // Status "1" skips the stock check, so the quantity grows without being
                        // compared against amount.
                        if ("1".equals(data.getStatus()) == true) {
                            currentNumber = currentNumber + 1;
                            data.setNumber(String.valueOf(currentNumber));
                            saveItemNumber(view, "save", currentNumber, data.getId(), data.getProd_id(),data.getType());
                            updateTotal();
                        } else {
                            // Otherwise amount caps the quantity: with amount "5" and number "5"
                            // the tap only shows the out-of-stock toast and nothing is saved.
                            if (currentNumber >= amount) {
                                showToast(R.string.lack_of_stock);
                                return;
                            }
                            currentNumber = currentNumber + 1;
//                            数量增加
                            data.setNumber(String.valueOf(currentNumber));
                            saveItemNumber(view, "save", currentNumber, data.getId(),data.getProd_id(), data.getType());
                            updateTotal();
                        }
                        break;
                }
                if (isChecked) {
                    updateTotal();
                }
            }
        });
    }

    /**
     * 商品勾选状态改变时更新全选和总价
     *
     * @param position
     * @param isChecked
     */
    @Override
    public void onItemCheckChanged(int position, boolean isChecked) {
        // The position matches goodsList because showGoods filled it in adapter order. The item is
        // the same object ShopAdapter just updated, so this sets the same flag again.
        goodsList.get(position).setSelect(isChecked);
        boolean allSelected = isAllSelected();
        if (allSelected) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        updateTotal();
    }

    /**
     * @return 返回商品是否是全部选择
     */
    private boolean isAllSelected() {
        // An empty cart counts as all selected, because the loop never runs and the flag stays
        // true.
        boolean isAllselected = true;
        for (RxShopBean.GoodsListBean data : goodsList) {
            if (data.isSelect == false) {
                isAllselected = false;
                break;
            } else {
                isAllselected = true;
            }
        }
        return isAllselected;
    }

    private double totalPrice;

    /**
     * Sums price times number over selected items only. Example: a selected item at "12.5" × "2"
     * and an unselected one at "30" × "1" give 25.0, which is passed on as the string "25.0".
     * Prices and numbers must parse as doubles, or Double.valueOf throws.
     */
    private void updateTotal() {
        totalPrice = 0;
        for (RxShopBean.GoodsListBean data : goodsList) {
//            获取到每种结合的商品单价 和数量
            if (data.isSelect) {
                String price = data.getPrice();
                String number = data.getNumber();
                totalPrice += (Double.valueOf(price) * Double.valueOf(number));
            }
        }
        PriceFormatter.setPrice(tvTotalPrice, String.valueOf(totalPrice));
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.cb_all, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // The edit button's own label is the mode flag. "编辑" (edit) switches into edit
                // mode, hiding the total row and relabelling the pay button "删除所选" (delete
                // selected). Any other label switches back to "去结算" (checkout).
                String trim = tvEdit.getText().toString().trim();
                if ("编辑".equals(trim)) {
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
            case R.id.cb_all:
                if (goodsList.size() != 0) {
                    // The CheckBox has already toggled by the time its click reaches here, so
                    // isChecked is the new state. That state is copied to every item before the
                    // rows are redrawn.
                    if (cbAll.isChecked() == true) {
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
                }
                updateTotal();
                break;
            case R.id.tv_pay:
                // The pay button's label, set by the tvEdit toggle, chooses the action. In delete
                // mode every selected item is sent with action "delete", carrying its id, number,
                // type and prod_id.
                String text = tvPay.getText().toString().trim();
                if ("删除所选".equals(text)) {
                    List<ApiShopModifyNumBean.GoodsList> submitList = new ArrayList<>();
                    submitList.clear();
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).isSelect) {
                            ApiShopModifyNumBean.GoodsList submitData = new ApiShopModifyNumBean.GoodsList();
                            submitData.setGoodsid(goodsList.get(i).getId());
                            submitData.setNumber(goodsList.get(i).getNumber());
                            submitData.setType(goodsList.get(i).getType());
                            submitData.setProdid(goodsList.get(i).getProd_id());
                            submitList.add(submitData);
                        }
                    }
                    showLoadingDialog();
                    // modifyCart dismisses this loading dialog on both success and failure, and a
                    // successful delete reloads the cart.
                    modifyCart("delete", submitList);
                } else {
                    // Checkout requires login; without it the login page opens and nothing is
                    // submitted.
                    if (!MyApplication.isLoggedIn()){
                        Navigator.toLogin(this,null);
                        return;
                    }
                    List<ApiShopCartSubmitBean.GoodsList> submitData = new ArrayList<>();
                    submitData.clear();
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).isSelect) {
                            ApiShopCartSubmitBean.GoodsList goodsSubmitData = new ApiShopCartSubmitBean.GoodsList();
                            goodsSubmitData.setGoodsid(goodsList.get(i).getId());
                            goodsSubmitData.setType(goodsList.get(i).getType());
                            goodsSubmitData.setProdid(goodsList.get(i).getProd_id());
                            submitData.add(goodsSubmitData);
                        }
                    }
                    // Only selected items go into the order request; when none are selected, a
                    // toast is shown instead.
                    if (submitData.size() > 0) {
                        submitCart(submitData);
                    } else {
                        showToast(R.string.empty_shopping_cart);
                    }
                }
                break;
        }

    }

    /*
     * 通过 view 的  viewgroup
     * 然后 findviewbyid 去拿到 T num 的 控件id
     * 然后进行控件赋值
     * */
    private void saveItemNumber(View view, String index, int number, String goodsId, String prodId,String type) {
        // Finds tv_num in the tapped button's parent, so the row layout must keep tv_num in the
        // same ViewGroup as iv_minus and iv_plus. The text is set directly, without rebinding the
        // row.
        ViewGroup group = (ViewGroup) view.getParent();
        TextView tv_num = (TextView) group.findViewById(R.id.tv_num);
        tv_num.setText(String.valueOf(number));

        ApiShopModifyNumBean.GoodsList data = new ApiShopModifyNumBean.GoodsList();
        data.setProdid(prodId);
        data.setType(type);
        data.setNumber(String.valueOf(number));
        data.setGoodsid(goodsId);

        List<ApiShopModifyNumBean.GoodsList> submitList = new ArrayList<>();
        submitList.clear();
        // With a null goodsId the list stays empty, and modifyCart still sends the request with no
        // items.
        if(goodsId != null) {
            submitList.add(data);
        }

        modifyCart(index, submitList);
    }

    /*
    *  通过API 去对 购物车 的商品数量进行更改
    * */
    private void modifyCart(String action,List<ApiShopModifyNumBean.GoodsList> submitList) {
        subscriptions.add(ApiWrapper.getInstance()
                .getShopCarModifyNumData(ShopParams.forModifyNum(getContext(), action, submitList))
                .subscribe(new NetworkSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        handleResult(data);
                    }

                    /**
                     * 这是结果
                     * @param data
                     */
                    public void handleResult(String data) {
                        ShopActivity.this.dismissLoadingDialog();
                        // Only a delete reloads the list; a "save" keeps the locally updated
                        // quantities without refetching.
                        if ("delete".equals(action)){
                            loadShopData();
                        }
                    }


                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        ShopActivity.this.dismissLoadingDialog();
                        // On failure the locally changed quantity stays as it was set, and only a
                        // message ("操作失败，请重试", operation failed, please retry) is shown.
                        ShopActivity.this.showMessage("操作失败，请重试");
                    }

                }));

    }

    /**
     * 生成订单
     *  @param submitData
     */
    private void submitCart(List<ApiShopCartSubmitBean.GoodsList> submitData) {
        subscriptions.add(ApiWrapper.getInstance()
                .submitShopCartData(ShopParams.forSubmit(getContext(), submitData))
                .subscribe(new NetworkSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        handleSubmitResult(data);
                    }

                    /**
                     * 结果分发
                     * @param data
                     */
                    public void handleSubmitResult(String data) {
                        // A successful submit opens the order confirmation screen with no extras;
                        // the response string is not read.
                        Intent intent = new Intent(ShopActivity.this, OrderSureActivity.class);
                        startActivity(intent);
                    }
                }))
        ;
    }


    /**
     * Delivered on the main thread. Any CartRefreshEvent posted elsewhere reloads the whole cart.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EventMessages.CartRefreshEvent event) {
        loadShopData();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics for "ShopCar" start on resume and end on pause, so the two calls stay
        // paired across the activity's visible lifetime.
        com.umeng.analytics.MobclickAgent.onPageStart("ShopCar");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("ShopCar");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
