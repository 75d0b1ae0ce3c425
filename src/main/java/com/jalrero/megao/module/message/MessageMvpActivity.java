/*
 * Shows the user's messages as a paged list with pull-to-refresh and scroll-to-load-more.
 * initViews sets up the list and asks the presenter for page 1. The result comes back through
 * onMessagesLoaded, or through onError if the load fails. The page field is shared by every path:
 * refresh resets it to 1, load-more raises it before asking, and a failed later page lowers it
 * again. The "isSetTask" extra decides whether back and the toolbar's left icon open the main
 * screen or just close this one.
 */
package com.jalrero.megao.module.message;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.mvp.BaseMvpActivity;
import com.jalrero.megao.bean.rx.RxMutilMessageData;
import com.jalrero.megao.utils.AccountUtils;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MessageMvpActivity extends BaseMvpActivity<MessagePresenter, MessageModel> implements MessageContract.MessageView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tv;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.ptr)
    CustomPtrLayout ptr;

    /**
     * Created in initRecyclerView, which initViews calls before the first load, so it is non-null
     * whenever a result arrives.
     */
    private MessageRvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
        // The view and model must be attached here before initViews calls loadMessages.
        presenter.attachView(this, model);
    }

    /**
     * Number of the page last requested. Page 1 means the first load or a refresh, and any higher
     * number means a load-more.
     */
    private int page = 1;

    /**
     * When true, leaving this screen opens the main activity instead of returning to the previous
     * screen.
     */
    private boolean fromTask;

    @Override
    public void initViews() {
        tv.setText(R.string.message_centre);
        ivRight.setImageResource(R.drawable.btn_service_order);
        Intent intent = getIntent();
        fromTask = intent.getBooleanExtra("isSetTask", false);
        // The adapter has to exist before loadMessages runs, because onMessagesLoaded and onError
        // use it without a null check.
        initRecyclerView();
        initPtrLayout(ptr);
        showLoadingInContext();
        presenter.loadMessages(page);
    }

    @Override
    public void onMessagesLoaded(List<RxMutilMessageData> datas) {
        hideLoadingInContext();
        onRefreshSucceed();
        // A null or empty page leaves the list unchanged; on a load-more page it ends paging.
        if (EmptyUtils.isEmpty(datas) && page > 1) {
            adapter.loadMoreEnd();
        }
        if (!EmptyUtils.isEmpty(datas)) {
            // Page 1 replaces the whole list, so a refresh drops older rows; later pages are
            // appended.
            if (page == 1) {
                adapter.setNewData(datas);
            } else {
                adapter.addData(datas);
            }
            // A page with fewer than 15 items counts as the last one. For example, 15 items keep
            // load-more active, while 9 items end it.
            if (datas.size() < 15) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onError() {
        hideLoadingInContext();
        onRefreshEnd();
        // A failed first page leaves page at 1. A failed later page is undone so the next scroll
        // asks for the same page again: a failed page 3 sets page back to 2, and ++page then
        // requests 3 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // Behaves the same as the back key in onKeyDown, so both exits follow fromTask.
                if (fromTask) {
                    AccountUtils.startMainActivity(this);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_toolbar_right:
                AccountUtils.startWebViewActivity(this, 3);
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset before the request so the result takes the page == 1 branch and replaces the list.
        page = 1;
        presenter.loadMessages(page);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromTask) {
                AccountUtils.startMainActivity(this);
            } else {
                onBackPressed();
            }
            // The back key is fully handled above, and super is skipped for it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause using the same page name, so each visit is timed from
        // resume to pause.
        MobclickAgent.onPageStart("MyNotice");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyNotice");
        MobclickAgent.onPause(this);
    }

    private void initRecyclerView() {
        // Starts with no data; rows appear only once onMessagesLoaded calls setNewData.
        adapter = new MessageRvAdapter(null);
        rv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter.setLoadMoreView(createDefaultLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            // Pre-increment moves page forward before the request, so the reply sees page > 1 and
            // appends.
            presenter.loadMessages(++page);
        }, rv);
    }
}
