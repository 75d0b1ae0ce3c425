/*
 * Hosts a tab strip over a ViewPager of four goods-list fragments. initViews fills the title and
 * fragment lists in matching order, hands both to a BaseFragmentPagerAdapter, and then links the
 * TabLayout to the pager. The goods_id extra is read from the launching Intent, and the fragments
 * read the same extra from their activity's Intent. Umeng page tracking starts in onResume and
 * ends in onPause.
 */
package com.jalrero.megao.module.classify.good_list_classify_fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsListClassifyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentPagerAdapter pagerAdapter;
    private String goodsId = "";

    @Override
    protected int getLayoutId() {
        // The goods_id extra is read here, inside getLayoutId. getStringExtra returns null when
        // the extra is absent, which replaces the empty-string default.
        goodsId = getIntent().getStringExtra("goods_id");
        return R.layout.activity_good_list_classify;
    }


    @Override
    public void initViews() {
        // Both lists must be filled before the pager adapter is built from them.
        initFragments();
        setupViewPager();
    }

    /**
     * Fills the tab titles and their fragments.
     */
    private void initFragments() {
        // Title i labels fragment i, so the two lists must keep the same order and length whenever
        // a tab is added or moved.
        titles.add("推荐");
        titles.add("上新");
        titles.add("热销");
        titles.add("价格");
        fragments.add(new RecommendGoodListFragment());
        fragments.add(new NewGoodSClassifyFragment());
        fragments.add(new HotSaleGoodSClassifyFragment());
        fragments.add(new PriceGoodSClassifyFragment());
    }

    private void setupViewPager() {

        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        tab.setupWithViewPager(vp);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(tag, "onTabSelected: " + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i(tag, "onTabReselected: " + tab.getPosition());
            }
        });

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
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name goes to onPageStart and to onPageEnd so that Umeng pairs the two
        // calls.
        MobclickAgent.onPageStart("GoodListClassify");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodListClassify");
        MobclickAgent.onPause(this);
    }
}
