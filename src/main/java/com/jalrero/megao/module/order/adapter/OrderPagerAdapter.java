/*
 * Pairs each fragment with the title at the same index for a tab strip. The count comes from
 * fragments alone, so titles must be at least as long as fragments.
 */
package com.jalrero.megao.module.order.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of the order centre: one fragment and one title per order state.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // The one-argument constructor keeps the older behaviour, where pages beside the visible
        // one are resumed too, unlike MatchPagerAdapter.
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
