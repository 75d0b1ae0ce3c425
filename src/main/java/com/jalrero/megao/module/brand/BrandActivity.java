/*
 * Shows one brand's page. It reads the brand id from the launching Intent, builds four
 * BrandTabFragment pages in a ViewPager with matching tab labels, and requests the brand header
 * and the category filter lists. The brand result fills the header and drives a follow button,
 * whose count and state are changed locally after each successful favorite call. Filter lists go
 * out on the default EventBus, and the drawer hosts FiltrateBrandFragment. Tab clicks switch pages
 * and post sort events, and back navigation either opens the main screen or goes back, depending
 * on how the page was opened.
 */
package com.jalrero.megao.module.brand;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.umeng.analytics.MobclickAgent;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.FavoriteParams;
import com.jalrero.megao.bean.rx.RxBrandListDateBean;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;
import com.jalrero.megao.module.share.ShareBrandDialog;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.IntentParams;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌页面
 */
public class BrandActivity extends BaseActivity {

    /**
     * Each annotated view field is filled by BrandActivity_ViewBinding by id, so it is only usable
     * after binding and is nulled again by its unbind.
     */
    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_describe)
    TextView tvBrandDescribe;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tv;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.sdv_brand)
    SimpleDraweeView sdvBrand;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_attention_state)
    TextView tvAttentionState;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;
    @BindView(R.id.ll_filtrate)
    LinearLayout llFiltrate;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * The index in fragments matches the index in tabViews (0 recommend, 1 new, 2 sale, 3 price);
     * updateTabColors depends on the pager position addressing both lists alike.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentPagerAdapter pagerAdapter;
    /**
     * Comes from the Intent in lockPortrait. It is passed to every tab fragment, to the brand
     * request, and to the share dialog as flag_id.
     */
    private String brandId;
    // 品牌名称
    private String brandName;
    /**
     * Only read as the first argument of the brand request; nothing in this class changes it from
     * 1.
     */
    private int sortType = 1;
    private List<TextView> tabViews = new ArrayList<>();
    // 各排序Tab的升降序切换标志
    private boolean newOrderToggle = true;
    /**
     * Each tab keeps its own flag. While true, the next click posts "0" and sets it false; the
     * click after that posts "1" and sets it true again.
     */
    private boolean saleOrderToggle = true;
    private boolean priceOrderToggle = true;
    /**
     * When true, leaving the page opens the main screen and finishes this one instead of a plain
     * back.
     */
    private boolean isSetTask = false;

    /**
     * Stays null until the first brand request succeeds; the share button does nothing until then.
     */
    private RxBrandListDateBean brandBean;

    @Override
    public int getLayoutId() {
        this.registerEventBus();
        return R.layout.activity_brand;
    }

    @Override
    public void initViews() {

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.btn_share);
        // Must run before initTabs, because the tab fragments are created with brandId. It also
        // fills brandName, which the title check below needs.
        lockPortrait();
        // 初始化页面标题
        if (!TextUtils.isEmpty(brandName)) {
            tv.setText(brandName);
        }
        // 初始化筛选页面
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, new FiltrateBrandFragment()).commit();
        // 初始化标签按钮
        initTabs();
        // 初始化ViewPager
        initViewPager();
        // 加载品牌和分类列表数据
        loadData();
    }

    /* 读取Intent传递的参数 */
    private void lockPortrait() {
        // A target id in IntentParams wins: it sets brandId and isSetTask but leaves brandName
        // null. Otherwise the three extras are read, and isSetTask defaults to false.
        try {
            IntentParams intentParams = new IntentParams(getIntent());
            if (intentParams.hasTargetId()) {
                brandId = intentParams.getTargetId();
                isSetTask = true;
            }else {
                // 获取Intent传递的数据
                brandName = getIntent().getStringExtra("brand_name");
                brandId = getIntent().getStringExtra("brand_id");
                isSetTask = getIntent().getBooleanExtra("isSetTask", false);
            }
        } catch (Exception e) {
            // Any exception is only logged, so brandId and brandName may stay null and the tabs
            // are built with a null id.
            Log.i(tag, "获取Intent数据异常");
        }
    }

    // 初始化Tab选项卡
    private void initTabs() {
        // The second argument differs per page ("0" to "3"); the third is "1" only for the fourth
        // page.
        fragments.add(BrandTabFragment.newInstance(brandId, "0", "0"));
        fragments.add(BrandTabFragment.newInstance(brandId, "1", "0"));
        fragments.add(BrandTabFragment.newInstance(brandId, "2", "0"));
        fragments.add(BrandTabFragment.newInstance(brandId, "3", "1"));

        // Added in the same order as the fragments above, keeping the index pairing.
        tabViews.add(tvRecommend);
        tabViews.add(tvNew);
        tabViews.add(tvSale);
        tabViews.add(tvPrice);
    }

    private void initViewPager() {
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, null);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Called for both swipes and setCurrentItem from tab clicks, so the highlight follows
            // the page either way.
            @Override
            public void onPageSelected(int position) {
                //选中
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With four pages the farthest neighbour is three away, so a limit of 4 keeps every page's
        // fragment alive while switching.
        vp.setOffscreenPageLimit(4);
    }

    // 加载品牌和分类列表数据
    private void loadData() {
        // 获取品牌详情数据
        ApiWrapper.getInstance()
                .getBrandGoodsListData("Goods.brandGoodsList", BrandGoodsParams.create(sortType, brandId, "", "0", "", "", "0"))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxBrandListDateBean>(this) {
                    // loadData is also run again when an Integer event of 6 arrives, which
                    // refreshes the header and posts the filter lists again.
                    @Override
                    public void onSuccess(RxBrandListDateBean brandListDateBean) {
                        onBrandLoaded(brandListDateBean);
                    }

                    // Stores the bean for sharing and replaces brandName with the server's name
                    // before rendering.
                    public void onBrandLoaded(RxBrandListDateBean brandListDateBean) {
                        brandBean = brandListDateBean;
                        // 品牌名称
                        brandName = brandListDateBean.getBrand_name();
                        showBrandInfo(brandListDateBean);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Only the base subscriber's failure handling runs, so the header keeps
                        // whatever it showed before.
                        super.onFail(e);
                    }
                });

        // 获取分类筛选数据
        ApiWrapper.getInstance()
                .getFiltrateListData("Category.showList")
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxFiltrateListBean>(this) {
                    @Override
                    public void onSuccess(RxFiltrateListBean filtrateListBean) {
                        onFiltrateLoaded(filtrateListBean);
                    }

                    // The activity holds no reference to the filter fragment; the list reaches
                    // subscribers only through this post.
                    public void onFiltrateLoaded(RxFiltrateListBean filtrateListBean) {
                        // 发送筛选列表数据
                        EventBus.getDefault().post(new EventMessages.FiltrateListEvent(filtrateListBean));
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                    }
                });
    }

    // 显示加载成功的品牌信息
    private void showBrandInfo(RxBrandListDateBean brandListDateBean) {
        // 设置页面标题
        if (StringUtils.isEmpty(tv.getText())) {
            tv.setText(brandListDateBean.getBrand_name());
        }
        // 背景图
        if (StringUtils.isEmpty(brandListDateBean.getBrand_img())) {
            ImageLoader.getInstance().loadImage(sdvBg, "res://" + getPackageName() + "/" + R.drawable.bitmap_brand_thumb_default,
                    MyApplication.screenWidth + "", MyApplication.screenWidth * 304 / 750 + "");
        } else {
            ImageLoader.getInstance().loadImage(sdvBg, brandListDateBean.getBrand_img(), MyApplication.screenWidth + "", MyApplication.screenWidth * 304 / 750 + "");
        }
        // Logo
        ImageLoader.getInstance().loadImage(sdvBrand, brandListDateBean.getBrand_logo(), MyApplication.screenWidth * 130 / 750 + "", MyApplication.screenWidth * 130 / 750 + "");
        // 名称
        tvBrandName.setText(brandListDateBean.getBrand_name());
        tv.setText(brandListDateBean.getBrand_name());
        // 关注数
        tvAttention.setText("关注    " + String.valueOf(brandListDateBean.getColl_num()));
        // 介绍
        tvBrandDescribe.setText(brandListDateBean.getBrand_describe());
        // 关注状态
        if (1 == brandListDateBean.getIs_collect()) {
            // An is_collect of 1 means the brand is already followed. Any other value shows the
            // not-followed text and drawable.
            tvAttentionState.setText(R.string.followed_state);
            llAttention.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_4_b0b0b0));
        } else {
            tvAttentionState.setText(R.string.no_follow_state);
            llAttention.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_solide_circle_5_f86161));
        }
        // 关注和取消关注
        llAttention.setOnClickListener(v -> {
            // 取消关注
            if (1 == brandListDateBean.getIs_collect()) {
                // Reads is_collect from the same bean that toggleFavorite updates on success, so
                // each click asks for the opposite of the last confirmed state: "0" to unfollow,
                // "1" to follow.
                toggleFavorite(String.valueOf(brandListDateBean.getBrand_id()), "0", brandListDateBean);
                // 关注
            } else {
                toggleFavorite(String.valueOf(brandListDateBean.getBrand_id()), "1", brandListDateBean);
            }
        });
    }

    // 添加收藏 取消收藏
    private void toggleFavorite(String flag_id, String type, RxBrandListDateBean brandListDateBean) {
        // Sends a "brand" favorite change and, on success, updates the bean and the views in place
        // without reloading. The count only moves when the state really changes: following from
        // unfollowed turns 10 into 11, following while already followed keeps 10, and unfollowing
        // a followed brand turns 10 into 9.
        ApiWrapper.getInstance()
                .getBrandOrArticleOrGoodsCollectOrCancel("Favorites.favoritesAddCancel", FavoriteParams.create("brand", flag_id, type))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The type string sent is reused to pick the branch, so the result
                        // handling always matches the request made.
                        if ("1".equals(type)) {
                            if (brandListDateBean.getIs_collect() == 1) {
                                tvAttention.setText("关注    " + String.valueOf(brandListDateBean.getColl_num()));
                                brandListDateBean.setColl_num(brandListDateBean.getColl_num());
                            } else {
                                tvAttention.setText("关注    " + String.valueOf(brandListDateBean.getColl_num() + 1));
                                brandListDateBean.setColl_num(brandListDateBean.getColl_num() + 1);
                            }
                            brandListDateBean.setIs_collect(1);
                            tvAttentionState.setText(R.string.followed_state);
                            llAttention.setBackground(ContextCompat.getDrawable(BrandActivity.this, R.drawable.bg_solide_circle_4_b0b0b0));
                            showToast(R.string.follow_sucess);
                        } else {
                            if (brandListDateBean.getIs_collect() == 1) {
                                tvAttention.setText("关注    " + String.valueOf(brandListDateBean.getColl_num() - 1));
                                brandListDateBean.setColl_num(brandListDateBean.getColl_num() - 1);
                            } else {
                                tvAttention.setText("关注    " + String.valueOf(brandListDateBean.getColl_num()));
                                brandListDateBean.setColl_num(brandListDateBean.getColl_num());
                            }
                            brandListDateBean.setIs_collect(0);
                            tvAttentionState.setText(R.string.no_follow_state);
                            llAttention.setBackground(ContextCompat.getDrawable(BrandActivity.this, R.drawable.bg_solide_circle_5_f86161));
                            showToast(R.string.cancle_follow);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // The bean and the views are left unchanged on failure, so the next click
                        // retries the same action.
                        showToast(R.string.follow_failure);
                        Log.i(tag, "onFail: ");
                    }
                });
    }

    /**
     * Greys every tab, then darkens the selected one. The position must lie between 0 and 3, which
     * the four-page pager guarantees.
     */
    private void updateTabColors(int position) {
        //被选中的按照选中样式
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        }
        tabViews.get(position).setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    /**
     * Routes all seven bound clickable views. The recommend tab only switches pages; the other
     * three tabs also post a sort event.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.tv_recommend, R.id.tv_new, R.id.tv_sale, R.id.tv_price, R.id.ll_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_new:
                vp.setCurrentItem(1);
                // The page is switched first, then the event is posted. The event carries only "0"
                // or "1" and no tab index, so for example three clicks on New post "0", "1", "0".
                if (newOrderToggle) {
                    newOrderToggle = false;
                    EventBus.getDefault().post(new EventMessages.SortChangeEvent("0"));
                } else {
                    EventBus.getDefault().post(new EventMessages.SortChangeEvent("1"));
                    newOrderToggle = true;
                }
                break;
            case R.id.tv_sale:
                vp.setCurrentItem(2);
                if (saleOrderToggle) {
                    saleOrderToggle = false;
                    EventBus.getDefault().post(new EventMessages.SortChangeEvent("0"));
                } else {
                    saleOrderToggle = true;
                    EventBus.getDefault().post(new EventMessages.SortChangeEvent("1"));
                }
                break;
            case R.id.tv_price:
                vp.setCurrentItem(3);
                if (priceOrderToggle) {
                    priceOrderToggle = false;
                    EventBus.getDefault().post(new EventMessages.SortChangeEvent("0"));
                } else {
                    priceOrderToggle = true;
                    EventBus.getDefault().post(new EventMessages.SortChangeEvent("1"));
                }
                break;
            case R.id.ll_filtrate:
                // The drawer is closed again by the FiltrateCompleteEvent handler below.
                drawerLayout.openDrawer(drawerContent);
                break;
            case R.id.iv_toolbar_left:
                // 退出
                if (isSetTask) {
                    Navigator.toMain(this);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_toolbar_right:
                // 分享
                if (EmptyUtils.isEmpty(brandBean)) {
                    return;
                }

                Bundle bundle = new Bundle();
                // Uses the Intent's brandId rather than the id in the response; the other fields
                // come from the loaded bean.
                bundle.putString("flag_id", brandId);
                bundle.putString("brand_name", brandBean.getBrand_name());
                bundle.putString("brand_logo", brandBean.getBrand_logo());
                bundle.putString("brand_content", brandBean.getBrand_describe());
                bundle.putString("brand_thumb", brandBean.getBrand_img());
                ShareBrandDialog.newInstance(bundle).show(getSupportFragmentManager(), tag);
                break;
        }
    }

    /**
     * Any non-empty filter-complete event closes the drawer opened from ll_filtrate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.FiltrateCompleteEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer type) {
        // Only the value 6 triggers a reload; every other Integer event is ignored here.
        if (type.intValue() == 6) {
            BrandActivity.this.loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics start here and are ended in onPause, so the two must stay paired.
        MobclickAgent.onPageStart("Brand");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Brand");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share helper release what it holds for this activity.
        ShareUtils.release(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that share flows started from the dialog
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same isSetTask rule as the toolbar's back icon and returns
        // false after handling it; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 退出
            if (isSetTask) {
                Navigator.toMain(this);
                finish();
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
