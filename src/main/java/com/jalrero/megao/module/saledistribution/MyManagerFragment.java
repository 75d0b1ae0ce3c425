/*
 * Shows a paged friend list at level "1". initData sets up the RecyclerView, then requests page 1,
 * and each load-more scroll increments page and requests the next page. Each request serializes a
 * friend_list bean to JSON, passes it through IdUtils.encrypt and StringEncoder.encode, and sends
 * the result through ApiWrapper. showList replaces the data for page 1 and appends for later
 * pages. The page field is shared by the load-more listener and the failure callback, which rolls
 * it back for a retry.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiMyManagerBean;
import com.jalrero.megao.bean.rx.RxMyManagerBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.StringEncoder;

import java.util.List;

/**
 * 受邀分销--我的店长
 */
public class MyManagerFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private MyManagerRvAdapter adapter;
    /**
     * Last page number requested; starts at 1 and is rolled back when a load-more fails.
     */
    private int page = 1;

    @Override
    public void initData() {
        initRecyclerView();
        requestPage(page);
    }

    private void initRecyclerView() {
        // Created with null data; setNewData fills it when page 1 arrives.
        adapter = new MyManagerRvAdapter(R.layout.rv_my_manager_item, null);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.openLoadAnimation();
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestPage(page);
            }
        });
    }

    private void requestPage(final int pageNumber) {
        // compose(bindToLifecycle()) ties the subscription to the fragment's lifecycle; pageNumber
        // is captured so the callbacks use the page that was actually requested.
        ApiWrapper.getInstance().getMyManagerData(buildRequestUrl(String.valueOf(pageNumber))).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<List<RxMyManagerBean>>(context) {
                    @Override
                    public void onSuccess(List<RxMyManagerBean> list) {
                        handleList(list);
                    }

                    public void handleList(List<RxMyManagerBean> list) {
                        showList(list, pageNumber);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // Only load-more failures are rolled back. If page 2 fails, page returns
                        // to 1 and the next load-more asks for 2 again. A failed page 1 leaves the
                        // list empty with page at 1.
                        if (pageNumber > 1) {
                            page = pageNumber - 1;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showList(List<RxMyManagerBean> list, int pageNumber) {
        // A null list leaves the data and the load-more state untouched.
        if (list == null) {
            return;
        }

        if (pageNumber == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // 15 matches maxperpage below. A short page such as 9 items ends loading, while exactly 15
        // allows one more request.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private String buildRequestUrl(String pages) {
        ApiMyManagerBean bean = new ApiMyManagerBean();
        bean.setType("friend_list");
        ApiMyManagerBean.FriendList friendList = new ApiMyManagerBean.FriendList();
        friendList.setToken(MyApplication.getAuthHeader());
        // Level "1" is what separates this list from MyPromotionFragment, which sends the same
        // friend_list request with level "2".
        friendList.setLevel("1");
        friendList.setMaxperpage("15");
        friendList.setPages(pages);
        bean.setFriend_list(friendList);
        return StringEncoder.encode(IdUtils.encrypt(getGson().toJson(bean)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my_manager;
    }
}
