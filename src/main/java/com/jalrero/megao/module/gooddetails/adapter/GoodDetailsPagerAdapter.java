/*
 * Serves the goods details screen's fragments to a ViewPager by position, counting and indexing
 * straight from the list it was given.
 */
package com.jalrero.megao.module.gooddetails.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the goods details screen, over the screen's own fragments list.
 */
public class GoodDetailsPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is the caller's own list, not a copy, so any change to it shows in getCount and getItem
     * at once.
     */
    private final List<Fragment> fragments;

    public GoodDetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
