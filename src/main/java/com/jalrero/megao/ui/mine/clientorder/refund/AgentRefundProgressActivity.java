/*
 * Loads the after-sale progress of the id passed as key_flag_id and lists its steps. initView sets
 * up the top bar and a one-row-type adapter, shows the loading view, then sends the request. A
 * success puts the steps into the adapter and shows the content. An API error shows the error page
 * instead.
 */
package com.jalrero.megao.ui.mine.clientorder.refund;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.agent.ApiRefundProgressBean;
import com.jalrero.megao.image.RouteNavigator;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * The steps of a client's after-sale, oldest first.
 */
@Route(path = RouteNavigator.AGENT_REFUND_PROGRESS)
public class AgentRefundProgressActivity extends VBaseA {
    /**
     * Created in initView and filled only by the request's success callback; it stays empty on
     * error.
     */
    private BaseQuickAdapter<ApiRefundProgressBean.Step, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_refund_goods_list;
    }

    @Override
    public int getContentViewId() {
        return R.id.recyclerview;
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(R.string.agent_refund_progress_title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        adapter = new BaseQuickAdapter<ApiRefundProgressBean.Step, BaseViewHolder>(R.layout.item_agent_refund_step) {
            @Override
            protected void convert(BaseViewHolder helper, ApiRefundProgressBean.Step item) {
                // Each step fills the three text views of one row: title, content and time.
                helper.setText(R.id.tv_step_title, item.getTitle())
                        .setText(R.id.tv_step_content, item.getContent())
                        .setText(R.id.tv_step_time, item.getTime());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The status page covers the list until one of the two callbacks below replaces it with
        // the content or the error view.
        showLoadingView();
        ApiClient.getInstance().getRefundProgress(getIntent().getStringExtra("key_flag_id"))
                .subscribe(new ApiSubscriber<ApiRefundProgressBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        // The base subscriber's own error handling runs first, then the error page
                        // replaces the loading view.
                        super.handleApiError(e);
                        showError();
                    }

                    @Override
                    public void onSuccess(ApiRefundProgressBean bean) {
                        // setNewData replaces whatever list the adapter held, so a second load
                        // would not append rows.
                        adapter.setNewData(bean.getData());
                        showContent();
                    }
                });
    }
}
