/*
 * Runs a store cart screen edited through ShopCartEditView in the same pattern as CartPresenter:
 * each request goes through ApiRepository, is registered with addDisposable and reports back
 * through view callbacks. Quantity and SKU updates pass 2 as the scope argument where
 * CartPresenter passes 1. loadStoreCart fetches pages of 15; page 1 replaces the lists through
 * renderStoreData and later pages add to them through appendStoreData, after which showEditMode
 * and updateStorePaging run. firstInvalidShow keeps state across loads so the view can tell the
 * first display of invalid items from later ones.
 */
package com.jalrero.megao.ui.cart.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.cart.ApiStoreShopCartBean;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsDataBean;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.cart.view.ShopCartEditView;
import com.jalrero.megao.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreCartPresenter extends BasePresenter<ShopCartEditView> {

    /**
     * True until the first page-1 render that contains invalid items, then false for the
     * presenter's lifetime; nothing shown sets it back to true, and appendStoreData only reads it.
     */
    public boolean firstInvalidShow = true;

    public StoreCartPresenter(ShopCartEditView view) {
        super(view);
    }

    /**
     * Page-1 rendering from normal and invalid item lists. Content is shown if either list has
     * items, and the empty state only when both are null or empty. For example, two empty lists
     * give clearNormalGoods, finishEdit and then the empty state.
     */
    private void renderStoreData(List<ShopCartDataBean.ShopCartItem> store_goods, List<ShopCartDataBean.ShopCartItem> store_invalid) {
        boolean hasData = false;
        if (store_goods != null && store_goods.size() > 0) {
            hasData = true;
            view.showItems(store_goods);
        } else {
            hasData = false;
            view.clearNormalGoods();
        }

        boolean hasInvalid = false;

        if (store_invalid != null && store_invalid.size() > 0) {
            hasInvalid = true;
            view.showSelection(store_invalid, firstInvalidShow);
            // Cleared only after the view has received the flag as true.
            firstInvalidShow = false;
        } else {
            hasInvalid = false;
            view.finishEdit();
        }


        if (!hasData && !hasInvalid) {
            view.showEmptyState(R.drawable.ic_cart_empty, StringUtils.localize("购物车没有商品"), false);
        } else {
            view.showContent();
        }

    }

    //为加载更多处理数据
    private void appendStoreData(List<ShopCartDataBean.ShopCartItem> store_goods, List<ShopCartDataBean.ShopCartItem> store_invalid) {
        // Later pages pass normal goods to showDeletedItems and invalid goods to updateSelection.
        // Empty or null lists are skipped, so nothing already shown is cleared.
        if (store_goods != null && store_goods.size() > 0) {
            view.showDeletedItems(store_goods);
        }

        if (store_invalid != null && store_invalid.size() > 0) {
            view.updateSelection(store_invalid, firstInvalidShow);
        }
    }

    //刷新页码信息
    private void updateStorePaging(int page, ApiStoreShopCartBean.ListData pageData) {

        // pageData must be non-null; loadStoreCart returns early when cartBean.list is null, so it
        // never calls this with null.
        final int current_page = pageData.current_page;
        final int last_page = pageData.last_page;

        if (page == 1) {
            view.resetLoadMore();
        }

        // For example, current_page 2 of last_page 2 shows no-more, and 1 of 2 shows has-more.
        if (current_page < last_page) {
            view.showHasMoreData();
        } else {
            view.showNoMoreData();
        }

    }

    public void deleteStoreCarts(String json) {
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

    public void updateStoreCartItem(String cartId, String skuId, String num) {
        view.showProgress();
        ApiRepository.getInstance().updateCartSku(cartId, skuId, num, 2).subscribe(new BaseObserver<NetEmptyDataBean>() {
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
     * A quantity below 1 returns at once with no progress and no request; for example,
     * decrementing from 1 to 0 does nothing. On success the view sets the item at index to num.
     */
    public void changeStoreQuantity(String cartId, int num, boolean isAdd, int index) {
        if (num < 1) return;
        view.showProgress();
        ApiRepository.getInstance().updateCartNum(cartId, num, isAdd, 2).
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
                        view.setItemQuantity(index, num);
                    }
                });
    }

    /**
     * Fetches details through getGoodsDetailById, where CartPresenter uses getGoodsDetail.
     * goodsItem must not be null, since its goods_id is read before the request starts.
     */
    public void loadStoreGoodsDetail(ShopCartDataBean.ShopCartItem goodsItem) {
        view.showProgress();
        ApiRepository.getInstance().getGoodsDetailById(goodsItem.goods_id).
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
                        if (detailsDataBean == null || detailsDataBean.data == null) {
                            return;
                        }
                        view.showSkuDialog(detailsDataBean.data, goodsItem);
                    }
                });
    }

    /**
     * The page size is fixed at 15. showProgress controls only the progress indicator.
     */
    public void loadStoreCart(int page, boolean showProgress) {

        if (showProgress) {
            view.showProgress();
        }
        ApiRepository.getInstance().getStoreShopCart(page, 15).
                subscribe(new BaseObserver<ApiStoreShopCartBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (showProgress) {
                            view.hideProgress();
                        }
                        // A failed first page resets load-more, and a failed later page sets the
                        // footer back to has-more.
                        if (page == 1) {
                            view.resetLoadMore();
                        } else {
                            view.showHasMoreData();
                        }
                        if (e != null && page == 1) {
                            // On page 1 the error message goes into the empty state with true as the last
                            // argument; the no-items case passes false.
                            view.showEmptyState(R.drawable.ic_cart_empty, e.getError_msg(), true);
                        } else if (e != null) {
                            ToastUtils.showShort(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(ApiStoreShopCartBean cartBean) {
                        if (showProgress) {
                            view.hideProgress();
                        }
                        // A missing body or inner list disables load-more and returns before
                        // rendering, showEditMode and paging run.
                        if (cartBean == null || cartBean.list == null || cartBean.list.list == null) {
                            view.setLoadMoreEnabled(false);
                            return;
                        }

                        if (page == 1) {
                            renderStoreData(cartBean.list.list.normal, cartBean.list.list.invalid);
                        } else {
                            appendStoreData(cartBean.list.list.normal, cartBean.list.list.invalid);
                        }
                        // Edit mode is shown after every successful render, whether the page was
                        // first or later.
                        view.showEditMode();
                        updateStorePaging(page, cartBean.list);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


}
