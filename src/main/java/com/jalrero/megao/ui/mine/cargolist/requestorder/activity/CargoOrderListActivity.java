/*
 * Builds a four-tab pager of order fragments, all of the same kind, each told whether it shows
 * allocation orders, and then opens the tab asked for. The fragment list is kept here and handed
 * to the pager adapter. A search always lands on the first fragment.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.cargolist.requestorder.fragment.RequestCargoOrderFragemnt;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.viewpager.ControlScrollViewPager;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.tab.MUITabSegment;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Request orders (key_flag_boolean false) or allocation orders (true): one tab per status, opened
 * on the tab key_flag_integer_type names. Searches go to the first tab, the only one that runs them.
 */
@Route(path = RouteNavigator.ADDCARGO_ORDER)
public class CargoOrderListActivity extends VBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.tabsegment)
    MUITabSegment mTabSegment;
    @BindView(R.id.viewpager_goods)
    ControlScrollViewPager mViewPager;
    @BindView(R.id.et_search)
    EditText mSearchEt;

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab to open; any value outside the tabs falls back to the first.
     */
    private int initialTab;
    private boolean isWarehouse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topbar_search_segment_viewpager;
    }

    @Override
    public void initParams() {
        super.initParams();
        initialTab = getIntent().getIntExtra("key_flag_integer_type", 0);
        isWarehouse = getIntent().getBooleanExtra("key_flag_boolean", false);
    }

    @Override
    public void initViews() {
        mTopBar.setTitle(StringUtils.localize(isWarehouse ? "分配订单" : "问货订单"));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());

        List<String> titles = new ArrayList<>();
        // flags and names are parallel arrays: index i gives both a tab's status and its title, so
        // the two must keep the same length and order.
        String[] flags = {RequestCargoOrderFragemnt.STATUS_ALL, RequestCargoOrderFragemnt.FLAG_PENDING,
                RequestCargoOrderFragemnt.FLAG_CONFIRMED, RequestCargoOrderFragemnt.FLAG_SHIPPED};
        String[] names = {"全部", "待确认", "已确认", "已发货"};
        for (int i = 0; i < flags.length; i++) {
            fragments.add(RequestCargoOrderFragemnt.newInstance(flags[i], isWarehouse));
            titles.add(StringUtils.localize(names[i]));
        }
        // A limit equal to the page count keeps every tab's fragment alive while any other tab is
        // shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTabSegment.setupWithViewPager(mViewPager);
        // A key_flag_integer_type of 2 opens the third tab, while 7 or -1 opens the first.
        mViewPager.setCurrentItem(initialTab >= 0 && initialTab < fragments.size() ? initialTab : 0);
    }

    @OnClick(R.id.tv_search_bar_right)
    public void onSearchClick(View view) {
        // The first tab is selected before its fragment is asked to search, so the results are the
        // tab on screen.
        mTabSegment.selectTab(0);
        ((RequestCargoOrderFragemnt) BaseFragmentPagerAdapter.shownItem(mViewPager, 0)).search(mSearchEt.getText().toString());
        // The keyboard is hidden only after the search has been handed on.
        hideKeyboard();
    }
}
