/*
 * Lists the goods of one order that can be evaluated in a two-column grid, and opens the
 * evaluation screen for a tapped good. initData reads the order id from the launching intent,
 * starts the network request and then builds the grid. The request body is a user_comment JSON
 * carrying the order id and the user token, encoded in two steps before sending. The subscription
 * is added to subscriptions, and a successful reply replaces the adapter's data.
 */
package com.jalrero.megao.module.order;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiSelectEvaluateGoodsBean;
import com.jalrero.megao.bean.rx.RxSelectEvaluateGoods;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;

import java.util.List;

public class SelectEvaluateGoodsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String orderId = "";
    private SelectEvaluateGoodsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_evaluate_goods;
    }

    @Override
    public void initData() {
        // getStringExtra yields null when the caller omits order_id, replacing the empty-string
        // default, so the request is then built with a null order id.
        orderId = getIntent().getStringExtra("order_id");
        // The request starts before the adapter exists; onSuccess writes into adapter, so it
        // depends on initRecyclerView having run before the reply is delivered.
        loadEvaluateData();
        initRecyclerView();
    }


    private void initRecyclerView() {
        adapter = new SelectEvaluateGoodsAdapter(R.layout.rv_select_evaluate_goods, null);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.openLoadAnimation();
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field; the good is read from the
                // tapped adapter's data at the clicked position and its rec_id and thumbnail go to
                // the next screen.
                RxSelectEvaluateGoods item = (RxSelectEvaluateGoods) adapter.getData().get(position);
                startActivity(new Intent(SelectEvaluateGoodsActivity.this, EvaluateGoodsActivity.class)
                        .putExtra("rec_id", item.getRec_id())
                        .putExtra("goods_thumb",item.getGoods_thumb()));
            }
        });
    }


    private void loadEvaluateData() {

        subscriptions.add(ApiWrapper.getInstance().getSelectEvaluateData(buildEncodedRequest())
                .subscribe(new NetworkSubscriber<List<RxSelectEvaluateGoods>>() {
                    @Override
                    public void onSuccess(List<RxSelectEvaluateGoods> rxSelectEvaluateGoods) {
                        setList(rxSelectEvaluateGoods);
                    }

                    public void setList(List<RxSelectEvaluateGoods> list) {
                        adapter.setNewData(list);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        // super runs the subscriber's shared failure handling first; then any
                        // failure, whatever its cause, shows the toast saying the order has
                        // already been evaluated.
                        super.onFail(e);
                        SelectEvaluateGoodsActivity.this.showToast("订单已评价");
                    }
                })
        );
    }

    // Builds the request JSON and encodes it for the API call
    private String buildEncodedRequest() {
        ApiSelectEvaluateGoodsBean apiSelectEvaluateGoodsBean = new ApiSelectEvaluateGoodsBean();
        apiSelectEvaluateGoodsBean.setType("user_comment");
        ApiSelectEvaluateGoodsBean.UserComment user_comment = new ApiSelectEvaluateGoodsBean.UserComment();
        user_comment.setOrder_id(orderId);
        user_comment.setToken(MyApplication.getToken());
        apiSelectEvaluateGoodsBean.setUser_comment(user_comment);
        String json = getGson().toJson(apiSelectEvaluateGoodsBean);

        // The JSON is URL-encoded first and StringEncoder is applied to that result, so the two
        // steps are not interchangeable.
        return StringEncoder.encode(UrlUtils.encode(json));

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
