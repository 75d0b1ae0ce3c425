/*
 * Shows a filterable, sortable two-column grid of goods for one category or tag, with a horizontal
 * tag strip, a category drop-down popup and a side drawer that hosts FiltrateListFragment. Every
 * query goes through loadFiltrateData, which reads the shared filter fields (cateId,
 * refreshSortState, order, page, minPrice, maxPrice). Its response refills cateList, the tag strip
 * and the goods grid. Tag clicks, sort clicks, popup picks and the drawer's FiltrateCompleteEvent2
 * all change those fields, reset page to 1 and reload, while load-more only bumps page. Collect
 * and hide actions on each grid cell call the API and patch the adapter in place, and
 * LikeStateEvent keeps collect flags in step with changes made elsewhere.
 */
package com.jalrero.megao.module.filtrate;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.FavoriteParams;
import com.jalrero.megao.bean.api.ApiFiltrateCompleteData;
import com.jalrero.megao.bean.rx.RxFiltrateBean;
import com.jalrero.megao.bean.rx.RxFiltrateCateListBean;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;
import com.jalrero.megao.bean.rx.RxFiltrateTagBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxLikeStateBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.IntentParams;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.ShareUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiltrateActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_whole)
    TextView tvWhole;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.ll_filtrate)
    LinearLayout llFiltrate;
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    @BindView(R.id.iv_toolbar_right)
    ImageView mIvRight;

    /**
     * Holds the price, sales and new sort labels in that order; it is filled in initRecyclerViews
     * and not read again in this class.
     */
    List<TextView> sortTextViews;
    /**
     * Categories from the latest goods response. The same list instance is handed to the category
     * popup's adapter, so select flags set there are written straight into this list.
     */
    List<RxFiltrateCateListBean> cateList = new ArrayList<>();
    List<MultiItemEntity> multiItems = new ArrayList<>();
    private PopupWindow wholePopup;

    /**
     * One-based page of the goods query. Sort, tag, popup and drawer actions set it back to 1,
     * load-more increments it, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Sort code sent as the sort parameter: "1" for new, "2" for sales, "3" for price, or empty
     * until a sort label is tapped or the intent supplies one.
     */
    private String refreshSortState = "";
    /**
     * Last non-empty order value passed to loadFiltrateData, so load-more pages keep the order of
     * the query that started the list.
     */
    private String refreshOrder = "0";
    private String title;
    private boolean priceAsc;
    private boolean salesAsc;
    private boolean newAsc;

    private String tagName = "";
    /**
     * When true, both the toolbar back button and the hardware back key open the main screen and
     * finish, instead of a normal back.
     */
    private boolean fromTask = false;

    private String intentTagName = "";
    private String cateId = "";
    private String maxPrice = "";
    private String minPrice = "";

    /**
     * One-shot flag set by the drawer completion event. The next goods response marks the
     * categories whose id equals the requested cateId as selected, then clears the flag.
     */
    private boolean cCateSelect = false;
    private String headEnter = "";

    private RvFiltrateTagMegaoAdapter tagAdapter;
    private RvFiltrateGoodsMegaoAdapter goodsAdapter;

    private RxFiltrateListBean.FiltrateListBean.FindListBean findBean;

    private String cateName;

    /**
     * Grid position whose overlay was shown last, or -1 when none is tracked.
     */
    private int lastClickedPosition = -1;

    private String selectedCateName;//点击item选中的分类名

    /**
     * Registers this activity on the event bus as a side effect, so the two onEvent handlers can
     * receive events, then returns the layout resource.
     */
    @Override
    protected int getLayoutId() {
        registerEventBus();
        return R.layout.activity_filtrate;
    }

    @Override
    public void initViews() {
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_share));
        // Intent data is read first so that cateId and the sort code are set before the first
        // request below uses them.
        initIntentData();

        // 获取商品列表
        showLoadingDialog();
        loadFiltrateData(cateId, refreshSortState, "", page, minPrice, maxPrice);


        initRecyclerViews();
        // The drawer content is replaced by a new list fragment built with the resolved title.
        FiltrateListFragment listFragment = new FiltrateListFragment(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, listFragment).commit();

    }

    /**
     * Fills the title and the initial filter fields from the launching intent. Any exception is
     * only logged, so the fields keep their defaults and the screen still loads.
     */
    private void initIntentData() {
        try {
            final IntentParams params = new IntentParams(getIntent());
            // Category mode takes cateId and the sort type from IntentParams and always sets
            // fromTask, so back leads to the main screen.
            if (params.isCategoryMode()) {
                tvTitle.setText("分类列表");
                cateId = params.getCateId();
                refreshSortState = params.getSortType();
                fromTask = true;
            } else {
                fromTask = getIntent().getBooleanExtra("isSetTask", false);
                tagName = getIntent().getStringExtra("tag_name");
                intentTagName = getIntent().getStringExtra("tag_name");
                headEnter = getIntent().getStringExtra("isHeadEnter");
                cateId = getIntent().getStringExtra("cate_id");
                if (headEnter.equals("1")) {
                    tvTitle.setText(getIntent().getStringExtra("head"));
                    title = getIntent().getStringExtra("head");
                } else {
                    title = tagName;
                    if (StringUtils.isEmpty(tagName)) {
                        tvTitle.setText("分类列表");
                    } else {
                        tvTitle.setText(tagName);
                    }
                }
                // The final title is whatever the title view now shows, so it matches the header
                // text, the tag name, or the fallback label.
                title = tvTitle.getText().toString();
            }
        } catch (Exception e) {
            Log.i(tag, "获取Intent数据异常");
        }
    }

    private void initRecyclerViews() {
        sortTextViews = new ArrayList<>();
        sortTextViews.add(tvPrice);
        sortTextViews.add(tvSales);
        sortTextViews.add(tvNew);

        tagAdapter = new RvFiltrateTagMegaoAdapter(R.layout.item_filtrate_tag, null);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(tagAdapter);
        // Picking a tag clears the price range, restarts at page 1 and resets the sort colours,
        // but keeps refreshSortState. The tag's own cate_id is stored in cateId so later pages
        // continue the same query.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click reads from the adapter's current data, which was replaced by setNewData on
            // the last response.
            List<RxFiltrateTagBean> data = adapter.getData();

            minPrice = "";
            maxPrice = "";
            page = 1;
            tagName = data.get(position).getName();
            showLoadingDialog();
            resetSortColors();
            tvWhole.setText("全部");
            cateId = String.valueOf(data.get(position).getCate_id());
            loadFiltrateData(cateId, refreshSortState, "0", page, minPrice, maxPrice);

            // The header switches to the tag name only while no category has been marked selected.
            // selectedCateName is assigned only in handleFiltrateData, so once a response selects
            // a category, later tag clicks leave the header alone.
            if (StringUtils.isEmpty(selectedCateName))
            {
                title = data.get(position).getName();
                tvTitle.setText(title);
            }
        });

        goodsAdapter = new RvFiltrateGoodsMegaoAdapter(R.layout.item_goods_list, null);
        // Two columns, so each row shows two goods.
        rv_good.setLayoutManager(new GridLayoutManager(this, 2));
        rv_good.setAdapter(goodsAdapter);

        goodsAdapter.setLoadMoreView(getLoadMoreView());
        goodsAdapter.setEnableLoadMore(true);
        // Load-more reuses every current filter plus refreshOrder and asks for the next page;
        // showGoodsList then appends the result.
        goodsAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadFiltrateData(cateId, refreshSortState, refreshOrder, page, minPrice, maxPrice);
        }, rv_good);
        // The list position is passed to the detail screen as a string. The like-state event below
        // uses a position to find which grid item to update.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            RxGoodBean rxGoodBean = ((RxGoodBean) adapter.getData().get(position));
            Navigator.toGoodsDetails(this, rxGoodBean.getGoods_id(), String.valueOf(position), false);
        });
        // Child clicks drive a per-cell overlay (R.id.ll): the image shows it, tapping the overlay
        // hides it, and its collect and hide buttons hide it before calling the API.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
            // This can be null when the cell at that position is not currently laid out, and every
            // branch below does nothing in that case.
            LinearLayout linearLayout = (LinearLayout) adapter.getViewByPosition(rv_good, position, R.id.ll);

            switch (view.getId()) {
                case R.id.iv://弹出
                    if (linearLayout != null) {
                        animateItemView(bean, linearLayout, R.anim.alpha_0_1, View.VISIBLE, -2);

                        // Only one overlay is meant to be open: showing a new one hides the
                        // overlay at the previously clicked position when that is a different
                        // cell.
                        if (lastClickedPosition != -1 && lastClickedPosition != position) {
                            LinearLayout lastLinearLayout = (LinearLayout) adapter.getViewByPosition(rv_good, lastClickedPosition, R.id.ll);
                            animateItemView(bean, lastLinearLayout, R.anim.alpha_1_0, View.GONE, -2);
                        }
                        lastClickedPosition = position;
                    }
                    break;
                case R.id.ll:
                    if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE) {
                        animateItemView(bean, linearLayout, R.anim.alpha_1_0, View.GONE, -1);
                    }
                    break;
                case R.id.iv_appropriate://喜欢


                    if (linearLayout != null) {
                        animateItemView(bean, linearLayout, R.anim.alpha_1_0, View.GONE, -1);
                        // Toggles collection: an uncollected item (0) sends "1" and a collected
                        // one sends "0".
                        if (bean.getIs_collect() == 0) {
                            String isCollect = "1"; //1收藏，0取消收藏
                            collectGoods(adapter, isCollect, bean, position);
                        } else {
                            String isCollect = "0";//1收藏，0取消收藏
                            collectGoods(adapter, isCollect, bean, position);
                        }
                    }
                    break;
                case R.id.iv_delete://不在出现
                    if (linearLayout != null) {
                        animateItemView(bean, linearLayout, R.anim.alpha_1_0, View.GONE, -1);
                        deleteGoods(bean.getGoods_id(), adapter, position);
                    }
                    break;

            }
        });
    }

    // 动画视图
    private void animateItemView(RxGoodBean bean, LinearLayout linearLayout, int animId, int visibility, int newLastPosition) {
        if (linearLayout != null) {
            linearLayout.startAnimation(AnimationUtils.loadAnimation(this, animId));
            linearLayout.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                bean.setShowAnimation(true);
            } else {
                bean.setShowAnimation(false);
            }
            goodsAdapter.notifyDataSetChanged();
            // -2 leaves the last clicked position unchanged
            if (newLastPosition != -2) {
                lastClickedPosition = newLastPosition;
            }
        }
    }

    /**
     * Sends the hide request for one goods id. On success it removes the row at the position
     * captured when the button was clicked.
     */
    private void deleteGoods(String goodsId, BaseQuickAdapter adapter, int position) {
        ApiWrapper.getInstance().getDeleteGoodData("GoodsNoLike.deleteGoods", goodsId, "goods", 2)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        adapter.remove(position);

                    }
                });
    }

    /**
     * Logged-out users are sent to the login screen and no request is made. On success the bean's
     * is_collect is set to match the requested state and a toast confirms it; on failure a failure
     * toast is shown and the bean is left as it was.
     */
    private void collectGoods(BaseQuickAdapter adapter, String isCollect, RxGoodBean bean, int position) {
        if (MyApplication.isLoggedIn()) {
            ApiWrapper.getInstance()
                    .getBrandOrArticleOrGoodsCollectOrCancel("Favorites.favoritesAddCancel", FavoriteParams.create("goods", bean.getGoods_id(), isCollect))
                    .compose(bindToLifecycle())
                    .subscribe(new NetworkSubscriber<Object>(this) {
                        @Override
                        public void onSuccess(Object data) {
                            if ("1".equals(isCollect)) {
                                bean.setIs_collect(1);
                                adapter.notifyDataSetChanged();
                                showToast(R.string.collect_sucess);
                            } else if ("0".equals(isCollect)) {
                                bean.setIs_collect(0);
                                adapter.notifyDataSetChanged();
                                showToast(R.string.cancle_collect);
                            }
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onFail(ApiException e) {
                            super.onFail(e);
                            showToast(R.string.follow_failure);
                        }
                    });
        } else {
            Navigator.toLogin(this);
        }
    }

    /**
     * Starts two independent requests on every call: the filtered goods page and the full category
     * list. Both are bound to the activity lifecycle.
     */
    private void loadFiltrateData(String cateId, String sort, String order, int page, String minPrice, String maxPrice) {
        //获取筛选后的商品列表数据
        if (!StringUtils.isEmpty(order)) refreshOrder = order;
        ApiWrapper.getInstance()
                .getFiltrateData("Goods.categoryGoodsList", cateId, sort, order, minPrice, maxPrice, page)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleFiltrateData((RxFiltrateBean) data);
                    }


                    // Applies one goods response: it fixes category selection, refreshes cateList
                    // and the header label, replaces the tag strip, then adds the goods to the
                    // grid for this request's page.
                    public void handleFiltrateData(RxFiltrateBean data) {
                        dismissLoadingDialog();
                        List<RxFiltrateCateListBean> cate_list = data.getCate_list();


                        if (cCateSelect) {
                            for (int i = 0; i < cate_list.size(); i++) {
                                // cateId here is this call's parameter, not the field, so the
                                // match uses the id the request was made with.
                                if (StringUtils.equals(cateId, String.valueOf(cate_list.get(i).getCate_id()))) {
                                    cate_list.get(i).setSelect(true);
                                }
                            }
                        }
                        cCateSelect = false;

                        cateList.clear();
                        cateList.addAll(cate_list);

                        // If several categories are selected, the last one in list order decides
                        // selectedCateName and the label text.
                        for (int i = 0; i < cateList.size(); i++) {
                            if (cateList.get(i).isSelect()) {
                                selectedCateName = cateList.get(i).getName();
                                tvWhole.setText(selectedCateName);
                            }
                        }
                        List<RxFiltrateTagBean> tag_list = data.getTag_list();
                        tagAdapter.setNewData(tag_list);

                        List<RxGoodBean> goods_list = data.getGoods_list();
                        showGoodsList(goods_list, page);
                    }


                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                        // Only load-more failures are rolled back. If the shared page still equals
                        // this request's page, it goes back by one so the next load-more retries
                        // the same page; if another action has since reset page, it is left as
                        // set.
                        if (page > 1) {
                            if (FiltrateActivity.this.page == page) FiltrateActivity.this.page = page - 1;
                            goodsAdapter.loadMoreFail();
                        }
                    }
                });

        ApiWrapper.getInstance()
                .getFiltrateListData("Category.showList")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleCategoryList((RxFiltrateListBean) data);
                    }

                    // The category list is not used here; it is posted on the default EventBus as
                    // a FiltrateDataEvent2 for whatever subscribes to that event.
                    public void handleCategoryList(RxFiltrateListBean data) {
                        EventBus.getDefault().post(new EventMessages.FiltrateDataEvent2(data));
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Page 1 replaces the grid and later pages append to it. A null list changes nothing, and the
     * load-more state is then left as it was.
     */
    private void showGoodsList(List<RxGoodBean> list, int page) {
        if (list == null) return;
        if (page == 1) {
            goodsAdapter.setNewData(list);
        } else {
            goodsAdapter.addData(list);
        }

        //判是否到底部
        if (list.size() < 15) {
            goodsAdapter.loadMoreEnd();
        } else {
            goodsAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.ll_whole, R.id.ll_filtrate, R.id.tv_price, R.id.tv_sales, R.id.tv_new, R.id.iv_toolbar_right, R.id.iv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                // Sharing sends the current cateId and sort code with fixed title and text, so the
                // shared link reflects the active category and sort.
                String shareType = "categorygoodslist";
                String description = "";
                String shareTitle = "美街——品类";
                String shareText = "美街品类";
                ShareUtils.share(this, "", shareTitle, description, shareType, cateId, refreshSortState, shareText);
                break;
            case R.id.iv_toolbar_left:
                if (fromTask) {//从任务跳转过来的直接主页
                    Navigator.toMain(this);
                    this.finish();
                } else {
                    onBackPressed();
                }
                break;

            case R.id.ll_filtrate://显示分类列表
                drawerLayout.openDrawer(drawerContent);
                break;
            case R.id.ll_whole://显示分类列表
                // Each tap inflates a new popup that fills the screen below the whole label.
                // Tapping its background view dismisses it.
                final View whole = LayoutInflater.from(FiltrateActivity.this).inflate(R.layout.pop_whole, null, false);
                RecyclerView rv = whole.findViewById(R.id.rv);
                RelativeLayout rl = whole.findViewById(R.id.rl);
                wholePopup = new PopupWindow(whole, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                wholePopup.setOutsideTouchable(true);
                wholePopup.setBackgroundDrawable(new BitmapDrawable());
                wholePopup.showAsDropDown(view, 0, 0);

                // The adapter is built on cateList itself, so it shows the categories from the
                // most recent goods response.
                RvWholeMegaoAdapter adapter = new RvWholeMegaoAdapter(R.layout.item_pop_filtrate_whole, cateList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<RxFiltrateCateListBean> data = adapter.getData();
                        tvWhole.setText(data.get(position).getName());
                        // Clears every select flag in the shared cateList and sets only the tapped
                        // one, so the popup and later responses agree on one selection.
                        for (int i = 0; i < cateList.size(); i++) {
                            cateList.get(i).setSelect(false);
                            if (i == position)
                                cateList.get(position).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                        page = 1;
                        cateId = String.valueOf(data.get(position).getCate_id());
                        showLoadingDialog();
                        // A category pick restarts at page 1 with order "0" and keeps the current
                        // sort and price range.
                        loadFiltrateData(cateId, refreshSortState, "0", page, minPrice, maxPrice);
                        wholePopup.dismiss();
                        title = data.get(position).getName();
                        tvTitle.setText(title);
                    }
                });
                rv.setLayoutManager(new LinearLayoutManager(this));
                rv.setAdapter(adapter);
                rl.setOnClickListener(v -> {
                    wholePopup.dismiss();
                });
                break;

            // Each sort label sets its sort code, restarts at page 1, highlights itself and clears
            // the other two toggles, so switching columns starts each toggle fresh.
            case R.id.tv_price:
                refreshSortState = "3";
                page = 1;
                resetSortColors();
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                showLoadingDialog();
                salesAsc = false;
                newAsc = false;
                // Price alternates between order "1" and "0", starting with "1": the first tap
                // sets priceAsc and sends "1", and a second tap clears it and sends "0".
                if (priceAsc) {
                    priceAsc = false;
                    loadFiltrateData(cateId, refreshSortState, "0", page, minPrice, maxPrice);
                } else {
                    priceAsc = true;
                    loadFiltrateData(cateId, refreshSortState, "1", page, minPrice, maxPrice);
                }
                break;
            case R.id.tv_sales:
                refreshSortState = "2";
                page = 1;
                showLoadingDialog();
                resetSortColors();
                priceAsc = false;
                newAsc = false;
                // Sales starts with order "0" on the first tap and sends "1" on the second, the
                // reverse of the price toggle.
                if (salesAsc) {
                    salesAsc = false;
                    loadFiltrateData(cateId, refreshSortState, "1", page, minPrice, maxPrice);
                } else {
                    salesAsc = true;
                    loadFiltrateData(cateId, refreshSortState, "0", page, minPrice, maxPrice);
                }
                tvSales.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                break;
            case R.id.tv_new:
                refreshSortState = "1";
                page = 1;
                resetSortColors();
                tvNew.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                showLoadingDialog();
                priceAsc = false;
                salesAsc = false;
                // New uses the same alternation as sales: "0" first, then "1".
                if (newAsc) {
                    newAsc = false;
                    loadFiltrateData(cateId, refreshSortState, "1", page, minPrice, maxPrice);
                } else {
                    newAsc = true;
                    loadFiltrateData(cateId, refreshSortState, "0", page, minPrice, maxPrice);
                }
                break;
        }

    }

    /**
     * Puts all three sort labels back to the grey colour; callers then highlight the active one.
     */
    private void resetSortColors() {
        tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tvSales.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tvNew.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.FiltrateCompleteEvent2 event) {
        drawerLayout.closeDrawer(drawerContent);
        if (event != null) {
            //完成筛选
            if (event.getCompleteData() != null) {
                // Armed so the next response marks the chosen category in cateList and shows its
                // name.
                cCateSelect = true;
                ApiFiltrateCompleteData completeData = event.getCompleteData();
                //选中的分类id
                cateId = !StringUtils.isEmpty(completeData.getCate_id()) ? completeData.getCate_id() : "";
                //最高价格
                maxPrice = !StringUtils.isEmpty(completeData.getStr_max()) ? completeData.getStr_max() : "";
                //最低价格
                minPrice = !StringUtils.isEmpty(completeData.getStr_min()) ? completeData.getStr_min() : "";
                cateName = completeData.getCate_name();
                //FindBean
                if (completeData.getFindListBean() != null) {
                    findBean = completeData.getFindListBean();
                    tagName = completeData.getFindListBean().getName();
                    // A chosen find entry overrides the category id set just above, and its name
                    // becomes the header.
                    cateId = completeData.getFindListBean().getCate_id();
                    title = tagName;
                    tvTitle.setText(tagName);
                    tvWhole.setText(completeData.getCate_name());
                } else {
                    title = "全部";
                    tvTitle.setText("全部");
                    tvWhole.setText("全部");
                }

            }

            // The reload also runs when the event carries no complete data. It then reuses the
            // current filters from page 1 with order "0".
            page = 1;
            showLoadingDialog();
            loadFiltrateData(cateId, refreshSortState, "0", page, minPrice, maxPrice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.LikeStateEvent event) {
        if (goodsAdapter != null && event.getState() != null) {
            RxLikeStateBean likeState = event.getState();
            RxGoodBean rxGoodBean = goodsAdapter.getItem(likeState.getPosition());
            if (likeState.isCollect())
                rxGoodBean.setIs_collect(1);
            else
                rxGoodBean.setIs_collect(0);
            goodsAdapter.notifyItemChanged(likeState.getPosition());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils2.isShouldHideInput(v, ev)) {
                KeyboardUtils2.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics run under the fixed name "CategoryGoods" and are paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart("CategoryGoods");//统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CategoryGoods");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share flow started from the toolbar can
        // receive its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the toolbar back button. Returning false after
        // handling it means the superclass's onKeyDown is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromTask) {//从任务跳转过来的直接主页
                Navigator.toMain(this);
                this.finish();
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
