/*
 * Shows a horizontally scrolling list of diaries, a banner of chosen diaries and a goods alert,
 * fetched page by page through ApiWrapper. Loads start when the fragment becomes visible, on a
 * left-edge horizontal pull, on onRefresh (also fired by DiaryRefreshEvent) and on the adapter's
 * load-more, and every one of them goes through loadPage. On success the banner is rebuilt, the
 * list is replaced on page 1 or extended on later pages, and the refresh indicator stops. The page
 * field is shared by these paths: load-more raises it before the request, and a failed later page
 * lowers it again.
 */
package com.jalrero.megao.module.fashion;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.freeze.horizontalrefreshlayout.lib.HorizontalRefreshLayout;
import com.freeze.horizontalrefreshlayout.lib.RefreshCallBack;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxDiaryBean;
import com.jalrero.megao.bean.rx.RxFashionDiaryBean;
import com.jalrero.megao.module.fashion.adapter.FashionDiaryAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.glide.GlideLoader;
import com.jalrero.megao.weiget.CustomLoadMoreView;
import com.jalrero.megao.weiget.refresh.RefreshHeaderView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 时尚模块
 * | 时尚日记
 */
public class FashionDiaryFragment extends BaseFragment implements RefreshCallBack {

	@BindView(R.id.rcy)
	RecyclerView rcy;
	@BindView(R.id.banner)
	BGABanner banner;
	@BindView(R.id.v_shade)
	View vShade;
	@BindView(R.id.tv_goods_alert)
	TextView tvGoodsAlert;
	@BindView(R.id.refresh)
	HorizontalRefreshLayout refreshLayout;

	/**
	 * Cleared by the first successful response, so the goods alert is set up at most once per
	 * fragment instance; a failed first request leaves it true for the next success.
	 */
	private boolean firstLoad = true;

	/**
	 * Page shown last: reset to 1 by refreshes and by becoming visible, raised by load-more, and
	 * lowered when a later page fails.
	 */
	private int page = 1;
	private FashionDiaryAdapter adapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Banner list from the latest response; the shade click uses it to find the diary shown at the
	 * banner's current position.
	 */
	private List<RxDiaryBean> diaryList;

	@Override
	public int getLayoutId() {
		return R.layout.frag_fashion_diary;
	}

	@Override
	public void initData() {
		initView();
		setupRecyclerView();
		// 水平刷新
		refreshLayout.setEnable(true);
		refreshLayout.setRefreshMode(0);
		refreshLayout.setRefreshHeader(new RefreshHeaderView(context), 0);
		refreshLayout.setRefreshCallback(this);
	}

	private void setupRecyclerView() {
		adapter = new FashionDiaryAdapter(R.layout.item_fashion_diary_list);
		rcy.setAdapter(adapter);

		layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		rcy.setLayoutManager(layoutManager);

		adapter.setLoadMoreView(new CustomLoadMoreView<>(true, "", null));
		adapter.setEnableLoadMore(true);
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Raised before the request so loadPage gets the new number; onFail lowers it
				// again, so the next load-more asks for the same page.
				page++;
				loadPage(page);
			}
		}, rcy);

		// 日记点击事件
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				RxDiaryBean diaryBean = (RxDiaryBean) adapter.getData().get(position);
				// A diary without an image opens the text diary screen, and one with an image
				// opens the image diary screen.
				if (EmptyUtils.isEmpty(diaryBean.getImg())) {
					Navigator.openDiaryText(context, diaryBean.getDiary_id());
				} else {
					Navigator.openDiary(context, diaryBean.getDiary_id());
				}
			}
		});
	}

	// 刷新
	@Override
	public void onRefresh() {
		page = 1;
		loadPage(page);
	}

	// 水平刷新
	@Override
	public void onLeftRefreshing() {
		page = 1;
		loadPage(page);
	}

	/**
	 * Cleared by every loadPage call, so the loading dialog shows only if the fragment becomes visible
	 * before any page has been requested.
	 */
	private boolean needsInit = true;

	@Override
	public void onRightRefreshing() {

	}

	// 加载一页数据
	private void loadPage(final int page) {
		// From here on, visibility changes no longer show the loading dialog.
		needsInit = false;
		// 首次取30条, 之后每页20条
		int count;
		// Offset into the diary list: page 1 takes items 0–29, so page 2 starts at 30 and each
		// later page adds 20; for example page 3 gives s = 30 + 1 × 20 = 50 with count 20.
		int s = 0;
		if (page > 1) {
			count = 20;
			s = 30 + (page - 2) * count;
		} else {
			count = 30;
		}

		// 获取数据
		ApiWrapper.getInstance().getStyleDiaryData(s, count)
				.compose(bindToLifecycle())
				.subscribe(new NetworkSubscriber(context) {
					@Override
					public void onSuccess(Object result) {
						// The subscriber hands back an untyped result, which is cast to the diary
						// page bean here.
						showDiaryPage((RxFashionDiaryBean) result);

					}

					public void showDiaryPage(final RxFashionDiaryBean result) {
						final RxFashionDiaryBean.AlertData alert_data = result.getAlert_data();
						// 第一次请求时设置商品提示
						if (firstLoad) {
							// Cleared before the content check, so an empty or missing alert on
							// the first response means no alert is ever shown.
							firstLoad = false;
							// 判断是否能设置
							if (alert_data != null && !EmptyUtils.isEmpty(alert_data.getContent())) {
								tvGoodsAlert.setText(alert_data.getContent());
								tvGoodsAlert.setVisibility(View.VISIBLE);
								tvGoodsAlert.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Navigator.toGoodsDetails(context, alert_data.getGoods_id());
									}
								});
								// The alert is hidden again 10000 ms (10 seconds) after it is
								// shown.
								tvGoodsAlert.postDelayed(new Runnable() {
									@Override
									public void run() {
										tvGoodsAlert.setVisibility(View.GONE);
									}
								}, 10000);
							}
						}
						// banner设置数据
						setBannerData(result.getChoiceness_list());
						// 附加数据
						appendDiaries(result.getDiary_list(), page);
						// 停止刷新
						refreshLayout.onRefreshComplete();

						hideLoading();
					}

					@Override
					public void onFail(ApiException ae) {
						super.onFail(ae);
						// Only later pages are rolled back; the parameter shadows the field, hence
						// the qualified FashionDiaryFragment.this.page.
						if (page > 1) {
							FashionDiaryFragment.this.page--;
							adapter.loadMoreFail();
						}
						// Called on every failure, so a pull refresh never stays spinning after an
						// error.
						refreshLayout.onRefreshComplete();
						hideLoading();
					}
				});
	}

	// 设置banner
	private void setBannerData(List<RxDiaryBean> list) {
		// Replaced on every success, so the shade click always indexes the list the banner is now
		// showing.
		diaryList = list;
		banner.setData(R.layout.item_sigle_imageview, list, null);

		// A new adapter and delegate are set on each call, and each bound item loads its diary's
		// image into the img view.
		banner.setAdapter(new BGABanner.Adapter() {
			@Override
			public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
				bindBannerImage(banner, (FrameLayout) itemView, (RxDiaryBean) model, position);
			}

			public void bindBannerImage(BGABanner banner, FrameLayout itemView, RxDiaryBean model, int position) {
				ImageView iv = (ImageView) itemView.findViewById(R.id.img);
				GlideLoader.getInstance().loadImage(iv, model.getImg());
			}
		});

		banner.setDelegate(new BGABanner.Delegate() {
			@Override
			public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
				openBannerDiary(banner, (FrameLayout) itemView, (RxDiaryBean) model, position);
			}

			public void openBannerDiary(BGABanner banner, FrameLayout itemView, RxDiaryBean model, int position) {
				Navigator.openDiary(context, model.getDiary_id());
			}
		});
	}

	/**
	 * 追加日记
	 */
	private void appendDiaries(List<RxDiaryBean> list, int page) {
		// A null list leaves the adapter's data and its load-more state unchanged.
		if (list == null) {
			return;
		}

		if (page == 1) {
			adapter.setNewData(list);
		} else {
			adapter.addData(list);
		}

		// A page shorter than 15 items ends paging; for example a second page of 12 items calls
		// loadMoreEnd, while 20 items allows another load-more.
		if (list.size() < 15) {
			adapter.loadMoreEnd();
		} else {
			adapter.loadMoreComplete();
		}
	}

	// 晒晒点击
	@OnClick(R.id.v_shade)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.v_shade:
				// 获取日记id
				if (!EmptyUtils.isEmpty(diaryList)&&diaryList.size()> banner.getCurrentItem()){
					String diary_id = diaryList.get(banner.getCurrentItem()).getDiary_id();
					// 打开晒晒
					Navigator.openDiaryShared(getActivity(), diary_id,banner);
				}

				break;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the fragment becomes visible, page is set back to 1 and the first page is
		// requested again.
		if (getUserVisibleHint()) {
			// Every time the fragment becomes visible, the list is reloaded from the first page.
			if (needsInit) {
				showLoading();
			}
			page = 1;
			loadPage(page);
		}
	}


	// 更新页面
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessages.DiaryRefreshEvent event) {
		// Runs on the main thread, so onRefresh may touch views and paging state directly.
		onRefresh();
	}
}
