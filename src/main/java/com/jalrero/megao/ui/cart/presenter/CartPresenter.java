/*
 * Drives the main shopping cart screen: most public methods show progress, call an ApiRepository
 * endpoint, register the subscription with addDisposable, then hide progress and pass results or
 * error text to the ShopCartView. loadCartPage handles listing: page 1 goes through
 * renderCartData, which replaces the list and picks between content and the empty state. Later
 * pages go through appendCartData, and after either one updatePaging sets the load-more footer
 * from current_page and last_page. Quantity, SKU, goods-detail, checkout and delete requests each
 * report back through their own view callback.
 */
package com.jalrero.megao.ui.cart.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;

import com.google.gson.Gson;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsDataBean;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.entity.request.SelectCartBean;
import com.jalrero.megao.entity.request.SettlementCartBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.cart.item.CartZoneItem;
import com.jalrero.megao.ui.cart.view.ShopCartView;
import com.jalrero.megao.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CartPresenter extends BasePresenter<ShopCartView> {

    public CartPresenter(ShopCartView view) {
        super(view);
    }

    /**
     * Page-1 rendering. Normal zones and invalid items are checked separately. A non-empty normal
     * list shows content built by CartZoneItem.fromDataList; otherwise the cart is cleared.
     * onCartRefreshed runs if either list has entries, and the empty state only if neither does.
     * For example, no normal zones but 2 invalid items gives clearCart, showInvalidItems and
     * onCartRefreshed, with no empty state.
     */
    private void renderCartData(ShopCartDataBean cartDataBean) {
        boolean hasData = false;
        if (cartDataBean != null && cartDataBean.list != null && cartDataBean.list.list != null && cartDataBean.list.list.normal != null && cartDataBean.list.list.normal.size() > 0) {
            hasData = true;
            view.showContent();
            view.showGoodsList(CartZoneItem.fromDataList(cartDataBean.list));
        } else {
            hasData = false;
            view.clearCart();
        }

        boolean hasInvalid = false;

        if (cartDataBean != null && cartDataBean.list != null && cartDataBean.list.list != null &&
                (cartDataBean.list.list.invalid != null && cartDataBean.list.list.invalid.size() > 0)) {
            hasInvalid = true;
            view.showInvalidItems(cartDataBean.list.list.invalid);
        } else {
            hasInvalid = false;
            // finishRefresh is called only on this branch, so it does not run here when invalid
            // items are present.
            view.finishRefresh();
        }

        if(hasData || hasInvalid){
            view.onCartRefreshed();
        }

        if (!hasInvalid && !hasData) {
            view.showEmptyState(R.drawable.ic_cart_empty, StringUtils.localize("购物车没有商品"), false);
        }
    }

    //为加载更多处理数据
    private void appendCartData(ShopCartDataBean cartDataBean) {
        // For later pages, each normal zone is routed by pick_card in list order: "fra_zone" zones
        // go to updateZone and all others to showZoneHeader.
        if (cartDataBean != null && cartDataBean.list != null && cartDataBean.list.list != null && cartDataBean.list.list.normal != null && cartDataBean.list.list.normal.size() > 0) {
            List<ShopCartDataBean.ShopCartZone> list = cartDataBean.list.list.normal;
            Log.e("", "handleLoadMoreData: size = " + list.size());
            for (int i = 0, size = list.size(); i < size; i++) {
                ShopCartDataBean.ShopCartZone zone = list.get(i);
                if("fra_zone".equals(zone.pick_card)){
                    view.updateZone(zone);
                }else{
                    view.showZoneHeader(zone);
                }
            }

        }
        // Invalid items are copied into a new list, so the view gets a list separate from the
        // response bean.
        if (cartDataBean != null && cartDataBean.list != null && cartDataBean.list.list != null && cartDataBean.list.list.invalid != null && cartDataBean.list.list.invalid.size() > 0) {
            List<ShopCartDataBean.ShopCartItem> selected = new ArrayList<>();
            List<ShopCartDataBean.ShopCartItem> list = cartDataBean.list.list.invalid;
            for (int i = 0, size = list.size(); i < size; i++) {
                selected.add(list.get(i));
            }
            if (selected.size() > 0) {
                view.showSelectedItems(selected);
            }

        }
    }

    //刷新页码信息
    private void updatePaging(int page, ShopCartDataBean.DataList pageData) {
        // With null page data the load-more state is left as it was, even on page 1.
        if (pageData == null) {
            return;
        }
        final int current_page = pageData.current_page;
        final int last_page = pageData.last_page;
        // Page 1 resets load-more before the footer state is set. For example, current_page 1 of
        // last_page 3 shows has-more, and 3 of 3 shows no-more.
        if (page == 1) {
            view.resetLoadMore();
        }
        if (current_page < last_page) {
            view.showHasMoreData();
        } else {
            view.showNoMoreData();
        }
    }

    /**
     * page 1 means a fresh load that replaces the list, and any other page appends. showProgress
     * controls only the progress indicator, and needRecommend asks the view to show
     * recommendations after a successful load.
     */
    public void loadCartPage(int page, int pageSize, boolean showProgress, boolean needRecommend) {
        if (showProgress) {
            view.showProgress();
        }
        ApiRepository.getInstance().getShopCart(page, pageSize).
                subscribe(new BaseObserver<ShopCartDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        if (showProgress) {
                            view.hideProgress();
                        }
                        // A failed first page marks the refresh as failed, and any other page
                        // marks load-more as failed; both pass false.
                        if (page == 1) {
                            view.setRefreshFailed(false);
                        } else {
                            view.setLoadMoreFailed(false);
                        }
                        ToastUtils.showShort(e.getError_msg());
                    }

                    @Override
                    public void onSuccess(ShopCartDataBean cartDataBean) {
                        // A null body returns here, before hideProgress, showRecommend and
                        // updatePaging run.
                        if(cartDataBean == null){
                            return;
                        }
                        if (page == 1) {
                            renderCartData(cartDataBean);
                            // The refund title and content are shown only on page 1, after the
                            // list has been rendered.
                            if (cartDataBean.list != null && cartDataBean.list.refund_tis != null) {
                                view.showMessage(cartDataBean.list.refund_tis.title, cartDataBean.list.refund_tis.content);
                            }
                        } else {
                            appendCartData(cartDataBean);
                        }

                        if (showProgress) {
                            view.hideProgress();
                        }

                        if(needRecommend){
                            view.showRecommend();
                        }
                        // Paging is updated last, after rendering and the optional recommend
                        // section.
                        updatePaging(page, cartDataBean.list);
                    }
                });
    }

    /**
     * Sends the new quantity with 1 as the scope argument (StoreCartPresenter passes 2). The view
     * changes only after the server accepts. isAdd then chooses updateCount or updateItemQuantity,
     * and the positions and checked flag are passed back unchanged.
     */
    public void selectCartItem(String cartId, int num, boolean isAdd, boolean checked, int childPos, int parentPos) {
        view.showProgress();
        ApiRepository.getInstance().updateCartNum(cartId, num, isAdd, 1).
                subscribe(new BaseObserver<NetEmptyDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        view.hideProgress();
                        ToastUtils.showShort(e.getError_msg());
                    }

                    @Override
                    public void onSuccess(NetEmptyDataBean netEmptyDataBean) {
                        view.hideProgress();
                        if (isAdd) {
                            view.updateCount(childPos, parentPos, checked, num);
                        } else {
                            view.updateItemQuantity(childPos, parentPos, checked, num);
                        }
                    }
                });
    }

    public void submitSkuNumber(int num, ApiGoodsDetailsDataBean.SkuItem skuItem) {
        // With no SKU chosen, an error is shown and no request is made.
        if (skuItem == null) {
            view.showError("请选择完整规格");
            return;
        }
        view.showProgress();
        ApiRepository.getInstance().submitNumber(Integer.toString(num), skuItem.id).
                subscribe(new BaseObserver<NetEmptyDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        view.hideProgress();
                        // A null error or one with an empty message just hides progress, with
                        // nothing shown.
                        if (e == null || TextUtils.isEmpty(e.getError_msg())) {
                            return;
                        }
                        view.showError(e.getError_msg());
                    }

                    @Override
                    public void onSuccess(NetEmptyDataBean netEmptyDataBean) {
                        view.hideProgress();
                        view.showCartEmpty();
                    }
                });
    }

    /**
     * goodsItem must not be null, since its goods_id is read before the request starts.
     */
    public void loadGoodsDetail(ShopCartDataBean.ShopCartItem goodsItem) {
        view.showProgress();
        ApiRepository.getInstance().getGoodsDetail(goodsItem.goods_id).
                subscribe(new BaseObserver<ApiGoodsDetailsDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        view.hideProgress();
                        if (e == null || TextUtils.isEmpty(e.getError_msg())) {
                            return;
                        }
                        view.showError(e.getError_msg());
                    }

                    @Override
                    public void onSuccess(ApiGoodsDetailsDataBean detailsDataBean) {
                        view.hideProgress();
                        // A response without data only hides progress and does not open the SKU
                        // view.
                        if (detailsDataBean == null || detailsDataBean.data == null) {
                            return;
                        }
                        view.onShowSku(detailsDataBean.data, goodsItem);
                    }
                });
    }

    /**
     * The json is submitted unchanged. On success it is parsed again as a SelectCartBean so that
     * every cart_id across all groups can be collected into a SettlementCartBean for the view.
     */
    public void checkout(String json) {
        view.showProgress();
        ApiRepository.getInstance().submitJson(json).subscribe(new BaseObserver<NetEmptyDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onApiError(ApiException e) {
                view.hideProgress();
                String error_msg = e.getError_msg();
                if (!TextUtils.isEmpty(error_msg)) {
                    //"限"之前的商品名过长时截断
                    int idx = error_msg.indexOf("限");
                    // Messages with no "限", or with 12 characters or fewer before it, are shown
                    // unchanged. For example, 15 characters before "限" become the first 12 plus
                    // "...", then a newline, indent and the text from "限" onward.
                    if(idx >= 0){
                        String namestr = error_msg.substring(0,idx);
                        if(namestr.length()>12){
                            error_msg = namestr.substring(0,12) + "...\n       " + error_msg.substring(idx, error_msg.length());
                        }
                    }

                    // The toast uses the application context, not the view, and an empty message
                    // shows nothing.
                    Toast.makeText(MegouApplication.getAppContext(), error_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(NetEmptyDataBean emptyData) {
                view.hideProgress();
                // The json must parse to a SelectCartBean whose cart list and each cart_id list
                // are non-null, or the loops below throw.
                SelectCartBean selectCartBean = new Gson().fromJson(json, SelectCartBean.class);
                SettlementCartBean bean = new SettlementCartBean();
                List<SettlementCartBean.SigleCartItem> list = new ArrayList<>();

                for (int i = 0; i < selectCartBean.cart.size(); i++) {
                    for (String id : selectCartBean.cart.get(i).cart_id) {
                        list.add(new SettlementCartBean.SigleCartItem(id));
                    }
                }

                // If no ids were collected, updateCheckState is not called and the view gets no
                // callback.
                if (list.size() > 0) {
                    bean.setCart(list);
                    // The response status is passed on with the settlement JSON built from the
                    // collected ids.
                    view.updateCheckState(emptyData.status, new Gson().toJson(bean));
                }
            }
        });
    }

    /**
     * Changes a cart line's SKU and quantity with 1 as the scope argument; on success the view is
     * told to refresh the item.
     */
    public void updateCartItem(String cartId, String skuId, String num) {
        view.showProgress();
        ApiRepository.getInstance().updateCartSku(cartId, skuId, num, 1).subscribe(new BaseObserver<NetEmptyDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onApiError(ApiException e) {
                view.hideProgress();
                if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                    view.showError(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(NetEmptyDataBean emptyData) {
                view.hideProgress();
                view.onCartItemUpdated();
            }
        });
    }

    /**
     * Posts the given json to submitCarts; on success the view's showEmptyCart callback runs.
     */
    public void deleteCarts(String json) {
        view.showProgress();
        ApiRepository.getInstance().submitCarts(json).subscribe(new BaseObserver<NetEmptyDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onApiError(ApiException e) {
                view.hideProgress();
                ToastUtils.showShort(e.getError_msg());
            }

            @Override
            public void onSuccess(NetEmptyDataBean emptyData) {
                view.hideProgress();
                view.showEmptyCart();
            }
        });
    }
}
