/*
 * Shows a sales-distribution centre screen: a header with the user's details and money figures
 * above a tab strip of six pages. initViews reads the "num" extra, fills the parallel titles and
 * fragments lists, builds the pager over them and preselects a tab from the extra, and only then
 * requests the header data. The request body is JSON from Gson, passed through IdUtils.encrypt and
 * then StringEncoder.encode, and the reply is written into the header views when it arrives. View
 * fields are filled by SaleCentreActivity_ViewBinding through the @BindView ids.
 */
package com.jalrero.megao.module.saledistribution;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiVipCenterBean;
import com.jalrero.megao.bean.rx.RxSaleInfoBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.StringEncoder;

import java.util.ArrayList;
import java.util.List;

public class SaleCentreActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sdv_user)
    SimpleDraweeView sdvUser;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_take_money)
    TextView tvTakeMoney;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * titles and fragments are parallel lists, so the title at index i labels the page at index i;
     * both are filled once in initPages before the adapter is built over them.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private SaleCentrePagerAdapter pagerAdapter;
    /**
     * Holds the "num" intent extra; "0" to "5" selects the matching tab, and null, empty or any
     * other value leaves the pager on its first page.
     */
    private String saleNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_centre;
    }

    @Override
    public void initViews() {
        // getStringExtra gives null when the extra is absent, which the empty check in
        // lockPortrait covers.
        saleNum = getIntent().getStringExtra("num");

        // initPages has to run before lockPortrait, because getTabAt(n) only returns a tab once
        // the adapter has pages; with empty lists it returns null and select() throws.
        initPages();
        lockPortrait();
        requestSaleInfo();
    }

    private void lockPortrait() {
        pagerAdapter = new SaleCentrePagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, titled from the adapter, and keeps
        // tab selection and pager position in step.
        tab.setupWithViewPager(vp);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each case selects the tab with the same index, e.g. "2" selects the third tab; a value
        // with no case, such as "6", selects nothing.
        if (!StringUtils.isEmpty(saleNum)) {
            switch (saleNum) {
                case "0":
                    tab.getTabAt(0).select();
                    break;
                case "1":
                    tab.getTabAt(1).select();
                    break;
                case "2":
                    tab.getTabAt(2).select();
                    break;
                case "3":
                    tab.getTabAt(3).select();
                    break;
                case "4":
                    tab.getTabAt(4).select();
                    break;
                case "5":
                    tab.getTabAt(5).select();
                    break;
            }
        }
    }

    /**
     * The add order fixes the tab order and the tab index that a "num" extra refers to.
     */
    private void initPages() {
        titles.add("美街合伙人");
        titles.add("财务明细");
        titles.add("销售统计");
        titles.add("我的店长");
        titles.add("我的推广");
        titles.add("分销说明");

        fragments.add(new PartnerFragment());
        fragments.add(new FinancialDetailsFragment());
        fragments.add(new SalesStatisticsFragment());
        fragments.add(new MyManagerFragment());
        fragments.add(new MyPromotionFragment());
        fragments.add(new SaleExplainFragment());
    }

    /**
     * 请求分销信息
     */
    private void requestSaleInfo() {
        // bindToLifecycle ends the subscription with the activity's lifecycle, so showSaleInfo
        // does not run against views after the screen is gone.
        ApiWrapper.getInstance()
                .getSaleInfoData(buildSaleInfoRequest())
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        // NetworkSubscriber passes the payload as Object; the cast relies on
                        // getSaleInfoData emitting an RxSaleInfoBean.
                        RxSaleInfoBean bean = (RxSaleInfoBean) data;
                        handleInfo(bean);
                    }

                    public void handleInfo(RxSaleInfoBean bean) {
                        showSaleInfo(bean);
                    }
                });
    }

    /**
     * Each bean field goes straight into its view; the avatar is requested at 400 by 400.
     */
    private void showSaleInfo(RxSaleInfoBean bean) {
        tvName.setText(bean.getSa_name());
        ImageLoader.getInstance().display(sdvUser, bean.getSa_img(), 400, 400);
        // Phone and invitation code share one TextView, each after its own label, separated by
        // five spaces.
        tvTel.setText("电话" + bean.getShop_tel() + "     邀请码" + bean.getInvitation_code());
        tvTakeMoney.setText(bean.getArrive_money());
        tvSaleMoney.setText(bean.getMarket_money());
        tvPeople.setText(bean.getTeam());
        tvShop.setText(bean.getShop_name());
    }

    /**
     * The type "sales_info" matches the nested object that is filled; the only payload is the auth
     * token from MyApplication.
     */
    private String buildSaleInfoRequest() {
        ApiVipCenterBean bean = new ApiVipCenterBean();
        bean.setType("sales_info");
        ApiVipCenterBean.SaleInfo salesInfo = new ApiVipCenterBean.SaleInfo();
        salesInfo.setToken(MyApplication.getAuthHeader());
        bean.setSales_info(salesInfo);
        Log.i(tag, "getSales_infoData");
        return StringEncoder.encode(IdUtils.encrypt(getGson().toJson(bean)));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
      // The back icon behaves like the system back button.
      onBackPressed();
    }

}
