/*
 * Hands a ViewPager the fragments from the given list, page for page. The list is kept as passed
 * in, so the page count follows its current size.
 */
package com.jalrero.megao.module.match;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the match screen: one fragment a page, in list order.
 */
public class MatchPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MatchPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, while the pages beside it stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
