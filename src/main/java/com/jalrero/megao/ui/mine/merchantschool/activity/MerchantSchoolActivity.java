/*
 * Hosts the merchant school screen: a top bar with back and share buttons, an advert card, and a
 * tab strip that drives a pager of CourseFragments, one for each course category. initView sets up
 * the bar and an empty pager, then asks the presenter for the advert and the categories. The
 * presenter answers through showAdvert, hideAdvert and showCategories, which store their results
 * in a shared SchoolPageModel. openSkipTarget dispatches both advert taps and course taps from the
 * fragments, opening web content, a web link, a shop page or a video according to the skip type.
 */
package com.jalrero.megao.ui.mine.merchantschool.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.school.ApiCourseCategoryBean;
import com.jalrero.megao.entity.school.ApiSchoolAdvertBean;
import com.jalrero.megao.entity.school.BaseSkipData;
import com.jalrero.megao.entity.video.ApiVideoInfoBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.share.ShareHelper;
import com.jalrero.megao.ui.mine.merchantschool.adapter.MerchantPagerAdapter;
import com.jalrero.megao.ui.mine.school.model.SchoolPageModel;
import com.jalrero.megao.ui.mine.school.presenter.MerchantSchoolPresenter;
import com.jalrero.megao.util.StringUtils;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * 商家学堂
 */
@Route(path = "/merchant/school")
public class MerchantSchoolActivity extends MvpActivity<MerchantSchoolPresenter> implements MerchantSchoolView {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.iv_advert)
    ImageView advertIv;
    @BindView(R.id.tl_tabs)
    TabLayout tabTl;
    @BindView(R.id.viewpager_goods)
    ViewPager viewpager;
    @BindView(R.id.card_view)
    CardView cardview;
    @BindView(R.id.iv_has_video)
    ImageView hasVideoIv;
    private MerchantPagerAdapter pagerAdapter;

    /**
     * Holds the advert and the fragment list. It is created in initView and passed to the category
     * request, so it must exist before any presenter callback reads it.
     */
    SchoolPageModel schoolData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_school;
    }

    @Override
    public int getContentContainerId() {
        return R.id.cl_container;
    }

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("商家学堂"));
        mTopBar.addLeftBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTopBar.addRightImageButton(R.drawable.ic_navigation_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareWebLink(MerchantSchoolActivity.this, "personal_business_school", "商家学堂", " ");
            }
        });

        schoolData = new SchoolPageModel();
        pagerAdapter = new MerchantPagerAdapter(getSupportFragmentManager());
        // Linking the tab strip to the pager makes the tabs follow the adapter's pages.
        viewpager.setAdapter(pagerAdapter);
        tabTl.setupWithViewPager(viewpager);

        presenter.loadAdvert();
        presenter.loadCategories(true, schoolData);
    }

    @Override
    public MerchantSchoolPresenter createPresenter() {
        return new MerchantSchoolPresenter(this);
    }


    private View createTabView(String tab) {
        // Inflates a fresh tab layout each time and sets the category name as its title.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout_cricle_indicator, null, false);
        TextView title = tabView.findViewById(R.id.tv_tab_title);
        title.setText(tab);
        return tabView;
    }

    @OnClick(value = {
            R.id.iv_advert})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_advert:
                // The advert carries no course id, so an empty string is passed; a tap before
                // showAdvert has run finds a null advert and does nothing.
                openSkipTarget(schoolData.advert, "");
                break;
        }
    }

    @Override
    public void showAdvert(ApiSchoolAdvertBean.Data advert) {
        // Stored for the click handler, which reads schoolData.advert rather than this argument.
        schoolData.advert = advert;
        cardview.setVisibility(View.VISIBLE);
        ImageLoader.create(this).setUrl(advert.cover).loadInto(advertIv);

        // The play badge appears only when the advert has video info with a non-empty id, the same
        // test that the video case in openSkipTarget applies.
        if (advert.video_info != null && !TextUtils.isEmpty(advert.video_info.id)) {
            hasVideoIv.setVisibility(View.VISIBLE);
        } else
            hasVideoIv.setVisibility(View.GONE);
    }

    @Override
    public void showCategories(List<ApiCourseCategoryBean.CateGoryItem> categorys) {
        //fragment
        int size = categorys.size();
        for (int i = 0; i < size; i++) {
            // Each fragment receives its category id and name, and the name also becomes the title
            // written onto its courses.
            schoolData.fragments.add(new CourseFragment(categorys.get(i).id, categorys.get(i).name));
        }
        // The pager must hold the fragments before the tabs are styled, because tab i exists only
        // once page i does.
        pagerAdapter.setFragments(schoolData.fragments);
        //tab
        for (int i = 0; i < size; i++) {
            // Replaces each tab's default view with the custom layout that shows the category
            // name.
            tabTl.getTabAt(i).setCustomView(createTabView(categorys.get(i).name));
        }
    }

    @Override
    public void hideAdvert() {
        cardview.setVisibility(View.GONE);
    }

    @Override
    public void playVideo(ApiVideoInfoBean.AliyunVod vodInfo, String desc, String secondaryId, String goodsModelId) {
        // The presenter calls this once the video info has loaded, and it passes that info on to
        // the video screen route.
        RouteNavigator.getInstance().openAliVideo(vodInfo, desc, secondaryId, goodsModelId);
    }

    /**
     * Generic so that both the advert and a course list item, each a BaseSkipData, go through the
     * same dispatch. courseId is passed on to the web view or the video request, and is empty for
     * the advert.
     */
    public <T extends BaseSkipData> void openSkipTarget(T data, String courseId) {
        // A null target, such as an advert that has not loaded yet, is ignored.
        if (data == null)
            return;
        switch (data.skip_type) {
            case 1:
                // Type 1 shows the item's content in a web view titled with data.title; for a
                // course, CourseFragment.showCourseDetail fills in that content first.
                RouteNavigator.getInstance().openWebviewType5WithTitle(data.content, data.title, true, courseId);
                break;
            case 2:
                // Type 2 opens the link only when one is set.
                if (!TextUtils.isEmpty(data.link)) {
                    RouteNavigator.getInstance().openWebviewUrl(data.link);
                }
                break;
            case 3:
                // Type 3 skips both an empty shop page id and the id "0", which the code treats as
                // no page.
                if (!TextUtils.isEmpty(data.link_shop_page_id) && !"0".equals(data.link_shop_page_id)) {
                    RouteNavigator.getInstance().openShopMainIndexJumpBack(data.link_shop_page_id, "", false);
                }
                break;
            case 4:
                if (data.video_info != null && !TextUtils.isEmpty(data.video_info.id)) {
                    // Type 4 does not play at once: the presenter loads the video first and
                    // answers through playVideo. Any other skip type does nothing.
                    presenter.loadVideo(data.video_info, data.title, courseId);
                }
                break;
        }
    }
}
