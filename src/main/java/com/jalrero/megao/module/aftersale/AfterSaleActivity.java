/*
 * Shows a paged list of after-sale refund records with pull-to-refresh and load-more. initViews
 * builds the adapter, requests page 1 and shows the loading dialog. loadData's callbacks dismiss
 * that dialog and hand results to bindData. The shared page counter moves up on load-more, goes
 * back to 1 on refresh or on a RefreshEvent, and steps back when a later page fails. The back key
 * also posts a ReturnHomeEvent before leaving, and activity results go on to the share SDK.
 */
package com.jalrero.megao.module.aftersale;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxAfterSaleBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.Navigator;
import com.umeng.socialize.UMShareAPI;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleActivity extends BaseActivity {
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.ptr)
	MSRefreshPtrLayout ptr;
	@BindView(R.id.tv_toolbar_title)
	TextView mTvTitle;
	@BindView(R.id.iv_toolbar_right1)
	ImageView mIvRight1;
	@BindView(R.id.iv_toolbar_right)
	ImageView mIvRight;
	@Override
	protected int getLayoutId() {
		// Registration is a side effect of supplying the layout; it is what lets onEvent below
		// receive RefreshEvent posts.
		registerEventBus();
		return R.layout.activity_after_sale;
	}

	@Override
	public void initViews() {
		mTvTitle.setText("售后");
		mIvRight.setVisibility(View.VISIBLE);
		mIvRight.setImageResource(R.drawable.btn_home_top_mes);
		mIvRight1.setVisibility(View.VISIBLE);
		mIvRight1.setImageResource(R.drawable.btn_service_order);
		initRecyclerView();
		// The request starts before the dialog is shown, and either network callback dismisses the
		// dialog.
		loadData(page);
		showLoadingDialog();
		initPtrLayout(ptr);
	}

	private AfterSaleRvMegaoAdapter adapter;
	/**
	 * This is the 1-based page most recently requested: load-more increments it, refresh resets it
	 * and a failed later page decrements it.
	 */
	private int page = 1;
	@Override
	public void onRefresh() {
		super.onRefresh();
		page = 1;
		loadData(page);
	}

	@OnClick({ R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.iv_toolbar_right1 })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_toolbar_left:
				onBackPressed();
				break;
			case R.id.iv_toolbar_right:
				Navigator.toMessageCenter(this);
				break;
			case R.id.iv_toolbar_right1:
				Navigator.toOrderList(this, "3");
				break;
		}
	}

	private   void initRecyclerView() {
		adapter = new AfterSaleRvMegaoAdapter(R.layout.item_after_sale,null);
		adapter.setLoadMoreView(getLoadMoreView());
		adapter.setEnableLoadMore(true);
		// Each load-more asks for the next page; the request may fail, so the failure path undoes
		// the increment.
		adapter.setOnLoadMoreListener(() -> {
			page ++;
			loadData(page);
		}, rv);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setAdapter(adapter);
		adapter.openLoadAnimation();
		adapter.openLoadAnimation();
		adapter.setOnItemClickListener((a, v, p) -> {
			// p indexes the adapter's current data, so the item cast matches the row that was
			// tapped; its rec_id becomes the refund detail key.
			RxAfterSaleBean.RxAfterSaleItemBean data = (RxAfterSaleBean.RxAfterSaleItemBean) a.getData().get(p);
			Navigator.toRefundDetail(this, String.valueOf(data.getRec_id()));
		});
	}

	private void loadData(int pageNum) {
		ApiWrapper.getInstance()
				.getAfterSaleData(pageNum)
				.compose(bindToLifecycle())
				.subscribe(new NetworkSubscriber(this) {
					@Override
					public void onSuccess(Object o) {
						onDataLoaded((RxAfterSaleBean) o);
					}

					@Override
					public void onFail(ApiException error) {
						super.onFail(error);
						onRefreshEnd();
						// Only a failed later page rolls back the counter, so with page 2 failing,
						// page returns to 1 and the next load-more asks for page 2 again; a failed
						// first page leaves page at 1.
						if (pageNum > 1) {
							page--;
							adapter.loadMoreFail();
						}
						// This runs for every failure, whichever page was requested.
						EmptyViewHelper.showEmptyView(adapter,rv,AfterSaleActivity.this,getResources().getString(R.string.null_after_order),R.mipmap.null_content);
						dismissLoadingDialog();
					}

					public void onDataLoaded(RxAfterSaleBean bean) {
						dismissLoadingDialog();
						onRefreshEnd();
						bindData(bean.getRefund_list(),pageNum);
					}

				});
	}

	private void bindData(List<RxAfterSaleBean.RxAfterSaleItemBean> list, int pageNum) {
		// An empty page still goes through the replace-or-append and load-more steps below.
		if (list.size() <= 0){
			EmptyViewHelper.showEmptyView(adapter,rv,AfterSaleActivity.this,getResources().getString(R.string.null_after_order),R.mipmap.null_content);
		}
		// Page 1 replaces the list, which clears old rows after a refresh; later pages append.
		if (pageNum == 1) {
			adapter.setNewData(list);
		} else {
			adapter.addData(list);
		}
		// A page of 15 items keeps load-more open, while one of 10 marks the end; 15 is the page
		// size assumed here.
		if (list.size() < 15){
			adapter.loadMoreEnd();
		}else {
			adapter.loadMoreComplete();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:// 返回
				// The event is posted before the activity is finished, and returning true stops
				// the default back handling from running again.
				EventBus.getDefault().post(new EventMessages.ReturnHomeEvent(1));
				onBackPressed();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventMessages.RefreshEvent event) {
		onRefresh();
	}


	private UMShareAPI shareAPI ;//umeng

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The share API instance is fetched on the first result and reused after that.
		if (shareAPI == null) {
			shareAPI = UMShareAPI.get(this);
		}
		shareAPI.onActivityResult(requestCode, resultCode, data);
	}
}
