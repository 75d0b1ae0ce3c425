/*
 * Member list page of the customer-management screen: a paged RecyclerView of members with a
 * keyword search and an add-member entry limited by the store's quota. Refresh sets page to 1 and
 * load-more increments it; both call loadMembers, which requests that page for the current
 * keyword. On success showPage replaces or appends rows and the add-member button is enabled or
 * greyed out. The keyword changes only through the search button, the clear icon or emptying the
 * search box, and each of these starts a refresh.
 */
package com.jalrero.megao.ui.mine.visits;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.visits.ApiMemberListBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.ui.mine.visits.adapter.UserMembeAdapter;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VRefreshBaseF;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMemberListFragment extends VRefreshBaseF implements TextWatcher {


    /**
     * Request code passed along when opening the add-member screen.
     */
    public static final int REQUEST_ADD_MEMBER = 111;
    @BindView(R.id.recyclerview)
    RecyclerView mVisiterRcy;
    @BindView(R.id.et_search)
    EditText mSearchEt;

    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;

    @BindView(R.id.iv_clear)
    ImageView mClearIv;

    @BindView(R.id.tv_add_member_num)
    TextView tvAddMemberNum;

    @BindView(R.id.ll_add_member)
    LinearLayout llAddMember;

    /**
     * Sent with every request; typing alone does not change it until search is tapped.
     */
    private String keyword;
    private UserMembeAdapter adapter;
    /**
     * Keeps the last successful response; failed requests leave it as it was.
     */
    ApiMemberListBean memberList;
    /**
     * Set from each successful response; while false, taps on the add-member entry are ignored.
     */
    private boolean canAddMember = true;

    @OnClick({R.id.tv_search, R.id.iv_clear, R.id.ll_add_member})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            mSearchEt.setText("");
            mSearchEt.clearFocus();
            // After setText("") this reads an empty string, so the refresh lists members without a
            // filter.
            keyword = mSearchEt.getText().toString();
            onRefresh();
        } else if (id == R.id.tv_search) {
            keyword = mSearchEt.getText().toString();
            onRefresh();
        } else if (id == R.id.ll_add_member) {
            if (canAddMember) {
                RouteNavigator.getInstance().openAccountAddMember(getActivity(), REQUEST_ADD_MEMBER);
            }
        }
    }


    private void loadMembers() {
        ApiClient.getInstance().getMemberList(page, keyword)
                .subscribe(new ApiSubscriber<ApiMemberListBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        UserMemberListFragment.this.finishRefresh();
                        UserMemberListFragment.this.finishLoadMore();
                        // Undoing the increment from onLoadMore means the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        if (page > 1) {
                            page -= 1;
                        }
                        // The error status view appears only when no rows are showing, so a failed
                        // load-more keeps the rows already listed.
                        if (adapter.getData().isEmpty()) {
                            UserMemberListFragment.this.showStatusView(
                                    R.drawable.mui_multistatus_default_empty,
                                    StringUtils.localize("发生错误"),
                                    false
                            );
                        }
                    }

                    @Override
                    public void onSuccess(ApiMemberListBean apiMemberListBean) {
                        memberList = apiMemberListBean;
                        UserMemberListFragment.this.finishRefresh();
                        UserMemberListFragment.this.finishLoadMore();
                        // Content is shown before the list is checked; with a null list nothing
                        // else on the page changes.
                        UserMemberListFragment.this.showContent();
                        if (apiMemberListBean != null && apiMemberListBean.list != null) {
                            showPage(apiMemberListBean.list);

                            // Remaining quota is total minus used, clamped at zero: 10 total with
                            // 3 used gives "(剩余7/10)" and a red, enabled entry; 10 total with 12
                            // used gives -2, shown as "(剩余0/10)", and the entry is greyed out and
                            // disabled.
                            int available = apiMemberListBean.data.shop_vip_num - apiMemberListBean.data.used_shop_vip_num;
                            if (available < 0){
                                available = 0;
                            }
                            tvAddMemberNum.setText("(剩余" + available + "/" + apiMemberListBean.data.shop_vip_num + ")");
                            if (apiMemberListBean.data.used_shop_vip_num == apiMemberListBean.data.shop_vip_num || available == 0){
                                llAddMember.setBackgroundColor(getResources().getColor(R.color.color_D7D7D7));
                                canAddMember = false;
                            }else {
                                llAddMember.setBackgroundColor(getResources().getColor(R.color.color_F9243C));
                                canAddMember = true;
                            }
                        }
                    }
                });
    }

    private void showPage(ApiMemberListBean.ApiPage rangePage) {
        // Page 1 replaces all rows and updates the total count label; later pages are appended to
        // the rows already shown.
        if (page == 1) {
            adapter.setNewData(rangePage.data);
            tvMemberNum.setText("共" + rangePage.total + "人");
        } else {
            adapter.addData(rangePage.data);
        }
        // Once the last page is reached load-more is turned off, and the empty status view appears
        // if there are no rows at all.
        if (rangePage.current_page >= rangePage.last_page) {
            setNoMoreData();
            if (adapter.getData().isEmpty()) {
                showStatusView(
                        R.drawable.mui_multistatus_default_empty,
                        StringUtils.localize("没有数据"),
                        false
                );
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_member_list;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    /**
     * Status views are shown in the same refresh layout that holds the list.
     */
    @Override
    public int getStatusLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initView() {
        mVisiterRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVisiterRcy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new UserMembeAdapter();
        mVisiterRcy.setAdapter(adapter);
        mSearchEt.addTextChangedListener(this);

        // The first load runs straight from initView, and onFirstUserVisible later goes through
        // autoRefresh.
        showLoadingView();
        loadMembers();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        autoRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; loadMembers moves it back if the request fails.
        page += 1;
        loadMembers();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMembers();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the box by any means clears the keyword, hides the clear icon and reloads from
        // page 1.
        if (s.length() == 0) {
            mClearIv.setVisibility(View.GONE);
            keyword = "";
            onRefresh();
        } else if (mClearIv.getVisibility() != View.VISIBLE) {
            mClearIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any ClickEvent posted on the EventBus reloads the list from page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamHolders.ClickEvent clickEvent) {
        onRefresh();
    }

}
