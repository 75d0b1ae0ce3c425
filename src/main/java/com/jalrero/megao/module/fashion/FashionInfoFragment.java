/*
 * Shows a vertical list of fashion articles with pull-to-refresh and load-more, fetched page by
 * page through ApiWrapper.getFashionListData. With no network at start it shows the first page
 * cached under "fashionPosts", and each successful page-1 response rewrites that cache.
 * isFirstPage marks the cached view, so the first load-more after it asks for page 2 instead of
 * raising the counter.
 */
package com.jalrero.megao.module.fashion;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxArticleBean;
import com.jalrero.megao.bean.rx.RxArticleDataBean;
import com.jalrero.megao.bean.rx.RxJalreRoInstituteBean;
import com.jalrero.megao.module.institute.RvInstituteListMegaoAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

public class FashionInfoFragment extends BaseFragment {

	@BindView(R.id.rcy)
	RecyclerView rcy;
	@BindView(R.id.ptr)
	MSRefreshPtrLayout ptr;

	/**
	 * Page number sent to the server; callers set it before calling loadPage, and a failed later
	 * page lowers it again.
	 */
	private int page = 1;
	private RvInstituteListMegaoAdapter adapter;
	private LinearLayoutManager layoutManager;

	/**
	 * True while the list shows cached data or no request flagged as the first page has succeeded
	 * yet.
	 */
	private boolean isFirstPage = true;

	@Override
	public int getLayoutId() {
		return R.layout.frag_fashion_info;
	}

	@Override
	public void initData() {
		setupRecyclerView();
		// 缓存初次加载
		if (!NetworkUtils.isConnected()){
			isFirstPage = true;
			loadCachedList();
		} else {
			loadPage(page,false);
		}
		initPtrLayout(ptr);
	}

	private void setupRecyclerView() {
		adapter = new RvInstituteListMegaoAdapter(R.layout.item_jalrero_institute, null);
		rcy.setAdapter(adapter);

		layoutManager = new LinearLayoutManager(context);
		rcy.setLayoutManager(layoutManager);

		adapter.setLoadMoreView(getLoadMoreView());
		adapter.setEnableLoadMore(true);
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// After cached data, page is forced to 2 whatever it holds, so the next request
				// follows the cached page 1.
				if (isFirstPage) {
					page = 2;
				} else {
					page++;
				}
				// isFirstPage is passed so that a success can clear it.
				loadPage(page,isFirstPage);
			}
		}, rcy);

		// 点击事件
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				RxArticleBean articleBean = (RxArticleBean) adapter.getData().get(position);
				Navigator.openArticle(context,articleBean.getArt_id());
			}
		});
	}
	// 刷新
	@Override
	public void onRefresh() {
		page = 1;
		loadPage(page,false);
	}

	// 读取缓存数据
	public void loadCachedList(){
		try {
			// 读取缓存
			String cachedColumnList = MyApplication.appHelper.getCache("fashionPosts");
			// A missing or empty cache shows nothing; a parse error is caught and printed below.
			if (!StringUtils.isEmpty(cachedColumnList)){
				RxJalreRoInstituteBean resultColumnList = getGson().fromJson(cachedColumnList, RxJalreRoInstituteBean.class);
				hideLoading();
				// 展示数据
				appendArticles(resultColumnList.getArticle_list(),1);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	// 加载一页数据
	private void loadPage(final int page,final boolean firstPage) {
		// The request uses the field this.page, which every caller sets to the same value as the
		// page parameter before calling.
		ApiWrapper.getInstance().getFashionListData(this.page)
				.compose(this.bindToLifecycle())
				.subscribe(new NetworkSubscriber(context) {
					@Override
					public void onSuccess(Object result) {
						showArticlePage((RxArticleDataBean) result);
					}

					public void showArticlePage(RxArticleDataBean resultData){
						if (firstPage){
							isFirstPage = false;
						}
						// 缓存
						if (page ==1){
							// Only page 1 is cached, as the Gson JSON of the whole response.
							MyApplication.appHelper.putCache("fashionPosts",getGson().toJson(resultData));
						}
						// An empty list is passed on too, so appendArticles clears the adapter
						// on page 1 and ends paging.
						appendArticles(resultData.getArticle_list(), page);

						// 停止刷新
						onRefreshEnd();

						hideLoading();
					}

					@Override
					public void onFail(ApiException ae) {
						super.onFail(ae);
						onRefreshEnd();
						// A later page that fails is rolled back; for example page 3 fails, page
						// becomes 2, and the next load-more asks for 3 again.
						if (!firstPage && page > 1) {
							FashionInfoFragment.this.page = page - 1;
						}
						// Called for every failure, refreshes included, so the load-more footer
						// shows its failed state.
						adapter.loadMoreFail();
						hideLoading();
					}
				});
	}


	/**
	 * 扩展文章
	 */
	private void appendArticles(List<RxArticleBean> list, int page) {
		if (list == null) {
			return;
		}

		if (page == 1) {
			adapter.setNewData(list);
		} else {
			adapter.addData(list);
		}

		// Fewer than 15 articles ends paging; 15 or more lets load-more run again.
		if (list.size() < 15) {
			adapter.loadMoreEnd();
		} else {
			adapter.loadMoreComplete();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page visits are reported to Umeng analytics under "Fashion", paired with onPageEnd in
		// onPause.
		MobclickAgent.onPageStart("Fashion");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Fashion");
	}
}
