/*
 * Builds the home screen from server responses and reports each result to a HomeView. loadHomeData
 * fetches the home feed and turns it into an ordered list of vlayout DelegateAdapters:
 * addHomeAdapters adds the category row and each module's title, then addModuleAdapters picks a
 * builder for each detail by its type code. Some builders append an image adapter straight to the
 * shared list and return a second adapter, which the caller wraps with a click listener and
 * appends after it. The order of the list is the order of rows on screen. The other load methods
 * each make one request, register its Disposable through addDisposable, and pass data, errors and
 * paging state back to the view.
 */
package com.jalrero.megao.ui.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.base.delegateholder.OnDelegateItemClickListener;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.entity.goods.ApiGoodsListBean;
import com.jalrero.megao.entity.home.ApiHomeBannerBean;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.entity.home.ApiHomeNavBean;
import com.jalrero.megao.entity.home.BannerItem;
import com.jalrero.megao.entity.home.HomeTitleBean;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.home.adapter.BannerDelegateAdapter;
import com.jalrero.megao.ui.home.adapter.BrandListAdapter;
import com.jalrero.megao.ui.home.adapter.CateListAdapter;
import com.jalrero.megao.ui.home.adapter.ColNumImgAdapter;
import com.jalrero.megao.ui.home.adapter.EmptyViewAdapter;
import com.jalrero.megao.ui.home.adapter.HomeHorizontalAdapter;
import com.jalrero.megao.ui.home.adapter.HomeModel14Adapter;
import com.jalrero.megao.ui.home.adapter.HomeModel15Adapter;
import com.jalrero.megao.ui.home.adapter.HomeOneImgAdapter;
import com.jalrero.megao.ui.home.adapter.HomeTitleAdapter;
import com.jalrero.megao.ui.home.adapter.LeftOneRightTwoAdapter;
import com.jalrero.megao.ui.home.adapter.LeftTwoRightOneAdapter;
import com.jalrero.megao.ui.home.adapter.MoreColGoodsAdapter;
import com.jalrero.megao.ui.home.adapter.OneColGoodsAdapter;
import com.jalrero.megao.ui.home.view.HomeView;
import com.vit.vmui.util.ScreenUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The view field used throughout comes from BasePresenter. Inner listeners reach it as
 * HomePresenter.this.view because their own View parameter, also named view, shadows it.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView IView) {
        // Hands the view to BasePresenter. Every network callback and adapter builder in this
        // class calls methods on it.
        super(IView);
    }

    /**
     * 首页数据封装成adapter
     */
    private void addHomeAdapters(ApiHomeDataBean resp, List<DelegateAdapter.Adapter> adapters) {
        // This context is used to build the category row and all module adapters. The other
        // builders convert dp with MegouApplication.getAppContext() instead.
        Context context = view.getContext();

        // 首页导航分类
        if (resp.data != null && resp.data.goods_cat != null && resp.data.show_category == 1) {
            // The list is copied so that appending the 全部 entry does not change
            // resp.data.goods_cat itself.
            List<ApiHomeDataBean.CateAndBrandList> tempList = new ArrayList<>();
            tempList.addAll(resp.data.goods_cat);
            // An empty category list gives no row at all, rather than a row holding only the 全部
            // entry.
            if (tempList.size() > 0) {
                // 添加'全部'选项
                ApiHomeDataBean.CateAndBrandList allCate = new ApiHomeDataBean.CateAndBrandList();
                // The synthetic entry has only its name set and is always placed last.
                allCate.name = "全部";
                tempList.add(allCate);
                // The column count equals the entry count including 全部. For example, 4 categories
                // give a 5-column grid, so every entry fits in a single row.
                GridLayoutHelper cateHelper = new GridLayoutHelper(tempList.size());
                cateHelper.setMargin(ScreenUtil.dp2px(context, 15), 0, ScreenUtil.dp2px(context, 15), 0);
                cateHelper.setAutoExpand(false);
                cateHelper.setHGap(ScreenUtil.dp2px(context, 10));
                // This call differs from the one in createCateAdapter only in its last flag, which
                // is true here and false there.
                BaseQuickDelegateAdapter cateAdapter = new CateListAdapter(context, cateHelper, 9, tempList, true);
                // Each click is forwarded to the view only when its bean is non-null; a null bean
                // is dropped silently.
                cateAdapter.setListener(new OnDelegateItemClickListener<ApiHomeDataBean.DetailData>() {
                    @Override
                    public void onGoodsClick(View view, int pos, ApiHomeDataBean.GoodsList bean) {
                        if (bean != null) {
                            HomePresenter.this.view.onGoodsClick(view, pos, bean);
                        }
                    }

                    @Override
                    public void onCateBrandClick(View view, int pos, ApiHomeDataBean.CateAndBrandList bean, boolean switchMoreCate, boolean isBrand) {
                        if (bean != null) {
                            HomePresenter.this.view.onCateBrandClick(view, pos, bean, switchMoreCate, isBrand);
                        }
                    }

                    @Override
                    public void onDetailClick(View view, int pos, ApiHomeDataBean.DetailData bean) {
                        if (bean != null) {
                            HomePresenter.this.view.onDetailClick(view, pos, bean);
                        }
                    }
                });
                // The category row is appended before any module content. On page 1 it therefore
                // sits just below the banner adapter that loadHomeData put first.
                adapters.add(cateAdapter);
            }
        }

        // 首页内容
        ApiHomeDataBean.DataList list = resp.list;
        // A null or empty module list leaves only the category row, if there is one.
        if (list != null && list.data != null && list.data.size() > 0) {
            List<ApiHomeDataBean.ModuleData> data = resp.list.data;
            int totalCount = data.size();
            // Modules are handled in server order, each adding its title row first and then its
            // content rows.
            for (int i = 0; i < totalCount; i++) {
                BaseQuickDelegateAdapter adapter;
                ApiHomeDataBean.ModuleData moduleData = data.get(i);

                // 标题模块
                if (!TextUtils.isEmpty(moduleData.title) || !TextUtils.isEmpty(moduleData.vice_title)) {
                    List<HomeTitleBean> titleList = new ArrayList<>();
                    titleList.add(new HomeTitleBean(moduleData.title, moduleData.vice_title));
                    // Each title gets its own adapter wrapping a one-element list.
                    adapter = new HomeTitleAdapter(context, 12, titleList);
                    adapters.add(adapter);
                }


                // The module's content rows are appended right after its title row.
                addModuleAdapters(context, moduleData, adapters);
            }
        }
    }

    /**
     * 添加各模块adapter
     */
    private void addModuleAdapters(Context context, ApiHomeDataBean.ModuleData moduleData, List<DelegateAdapter.Adapter> adapters) {
        // Null or empty details add nothing here, although the caller may already have added a
        // title row for this module.
        if (moduleData.details == null || moduleData.details.size() <= 0) {
            return;
        }
        int totalCount = moduleData.details.size();

        for (int j = 0; j < totalCount; j++) {
            // The adapter is reset to null for each detail. Builders that receive it as a
            // parameter return it unchanged when they build nothing, so a null result means
            // nothing is appended below.
            BaseQuickDelegateAdapter adapter = null;
            ApiHomeDataBean.Details details = moduleData.details.get(j);
            // Null detail entries are skipped.
            if (details != null) {
                // The type code selects the layout. No case exists for 12 or for any code outside
                // those listed, so such details fall to default and add nothing.
                switch (details.type) {
                    case 1:
                        // 首页长图模块
                        adapter = new HomeOneImgAdapter(context, 1, details.data);
                        break;
                    case 2:
                        // 首页一行一个链接模块
                        LinearLayoutHelper linearHelper = new LinearLayoutHelper();
                        adapter = new HomeHorizontalAdapter(context, linearHelper, 2, details.data);
                        break;
                    case 3:
                        // 首页左一图右二图
                        adapter = createTypedAdapter(context, details, 3);
                        break;
                    case 4:
                        // 首页一行一图一行多图模块
                        adapter = createMixedGoodsAdapter(context, adapters, adapter, details);
                        break;
                    case 5:
                        // 首页一行一个链接和一行两个链接(一面上一个一个下两个)
                        adapter = createHalfHorizontalAdapter(context, adapters, adapter, details);
                        break;
                    case 6:
                        // 首页轮播
                        addBannerAdapter(context, adapters, details.data);
                        break;
                    case 7:
                        // 首页左二图右一图
                        adapter = createTypedAdapter(context, details, 7);
                        break;
                    case 8:
                        // 首页列数不同的商品图模块
                        adapter = new ColNumImgAdapter(context, 8, details.data, details.mod_status);
                        break;
                    case 9:
                        // 首页分类按钮
                        adapter = createCateAdapter(context, adapter, details);
                        break;
                    case 10:
                        // 首页商品模块
                        adapter = createGoodsAdapter(context, adapter, details);
                        break;
                    case 11:
                        // 首页品牌按钮
                        adapter = createBrandAdapter(context, adapter, details);
                        break;
                    case 13:
                        adapter = createTypedAdapter(context, details, 13);
                        break;
                    case 14:
                        // The model 14 and 15 builders set a listener themselves. Because they
                        // return a non-null adapter, setListener is then called on it again below.
                        adapter = createModel14Adapter(context, details);
                        break;
                    case 15:
                        adapter = createModel15Adapter(context, details);
                        break;
                    default:
                        break;
                }
            }
            // Every adapter that reaches this point gets the same forwarding listener, which
            // passes non-null beans on to the view.
            if (adapter != null) {
                adapter.setListener(new OnDelegateItemClickListener<ApiHomeDataBean.DetailData>() {
                    @Override
                    public void onGoodsClick(View view, int pos, ApiHomeDataBean.GoodsList bean) {
                        if (bean != null) {
                            HomePresenter.this.view.onGoodsClick(view, pos, bean);
                        }
                    }

                    @Override
                    public void onCateBrandClick(View view, int pos, ApiHomeDataBean.CateAndBrandList bean, boolean switchMoreCate, boolean isBrand) {
                        if (bean != null) {
                            HomePresenter.this.view.onCateBrandClick(view, pos, bean, switchMoreCate, isBrand);
                        }
                    }

                    @Override
                    public void onDetailClick(View view, int pos, ApiHomeDataBean.DetailData bean) {
                        if (bean != null) {
                            HomePresenter.this.view.onDetailClick(view, pos, bean);
                        }
                    }
                });
                // The adapter is appended after any image adapter that its builder already added.
                adapters.add(adapter);
            }
        }

    }


    /**
     * 创建品牌模块adapter
     */
    private BaseQuickDelegateAdapter createBrandAdapter(Context context, BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details) {
        // This requires a non-null first data entry with a non-empty brand_list. Otherwise the
        // incoming adapter, which is null here, is returned.
        if (details.data.size() > 0 && details.data.get(0) != null &&
                details.data.get(0).brand_list != null && details.data.get(0).brand_list.size() > 0) {
            // The column count is mod_status but at least 1. For example, mod_status 0 or a
            // negative value gives 1 column, and 4 gives 4 columns.
            GridLayoutHelper brandHelper = new GridLayoutHelper(Math.max(1, details.mod_status));
            brandHelper.setMargin(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0, ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0);
            brandHelper.setHGap(ScreenUtil.dp2px(MegouApplication.getAppContext(), 6));
            brandHelper.setAutoExpand(false);
            // Only the first data entry's brand_list is shown; later entries are ignored.
            // brand_is_show is passed through unchanged.
            adapter = new BrandListAdapter(context, brandHelper, 11, details.data.get(0).brand_list, details.brand_is_show);
        }
        return adapter;
    }

    /**
     * 创建分类模块adapter
     */
    private BaseQuickDelegateAdapter createCateAdapter(Context context, BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details) {
        // Only the first entry's cate_list is used. The column count equals its size, so all
        // categories share one row, and no margins are set, unlike the top category row.
        if (details.data.size() > 0 && details.data.get(0).cate_list != null && details.data.get(0).cate_list.size() > 0) {
            GridLayoutHelper cateHelper = new GridLayoutHelper(details.data.get(0).cate_list.size());
            cateHelper.setAutoExpand(false);
            adapter = new CateListAdapter(context, cateHelper, 9, details.data.get(0).cate_list, false);
        }
        return adapter;
    }

    // 按类型创建左一右二、左二右一或空白模块
    private BaseQuickDelegateAdapter createTypedAdapter(Context context, ApiHomeDataBean.Details details, int type) {
        // The whole Details is wrapped in a one-element list. The type both selects the class and
        // is passed on as its integer argument; any type other than 3, 7 or 13 returns null, which
        // the caller skips.
        BaseQuickDelegateAdapter adapter = null;
        List<ApiHomeDataBean.Details> list = new ArrayList<>();
        list.add(details);

        switch (type) {
            case 3:
                adapter = new LeftOneRightTwoAdapter(context, 3, list);
                break;
            case 7:
                adapter = new LeftTwoRightOneAdapter(context, 7, list);
                break;
            case 13:
                adapter = new EmptyViewAdapter(context, 13, list);
                break;

            default:
                break;

        }
        return adapter;
    }

    /**
     * 创建商品模块adapter
     */
    private BaseQuickDelegateAdapter createGoodsAdapter(Context context, BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details) {
        // This writes back into details. For example, mod_status 0 or 5 becomes 1 and is then
        // rendered as a single column.
        if (details.mod_status < 1 || details.mod_status > 3) {
            details.mod_status = 1;  // 默认一行一个
        }
        // The single-column layout uses 15dp side padding and a divider height of 1, which is not
        // passed through dp2px.
        if (details.mod_status == 1) {
            // 一行一个
            LinearLayoutHelper onecolHelper = new LinearLayoutHelper();
            onecolHelper.setPadding(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0, ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0);
            onecolHelper.setDividerHeight(1);

            // All three branches show only data[0].goods_list. Empty data leaves the incoming
            // adapter, which is null here.
            if (details.data.size() > 0) {
                adapter = new OneColGoodsAdapter(context, onecolHelper, 14, details.data.get(0).goods_list);
            }
        } else if (details.mod_status == 2) {
            // 一行两个
            GridLayoutHelper twocolHelper = new GridLayoutHelper(details.mod_status);
            twocolHelper.setPadding(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0, ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), ScreenUtil.dp2px(MegouApplication.getAppContext(), 15));
            twocolHelper.setHGap(ScreenUtil.dp2px(MegouApplication.getAppContext(), 6));
            twocolHelper.setAutoExpand(false);
            if (details.data.size() > 0) {
                adapter = new MoreColGoodsAdapter(context, twocolHelper, 15, details.data.get(0).goods_list, true);
            }
        } else if (details.mod_status == 3) {
            // 一行三个
            GridLayoutHelper threeolHelper = new GridLayoutHelper(details.mod_status);
            threeolHelper.setPadding(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0, ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), ScreenUtil.dp2px(MegouApplication.getAppContext(), 15));
            threeolHelper.setHGap(ScreenUtil.dp2px(MegouApplication.getAppContext(), 6));
            threeolHelper.setAutoExpand(false);
            if (details.data.size() > 0) {
                adapter = new MoreColGoodsAdapter(context, threeolHelper, 16, details.data.get(0).goods_list, true);
            }
        }
        return adapter;
    }

    /**
     * 创建14模块adapter
     */
    private BaseQuickDelegateAdapter createModel14Adapter(Context context, ApiHomeDataBean.Details details) {
        // Empty data returns null, and addModuleAdapters then appends nothing.
        if (details.data.size() == 0) {
            return null;                 // 需要在外层做非空判断
        }
        // The adapter receives the whole Details rather than just its data list.
        ArrayList<ApiHomeDataBean.Details> detailsList = new ArrayList<>();
        detailsList.add(details);
        HomeModel14Adapter adapter = new HomeModel14Adapter(context, 14, detailsList);
        adapter.setListener(new OnDelegateItemClickListener() {
            @Override
            public void onCateBrandClick(View view, int position, ApiHomeDataBean.CateAndBrandList cateList, boolean switchMoreCate, boolean isBrand) {

            }

            @Override
            public void onGoodsClick(View view, int position, ApiHomeDataBean.GoodsList detailData) {

            }

            @Override
            public void onDetailClick(View view, int position, Object o) {

            }
        });
        return adapter;
    }

    /**
     * 创建15模块adapter
     */
    private BaseQuickDelegateAdapter createModel15Adapter(Context context, ApiHomeDataBean.Details details) {
        // This mirrors createModel14Adapter, but builds a HomeModel15Adapter.
        if (details.data.size() == 0) {
            return null;                 // 需要在外层做非空判断
        }
        ArrayList<ApiHomeDataBean.Details> detailsList = new ArrayList<>();
        detailsList.add(details);
        HomeModel15Adapter adapter = new HomeModel15Adapter(context, 15, detailsList);
        adapter.setListener(new OnDelegateItemClickListener() {
            @Override
            public void onCateBrandClick(View view, int position, ApiHomeDataBean.CateAndBrandList cateList, boolean switchMoreCate, boolean isBrand) {

            }

            @Override
            public void onGoodsClick(View view, int position, ApiHomeDataBean.GoodsList detailData) {

            }

            @Override
            public void onDetailClick(View view, int position, Object o) {

            }
        });
        return adapter;
    }

    /**
     * 首页轮播图adapter
     */
    private void addBannerAdapter(Context context, List<DelegateAdapter.Adapter> adapters, List<ApiHomeDataBean.DetailData> bannerData) {
        // Empty banner data adds no carousel row.
        if (bannerData.size() == 0) {
            return;
        }
        // Every slide goes into one ApiHomeBannerBean, wrapped in a one-element list. This gives
        // one carousel per module, the same shape loadBanner hands to showBanners.
        List<ApiHomeBannerBean> banners = new ArrayList<>();
        ApiHomeBannerBean apiBannerBean = new ApiHomeBannerBean();
        apiBannerBean.list = new ArrayList<>();
        banners.add(apiBannerBean);

        BannerItem tempBannerItem;
        ApiHomeDataBean.DetailData resultBannerItem;
        int totalCount = bannerData.size();
        // Fields are copied one by one, with image becoming cover, skip_type becoming type, and
        // img_width and img_height becoming imgWidth and imgHeight. For example, 3 entries give 3
        // slides in the same order.
        for (int i = 0; i < totalCount; i++) {
            tempBannerItem = new BannerItem();
            resultBannerItem = bannerData.get(i);
            tempBannerItem.cover = resultBannerItem.image;
            tempBannerItem.type = resultBannerItem.skip_type;
            tempBannerItem.fra_id = resultBannerItem.fra_id;
            tempBannerItem.link_shop_page_id = resultBannerItem.link_shop_page_id;
            tempBannerItem.link = resultBannerItem.link;
            tempBannerItem.goods_id = resultBannerItem.goods_id;
            tempBannerItem.id = resultBannerItem.id;
            tempBannerItem.imgWidth = resultBannerItem.img_width;
            tempBannerItem.imgHeight = resultBannerItem.img_height;
            tempBannerItem.formHomeConversion = true;
            tempBannerItem.activity_id = resultBannerItem.activity_id;
            apiBannerBean.list.add(tempBannerItem);
        }
        BaseQuickDelegateAdapter adapter = new BannerDelegateAdapter(context, 6, banners, true);
        // Only detail clicks do anything here; they are forwarded to onBannerClick. The goods and
        // category callbacks are no-ops.
        adapter.setListener(new OnDelegateItemClickListener<BannerItem>() {
            @Override
            public void onGoodsClick(View view, int pos, ApiHomeDataBean.GoodsList bean) {

            }

            @Override
            public void onCateBrandClick(View view, int pos, ApiHomeDataBean.CateAndBrandList bean, boolean switchMoreCate, boolean isBrand) {

            }

            @Override
            public void onDetailClick(View view, int pos, BannerItem bean) {
                HomePresenter.this.view.onBannerClick(view, pos, bean);
            }
        });
        adapters.add(adapter);
    }

    /**
     * 创建半行商品adapter
     * 一行一个和一行两个组合
     */
    private BaseQuickDelegateAdapter createHalfHorizontalAdapter(Context context, List<DelegateAdapter.Adapter> adapters, BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details) {
        // data[0] becomes a long-image row appended at once, and data[1] becomes a one-item
        // horizontal row that is returned. Entries past index 1 are ignored, so a single entry
        // yields the image only and returns null.
        if (details.data.size() > 0) {
            addOneImgAdapter(context, adapters, details.data.get(0));
        }
        if (details.data.size() > 1) {
            LinearLayoutHelper linearHelper = new LinearLayoutHelper();
            List<ApiHomeDataBean.DetailData> homeDataList = new ArrayList<>();
            homeDataList.add(details.data.get(1));
            adapter = new HomeHorizontalAdapter(context, linearHelper, 2, homeDataList);
        }
        return adapter;
    }

    /**
     * 创建商品
     */
    private BaseQuickDelegateAdapter createMixedGoodsAdapter(Context context, List<DelegateAdapter.Adapter> adapters, BaseQuickDelegateAdapter adapter, ApiHomeDataBean.Details details) {
        // data[0] becomes an image row appended at once. data[1].goods_list becomes a 3-column
        // grid with 15dp padding on the left, top and right and a 25dp column gap, and is
        // returned.
        if (details.data.size() > 0) {
            addOneImgAdapter(context, adapters, details.data.get(0));
        }
        if (details.data.size() > 1) {
            GridLayoutHelper threeolHelper = new GridLayoutHelper(3);
            threeolHelper.setPadding(ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), ScreenUtil.dp2px(MegouApplication.getAppContext(), 15), 0);
            threeolHelper.setHGap(ScreenUtil.dp2px(MegouApplication.getAppContext(), 25));
            adapter = new MoreColGoodsAdapter(context, threeolHelper, 4, details.data.get(1).goods_list, false);
        }
        return adapter;
    }

    /**
     * 添加长图模块
     */
    private void addOneImgAdapter(Context context, List<DelegateAdapter.Adapter> adapters, ApiHomeDataBean.DetailData homeDataBean) {
        // A null entry is skipped. This adapter bypasses the shared listener in addModuleAdapters,
        // so only its own listener, which forwards detail clicks, applies.
        if (homeDataBean != null) {
            List<ApiHomeDataBean.DetailData> homeDataList = new ArrayList<>();
            homeDataList.add(homeDataBean);
            BaseQuickDelegateAdapter adapter = new HomeOneImgAdapter(context, 1, homeDataList);
            adapter.setListener(new OnDelegateItemClickListener<ApiHomeDataBean.DetailData>() {
                @Override
                public void onGoodsClick(View view, int pos, ApiHomeDataBean.GoodsList bean) {

                }

                @Override
                public void onCateBrandClick(View view, int pos, ApiHomeDataBean.CateAndBrandList bean, boolean switchMoreCate, boolean isBrand) {

                }

                @Override
                public void onDetailClick(View view, int pos, ApiHomeDataBean.DetailData bean) {
                    HomePresenter.this.view.onDetailClick(view, pos, bean);
                }
            });
            adapters.add(adapter);
        }
    }

    /**
     * 获取首页轮播图
     */
    public void loadBanner() {

        // Banners are shown only when the list is non-empty. An error shows a message only when
        // one is present, so a failed or empty response otherwise leaves the view untouched.
        ApiRepository.getInstance().getHomeBanner()
                .subscribe(new BaseObserver<ApiHomeBannerBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                            HomePresenter.this.view.showError(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(ApiHomeBannerBean homeApiBannerBean) {
                        if (homeApiBannerBean != null && homeApiBannerBean.list != null && homeApiBannerBean.list.size() > 0) {
                            List<ApiHomeBannerBean> data = new ArrayList<>();
                            // The single bean is wrapped in a one-element list to match the shape
                            // that showBanners takes.
                            data.add(homeApiBannerBean);
                            HomePresenter.this.view.showBanners(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is registered with the base presenter through
                        // addDisposable.
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 获取类别,标题,广告,商品列表
     */
    public void loadHomeData(int page, int perPageNum, boolean isRefresh, BannerDelegateAdapter bannerAdapter) {
        // The loading indicator is shown only for refreshes. Both callbacks hide it under the same
        // flag, so a non-refresh call never toggles it.
        if (isRefresh) {
            this.view.showLoading();
        }

        ApiRepository.getInstance().getHomeRecommend(page, perPageNum)
                .subscribe(new BaseObserver<ApiHomeDataBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (isRefresh) {
                            HomePresenter.this.view.hideLoading();
                        }
                        if (page == 1) {
                            // Page 1 always ends the pull-to-refresh state and later pages end
                            // load-more. The false argument is passed on failure.
                            HomePresenter.this.view.finishRefresh(false);
                        } else {
                            HomePresenter.this.view.finishLoadMore(false);
                        }
                        if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                            HomePresenter.this.view.showError(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(ApiHomeDataBean apiHomeDataBean) {
                        if (isRefresh) {
                            HomePresenter.this.view.hideLoading();
                        }
                        if (page == 1) {
                            HomePresenter.this.view.finishRefresh();
                        } else {
                            HomePresenter.this.view.finishLoadMore();
                        }
                        // Each response builds a fresh adapter list, which is then handed to the
                        // view whole.
                        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
                        if (page == 1) {
                            // On page 1 the caller's banner adapter goes first, even when it is
                            // null. As a result the page 1 list is never empty, and
                            // setDelegateAdapters is always reached on success.
                            adapters.add(bannerAdapter);
                        }

                        if (apiHomeDataBean != null) {
                            addHomeAdapters(apiHomeDataBean, adapters);
                        }

                        // Later pages call addDelegateAdapters only when at least one adapter was
                        // built. For example, page 2 with no modules calls neither method.
                        if (page == 1 && adapters.size() > 0) {
                            HomePresenter.this.view.setDelegateAdapters(adapters);
                        } else if (page != 1 && adapters.size() > 0) {
                            HomePresenter.this.view.addDelegateAdapters(adapters);
                        }

                        ApiHomeDataBean.DataList list = apiHomeDataBean != null ? apiHomeDataBean.list : null;
                        // Paging ends when current_page is at least last_page, for example 3 of 3
                        // or 4 of 3. If show_gyl is then 1, onDataLoaded is called, otherwise
                        // showNoMoreData; a null list calls neither.
                        if (list != null && list.current_page >= list.last_page) {
                            if (list.show_gyl == 1) {
                                HomePresenter.this.view.onDataLoaded();
                            } else {
                                HomePresenter.this.view.showNoMoreData();
                            }
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 加载导航栏目
     */
    public void loadNav() {

        // This request goes through ApiClient and ApiSubscriber rather than ApiRepository and
        // BaseObserver. Its errors are left entirely to the base handler, and no message is shown
        // here.
        ApiClient.getInstance().getHomeNav()
                .subscribe(new ApiSubscriber<ApiHomeNavBean>() {
                    @Override
                    public void handleApiError(com.jalrero.megao.api2.ApiException e) {
                        super.handleApiError(e);
                    }

                    @Override
                    public void onSuccess(ApiHomeNavBean apiHomeNavBean) {
                        // The nav list is passed to the view as received.
                        HomePresenter.this.view.showNavItems(apiHomeNavBean.data.nav);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                });
    }

    /**
     * 加载商品列表
     */
    public void loadGoodsList(int page) {
        ApiRepository.getInstance().getGoodsList(page)
                .subscribe(new BaseObserver<ApiGoodsListBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // An error both ends the load-more state with failure and calls
                        // onRefreshDone, then shows any message.
                        HomePresenter.this.view.finishLoadMore(false);
                        HomePresenter.this.view.onRefreshDone();
                        if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                            HomePresenter.this.view.showError(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(ApiGoodsListBean apiGoodsListBean) {
                        // A null body or null list falls through to finishLoadMore, not to the
                        // no-more-data state.
                        if (null != apiGoodsListBean && apiGoodsListBean.list != null &&
                                apiGoodsListBean.list.current_page >= apiGoodsListBean.list.last_page) {
                            // For example, current_page 5 of last_page 5 shows the no-more-data
                            // state instead of calling finishLoadMore.
                            HomePresenter.this.view.showNoMoreData();

                        } else {
                            HomePresenter.this.view.finishLoadMore();
                        }

                        // Exactly one of showGoodsList or onRefreshDone runs on each success.
                        // Non-empty data goes to showGoodsList; anything else goes to
                        // onRefreshDone.
                        if (apiGoodsListBean != null && apiGoodsListBean.list != null && apiGoodsListBean.list.data != null && apiGoodsListBean.list.data.size() > 0) {
                            HomePresenter.this.view.showGoodsList(apiGoodsListBean.list.data);
                        } else {
                            HomePresenter.this.view.onRefreshDone();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * 获取用户个人信息
     */
    public void loadUserInfo() {
        // When the user is not logged in, no request is made and the view is not touched.
        if (!MegouApplication.isLoggedIn()) {
            return;
        }
        ApiClient.getInstance().getUserInfo(1)
                .subscribe(new ApiSubscriber<ApiUserInfoBean>() {
                    @Override
                    public void handleApiError(com.jalrero.megao.api2.ApiException e) {
                        // Errors only show a message, when one is present; no other view state
                        // changes.
                        if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                            HomePresenter.this.view.showError(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(ApiUserInfoBean apiUserInfoBean) {
                        // User info reaches the view only when both the response and its data are
                        // non-null.
                        if (apiUserInfoBean != null && apiUserInfoBean.getData() != null) {
                            HomePresenter.this.view.showUserInfo(apiUserInfoBean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }
}
