/*
 * Top-level classify page with two pager tabs: 品类, backed by CategoryFragment, and 品牌, backed by
 * BrandFragment. It also has search and message buttons. getLayoutId prepares the tagged status
 * bar style and registers for EventBus before the layout is returned; initView then builds the
 * tabs and the pager. EventBus events set or clear an unread badge on the message icon on the main
 * thread. The status bar style is reapplied when the page resumes while visible or is shown again.
 */
package com.jalrero.megao.module.classify;

import android.app.Activity;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class ClassifyFragment extends BaseFragment {
    //--------------program--------------
    //消息未读数
    private QBadgeView badgeView;
    private ImmersionBar immersionBar;
    /**
     * titles and fragments are parallel lists in which index i of each forms one page, so they
     * must be appended in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentPagerAdapter pagerAdapter;
    //--------------view--------------
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.iv_mes)
    ImageView ivMes;
    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * 必须的实现所得到的layout资源布局id
     */
    @Override
    public int getLayoutId() {
        // The status bar setup is tagged with tag so onResume and onHiddenChanged can reapply it
        // through getTag(tag).
        immersionBar = ImmersionBar
                .with(getActivity(), this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true, 0.2f)
                .addTag(tag);
        // Events can arrive before initTabs creates badgeView, which is why both handlers check it
        // for null.
        registerEventBus();
        return R.layout.frag_classify;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        initTabs();
        initViewPager();
    }

    /**
     * Appends to the field lists, so it must run only once per instance or pages are duplicated.
     */
    private void initTabs() {
        titles.add("品类");
        titles.add("品牌");
        fragments.add(new CategoryFragment());
        fragments.add(new BrandFragment());


        badgeView = new QBadgeView(context);
        // The badge attaches to the message icon at its top end corner.
        badgeView.bindTarget(ivMes).setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(Float.valueOf("4"), true)
                .setBadgeTextSize(10, true)
                .setGravityOffset(5, 0, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
        ;
    }

    private void initViewPager() {
        // The child fragment manager ties the two pages to this fragment rather than to the
        // activity.
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        tab.setupWithViewPager(vp);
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


    @OnClick({R.id.iv_search, R.id.iv_mes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //搜索
                Navigator.toSearch(context);
                break;
            case R.id.iv_mes:
                //消息
                Navigator.toMessageCenter(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden, so a hidden page does not override the
        // visible page's status bar; onHiddenChanged handles the moment it is shown again.
        if (isVisible()) {
            if (immersionBar != null && immersionBar.getTag(tag) != null)
                immersionBar.getTag(tag).init();
        }
        // Page start and page end are paired across onResume and onPause under the same name,
        // Classify.
        MobclickAgent.onPageStart("Classify");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Classify");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && immersionBar != null && immersionBar.getTag(tag) != null)
            immersionBar.getTag(tag).init();
    }

    //事件码为5时清空消息角标
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer code) {
        // Integer events share one handler; every code except 5 is ignored here.
        if (code == 5) {
            if (badgeView != null)
                badgeView.setBadgeNumber(0);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.BadgeCountEvent event) {
        //更新badge
        if (event != null && badgeView != null) {
            // The new count replaces the shown one rather than adding to it.
            badgeView.setBadgeNumber(event.getCount());
        }
    }
}
