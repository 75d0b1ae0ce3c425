/*
 * Hosts the fashion info and fashion diary pages in a ViewPager tied to a TabLayout, and opens the
 * my-diary and publish screens from two header icons. The status bar style is built once in
 * getLayoutId, stored under tag, and applied again on resume and whenever the fragment is shown
 * after being hidden. Page start and end are reported to Umeng analytics under "Classify".
 */
package com.jalrero.megao.module.fashion;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.utils.Navigator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 时尚主界面
 */
public class FashionFragment extends BaseFragment {

	@BindView(R.id.tab)
	TabLayout tab;
	@BindView(R.id.vp)
	ViewPager vp;
	private ImmersionBar immersionBar;

	private List<String> titles = new ArrayList<>();
	private List<Fragment> pages = new ArrayList<>();
	private BaseFragmentPagerAdapter pagerAdapter;


	@Override
	public int getLayoutId() {
		// Status bar setup is kept under tag so that onResume and onHiddenChanged can look it up
		// and apply it again.
		immersionBar = ImmersionBar.with(getActivity(),this);
		immersionBar.fitsSystemWindows(true).statusBarColor(R.color.color_ffffff).statusBarDarkFont(true, 0.2f).addTag(tag);
		return R.layout.frag_fashion;
	}

	@Override
	public void initData() {
		initTabData();
		setupViewPager();
	}

	// 初始化分类
	private void initTabData() {
		// Titles and pages are paired by index in the pager adapter, so both lists must keep the
		// same order and length: index 0 is info and index 1 is diary.
		titles.add("时尚资讯");
		titles.add("时尚日记");

		pages.add(new FashionInfoFragment());
		pages.add(new FashionDiaryFragment());
	}

	// 设置页面
	private void setupViewPager() {
		// The child fragment manager is used because the pages are nested inside this fragment.
		pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), pages, titles);
		vp.setAdapter(pagerAdapter);
		// 关联tab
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

	// 日记和发布点击
	@OnClick({R.id.iv_my_diary, R.id.iv_publish})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_my_diary:
				Navigator.openMyDiary(context);
				break;
			case R.id.iv_publish:
				Navigator.openPublish(context);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-applies the status bar style only while this fragment is visible and a stored setup
		// exists.
		if (isVisible() && immersionBar != null && immersionBar.getTag(tag) != null) {
			immersionBar.getTag(tag).init();//重新初始化
		}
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
		// Showing the fragment again after hiding it brings back its own status bar style.
		if (!hidden && immersionBar != null && immersionBar.getTag(tag)!=null) {
			immersionBar.getTag(tag).init();//重新初始化
		}
	}

}
