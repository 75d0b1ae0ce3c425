/*
 * Hosts the favourites screen: a title bar, a tab strip and a pager whose two pages show goods
 * favourites and article favourites. initViews first fills the titles and fragments lists, then
 * hands both lists to the pager adapter and links the tabs to the pager, so the adapter has its
 * entries when it is set up. The toolbar's left icon goes back, and activity results and
 * destruction are passed on to the UMeng share API and ShareUtils.
 */
package com.jalrero.megao.module.collect;

import android.content.Intent;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹
 *
 */

public class CollectActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_collect)
    ViewPager vpCollect;
    /**
     * Tab labels, kept index-aligned with fragments: entry n of each list describes the same page.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    BaseFragmentPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initViews() {
        // Must run before initViewPager, because the pager adapter is built from the titles and
        // fragments lists that this call fills.
        lockPortrait();
        initViewPager();
        tvTitle.setText("收藏夹");
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpCollect.setAdapter(pagerAdapter);
        // Linking the tabs to the pager gives each tab its label from the adapter's titles, so tab
        // n reads titles entry n.
        tabCollect.setupWithViewPager(vpCollect);
        vpCollect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }


    private void lockPortrait() {
        titles.add("宝贝");
        titles.add("文章");
        fragments.add(new CollectGoodsFragment());
        fragments.add(new CollectArticleFragment());

    }


    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        // The toolbar's left icon takes the same route as the system back action.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases share resources tied to this activity once it is destroyed.
        ShareUtils.release(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the UMeng share API, so a share started from one of
        // the pages can receive its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
