/*
 * Shows a secondary shop page whose id comes from the launching intent. It requests the page
 * through CategoryPresenter and renders the returned adapters in one vlayout DelegateAdapter.
 * initView relies on initParams having already filled flagId, pageTitle and returnHomeOnBack.
 * Refresh reloads page 1 and load-more asks for the next page, both with the same flagId. Clicks
 * on banners, detail blocks, goods and category or brand cells come back through the
 * CategoryHomeView callbacks and become RouteNavigator jumps, most of them chosen by jump type in
 * handleSkip.
 */
package com.jalrero.megao.ui.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.entity.home.BannerItem;
import com.jalrero.megao.entity.home.BaseJumpDataBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.category.presenter.CategoryPresenter;
import com.jalrero.megao.ui.category.promotion.CategoryHomeView;
import com.vit.arch.widget.popup.NavMorePopup.NavType;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by route path. The page id, optional title and back-to-home flag come from the extras
 * read in initParams.
 */
@Route(path = "/shop/main/index")
public class SecondIndexActivity extends MvpRefreshActivity<CategoryPresenter> implements CategoryHomeView {
    /* 页码 */
    private int pageNum = 1;


    /**
     * Filled by SecondIndexActivity_ViewBinding from the topbar and recyclerview ids.
     */
    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Both are created in initView, so setAdapters and showCategoryAdapters work only after
     * initView has run.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    private String flagId;
    private String pageTitle;

    /**
     * Read from the key_flag_boolean extra; it stays false when the extra is absent.
     */
    private boolean returnHomeOnBack = false;

    @Override
    public int getLayoutId() {
        return R.layout.include_comm_topber_refreshlayout_recylerview_layout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initView() {
        mTopBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 右侧导航跳转
        mTopBar.addRightImageButton(R.drawable.ic_nav_more)
                .setOnClickListener(this::onNavClick);
        // The title comes only from the key_flag_data extra at this point; showMessage can replace
        // it later.
        if (pageTitle != null) {
            mTopBar.setTitle(pageTitle);
        }

        layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // With false, the DelegateAdapter keeps each sub-adapter's view types separate, so
        // different sub-adapters may reuse the same type numbers.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);


        // flagId is read in initParams. If it is null or empty the page shows a toast and closes
        // without requesting data.
        if (!TextUtils.isEmpty(flagId)) {
            showLoading();
            presenter.requestHomeData(pageNum, flagId);
        } else {
            showToast("二级页面id错误");
            // This back press also opens the home tab when returnHomeOnBack is set.
            onBackPressed();
        }

    }

    private void onNavClick(View view) {

        // Maps home, category, cart and mine to main tabs 0 to 3, and notify to the message page.
        // Any other type does nothing.
        showNavMorePopup(view, false, navType -> {
            if (navType == NavType.NAV_HOME) {
                RouteNavigator.getInstance().openMainMain(0);
            } else if (navType == NavType.NAV_CATEGORY) {
                RouteNavigator.getInstance().openMainMain(1);
            } else if (navType == NavType.NAV_CART) {
                RouteNavigator.getInstance().openMainMain(2);
            } else if (navType == NavType.NAV_MINE) {
                RouteNavigator.getInstance().openMainMain(3);
            } else if (navType == NavType.NAV_NOTIFY) {
                RouteNavigator.getInstance().openShopMessage();
            }
        });

    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void onBannerClick(View v, int position, BannerItem bean) {
        // formHomeConversion selects the non-banner routes. For example, a type-3 banner with the
        // flag set goes to openShopGoodsFilterByNotice; without the flag it goes to
        // openShopGoodsFilterByBanner.
        if (bean.formHomeConversion) {
            handleSkip(bean.type, bean, false);
        } else {
            handleSkip(bean.type, bean, true);
        }
    }


    @Override
    public void onDetailClick(View view, int pos, ApiHomeDataBean.DetailData model) {
        handleSkip(model.skip_type, model, false);
    }

    @Override
    public void onGoodsClick(View view, int pos, ApiHomeDataBean.GoodsList model) {
        // An empty id or "0" means there is no goods page to open, so the click is ignored.
        if (TextUtils.isEmpty(model.id) || "0".equals(model.id)) {
            return;
        }
        RouteNavigator.getInstance().openShopGoodsDetails(model.id);
    }

    @Override
    public void onCateBrandClick(View view, int pos, ApiHomeDataBean.CateAndBrandList model, boolean isMore, boolean isBrand) {

        // In the "more" case, an IndexHolder carrying pos is posted on the default EventBus, and
        // model is not read.
        if (isMore) {
            // 更多分类，请求默认页面tab切换
            EventBus.getDefault().post(new ParamHolders.IndexHolder(pos));
        } else {
            if (TextUtils.isEmpty(model.id) || "0".equals(model.id)) {
                return;
            }
            RouteNavigator.getInstance().openShopGoodsFilterByBrand(model.name, model.id, true);
        }

    }

    @Override
    public void initParams() {
        super.initParams();
        // Without an intent, flagId stays null and initView closes the page.
        if (getIntent() != null) {
            flagId = getIntent().getStringExtra("key_flag_id");
            pageTitle = getIntent().getStringExtra("key_flag_data");
            returnHomeOnBack = getIntent().getBooleanExtra("key_flag_boolean", false);
        }
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    /**
     * Replaces every adapter at once, so each result must carry the full list, not just an
     * appended page.
     */
    @Override
    public void setAdapters(List<DelegateAdapter.Adapter> adapters) {
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Same replacement as setAdapters, reached through a different view callback.
     */
    @Override
    public void showCategoryAdapters(List<DelegateAdapter.Adapter> adapters) {
        delegateAdapter.setAdapters(adapters);
    }


    // 根据跳转类型分发页面跳转，isHome 为 true 时走 banner 入口
    private <T extends BaseJumpDataBean> void handleSkip(int schType, final T model, boolean isHome) {
        switch (schType) {
            case 1:
                if (!TextUtils.isEmpty(model.link)) {
                    RouteNavigator.getInstance().openWebviewUrl(model.link);
                }

                break;
            case 2:

                if (TextUtils.isEmpty(model.goods_id) || "0".equals(model.goods_id)) {
                    return;
                }
                RouteNavigator.getInstance().openShopGoodsDetails(model.goods_id);
                break;
            case 3:

                if (TextUtils.isEmpty(model.id) || "0".equals(model.id)) {
                    return;
                }
                if (isHome) {
                    // isHome selects the banner route; otherwise the notice route opens with its
                    // extra flag set to true.
                    RouteNavigator.getInstance().openShopGoodsFilterByBanner(model.id, "美购国际");
                } else {
                    RouteNavigator.getInstance().openShopGoodsFilterByNotice(model.id, "美购国际", true);
                }


                break;
            case 7:

                if (!TextUtils.isEmpty(model.fra_id) && !"0".equals(model.fra_id)) {
                    RouteNavigator.getInstance().openFullReduction(model.fra_id, false);
                }

                break;
            case 15:

                RouteNavigator.getInstance().openShopGoodsFilterActivity(model.activity_id, false);

                break;
            case 8:

                if (TextUtils.isEmpty(model.id) || "0".equals(model.id)) {
                    return;
                }
                if (isHome) {
                    RouteNavigator.getInstance().openShopGoodsFilterByBanner(model.id, "今日推荐");
                } else {
                    RouteNavigator.getInstance().openShopGoodsFilterByNotice(model.id, "今日推荐", true);
                }

                break;
            case 9:

                if (TextUtils.isEmpty(model.id) || "0".equals(model.id)) {
                    return;
                }
                if (isHome) {
                    RouteNavigator.getInstance().openShopGoodsFilterByBanner(model.id, "");
                } else {
                    RouteNavigator.getInstance().openShopGoodsFilterByNotice(model.id, "", true);
                }
                break;
            case 10:
                RouteNavigator.getInstance().openCreateWarehouseSimple("", true, false);
                break;
            case 11:
                RouteNavigator.getInstance().openRequestCargo();
                break;
            case 12:

                if (TextUtils.isEmpty(model.id) || "0".equals(model.id)) {
                    return;
                }
                if (isHome) {
                    RouteNavigator.getInstance().openShopGoodsFilterByBanner(model.id, "分类上新");
                } else {
                    // Unlike types 3, 8 and 9, the non-banner route here is the index filter, not
                    // the notice filter.
                    RouteNavigator.getInstance().openShopGoodsFilterByIndex(model.id, "分类上新", true, true, false);
                }


                break;
            case 5:
                if (TextUtils.isEmpty(model.link_shop_page_id) || "0".equals(model.link_shop_page_id)) {
                    return;
                }

                RouteNavigator.getInstance().openShopMainIndexJumpBack(model.link_shop_page_id, "", false);

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, so a later load-more asks for page 2.
        pageNum = 1;
        presenter.requestHomeData(pageNum, flagId);
    }

    @Override
    public void onLoadMore() {
        // pageNum is incremented before the request. For example, after page 1 has loaded, this
        // call asks for page 2.
        pageNum++;
        presenter.requestHomeData(pageNum, flagId);
    }

    @Override
    public void onBackPressed() {
        // The page is finished first; only then, if the flag was set, is home tab 0 opened.
        super.onBackPressed();

        // 如果有标识，直接打开首页
        if (returnHomeOnBack) {
            RouteNavigator.getInstance().openMainMain(0);
        }

    }

    @Override
    public void showMessage(String message) {
        // The message from the presenter becomes the page title, overwriting the one from the
        // intent.
        pageTitle = message;
        mTopBar.setTitle(pageTitle);
    }
}
