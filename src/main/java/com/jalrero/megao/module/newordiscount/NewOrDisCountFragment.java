/*
 * Shows a two-column paged grid of goods for one group and fetches it again whenever the filter
 * drawer or a sort control reports a change. initData reads the group id and sort order from the
 * arguments, picks the new-goods or sale API from the host activity's intent, and requests page 1.
 * Category id, price range and sort order live in fields reused by every request. DrawerCloseEvent
 * and SortEvent arrive on the main thread, update those fields and restart at page 1. Each
 * response is checked against the current page, and a reply for a page that is no longer current
 * is ignored.
 */
package com.jalrero.megao.module.newordiscount;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiFiltrateCompleteData;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxNewOrDiscountGoodBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrDisCountFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The filter state below is sent with every request. cateId and sortOrder start at "0" until
     * events replace them.
     */
    private String apiMethod = "";
    private int page = 1;
    private String groupId = "";

    private String minPrice = "";
    private String maxPrice = "";
    private String cateId = "0";
    private String sortOrder ="0";

    /**
     * Written only by animateLayout.
     */
    private int selectedIndex = -1;
    private RvNewOrDisCountMegaoAdapter goodsAdapter;

    /**
     * Holds the fragment most recently created by newInstance.
     */
    private static NewOrDisCountFragment instance;


    public static NewOrDisCountFragment newInstance(String groupId, String sortOrder) {
        instance = new NewOrDisCountFragment();
        Bundle bundle = new Bundle();
        // The keys "id" and "sortOrd" are read back in initData.
        bundle.putString("id", groupId);
        bundle.putString("sortOrd", sortOrder);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public int getLayoutId() {
        // Registers on the event bus while supplying the layout, so the DrawerCloseEvent and
        // SortEvent handlers can be called.
        registerEventBus();
        return R.layout.frag_new_discount;
    }


    @Override
    public void initData() {
        groupId = getArguments().getString("id");
        // Only the exact "new_discount_type" extra for new products selects the new-goods API. Any
        // other value, including a missing extra, selects the sale list.
        apiMethod = StringUtils.equals("Goods/goods_list/type/new_products", getActivity().getIntent().getStringExtra("new_discount_type")) ? "Goods.newGoodsList" : "Goods.saleGoodsList";
        sortOrder = getArguments().getString("sortOrd");
        // The first request goes out before initGoodsList creates goodsAdapter. The adapter is
        // touched only inside the response callbacks.
        requestGoods(page, apiMethod, cateId, groupId, minPrice, maxPrice,sortOrder);
        initGoodsList();
    }

    /**
     *每条goods的信息
     */
    private void requestGoods(int page, String api_method, String cateId, String groupId, String minPrice, String maxPrice, String sortOrder) {
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        ApiWrapper.getInstance().getNewOrDiscountGoodBean(api_method, cateId, groupId,sortOrder, minPrice, maxPrice, page)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object data) {
                        onGoodsLoaded((RxNewOrDiscountGoodBean) data);
                    }


                    public void onGoodsLoaded(RxNewOrDiscountGoodBean bean) {
                        // `page` is the value captured when the request was made. If the field has
                        // moved on, the reply is ignored: for example, a filter resets it to 1
                        // while page 3 loads, and page 3's reply is dropped.
                        if (page != NewOrDisCountFragment.this.page) {
                            return;
                        }
                        hideLoading();
                        showGoods(bean.getGoods_list());
                    }


                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        hideLoading();
                        // Only a failed load-more for the current page rolls the counter back, so
                        // the next load-more asks for the same page again. A failed first page
                        // leaves page at 1.
                        if (page > 1 && page == NewOrDisCountFragment.this.page) {
                            NewOrDisCountFragment.this.page--;
                            goodsAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initGoodsList() {

        goodsAdapter = new RvNewOrDisCountMegaoAdapter(R.layout.item_goods_list, null);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(goodsAdapter);


        //加载更多
        goodsAdapter.setLoadMoreView(getLoadMoreView());
        goodsAdapter.setEnableLoadMore(true);
        goodsAdapter.setOnLoadMoreListener(() -> {
            // The page advances before the request, and onFail undoes the step if it fails.
            page++;
            requestGoods(page, apiMethod, cateId, groupId, minPrice, maxPrice,sortOrder);
        }, rv);



        //点击事件
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {

            RxGoodBean rxGoodBean = (RxGoodBean) adapter.getData().get(position);
            Navigator.toGoodsDetails(context, rxGoodBean.getGoods_id());

        });
    }



    /**
     * 更新商品
     */
    private void showGoods(List<RxGoodBean> goods) {

        if (goods == null) {
            return;
        }
        // Page 1 replaces the grid and later pages append. A page shorter than 15 ends paging: 15
        // items keep load-more on, 7 items end it.
        if (page == 1) {
            goodsAdapter.setNewData(goods);
        } else {
            goodsAdapter.addData(goods);
        }
        if (goods.size() < 15) {
            goodsAdapter.loadMoreEnd();
        } else {
            goodsAdapter.loadMoreComplete();
        }
    }


    /**
     * 接受筛选成功后的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.DrawerCloseEvent event) {

        if (event != null) {
            if (event.getData() != null) {
                ApiFiltrateCompleteData data = event.getData();

                // Each value falls back to "" when empty or null, and a chosen sub-item's cate_id
                // then takes over from the group id. Example: all selected gives cateId "0";
                // nothing selected gives "" unless the data carried an id.
                cateId = !StringUtils.isEmpty(data.getCate_id()) ? data.getCate_id() : "";

                maxPrice = !StringUtils.isEmpty(data.getStr_max()) ? data.getStr_max() : "";

                minPrice = !StringUtils.isEmpty(data.getStr_min()) ? data.getStr_min() : "";


                if (data.getFindListBean() != null) {
                    cateId = !StringUtils.isEmpty(data.getFindListBean().getCate_id()) ? data.getFindListBean().getCate_id() : "";
                }

            }
            // Any drawer result, even one without data, restarts at page 1 with the current
            // fields.
            page = 1;
            showLoading();
            requestGoods(page, apiMethod, cateId, groupId, minPrice, maxPrice,sortOrder);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.SortEvent event) {

        if (EmptyUtils.isNotEmpty(event.getData())) {
            // a new sort order restarts paging so results replace the list
            page = 1;
            sortOrder = event.getData();
            showLoading();

            // The new order is passed directly; it equals the sortOrder just stored.
            requestGoods(1, apiMethod, cateId, groupId, minPrice,maxPrice,event.getData());
        }
    }


    private void animateLayout(LinearLayout linearLayout, int id, int gone, int position) {
        // Plays the animation resource `id` on the layout and then sets its visibility to `gone`.
        // A position of -2 leaves selectedIndex as it was.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, id);
        linearLayout.startAnimation(loadAnimation);
        linearLayout.setVisibility(gone);
        if (position != -2) selectedIndex = position;

    }
}
