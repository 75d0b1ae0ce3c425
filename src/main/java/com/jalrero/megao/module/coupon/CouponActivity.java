/*
 * Hosts a two-tab coupon screen. initViews sets the toolbar texts, builds the tab titles and
 * fragments in matching order, hands both to a pager adapter and links the tab bar to the pager.
 * The first tab's fragment gets no arguments and the second gets type 1, which CouponFragment
 * sends with its list request and uses to mark every item as expired.
 */
package com.jalrero.megao.module.coupon;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.tab_coupon)
    TabLayout tabCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;

    /**
     * Parallel to fragments: the title at each index labels the fragment at the same index, so
     * both lists must be filled in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    BaseFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initViews() {
        tvTitle.setText("优惠券");
        tvRight.setText("说明");
        // Must run before initViewPager, which hands these lists to the adapter.
        initFragments();
        initViewPager();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                // The right toolbar text opens a web page for the coupon_explain key.
                Navigator.toWebPage(this, "coupon_explain", 2);
                break;
        }
    }

    private void initFragments() {
        titles.add("已领取");
        titles.add("已失效");
        fragments.add(new CouponFragment());
        CouponFragment expiredFragment = new CouponFragment();
        Bundle bundle = new Bundle();
        // Without arguments CouponFragment keeps couponType 0, which is how the first tab differs
        // from this one.
        bundle.putInt("type",1);
        expiredFragment.setArguments(bundle);
        fragments.add(expiredFragment);
    }

    private void initViewPager() {
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpCoupon.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab bar can build its tabs from the pager's adapter.
        tabCoupon.setupWithViewPager(vpCoupon);
        vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
