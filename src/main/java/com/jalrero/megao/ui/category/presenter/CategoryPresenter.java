/*
 * Builds the category home screen from a paged API response by turning it into an ordered list of
 * vlayout DelegateAdapter sections for CategoryHomeView. requestHomeData fetches a page through
 * ApiRepository, ends the refresh or load-more state, and calls addHomeAdapters. addHomeAdapters
 * adds an optional category grid first, then, for each module, a title row followed by the
 * sections from addModuleAdapters. addModuleAdapters picks a builder from each entry's type code.
 * Some builders (the banner, and the leading image of types 4 and 5) append to the shared list
 * themselves, so the order of calls decides the order on screen. Click listeners pass events to
 * the view's onDetailClick, onGoodsClick, onCateBrandClick or onBannerClick.
 */
package com.jalrero.megao.ui.category.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.base.delegateholder.DelegateHolderListener;
import com.jalrero.megao.entity.home.ApiHomeBannerBean;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.entity.home.BannerItem;
import com.jalrero.megao.entity.home.HomeTitleBean;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.category.promotion.CategoryHomeView;
import com.jalrero.megao.ui.home.adapter.BannerDelegateAdapter;
import com.jalrero.megao.ui.home.adapter.BrandListAdapter;
import com.jalrero.megao.ui.home.adapter.CateListAdapter;
import com.jalrero.megao.ui.home.adapter.ColNumImgAdapter;
import com.jalrero.megao.ui.home.adapter.EmptyViewAdapter;
import com.jalrero.megao.ui.home.adapter.HomeHorizontalAdapter;
import com.jalrero.megao.ui.home.adapter.HomeModel15Adapter;
import com.jalrero.megao.ui.home.adapter.HomeOneImgAdapter;
import com.jalrero.megao.ui.home.adapter.HomeTitleAdapter;
import com.jalrero.megao.ui.home.adapter.LeftOneRightTwoAdapter;
import com.jalrero.megao.ui.home.adapter.LeftTwoRightOneAdapter;
import com.jalrero.megao.ui.home.adapter.MoreColGoodsAdapter;
import com.jalrero.megao.ui.home.adapter.OneColGoodsAdapter;
import com.vit.vmui.util.ScreenUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryHomeView> {

    /**
     * Passes the view to BasePresenter; every callback below reaches it through the inherited view
     * field.
     */
    public CategoryPresenter(CategoryHomeView view) {
        super(view);
    }

    /**
     * @Description: 创建布局样式的view
     */

    private BaseQuickDelegateAdapter createLayoutAdapter(Context context,
                                                         ApiHomeDataBean.Details details, int type) {
        // The layout adapters take a list, so the single Details is wrapped in a one-element list.
        List<ApiHomeDataBean.Details> detailsList = new ArrayList<>();
        detailsList.add(details);

        BaseQuickDelegateAdapter adapter = null;
        // Only types 3, 7 and 13 are mapped here. Any other value leaves adapter null, and the
        // caller then adds no section.
        switch (type) {
            case 3:
                adapter = new LeftOneRightTwoAdapter(context, 3, detailsList);
                break;

            case 7:
                adapter = new LeftTwoRightOneAdapter(context, 7, detailsList);
                break;

            case 13:
                adapter = new EmptyViewAdapter(context, 13, detailsList);
                break;
        }
        return adapter;
    }

    /**
     * @Description: 创建商品列表的view
     */
    private BaseQuickDelegateAdapter createGoodsAdapter(Context context, BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details) {

        // A value outside 1..3 is written back into details as 1, so the Details object is changed
        // in place. For example, a mod_status of 0 or 5 ends up in the one-column list branch
        // below.
        int mode_status = details.mod_status;
        if (mode_status < 1 || mode_status > 3) {
            //如果数据出现异常，默认UI改为第一种
            details.mod_status = 1;
        }
        if (details.mod_status == 1) {
            // One-column list with 15 dp left padding and a divider height of 1, shown with item
            // type code 14.
            LinearLayoutHelper virtualLayoutManager = new LinearLayoutHelper();
            virtualLayoutManager.setPadding(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0, 0, 0);
            virtualLayoutManager.setDividerHeight(1);
            // Only the goods_list of the first data entry is shown. With empty data, the incoming
            // adapter is returned unchanged; it is null when called from addModuleAdapters.
            if (details.data.size() > 0) {
                adapter = new OneColGoodsAdapter(context, virtualLayoutManager, 14, details.data.get(0).goods_list);
            }
        } else if (details.mod_status == 2) {
            // mod_status itself (2 here, 3 in the next branch) goes to the GridLayoutHelper constructor. The
            // two branches differ only in that value and in the adapter type code (15 versus 16).
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(details.mod_status);
            // The padding is 15 dp on the left and bottom, with a 6 dp gap between columns. The dp
            // values are converted with the application context, not the context parameter.
            gridLayoutHelper.setPadding(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0, 0, ScreenUtil.dp2px(MegouApplication.getAppContext(), 15));
            gridLayoutHelper.setHGap(ScreenUtil.dp2px(MegouApplication.getAppContext(), 6));
            // With autoExpand off, a short last row keeps the column width instead of stretching
            // its items across the row.
            gridLayoutHelper.setAutoExpand(false);

            if (details.data.size() > 0) {
                adapter = new MoreColGoodsAdapter(context, gridLayoutHelper, 15, details.data.get(0).goods_list, true);
            }
        } else if (details.mod_status == 3) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(details.mod_status);
            gridLayoutHelper.setPadding(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0, 0, ScreenUtil.dp2px(MegouApplication.getAppContext(), 15));
            gridLayoutHelper.setHGap(ScreenUtil.dp2px(MegouApplication.getAppContext(), 6));
            gridLayoutHelper.setAutoExpand(false);
            if (details.data.size() > 0) {
                adapter = new MoreColGoodsAdapter(context, gridLayoutHelper, 16, details.data.get(0).goods_list, true);
            }
        }
        return adapter;
    }

    /**
     * @Description: 创建模块15样式的view
     */
    private BaseQuickDelegateAdapter createModel15Adapter(Context context, ApiHomeDataBean.Details detailData) {
        // An empty data list returns null, so addModuleAdapters adds nothing for this entry.
        if (detailData.data.size() == 0) {
            return null;
        }

        ArrayList<ApiHomeDataBean.Details> detailsList = new ArrayList<>();
        detailsList.add(detailData);

        HomeModel15Adapter adapter = new HomeModel15Adapter(context, 15, detailsList);
        // All listener bodies here are empty. addModuleAdapters calls setListener again on the
        // returned adapter with its forwarding listener.
        adapter.setListener(new DelegateHolderListener() {

            @Override
            public void onItemClick(View view, int position, Object object) {

            }

            @Override
            public void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList info) {

            }

            @Override
            public void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList info, boolean isMore, boolean isBrand) {

            }
        });
        return adapter;
    }

    /**
     * @Description: 添加一个Banner图广告小广告
     */
    private void addBannerAdapter(Context context, List<DelegateAdapter.Adapter> adapters, List<ApiHomeDataBean.DetailData> detailDatas) {
        // With no entries, no banner section is added.
        if (detailDatas.size() == 0) {
            return;
        }

        //将数据格式修改为banner那种格式
        List<ApiHomeBannerBean> bannerDatas = new ArrayList<>();
        ApiHomeBannerBean bannerBean = new ApiHomeBannerBean();
        List<BannerItem> bannerItems = new ArrayList<>();
        bannerBean.list = bannerItems;
        bannerDatas.add(bannerBean);

        int size = detailDatas.size();
        for (int i = 0; i < size; i++) {
            BannerItem bannerItem = new BannerItem();
            ApiHomeDataBean.DetailData detailData = detailDatas.get(i);
            // Fields are renamed while copying: image becomes cover, skip_type becomes type, and
            // img_width/img_height become imgWidth/imgHeight. The remaining fields keep their
            // names.
            bannerItem.cover = detailData.image;
            bannerItem.type = detailData.skip_type;

            bannerItem.fra_id = detailData.fra_id;
            bannerItem.link_shop_page_id = detailData.link_shop_page_id;

            bannerItem.link = detailData.link;
            bannerItem.goods_id = detailData.goods_id;
            bannerItem.id = detailData.id;
            bannerItem.imgWidth = detailData.img_width;
            bannerItem.imgHeight = detailData.img_height;
            bannerItem.formHomeConversion = true;
            bannerBean.list.add(bannerItem);
        }
        //添加Banner或小广告
        BannerDelegateAdapter adapter = new BannerDelegateAdapter(context, 6, bannerDatas, true);
        adapter.setListener(new DelegateHolderListener<BannerItem>() {

            @Override
            public void onItemClick(View view, int position, BannerItem info) {
                // Only item clicks reach the view, through onBannerClick; goods and category
                // callbacks do nothing.
                CategoryPresenter.this.view.onBannerClick(view, position, info);
            }

            @Override
            public void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList info) {

            }

            @Override
            public void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList info, boolean isMore, boolean isBrand) {

            }
        });
        adapters.add(adapter);
    }

    /**
     * @Description: 需要加两级
     */

    private BaseQuickDelegateAdapter createHorizontalAdapter(Context context, List<DelegateAdapter.Adapter> adapters,
                                                             BaseQuickDelegateAdapter adapter,
                                                             ApiHomeDataBean.Details details) {


        // The first entry becomes a one-image section appended straight into adapters. The caller
        // then appends the returned horizontal adapter after it, so the image sits above the
        // scrolling row.
        if (details.data.size() > 0) {
            addOneImgAdapter(context, adapters, details.data.get(0));
        }
        if (details.data.size() > 1) {
            // Only the second entry is handed to HomeHorizontalAdapter, and later entries are not
            // used. With a single entry, the incoming adapter (null from the caller) is returned.
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(); //横向滚动的view
            List<ApiHomeDataBean.DetailData> data = new ArrayList<>();
            data.add(details.data.get(1));
            adapter = new HomeHorizontalAdapter(context, linearLayoutHelper, 2, data);
        }
        return adapter;
    }

    /**
     * @Description: 创建多列容器样式的view
     */

    private BaseQuickDelegateAdapter createMoreColAdapter(Context context, List<DelegateAdapter.Adapter> adapters
            , BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details
    ) {

        // Same split as createHorizontalAdapter: the first entry is appended now as a one-image
        // section, ahead of the grid returned below.
        if (details.data.size() > 0) {
            addOneImgAdapter(context, adapters, details.data.get(0));
        }
        if (details.data.size() > 1) {
            // Three-column grid of the second entry's goods_list. It has 15 dp padding on the
            // left, top and right and a 25 dp gap between columns. It uses type code 4 and passes
            // false as the last argument, where createGoodsAdapter passes true.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setPadding(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0);
            gridLayoutHelper.setHGap(ScreenUtil.dp2px(MegouApplication.getAppContext(), 25));
            adapter = new MoreColGoodsAdapter(context, gridLayoutHelper, 4, details.data.get(1).goods_list, false);
        }
        return adapter;
    }

    /**************************************************
     * 一张图片的样式
     *************************************************/

    private void addOneImgAdapter(Context context, List<DelegateAdapter.Adapter> adapters, ApiHomeDataBean.DetailData data) {

        // A null entry adds nothing.
        if (data != null) {
            List<ApiHomeDataBean.DetailData> dataList = new ArrayList<>();
            dataList.add(data);
            // This adapter is added here with its own listener, which forwards item clicks to
            // onDetailClick. The module-wide listener in addModuleAdapters never reaches it.
            HomeOneImgAdapter adapter = new HomeOneImgAdapter(context, 1, dataList);
            adapter.setListener(new DelegateHolderListener<ApiHomeDataBean.DetailData>() {

                @Override
                public void onItemClick(View view, int position, ApiHomeDataBean.DetailData info) {
                    CategoryPresenter.this.view.onDetailClick(view, position, info);
                }

                @Override
                public void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList info) {

                }

                @Override
                public void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList info, boolean isMore, boolean isBrand) {

                }
            });
            adapters.add(adapter);
        }
    }

    /**
     * type：从1开始
     */
    private void addModuleAdapters(Context context, ApiHomeDataBean.ModuleData moduleData, List<DelegateAdapter.Adapter> adapters) {

        // A null or empty details list adds no section for this module.
        if (moduleData.details == null || moduleData.details.size() <= 0) return;

        int size = moduleData.details.size();
        for (int i = 0; i < size; i++) {

            // adapter is reset for each entry, so an adapter from the previous entry is never
            // added a second time.
            BaseQuickDelegateAdapter adapter = null;
            ApiHomeDataBean.Details details = moduleData.details.get(i);
            if (details == null) continue;

            // A type with no case (12, 14, or any value outside the listed ones) leaves adapter
            // null, and the entry adds nothing.
            switch (details.type) {

                case 1:

                    // Types 1 and 2 pass the whole data list to one adapter. Types 4 and 5, by
                    // contrast, split the first and second entries.
                    adapter = new HomeOneImgAdapter(context, 1, details.data);
                    break;

                case 2:
                    adapter = new HomeHorizontalAdapter(context, new LinearLayoutHelper(), 2, details.data);
                    break;

                case 3:
                    adapter = createLayoutAdapter(context, details, 3);
                    break;

                case 4:
                    // The still-null adapter goes in as the fallback return value for when the
                    // data has fewer than two entries.
                    adapter = createMoreColAdapter(context, adapters, adapter, details);
                    break;

                case 5:
                    adapter = createHorizontalAdapter(context, adapters, adapter, details);
                    break;

                case 6:
                    // The banner builder appends its own adapter, so adapter stays null and the
                    // block below skips this entry.
                    addBannerAdapter(context, adapters, details.data);
                    break;

                case 7:
                    adapter = createLayoutAdapter(context, details, 7);
                    break;

                case 8:
                    // mod_status is passed through as is here, without the clamping that
                    // createGoodsAdapter applies.
                    adapter = new ColNumImgAdapter(context, 8, details.data, details.mod_status);
                    break;

                case 9:
                    adapter = createCateAdapter(context, adapter, details);
                    break;

                case 10:
                    adapter = createGoodsAdapter(context, adapter, details);
                    break;

                case 11:
                    adapter = createBrandAdapter(context, adapter, details);
                    break;

                case 13:
                    adapter = createLayoutAdapter(context, details, 13);
                    break;

                case 15:
                    adapter = createModel15Adapter(context, details);
                    break;
            }

            // Each built adapter gets this listener, which forwards a click to the view only when
            // its payload is non-null.
            if (adapter != null) {
                adapter.setListener(new DelegateHolderListener<ApiHomeDataBean.DetailData>() {

                    @Override
                    public void onItemClick(View view, int position, ApiHomeDataBean.DetailData info) {
                        if (info != null) {
                            CategoryPresenter.this.view.onDetailClick(view, position, info);
                        }
                    }

                    @Override
                    public void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList info) {
                        if (info != null) {
                            CategoryPresenter.this.view.onGoodsClick(view, position, info);
                        }
                    }

                    @Override
                    public void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList info, boolean isMore, boolean isBrand) {
                        if (info != null) {
                            CategoryPresenter.this.view.onCateBrandClick(view, position, info, isMore, isBrand);
                        }
                    }
                });
                // Added after any sections the builder appended itself, which keeps images above
                // their grids or rows.
                adapters.add(adapter);
            }
        }
    }

    private void addHomeAdapters(ApiHomeDataBean data, List<DelegateAdapter.Adapter> adapters) {
        // The host context from the view is used for the category grid's dp values and for every
        // adapter built below.
        Context context = view.getHostContext();

        // The category grid appears only when show_category is exactly 1 and goods_cat is present.
        if (data.data != null && data.data.goods_cat != null
                && data.data.show_category == 1) {

            // The categories are copied into a new list, so the extra item appended below is not
            // added to data.data.goods_cat.
            List<ApiHomeDataBean.CateAndBrandList> goods_cat = new ArrayList<>();
            int size = data.data.goods_cat.size();
            for (int i = 0; i < size; i++) {
                goods_cat.add(data.data.goods_cat.get(i));
            }
            if (goods_cat.size() > 0) {

                // The extra "全部" item has only its name set; its other fields keep their defaults.
                ApiHomeDataBean.CateAndBrandList item = new ApiHomeDataBean.CateAndBrandList();
                item.name = "全部";
                goods_cat.add(item);

                // There is one column per item, including the extra one, so all categories sit in
                // a single row; four categories give a five-column grid.
                GridLayoutHelper layoutHelper = new GridLayoutHelper(goods_cat.size());
                // The margins are 15 dp left and right, with a 10 dp gap. It uses type code 9 and
                // passes true as the last argument, where createCateAdapter passes false.
                layoutHelper.setMargin(ScreenUtil.dp2px(context, 15), 0, ScreenUtil.dp2px(context, 15), 0);
                layoutHelper.setAutoExpand(false);
                layoutHelper.setHGap(ScreenUtil.dp2px(context, 10));

                CateListAdapter cateAdapter = new CateListAdapter(context, layoutHelper, 9, goods_cat, true);
                cateAdapter.setListener(new DelegateHolderListener<ApiHomeDataBean.DetailData>() {

                    @Override
                    public void onItemClick(View view, int position, ApiHomeDataBean.DetailData info) {

                    }

                    @Override
                    public void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList info) {

                    }

                    @Override
                    public void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList info, boolean isMore, boolean isBrand) {
                        // Forwarded without the null check that the module listener applies.
                        CategoryPresenter.this.view.onCateBrandClick(view, position, info, isMore, isBrand);
                    }
                });
                adapters.add(cateAdapter);
            }

        }

        // Without a module list, only the category grid (if any) is produced.
        if (data.list == null || data.list.data == null || data.list.data.size() <= 0)
            return;

        List<ApiHomeDataBean.ModuleData> moduleList = data.list.data;
        int size = moduleList.size();
        for (int i = 0; i < size; i++) {
            ApiHomeDataBean.ModuleData moduleData = moduleList.get(i);

            // A title row (type code 12) is added when either the title or the subtitle is
            // non-empty. It is placed before the module's own sections.
            if (!TextUtils.isEmpty(moduleData.title) || !TextUtils.isEmpty(moduleData.vice_title)) {

                List<HomeTitleBean> titleBeanList = new ArrayList<>();
                HomeTitleBean titleBean = new HomeTitleBean(moduleData.title, moduleData.vice_title);
                titleBeanList.add(titleBean);

                adapters.add(new HomeTitleAdapter(context, 12, titleBeanList));
            }

            addModuleAdapters(context, moduleData, adapters);
        }
    }

    /**
     * @Description: 创建品牌列表
     */

    private BaseQuickDelegateAdapter createBrandAdapter(Context context, BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details) {
        // Only the first data entry's brand_list is used. A null entry or an empty list returns
        // the incoming adapter unchanged.
        if (details.data.size() > 0) {
            ApiHomeDataBean.DetailData d = details.data.get(0);
            if (d != null) {
                List<ApiHomeDataBean.CateAndBrandList> brand_list = d.brand_list;
                if (brand_list != null && brand_list.size() > 0) {
                    // The column count is mod_status but at least 1: a mod_status of 0 or below
                    // gives one column, and 4 gives four.
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(Math.max(1, details.mod_status));
                    // The margins are 15 dp left and right, with a 6 dp gap. brand_is_show is
                    // passed through to the adapter as is.
                    gridLayoutHelper.setMargin(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0, ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0);
                    gridLayoutHelper.setHGap(ScreenUtil.dp2px(MegouApplication.getAppContext(), 6));
                    gridLayoutHelper.setAutoExpand(false);

                    adapter = new BrandListAdapter(context, gridLayoutHelper, 11, details.data.get(0).brand_list, details.brand_is_show);
                }
            }
        }
        return adapter;
    }

    /**
     * @Description: 创建分类
     */

    private BaseQuickDelegateAdapter createCateAdapter(Context context, BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details) {
        // Only the first entry's cate_list is used, and the count passed to GridLayoutHelper is its size, for
        // example 6 for six categories.
        if (details.data.size() > 0) {
            // A null or empty cate_list returns the incoming adapter, so no section is added.
            List<ApiHomeDataBean.CateAndBrandList> list = details.data.get(0).cate_list;
            if (list != null && list.size() > 0) {
                // With as many columns as items and autoExpand off, all categories share one row.
                GridLayoutHelper layoutHelper = new GridLayoutHelper(list.size());
                layoutHelper.setAutoExpand(false);
                adapter = new CateListAdapter(context, layoutHelper, 9, list, false);
            }
        }
        return adapter;
    }

    /**
     * @Description: page 为1时刷新，否则加载更多
     */

    public void requestHomeData(int page, String index) {
        // Loading is shown before the request, and both the success path and the error path call
        // hideLoading.
        view.showLoading();

        ApiRepository.getInstance()
                .getHomeDataByIndex(page, index)
                .subscribe(new BaseObserver<ApiHomeDataBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        view.hideLoading();
                        // Page 1 ends the pull-to-refresh state; any other page ends load-more.
                        // Both are ended with false to mark failure.
                        if (page == 1) {
                            view.finishRefresh(false);
                        } else {
                            view.finishLoadMore(false);
                        }
                        // The error is shown only when it carries a non-empty message; otherwise
                        // the failure is silent apart from the finish calls.
                        if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                            view.showError(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(ApiHomeDataBean data) {

                        view.hideLoading();
                        if (page == 1) {
                            view.finishRefresh();
                        } else {
                            view.finishLoadMore();
                        }

                        // A new list is built for every response, so sections from earlier pages
                        // are never included again.
                        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
                        if (data != null) {

                            // The page title is shown only for the first page.
                            if (page == 1 && data.list != null && !TextUtils.isEmpty(data.list.page_title)) {
                                view.showMessage(data.list.page_title);
                            }
                            addHomeAdapters(data, adapters);
                        }

                        // Page 1 replaces the whole section list through setAdapters, while later
                        // pages go to showCategoryAdapters. An empty list calls neither, so the
                        // view keeps its current content.
                        if (page == 1 && adapters.size() > 0) {
                            view.setAdapters(adapters);
                        } else if (page != 1 && adapters.size() > 0) {
                            view.showCategoryAdapters(adapters);
                        }
                        // noMoreData is called once current_page reaches last_page, for example
                        // current 3 with last 3. This holds on page 1 too, and also when no
                        // sections were built.
                        if (data != null && data.list != null && data.list.current_page >= data.list.last_page) {
                            view.noMoreData();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to BasePresenter's addDisposable, so the
                        // presenter keeps it with its other subscriptions.
                        CategoryPresenter.this.addDisposable(d);
                    }
                });
    }

}
