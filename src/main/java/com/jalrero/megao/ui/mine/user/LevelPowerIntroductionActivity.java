/*
 * Shows one tab for each privilege introduction passed in the launching intent. Each tab is a
 * LevelPowerIntroductionFragment holding that privilege's description. preInit reads the list from
 * the key_flag_data extra, and setupPages, called from initViews, builds the fragments, the
 * titles, the adapter and the tab strip from it. setupPages therefore depends on preInit having
 * filled privilegeList first.
 */
package com.jalrero.megao.ui.mine.user;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.entity.ApiLevelBean;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.viewpager.ControlScrollViewPager;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.tab.MUITabSegment;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/level/power/introduction")
public class LevelPowerIntroductionActivity extends VBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.tabsegment)
    MUITabSegment mTabSegment;

    @BindView(R.id.viewpager_goods)
    ControlScrollViewPager mViewPager;

    /**
     * Null when the activity is started without the key_flag_data extra.
     */
    List<ApiLevelBean.PrivilegeIntroduce> privilegeList;

    private BaseFragmentPagerAdapter pagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private void setupPages() {
        showLoading();
        // A null list ends in the empty state. A list with no entries still reaches showContent,
        // with an adapter of zero pages.
        if (privilegeList == null) {
            showEmpty();
            return;
        }
        // fragments and titles grow in step, so index i in both refers to the same privilege. For
        // example, two entries give two pages, each titled with its rule's name.
        for (int i = 0; i < privilegeList.size(); i++) {
            ApiLevelBean.PrivilegeIntroduce rule = privilegeList.get(i);
            fragments.add(new LevelPowerIntroductionFragment(rule.desc));
            titles.add(rule.name);
        }
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The off-screen limit equals the page count, so once a page has been created the pager
        // keeps it when the user swipes away.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(pagerAdapter);
        mTabSegment.setupWithViewPager(mViewPager);
        showContent();
    }

    @Override
    public void initViews() {
        mTopBar.setTitle(StringUtils.localize("等级特权介绍"));
        mTopBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setupPages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_level_power_introduction;
    }

    @Override
    public int getContentContainerId() {
        return R.id.ll_content;
    }

    @Override
    public void preInit() {
        super.preInit();
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // getParcelableArrayListExtra returns null when the extra is absent, and setupPages
            // turns that into the empty state.
            privilegeList = mIntent.getParcelableArrayListExtra("key_flag_data");
        }
    }
}
