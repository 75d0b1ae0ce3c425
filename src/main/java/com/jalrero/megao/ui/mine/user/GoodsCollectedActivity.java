/*
 * Shows a paged two-column goods grid with pull-to-refresh and load-more. Tapping an item opens
 * its details; tapping its delete button opens a confirmation dialog. loadGoods requests the page
 * number held in the base class's page field and passes the list to bindGoodsPage, which replaces
 * or appends adapter data according to the page number in the response. onRefresh and an EventBus
 * ResumeEvent reset page to 1, and load-more increments it. A confirmed delete calls toggleCollect
 * with false and removes the row locally instead of reloading.
 */
package com.jalrero.megao.ui.mine.user;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.category.ApiCategoryGoodsBean;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.user.adapter.GoodsCollectedAdapter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.decoration.GoodsListDecoration;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏页
 **/
@Route(path = "/shop/user/collected")
public class GoodsCollectedActivity extends VRefreshBaseA {
  @BindView(R.id.topbar)
  MUITopBar mTopBar;
  @BindView(R.id.recyclerview)
  RecyclerView mGoodsCollectedRcy;
  /**
   * Created in initView before the first load; every request callback here uses it.
   */
  private GoodsCollectedAdapter adapter;

  /**
   * position is an index into adapter.getData(), as resolved by the item-child click listener, and
   * is used unchanged for the removal.
   */
  private void deleteGoods(String id, int position) {
    showLoading();
    ApiClient.getInstance().toggleCollect(id, false).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
      @Override
      public void handleApiError(ApiException e) {
        super.handleApiError(e);
        hideLoading();
      }

      @Override
      public void onSuccess(ApiEmptyDataBean bean) {
        showToast("删除成功");
        // Removes the row locally, and when the list becomes empty the empty state is shown.
        adapter.remove(position);
        if (adapter.getData().size() == 0) {
          showEmpty();
        }
        hideLoading();
      }
    });
  }

  private void loadGoods() {
    // Requests whatever page currently holds: callers set it first, 1 for refresh and one more for
    // load-more.
    ApiClient.getInstance().getCategoryGoods(page).subscribe(new ApiSubscriber<ApiCategoryGoodsBean>() {
      @Override
      public void handleApiError(ApiException e) {
        super.handleApiError(e);
        showError();
      }

      @Override
      public void onSuccess(ApiCategoryGoodsBean bean) {
        // Both indicators are stopped whichever gesture started the load, and content is shown
        // before the body check may switch to the error state.
        finishRefresh();
        finishLoadMore();
        showContent();
        if (bean == null || bean.getList() == null) {
          showError();
        } else {
          bindGoodsPage(bean.getList());
        }
      }
    });
  }

  private void bindGoodsPage(ApiCategoryGoodsBean.ApiCategoryGoodsItem mGoodsItem) {
    // The response's current_page, not the local page field, decides between replacing and
    // appending. Page 1 replaces the data and shows the collect-empty view when it comes back
    // empty.
    if (mGoodsItem.getCurrent_page() == 1) {
      adapter.setNewData(mGoodsItem.getData());
      if (adapter.getData().size() == 0) {
        showEmptyView(R.drawable.ic_collect_empty, StringUtils.localize("还没有任何收藏"), false);
      }
    } else {
      adapter.addData(mGoodsItem.getData());
    }
    // With current_page 3 and last_page 3, load-more is switched off.
    if (mGoodsItem.getCurrent_page() >= mGoodsItem.getLast_page()) {
      setNoMoreData();
    }
  }


  /**
   * Cancel only dismisses. Delete dismisses and then starts the request with the id and position
   * captured when the dialog was built.
   */
  private void showDeleteConfirm(String id, int position) {
    new MessageDialog.MessageDialogBuilder(this).setMessage(StringUtils.localize("是否删除收藏商品"))
        .addAction(StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
          @Override
          public void onClick(MessageDialog messageDialog, int i) {
            messageDialog.dismiss();
          }
        })
        .addAction(StringUtils.localize("删除"), new DialogButton.DialogButtonListener() {
          @Override
          public void onClick(MessageDialog messageDialog, int i) {
            messageDialog.dismiss();
            deleteGoods(id, position);
          }
        }).show();
  }


  @Override
  public void initView() {
    mTopBar.setTitle(StringUtils.localize("我的收藏"));
    mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    adapter = new GoodsCollectedAdapter();
    // This 15dp grey header view leaves a gap above the first row. It is not part of getData, so
    // the listeners' data indices do not count it.
    View headerView = new View(this);
    headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(this, 15)));
    headerView.setBackgroundColor(Color.parseColor("#F4F4F4"));
    adapter.addHeaderView(headerView);
    // Two cells per row.
    mGoodsCollectedRcy.setLayoutManager(new GridLayoutManager(this, 2));
    mGoodsCollectedRcy.addItemDecoration(new GoodsListDecoration(this, false));
    mGoodsCollectedRcy.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Only the delete button's id is handled; clicks on any other child view do nothing.
        ApiGoodsItemBean bean = (ApiGoodsItemBean) adapter.getData().get(i);
        switch (view.getId()) {
          case R.id.btn_delete:
            GoodsCollectedActivity.this.showDeleteConfirm(bean.getId(), i);
            break;
        }
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        ApiGoodsItemBean bean = (ApiGoodsItemBean) adapter.getData().get(i);
        RouteNavigator.getInstance().openShopGoodsDetails(bean.getId());
      }
    });

    // Only this first load calls showLoading; refresh and load-more do not.
    showLoading();
    loadGoods();


  }

  @Override
  public void initConfig() {
    super.initConfig();
    // Registers this activity so onCollectDataChangeEvent receives posted ResumeEvent objects.
    registerEventBus();
  }

  @Override
  public void onRefresh() {
    page = 1;
    loadGoods();
  }

  /**
   * Reloads from page 1.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCollectDataChangeEvent(ParamHolders.ResumeEvent event) {
    page = 1;
    resetLoadMore();
    loadGoods();
  }

  @Override
  public void onLoadMore() {
    // Advances the shared page counter before the request, so loadGoods fetches the next page.
    page++;
    loadGoods();
  }

  @Override
  public int getContentViewId() {
    return R.id.refreshlayout;
  }

  @Override
  public int getRefreshViewId() {
    return R.id.refreshlayout;
  }

  @Override
  public int getLayoutId() {
    return R.layout.include_comm_topber_refreshlayout_recylerview_layout;
  }
}
