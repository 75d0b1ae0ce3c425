/*
 * Loads the store's visitor list page by page into a UserVisitsAdapter and opens a visitor's
 * detail screen when a row is tapped. initView shows the loading view and fetches the first page.
 * onRefresh resets page to 1 and onLoadMore advances it, and both call loadVisits, whose result
 * goes to showPage to replace or extend the rows. The page counter comes from the refresh base
 * class and is shared by all three paths.
 */
package com.jalrero.megao.ui.mine.visits;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.visits.ApiVisitsListBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.visits.adapter.UserVisitsAdapter;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VRefreshBaseF;

/**
 * 到访用户: the paged list of the store's visitors; a row opens that visitor's record. The first
 * tab of UserCustomerListActivity, beside UserMemberListFragment.
 */
public class UserVisitsListFragment extends VRefreshBaseF {
    @BindView(R.id.recyclerview)
    RecyclerView mVisiterRcy;

    private UserVisitsAdapter adapter;

    /**
     * The second argument is always an empty string here. On error both indicators stop, and the
     * error status view appears only when no rows are shown, so rows already loaded stay visible.
     */
    private void loadVisits() {
        ApiClient.getInstance().getVisitsList(page, "")
                .subscribe(new ApiSubscriber<ApiVisitsListBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        UserVisitsListFragment.this.finishRefresh();
                        UserVisitsListFragment.this.finishLoadMore();
                        // A failed later page rolls the counter back: if page 3 fails it returns
                        // to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page -= 1;
                        }
                        if (adapter.getData().isEmpty()) {
                            UserVisitsListFragment.this.showStatusView(
                                    R.drawable.mui_multistatus_default_empty,
                                    StringUtils.localize("发生错误"),
                                    false
                            );
                        }
                    }

                    @Override
                    public void onSuccess(ApiVisitsListBean bean) {
                        UserVisitsListFragment.this.finishRefresh();
                        UserVisitsListFragment.this.finishLoadMore();
                        // Content is shown before the rows change, so an empty last page can still
                        // switch to the empty status view in showPage.
                        UserVisitsListFragment.this.showContent();
                        if (bean != null && bean.getList() != null) {
                            showPage(bean.getList());
                        }
                    }
                });
    }

    /**
     * Page 1 replaces the rows, later pages append. When current_page reaches last_page, e.g. 2 of
     * 2, load-more is turned off, and if no rows were loaded at all the empty status view replaces
     * the list.
     */
    private void showPage(ApiVisitsListBean.ApiVisitsItem rangePage) {
        if (page == 1) {
            adapter.setNewData(rangePage.getData());
        } else {
            adapter.addData(rangePage.getData());
        }
        if (rangePage.getCurrent_page() >= rangePage.getLast_page()) {
            setNoMoreData();
            if (adapter.getData().isEmpty()) {
                showStatusView(R.drawable.mui_multistatus_default_empty, StringUtils.localize("没有数据"), false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_visits_list;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initView() {
        mVisiterRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVisiterRcy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new UserVisitsAdapter();
        // The id is read from the adapter's data at the tapped position.
        adapter.setOnItemClickListener((a, view, position) ->
                RouteNavigator.getInstance().openAgencyVisitDetails(adapter.getData().get(position).getId()));
        mVisiterRcy.setAdapter(adapter);
        showLoadingView();
        loadVisits();
    }

    @Override
    public void onLoadMore() {
        page += 1;
        loadVisits();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadVisits();
    }
}
