/*
 * Shows one brand's goods in a two-column grid, loading pages from the "Goods.brandGoodsList" call
 * and appending each new page as the user scrolls to the end. Filter, sort and like-state changes
 * arrive as EventBus events. Filter and sort events reset paging to page 1 and reload using the
 * stored category, price range, orderBy, brandId and sortOrd fields, while a like-state event
 * updates a single row. Each grid item can reveal an overlay with collect and dislike actions, and
 * selectedPosition tracks whose overlay is open so that opening another one hides the first. The
 * arguments set by newInstance must be present before initView reads them.
 */
package com.jalrero.megao.module.brand;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.FavoriteParams;
import com.jalrero.megao.bean.api.ApiFiltrateCompleteData;
import com.jalrero.megao.bean.rx.RxBrandListDateBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxLikeStateBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.SpaceItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandTabFragment extends BaseFragment {

    /**
     * Holds the fragment most recently built by newInstance; each call replaces it.
     */
    private static BrandTabFragment instance;
    private static String brandIdKey = "brand_id";
    private static String orderByKey = "order_by";
    private static String sortOrdKey = "sortOrd";
    private BrandRvAdapter adapter;
    private int page = 1;
    private String orderBy = "";
    private String brandId = "";
    private String cateId = "";
    private String strMax = "";
    private String strMin = "";
    private String sortOrd;
    /**
     * Set to the fragment that last opened a goods detail screen. It is static, so one value is
     * shared by all instances, and the LikeStateEvent handler compares against it so that only
     * that fragment applies the returned state.
     */
    private static WeakReference<BrandTabFragment> likeSource;
    /**
     * True when the host activity's intent carried "isGoodDetailsInto"; collect changes are then
     * posted back as GoodsLikeEvent.
     */
    private boolean fromGoodDetail;
    /**
     * Adapter position of the item whose action overlay is open, or -1 when none is open.
     */
    private int selectedPosition = -1;

    /**
     * Packs the brand id, order field and sort order into the arguments under the three keys,
     * which initView reads back.
     */
    public static BrandTabFragment newInstance(String brandId, String string,String sort) {
        instance = new BrandTabFragment();
        Bundle args = new Bundle();
        args.putString(brandIdKey, brandId);
        args.putString(orderByKey, string);
        args.putString(sortOrdKey, sort);
        instance.setArguments(args);
        return instance;
    }

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public int getLayoutId() {
        // Registers for EventBus when the layout id is requested, so the @Subscribe handlers below
        // can receive filter, sort and like events.
        registerEventBus();
        return R.layout.frag_brand_tab;
    }

    @Override
    public void initView() {
        orderBy = getArguments().getString(orderByKey);
        brandId = getArguments().getString(brandIdKey);
        sortOrd = getArguments().getString(sortOrdKey);
        fromGoodDetail = getActivity().getIntent().getBooleanExtra("isGoodDetailsInto", false);
        // The adapter must exist before the first load, because showGoods writes into it; that
        // load asks for page 1 with empty category and price filters.
        initAdapter();
        loadGoods(page, cateId, orderBy, brandId, strMin, strMax, sortOrd);
    }

    private void initAdapter() {
        // Starts with no data; the first page arrives through setNewData in showGoods.
        adapter = new BrandRvAdapter(R.layout.item_goods_list, null);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        adapter.openLoadAnimation();
        rv.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // Each load-more request advances page before asking for it; onFail in loadGoods steps it
        // back if the request fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadGoods(page, cateId, orderBy, brandId, strMin, strMax, sortOrd);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
            // getViewByPosition can return null when the row is not on screen, which is why most
            // branches check linearLayout first.
            LinearLayout linearLayout = (LinearLayout) adapter.getViewByPosition(rv, position, R.id.ll);
            switch (view.getId()) {
                //显示隐藏操作用布局
                case R.id.iv:
                    if (linearLayout != null) {
                        // Passing -2 leaves selectedPosition unchanged here, so the old position
                        // is still known when the previous overlay is hidden below.
                        toggleItemAnimation(bean, linearLayout, R.anim.alpha_0_1, View.VISIBLE, -2);
                        //如果有选中的item并且不是该点击控件，隐藏之前展示的操作用布局
                        if (selectedPosition != -1 && selectedPosition != position) {
                            LinearLayout ll = (LinearLayout) adapter.getViewByPosition(rv, selectedPosition, R.id.ll);
                            if (ll != null) {
                                toggleItemAnimation((RxGoodBean) adapter.getData().get(selectedPosition), ll, R.anim.alpha_1_0, View.GONE, -2);
                            }
                        }
                        //记录本次展开操作布局的item位置，便于之后操作
                        selectedPosition = position;
                    }
                    break;
                case R.id.ll:
                    if (linearLayout.getVisibility() == View.VISIBLE) {
                        // Passing -1 clears selectedPosition, marking that no overlay is open.
                        toggleItemAnimation(bean, linearLayout, R.anim.alpha_1_0, View.GONE, -1);
                    }
                    break;
                //收藏商品，网络请求成功刷新
                case R.id.iv_appropriate:
                    if (linearLayout != null) {
                        toggleItemAnimation(bean, linearLayout, R.anim.alpha_1_0, View.GONE, -1);
                        // A state of 0 sends "1" to collect; any other value sends "0" to cancel.
                        if (bean.getIs_collect() == 0) {
                            collectGoods(adapter, "1", bean, position);
                        } else {
                            collectGoods(adapter, "0", bean, position);
                        }
                    }
                    break;
                //不喜欢商品，网络请求成功刷新
                case R.id.iv_delete:
                    if (linearLayout != null) {
                        toggleItemAnimation(bean, linearLayout, R.anim.alpha_1_0, View.GONE, -1);
                        deleteGoods(bean.getGoods_id(), adapter, position);
                    }
                    break;
            }
        });

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records this fragment so the LikeStateEvent that follows the detail screen is
                // applied only here; the position passed as a string lets that event name the row.
                likeSource = new WeakReference<>(BrandTabFragment.this);
                Navigator.toGoodsDetails(context, ((RxGoodBean) adapter.getData().get(position)).getGoods_id(), String.valueOf(position), false);
            }
        });
    }

    /**
     * The parameters shadow the fields, so page inside the subscriber is the page that was
     * requested. Example: if the field is 3 and page 3 fails, the field drops back to 2,
     * loadMoreFail is shown, and the next scroll asks for page 3 again.
     */
    private void loadGoods(int page, String cateId, String orderBy, String brand_id, String strMin, String strMax, String sortOrder) {
        ApiWrapper.getInstance().getBrandGoodsListData("Goods.brandGoodsList",
                BrandGoodsParams.create(page, brand_id, cateId, orderBy, strMin, strMax,sortOrder))
                .compose(bindToLifecycle()).subscribe(new NetworkSubscriber(context) {
            @Override
            public void onSuccess(Object o) {
                handleResult((RxBrandListDateBean) o);
            }

            public void handleResult(RxBrandListDateBean bean) {
                BrandTabFragment.this.hideLoading();
                showGoods(bean.getGoods_list(), page);
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                BrandTabFragment.this.hideLoading();
                // Only later pages roll back; a failed first page leaves the field at 1 and the
                // list as it was.
                if (page > 1) {
                    BrandTabFragment.this.page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void showGoods(List<RxGoodBean> goodsList, int page) {
        // A null list leaves both the adapter data and the load-more state untouched.
        if (goodsList == null) return;
        // Page 1 replaces the whole list, which is how a filter or sort reload discards old
        // results; later pages append.
        if (page == 1) {
            adapter.setNewData(goodsList);
        } else {
            adapter.addData(goodsList);
        }
        // Fewer than 15 items is read as the last page. For example, 9 items ends load-more, while
        // 15 leaves it open for another page.
        if (goodsList.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * collect is "1" to add or "0" to cancel. On success only the local bean and its row change,
     * with no reload.
     */
    private void collectGoods(BaseQuickAdapter adapter, String collect, final RxGoodBean bean, int position) {
        ApiWrapper.getInstance().getBrandOrArticleOrGoodsCollectOrCancel("Favorites.favoritesAddCancel",
                FavoriteParams.create("goods", bean.getGoods_id(), collect))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        if ("1".equals(collect)) {
                            bean.setIs_collect(1);
                            BrandTabFragment.this.showToast(R.string.collect_sucess);
                        } else if (StringUtils.equals("0", collect)) {
                            bean.setIs_collect(0);
                            BrandTabFragment.this.showToast(R.string.cancle_collect);
                        }
                        //如果是从商品详情过来的，则修改状态后通知商品详情
                        if (fromGoodDetail)
                            EventBus.getDefault().post(new EventMessages.GoodsLikeEvent(bean.getGoods_id()));
                        // Redraws just that row, using the position captured when it was clicked.
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // On failure the bean keeps its old collect state, so the icon stays as it
                        // was.
                        BrandTabFragment.this.showToast(R.string.collect_failure);
                    }
                });
    }

    private void deleteGoods(String goodsId, BaseQuickAdapter adapter, int position) {
        // The row is removed only after the server call succeeds; nothing changes locally on
        // failure.
        ApiWrapper.getInstance().getDeleteGoodData("GoodsNoLike.deleteGoods", goodsId, "goods", 2).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        // This removes the row whose goods id matches, wherever it is now.
                        List<?> data = adapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (StringUtils.equals(goodsId, ((RxGoodBean) data.get(i)).getGoods_id())) {
                                adapter.remove(i);
                                // Stops at the first match, so only one row is removed even if the
                                // id appears twice.
                                break;
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.FiltrateCompleteEvent event) {
        // Each empty value becomes "". When a find-list bean is present its cate_id overrides the
        // data's own. An event with null data still resets paging and reloads using the current
        // filters.
        if (event != null) {
            if (event.getData() != null) {
                ApiFiltrateCompleteData data = event.getData();
                cateId = !StringUtils.isEmpty(data.getCate_id()) ? data.getCate_id() : "";
                strMax = !StringUtils.isEmpty(data.getStr_max()) ? data.getStr_max() : "";
                strMin = !StringUtils.isEmpty(data.getStr_min()) ? data.getStr_min() : "";
                if (data.getFindListBean() != null) {
                    cateId = !StringUtils.isEmpty(data.getFindListBean().getCate_id()) ? data.getFindListBean().getCate_id() : "";
                }
            }
            // Going back to page 1 makes showGoods replace the list instead of appending to it.
            page = 1;
            showLoading();
            loadGoods(page, cateId, orderBy, brandId, strMin, strMax,sortOrd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.LikeStateEvent event) {
        // Ignored unless this fragment is the one recorded in likeSource when the detail screen
        // was opened.
        if (adapter != null && event.getState() != null && likeSource != null && likeSource.get() == this) {
            RxLikeStateBean data = event.getState();
            RxGoodBean goodBean = adapter.getItem(data.getPosition());
            // When there is no item at the event's position, nothing is changed.
            if (goodBean == null) return;
            Log.i(tag, "onEvent: " + data.getPosition());
            if (data.isCollect()) {
                goodBean.setIs_collect(1);
            } else {
                goodBean.setIs_collect(0);
            }
            adapter.notifyItemChanged(data.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.SortChangeEvent event) {
        // An empty sort is ignored. Otherwise the event's sort is stored and page 1 loads with it.
        if (EmptyUtils.isNotEmpty(event.getSortOrd())) {
            // A new sort keeps the current category and price filters.
            sortOrd = event.getSortOrd();
            page = 1;
            showLoading();
            loadGoods(page, cateId, orderBy, brandId, strMin, strMax, sortOrd);
        }
    }

    /**
     * Plays anim on the overlay, sets its visibility and stores it on the bean's showAnimation
     * flag, then redraws every row. A position of -2 leaves selectedPosition alone; any other
     * value replaces it, and callers pass -1 to clear it.
     */
    private void toggleItemAnimation(RxGoodBean bean, LinearLayout linearLayout, int anim, int visibility, int position) {
        linearLayout.startAnimation(AnimationUtils.loadAnimation(context, anim));
        linearLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            bean.setShowAnimation(true);
        } else {
            bean.setShowAnimation(false);
        }
        adapter.notifyDataSetChanged();
        if (position != -2) {
            selectedPosition = position;
        }
    }
}
