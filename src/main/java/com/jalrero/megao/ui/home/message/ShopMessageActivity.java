/*
 * Builds the message screen: a top bar with a back button, two tab labels, two unread dots and a
 * ViewPager of two NotificationFragment pages created with types 0 and 1. Tab taps move the pager
 * and page changes update which tab is selected, so both paths end in selectTab. The type number
 * doubles as the page index and the index into the dot array.
 */
package com.jalrero.megao.ui.home.message;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.adapter.CartFragmentViewpagerAdapter;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息中心: two NotificationFragment pages, type 0 (店铺消息) and type 1 (公告). Each tab's dot
 * shows whether that page still has unread messages, as the pages report.
 */
@Route(path = "/shop/message/message")
public class ShopMessageActivity extends VBaseA {

    private ViewPager viewPager;
    /**
     * Index 0 is the shop tab and 1 the notice tab, matching the page order and the type values
     * given to the fragments.
     */
    private final View[] unreadDots = new View[2];
    private final TextView[] tabs = new TextView[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_message;
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(StringUtils.localize("消息"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        tabs[0] = findViewById(R.id.tv_tab_shop);
        tabs[1] = findViewById(R.id.tv_tab_notice);
        unreadDots[0] = findViewById(R.id.iv_unread_shop);
        unreadDots[1] = findViewById(R.id.iv_unread_notice);
        viewPager = findViewById(R.id.vp_message);
        List<Fragment> pages = new ArrayList<>(Arrays.asList(NotificationFragment.newInstance(0), NotificationFragment.newInstance(1)));
        viewPager.setAdapter(new CartFragmentViewpagerAdapter(getSupportFragmentManager(), pages, null));
        // Swipes and setCurrentItem calls both arrive here, keeping the selected tab in step with
        // the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(index));
        }
        // The page-change listener is not called for the initial page, so the first selection is
        // set by hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    /** A page reports whether it still has unread messages. */
    public void updateUnreadState(int type, boolean unread) {
        // Types outside 0..1 are ignored rather than failing on the array access.
        if (type >= 0 && type < unreadDots.length) {
            unreadDots[type].setVisibility(unread ? View.VISIBLE : View.GONE);
        }
    }
}
