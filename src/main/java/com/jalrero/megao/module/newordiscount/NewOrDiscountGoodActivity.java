/*
 * Shows one goods list screen in either "new" or "discount" mode, with the mode chosen from the
 * launching Intent. initViews runs in a fixed order. It reads the mode and title, puts the filter
 * fragment in the drawer, builds the tab and page lists, attaches the pager, and then fetches the
 * ad and the categories together. Tapping a sort tab switches the page and posts a SortEvent that
 * toggles between "1" and "0". The filter tab opens the drawer, which closes when a
 * DrawerCloseEvent arrives. When isSetTask is true, both back paths go to the main screen instead
 * of popping.
 */
package com.jalrero.megao.module.newordiscount;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.umeng.analytics.MobclickAgent;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxAddDataBean;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.IntentParams;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.ShareUtils;
import com.jalrero.megao.utils.StringEncoder;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//新品 和 折扣
public class NewOrDiscountGoodActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tv;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.sdv)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.iv_sale_up)
    ImageView ivSaleUp;
    @BindView(R.id.iv_sale_down)
    ImageView ivSaleDown;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;
    @BindView(R.id.ll_filtrate)
    LinearLayout llFiltrate;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.drawer_content)
    RelativeLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Index order is the tab order: 0 new, 1 price, 2 sale, 3 filter. Only indices 0 to 2 have
     * pages.
     */
    List<TextView> textViews = new ArrayList<>();
    List<ImageView> sortIcons = new ArrayList<>();
    /**
     * Filled by setupTabs before setupViewPager hands this same list to the adapter, so page i is
     * fragments.get(i).
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Route string taken from the Intent. A contains() check on it picks the title, the page tag
     * and the share title.
     */
    private String discountType = "";//新品：Goods/goods_list/type/new_products 折扣：Goods/goods_list/type/sale_products
    /**
     * Chosen by exact equality, unlike pageTag and the title, which use contains(). It is read
     * only to pick the analytics page name in onResume and onPause.
     */
    private String listApi = "";//新品：Goods.newGoodsList 折扣：Goods.saleGoodsList
    /**
     * Sent as the second argument of the ad request in loadAdAndFiltrate.
     */
    private String pageTag = "";//page_tag：打标，new_goods_list_1 新品 ；sale_goods_list_1 折扣

    /**
     * Set only when the ad response has at least one content entry. It stays null otherwise, so
     * the ad click does nothing.
     */
    private RxAddDataBean adData;//广告数据

    /**
     * newSelected starts false, so the first tap on the new tab posts "1". Price and sale start
     * true, so their first tap posts "0".
     */
    private boolean newSelected = false;//新品 选中状态
    private boolean priceSelected = true;//价格 选中状态
    private boolean saleSelected = true;//销量 选中状态

    /**
     * When true, the toolbar arrow and the back key open the main screen and finish this activity.
     */
    private boolean isSetTask = false;//是否来自任务

    @Override
    protected int getLayoutId() {
        // registerEventBus runs as a side effect each time the layout id is requested.
        registerEventBus();
        return R.layout.activity_new_or_discount;
    }

    @Override
    public void initViews() {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.btn_share);

        // This must run before loadAdAndFiltrate, which reads pageTag.
        lockPortrait();

        // The filter fragment is in the drawer before loadAdAndFiltrate posts the category data.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.drawer_content, new FiltrateNewOrDisCountFragment()).commit();

        // This must precede setupViewPager, because the adapter takes the fragments list built
        // here.
        setupTabs();

        setupViewPager();

        loadAdAndFiltrate();

    }

    //读取 Intent 参数并设置标题
    private void lockPortrait(){
        try {
            IntentParams params = new IntentParams(getIntent());
            if (params.hasParams()) {//来自任务
                // Coming through IntentParams always counts as a task launch.
                isSetTask = true;
                discountType = params.getParam();

                // Example: "Goods/goods_list/type/new_products" gives Goods.newGoodsList and
                // new_goods_list_1. "Goods/goods_list/type/sale_products" gives
                // Goods.saleGoodsList and sale_goods_list_1.
                listApi = StringUtils.equals("Goods/goods_list/type/new_products",discountType) ?
                        "Goods.newGoodsList" : "Goods.saleGoodsList";

                pageTag = discountType.contains("Goods/goods_list/type/new_products")?
                        "new_goods_list_1" : "sale_goods_list_1";

            } else {
                // Without IntentParams, the extras "isSetTask" (default false) and
                // "new_discount_type" are read instead.
                isSetTask = getIntent().getBooleanExtra("isSetTask", false);

                discountType = getIntent().getStringExtra("new_discount_type");

                listApi = StringUtils.equals("Goods/goods_list/type/new_products",discountType) ?
                        "Goods.newGoodsList" : "Goods.saleGoodsList";

                pageTag = discountType.contains("Goods/goods_list/type/new_products")?
                        "new_goods_list_1" : "sale_goods_list_1";
            }
        } catch (Exception e) {
            // Any exception is only logged. Fields not yet assigned keep their initial empty
            // strings and false.
            Log.i(tag,"获取Intent数据异常");
        }

        Log.i(tag, "getIntentData: " + discountType);


        // Any route without the new-products path gets the discount title, including an empty one.
        if (discountType.contains("Goods/goods_list/type/new_products")) {//新品
            //设置标题
            tv.setText("新品");

        } else {//折扣
            //设置标题
            tv.setText("折扣");

        }
    }


    //获取广告，获取分类数据
    private void loadAdAndFiltrate() {
        // zip emits one Model2 only after both requests emit, pairing the ad bean as model1 with
        // the category bean as model2. bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        Observable
                .zip(ApiWrapper.getInstance().getAddData("Advertising.bestPage", pageTag),ApiWrapper.getInstance().getFiltrateListData("Category.showList"),RxZipModel.Model2::new)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {

                    @Override
                    public void onSuccess(Object obj) {
                        // The unchecked cast relies on the zip source order: ad first, categories
                        // second.
                        RxZipModel.Model2<RxAddDataBean, RxFiltrateListBean> model = (RxZipModel.Model2<RxAddDataBean, RxFiltrateListBean>) obj;

                        onModelLoaded(model);
                    }


                    public void onModelLoaded(RxZipModel.Model2<RxAddDataBean, RxFiltrateListBean> model2) {

                        //通知抽屉显示筛选的数据
                        EventBus.getDefault().post(new EventMessages.FiltrateDataEvent(model2.getModel2()));

                        //广告图
                        if (EmptyUtils.isNotEmpty(model2.getModel1().getContent()) && model2.getModel1().getContent().size() > 0) {
                            adData = model2.getModel1();

                            try {
                                // Exceptions here are caught and ignored. adData is already set,
                                // so tapping the ad still navigates even if the image fails.
                                ImageLoader.getInstance().loadImage(sdv, model2.getModel1().getContent().get(0).getImg(), model2.getModel1().getContent().get(0).getWidth(), model2.getModel1().getContent().get(0).getHeight(), 750, 360);

                            } catch (Exception e) {

                            }


                        }

                    }

                });

    }

    private void setupViewPager() {
        // No titles are passed (null third argument). The tab row is made of separate views.
        vp.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, null));
        vp.setCurrentItem(0);
        // A limit of 3 with only 3 pages keeps every page's fragment alive while swiping.
        vp.setOffscreenPageLimit(3);


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This fires on swipes and on setCurrentItem from a tab tap, so the tab colors
                // follow the visible page.
                updateTabColors(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 收集选项卡、图标和对应的页面
     */
    private void setupTabs() {
        // The first three entries here match the fragment order below, because the pager index is
        // used to color textViews.
        textViews.add(tvNew);
        textViews.add(tvPrice);
        textViews.add(tvSale);
        textViews.add(tvFiltrate);

        sortIcons.add(ivSaleDown);
        sortIcons.add(ivSaleUp);
        sortIcons.add(ivFiltrate);

        fragments.add(NewOrDisCountFragment.newInstance("1", "0"));//新品
        fragments.add(NewOrDisCountFragment.newInstance("3", "1"));//价格
        fragments.add(NewOrDisCountFragment.newInstance("2", "0"));//销量

    }


    /**
     * Every clickable view of this screen is dispatched from this one method by id.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.sdv, R.id.tv_new, R.id.tv_price, R.id.ll_sale, R.id.ll_filtrate})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_toolbar_left://返回上一页
                // Same behavior as onKeyDown's back handling.
                if(isSetTask){
                    Navigator.toMain(this);
                    finish();
                }else{
                    onBackPressed();
                }
                break;
            case R.id.iv_toolbar_right://分享
                //分享title，不加密的
                String shareTitle = getShareTitle(discountType,false);

                //实际分享title，加密的
                String shareActualTitle = getShareTitle(discountType,true);

                // discountType is passed through, together with the plain and the encoded title.
                ShareUtils.share(this, "", shareTitle, "", "newgoodsorsalegoods", discountType, shareActualTitle);
                break;
            case R.id.sdv://广告
                // The guard covers a failed or empty ad load. The target id string goes through
                // IdUtils.parseId.
                if (EmptyUtils.isNotEmpty(adData) && adData.getContent().size() > 0) {
                    Navigator.toAdTarget(this, adData.getContent().get(0).getUrl().getType(), IdUtils.parseId(adData.getContent().get(0).getUrl().getId()));
                }
                break;
            case R.id.tv_new://新品
                // The page switches first, then the event posts. SortEvent carries only "0" or
                // "1", not which tab was tapped.
                vp.setCurrentItem(0);

                // Toggle trace: the first tap posts "1" and sets true, the second posts "0" and
                // sets false, and so on.
                if (newSelected) {
                    newSelected = false;
                    EventBus.getDefault().post(new EventMessages.SortEvent("0"));
                } else {
                    EventBus.getDefault().post(new EventMessages.SortEvent("1"));
                    newSelected = true;
                }


                break;
            case R.id.tv_price://价格
                vp.setCurrentItem(1);

                // Price starts true, so the taps post "0", "1", "0" and so on.
                if (priceSelected) {
                    priceSelected = false;
                    EventBus.getDefault().post(new EventMessages.SortEvent("0"));
                } else {
                    priceSelected = true;
                    EventBus.getDefault().post(new EventMessages.SortEvent("1"));
                }
                break;
            case R.id.ll_sale://销量
                vp.setCurrentItem(2);

                // Same alternation as price, starting with "0".
                if (saleSelected) {
                    saleSelected = false;
                    EventBus.getDefault().post(new EventMessages.SortEvent("0"));
                } else {
                    saleSelected = true;
                    EventBus.getDefault().post(new EventMessages.SortEvent("1"));
                }

                break;
            case R.id.ll_filtrate:
                // The drawer is closed by onEvent when a DrawerCloseEvent is received.
                drawerLayout.openDrawer(drawerContent);
                break;
        }

    }

    /**
     * 分享的标题
     * @param discountType 类型
     * @param needEncode 是否需要编码
     * @return 返回对应的标题
     */
    private String getShareTitle(String discountType,boolean needEncode){
        //分享title，不加密的
        String shareTitle;

        // Mirrors the title rule in lockPortrait: only routes containing the new-products path get
        // the new title.
        if (discountType.contains("Goods/goods_list/type/new_products")) {//新品

            shareTitle = "美街—新品";
        } else {//折扣
            shareTitle = "美街—折扣";
        }

        //实际分享，加密的
        return needEncode ? StringEncoder.encode(shareTitle) : shareTitle;
    }

    private void updateTabColors(int position) {

        //去掉所有Tab的高亮，更新为默认色
        for (int i = 0; i < textViews.size(); i++) {
            // All four labels are reset, including filter.
            textViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        }

        // position comes from the pager (0 to 2), so the filter label at index 3 is never
        // highlighted.
        textViews.get(position).setTextColor(ContextCompat.getColor(this, R.color.color_333333));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.DrawerCloseEvent event) {
        // Delivered on the main thread, as DrawerLayout requires.
        drawerLayout.closeDrawer(drawerContent);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is checked only on a finger down. The event is always passed on to super
        // afterwards.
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

        // If listApi stayed empty, no page-start call is made, but MobclickAgent.onResume still
        // runs.
        if (listApi.equals("Goods.newGoodsList")){
            MobclickAgent.onPageStart("NewGoods");
        }else if(listApi.equals("Goods.saleGoodsList")){
            MobclickAgent.onPageStart("SaleGoods");
        }

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Uses the same name choice as onResume, so page start and page end pair up.
        if (listApi.equals("Goods.newGoodsList")){
            MobclickAgent.onPageEnd("NewGoods");
        }else if(listApi.equals("Goods.saleGoodsList")){
            MobclickAgent.onPageEnd("SaleGoods");
        }

        MobclickAgent.onPause(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on every destroy, whether or not a share was started.
        ShareUtils.release(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled the same way as the toolbar arrow. Every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isSetTask){
                Navigator.toMain(this);
                finish();
            }else{
                onBackPressed();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
