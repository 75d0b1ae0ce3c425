package com.jalrero.megao.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of fragments with their tab titles, matched by index.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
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

    /**
     * The fragment that the pager holds at this position. After the screen is made again this is
     * the one the fragment manager restored, not the new, never attached one in the list.
     */
    public static Fragment shownItem(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        adapter.startUpdate(pager);
        Fragment fragment = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        return fragment;
    }
}
