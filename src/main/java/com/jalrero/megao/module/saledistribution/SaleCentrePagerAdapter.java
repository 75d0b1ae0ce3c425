package com.jalrero.megao.module.saledistribution;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalrero.megao.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * The sales centre's tabs: one fragment and one title per page, matched by index.
 */
public class SaleCentrePagerAdapter extends BaseFragmentPagerAdapter {

    public SaleCentrePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
