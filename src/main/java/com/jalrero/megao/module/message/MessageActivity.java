/*
 * Shows the message centre as a paged list with pull-to-refresh. initViews sets up the toolbar and
 * the list and then loads page 1; pull-to-refresh starts again at page 1, and the adapter's
 * load-more callback asks for the next page. showMessages maps each response into typed rows, and
 * updateMessageList either replaces the list or appends to it depending on the page. Every
 * successful load also posts a MessageRefreshEvent on the EventBus. The shared page field moves
 * forward before a load-more request and moves back if that request fails.
 */
package com.jalrero.megao.module.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxMessageBean;
import com.jalrero.megao.bean.rx.RxMutilMessageData;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：消息中心
 */
public class MessageActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tv;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    private MessageRvAdapter adapter;
    /**
     * Number of the last page requested, starting at 1 for the first page.
     */
    private int page = 1;
    /**
     * Read from the isSetTask intent extra, default false; when true, both the toolbar back icon
     * and the Back key open the main screen and finish this activity.
     */
    private boolean isSetTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        tv.setText(R.string.message_centre);
        ivRight.setImageResource(R.drawable.btn_service_order);
        isSetTask = getIntent().getBooleanExtra("isSetTask", false);
        initRecyclerView();
        initPtrLayout(ptr);
        // The dialog is dismissed in both onSuccess and onFail, so it covers this first request.
        showLoadingDialog();
        loadMessages(page);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list instead of being appended to it.
        page = 1;
        loadMessages(page);
    }

    private void initRecyclerView() {
        // The adapter starts with null data; rows arrive only through setNewData or addData in
        // updateMessageList.
        adapter = new MessageRvAdapter(null);
        rv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // The field is incremented before the request: with page at 2, the listener asks for 3,
        // and if that fails, onFail sets the field back to 2 so the next load-more asks for 3
        // again.
        adapter.setOnLoadMoreListener(() -> loadMessages(++page), rv);

    }

    /**
     * The parameter hides the field, so the callbacks see the page this request was made for even
     * if the field changes in the meantime.
     */
    private void loadMessages(int page) {
        ApiWrapper.getInstance().getJupshInfomationData(page).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxMessageBean>(this) {
                    @Override
                    public void onSuccess(RxMessageBean bean) {
                        dismissLoadingDialog();
                        onRefreshSucceed();
                        showMessages(bean, page);
                        // Posted after every successful load, including one that returns an empty
                        // page.
                        EventBus.getDefault().post(new EventMessages.MessageRefreshEvent());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                        onRefreshEnd();
                        // A failed first page leaves page at 1 and doesn't touch the load-more
                        // state; only a failed load-more rolls back.
                        if (page > 1) {
                            MessageActivity.this.page = page - 1;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Turns each message into a row with a view type. Example: type "15" with order_state 1
     * becomes view type 151, and type "8" with order_state 7 becomes 87. A type or state not
     * listed here is dropped with no row. An empty server list adds no rows.
     */
    private void showMessages(RxMessageBean bean, int page) {
        List<RxMessageBean.ListBean> allMessageList = bean.getList();
        List<RxMutilMessageData> mutiList = new ArrayList<>();
        // A null or empty list still goes through updateMessageList, so a load-more page can end
        // paging.
        if (EmptyUtils.isEmpty(allMessageList)) {
            updateMessageList(mutiList, page);
            return;
        }

        for (int i = 0; i < allMessageList.size(); i++) {
            // Correlation types are compared as strings, while order_state is compared as an int.
            switch (allMessageList.get(i).getCorrelation_type()) {
                case "5":
                    mutiList.add(new RxMutilMessageData(RxMutilMessageData.PENDING_COMMODITY, allMessageList.get(i)));
                    break;
                case "12":
                    mutiList.add(new RxMutilMessageData(RxMutilMessageData.PURE_TEXT, allMessageList.get(i)));
                    break;
                case "13":
                    mutiList.add(new RxMutilMessageData(RxMutilMessageData.PURE_IMG, allMessageList.get(i)));
                    break;
                case "14":
                    mutiList.add(new RxMutilMessageData(RxMutilMessageData.ACTIVITIES, allMessageList.get(i)));
                    break;
                case "15":
                    //=============================================================订单通知
                    switch (allMessageList.get(i).getOrder_state()) {
                        case -3:
                            mutiList.add(new RxMutilMessageData(RxMutilMessageData.RETURNED_REFUSE, allMessageList.get(i)));
                            break;
                        case 1:
                            mutiList.add(new RxMutilMessageData(RxMutilMessageData.RETURNED_APPLICATION, allMessageList.get(i)));
                            break;
                        case 2:
                            mutiList.add(new RxMutilMessageData(RxMutilMessageData.RETURNED_WAITING_SALES_RETURN, allMessageList.get(i)));
                            break;
                        case 4:
                            mutiList.add(new RxMutilMessageData(RxMutilMessageData.RETURNED_CONFIRM, allMessageList.get(i)));
                            break;
                        case 5:
                            mutiList.add(new RxMutilMessageData(RxMutilMessageData.RETURNED_SUCCEED, allMessageList.get(i)));
                            break;
                        case 6:
                            mutiList.add(new RxMutilMessageData(RxMutilMessageData.RETURNED_AGREE_TO_RETURN, allMessageList.get(i)));
                            break;
                    }
                    break;
                case "6":
                    mutiList.add(new RxMutilMessageData(RxMutilMessageData.BRAND_NEW, allMessageList.get(i)));
                    break;
                case "7":
                    mutiList.add(new RxMutilMessageData(RxMutilMessageData.COMMODITY_MARKDOWN, allMessageList.get(i)));
                    break;
                case "8":
                    switch (allMessageList.get(i).getOrder_state()){
                        case 7: mutiList.add(new RxMutilMessageData(RxMutilMessageData.MESSAGE_ORDER_STATE_SIGN_IN, allMessageList.get(i)));break;
                        case 8: mutiList.add(new RxMutilMessageData(RxMutilMessageData.MESSAGE_ORDER_STATE_SEND_GOOD, allMessageList.get(i)));break;
                    }
            }
        }
        updateMessageList(mutiList, page);

    }

    /**
     * If mapping left no rows, the adapter data is left as it was, and a load-more page ends
     * paging.
     */
    private void updateMessageList(List<RxMutilMessageData> data, int page) {
        if (EmptyUtils.isEmpty(data)) {
            if (page > 1) {
                adapter.loadMoreEnd();
            }
            return;
        }

        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // 15 is used as the page size: 15 rows keep load-more open and 9 rows end it. The count is
        // of mapped rows, so messages that produce no row lower it.
        if (data.size() < 15) {
            //没有更多数据
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // Same branching as onKeyDown, so the icon and the Back key leave the screen the
                // same way.
                if (isSetTask) {
                    Navigator.toMain(this);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_toolbar_right:
                Navigator.toCustomerService(this, 3);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSetTask) {
                Log.i(tag, "onKeyDown: ");
                Navigator.toMain(this);
                finish();
            } else {
                onBackPressed();
            }
            // Back is fully handled above, so super.onKeyDown is skipped for this key and the
            // method returns false.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed in onPause, so the analytics agent can pair the
        // start with the end.
        MobclickAgent.onPageStart("MyNotice");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyNotice");
        MobclickAgent.onPause(this);
    }
}
