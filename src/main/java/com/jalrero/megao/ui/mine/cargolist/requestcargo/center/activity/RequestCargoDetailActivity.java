/*
 * Shows one help-buy request, fetched by the id taken from the intent, and keeps it current as the
 * request moves through review and payment. initParams reads the id, and initView sets up the
 * image grid, the link copy and the first load. Results arrive through showDetail, which picks the
 * status text and which of the four action buttons show. While payment is pending, a Timer counts
 * remain_time down once a second off the main thread and posts each text change back to it.
 * EventBus events, a revoke result and an expired countdown each reload by calling loadGoodsDetail
 * with false.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.ClipboardUtils;
import com.jalrero.megao.util.time.CountdownFormatter;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.cargolist.presenter.CargoCenterPresenter;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.adapter.RequestCargoDetailAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CargoCenterPresenter comes from createPresenter, and its results come back through the
 * RequestCargoDetailView methods below.
 */
@Route(path = "/addcargo/detail")
public class RequestCargoDetailActivity extends MvpActivity<CargoCenterPresenter> implements RequestCargoDetailView {


    /**
     * 标题
     */
    @BindView(R.id.topbar)              MUITopBar topBar;

    /**
     *状态
     */
    @BindView(R.id.tv_status)         TextView statusTv;
    /**
     * Refusal-reason block: showDetail hides this and causeTv on every call and shows both only
     * when examine_status is 3.
     */
    @BindView(R.id.v_cause)           View causeV;
    @BindView(R.id.tv_cause)          TextView causeTv;

    /**
     * 图片
     */
    @BindView(R.id.recyclerview)  RecyclerView recyclerview;

    /**
     * Filled straight from the bean on each showDetail; setText with a null field leaves the view
     * empty.
     */
    @BindView(R.id.tv_goods_name)                  TextView goodsNameTv;
    @BindView(R.id.tv_goods_brand)                 TextView goodsBrandTv;
    @BindView(R.id.tv_goods_specification)         TextView goodsSpecificationTv;
    /**
     * Shows currency_unit_pre followed by PriceFormatter.formatYuanPrice(price); goodsNumTv
     * prefixes the count with X, so num 3 shows X3.
     */
    @BindView(R.id.tv_price)                       TextView priceTv;
    @BindView(R.id.tv_goods_num)                   TextView goodsNumTv;

    /**
     * Optional values: each sits in its own row (goodsCodeV, goodsLinkV, remarkV) that showDetail
     * hides when the value is null or empty.
     */
    @BindView(R.id.tv_goods_code)                  TextView goodsCodeTv;
    @BindView(R.id.tv_link)                        TextView linkTv;
    @BindView(R.id.tv_remark)                      TextView remarkTv;
    @BindView(R.id.tv_time)                        TextView createTimeTv;
    /**
     * Countdown text, visible only while pay_status is 1 and remain_time is above 1000, and
     * rewritten by the timer task each second.
     */
    @BindView(R.id.tv_timer)                        TextView timerTv;

    /**
     * 按钮操作
     */
    @BindView(R.id.bt_again_request)            Button againRequestBt;
    /**
     * showRevokeButton, showPayButton and showPostPayButtons each set all four buttons at once, so
     * a handled status never leaves a stale button from the previous load.
     */
    @BindView(R.id.bt_check_order)              Button checkOrderBt;
    @BindView(R.id.bt_pay)                      Button payBt;
    @BindView(R.id.bt_revocation)               Button revocationBt;

    /**
     * 选填项
     */
    @BindView(R.id.ll_goods_code)               View goodsCodeV;
    @BindView(R.id.ll_goods_link)               View goodsLinkV;
    @BindView(R.id.ll_remark)                   View remarkV;


    /**
     * 适配器
     */
    private RequestCargoDetailAdapter adapter;

    /**
     * 申请详情的id
     */
    private String flagId;

    /**
     * 商品详情
     */
    private ApiGoodsCargoDetailBean.Data detail;


    /**
     * 倒计时
     */
    private Timer timer;


    @Override
    public void initParams() {
        // A null intent leaves flagId null, and initView then skips the first load.
        if (getIntent() != null){
            flagId = getIntent().getStringExtra("key_flag_id");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void againRequestChangeEvent(ParamHolders.StringIdHolder event){
        if (event != null){
            flagId = event.id;
        }
        presenter.loadGoodsDetail(flagId,false);
    }


    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("帮买详情"));
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Four columns with both scroll directions turned off, so the grid never scrolls on its
        // own.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Starts with no data; showDetail supplies the images through setNewData.
        adapter = new RequestCargoDetailAdapter(null,this);

        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item except position 0 gets a 4 dp left gap, including positions 4, 8 and
                // so on that begin later rows.
                int pos = parent.getChildLayoutPosition(view);
                if (pos != 0){
                    outRect.left = DensityUtil.dp2px(4.0F);
                }
            }
        });

        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new RequestCargoDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<ApiGoodsCargoDetailBean.ImageBean> data, int position) {
                // The viewer takes plain URLs, so the beans are mapped in order and the tapped
                // position still points at the same image.
                ArrayList<String> photoList = new ArrayList<>();
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    photoList.add(data.get(i).url);
                }
                RouteNavigator.getInstance().openPhotoCheck(photoList, position);
            }
        });

        linkTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyText(getApplicationContext(), linkTv.getText().toString());
                showToast(StringUtils.localize("链接已复制"));
                // Returning false leaves the long press unconsumed, so other long-press handling
                // on the view can still run after the copy.
                return false;
            }
        });

        // Without an id no request is sent, and the views keep their layout defaults.
        if (!TextUtils.isEmpty(flagId)){
            presenter.loadGoodsDetail(flagId,true);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_cargo_deatil;
    }


    @Override
    public CargoCenterPresenter createPresenter() {
        return new CargoCenterPresenter(this);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    @OnClick({R.id.bt_again_request,R.id.bt_check_order,R.id.bt_pay,R.id.bt_revocation})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.bt_again_request://再次申请

                // This check adds to the binding's debounce: a tap counts only if more than 1000
                // ms passed since the last counted one. Taps at 5000 and 5600 open the form once,
                // and a third at 6100 opens it again.
                long time = System.currentTimeMillis();
                if (time - lastClickTime > 1000L) {
                    lastClickTime = time;
                    RouteNavigator.getInstance().openAddCargo(detail,null);
                }

                break;
            case R.id.bt_check_order://查看订单
                // Check order and pay read fields from detail, which only showDetail sets, so both
                // expect a load to have finished.
                RouteNavigator.getInstance().openShopOrderDetails(detail.purchase_order_id,1);
                break;
            case R.id.bt_pay:
                RouteNavigator.getInstance().openCargoPay(detail.id);
                break;
            case R.id.bt_revocation:
                // Revoke first asks for confirmation; the presenter request is sent only from the
                // dialog's confirm button.
                showRevokeDialog();
                break;
            default:
                break;
        }
    }



    @Override
    public void showDetail(ApiGoodsCargoDetailBean.Data data) {
        // Kept for the button handlers and for the countdown, which changes this same bean's
        // remain_time and pay_status.
        detail = data;

        // examine_status：1 待审核 2 审核通过 3 审核拒绝 4 已撤销
        // pay_status（审核通过后）：1 待付款 2 待付款超时失效 3 已付款
        String status = "";//状态文字
        // Hidden on every call so a refusal reason from an earlier load does not stay up after the
        // status changes.
        causeV.setVisibility(View.GONE);
        causeTv.setVisibility(View.GONE);
        // Only values 1 to 4 are handled; any other value leaves the status text empty and the
        // buttons as they were.
        switch (data.examine_status){
            case 1:
                status = StringUtils.localize("待审核");
                showRevokeButton();
                break;
            case 2:
                // Approved requests take both their text and their buttons from pay_status.
                status = refreshPayStatus(data);
                break;
            case 3:
                status = StringUtils.localize("审核拒绝");
                causeV.setVisibility(View.VISIBLE);
                causeTv.setVisibility(View.VISIBLE);
                causeTv.setText(StringUtils.localize("原因：") + data.refuse_reason);
                showPostPayButtons(false);
                break;
            case 4:
                status = StringUtils.localize("已撤销");
                showPostPayButtons(false);
                break;
        }

        // Replaces the grid contents with this load's image list.
        adapter.setNewData(data.img);

        statusTv.setText(status);
        goodsNameTv.setText(data.name);
        goodsBrandTv.setText(data.brand);
        goodsSpecificationTv.setText(data.property);
        priceTv.setText(data.currency_unit_pre + PriceFormatter.formatYuanPrice(data.price));
        goodsNumTv.setText("X" + data.num);

        if (!TextUtils.isEmpty(data.goods_code)){
            goodsCodeV.setVisibility(View.VISIBLE);
            goodsCodeTv.setText(data.goods_code);
        }else {
            goodsCodeV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.goods_link)){
            goodsLinkV.setVisibility(View.VISIBLE);
            linkTv.setText(data.goods_link);
        }else {
            goodsLinkV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.user_remarks)){
            remarkV.setVisibility(View.VISIBLE);
            remarkTv.setText(data.user_remarks);
        }else {
            remarkV.setVisibility(View.GONE);
        }

        createTimeTv.setText(PriceFormatter.formatDate(data.created_at));

    }

    @Override
    public void onRevokeSuccess(String id) {
        // Reloads by the id passed in so the page shows the revoked state, then posts ShowEvent
        // for other subscribers.
        presenter.loadGoodsDetail(id,false);
        EventBus.getDefault().post(new ParamHolders.ShowEvent());
    }



    private String refreshPayStatus(ApiGoodsCargoDetailBean.Data data) {
        String status = "";

        // Hidden first so the countdown text shows only in the pay_status 1 branch.
        timerTv.setVisibility(View.GONE);
        switch (data.pay_status){
            case 1:
                status = StringUtils.localize("待付款");
                showPayButton();


                // remain_time is counted in milliseconds, because each 1000 ms tick takes 1000
                // off. At 1000 or less the text stays hidden, but the countdown still starts and
                // expires on its first tick.
                if (data.remain_time > 1000L){
                    timerTv.setVisibility(View.VISIBLE);
                    timerTv.setText(CountdownFormatter.format(StringUtils.localize("剩余"), data.remain_time, StringUtils.localize("失效")));
                }

                startCountdown(data);

                break;
            case 2:
                status = StringUtils.localize("待付款超时失效");
                showPostPayButtons(false);

                break;
            case 3:
                status = StringUtils.localize("已付款");
                showPostPayButtons(true);

                break;
        }
        return status;
    }

    /**
     * 可再次申请时的按钮
     * @param isShow 是否显示查看订单
     */
    private void showPostPayButtons(boolean isShow){

        // Again-request always shows here; check order shows only when isShow is true, which
        // refreshPayStatus passes for paid requests.
        againRequestBt.setVisibility(View.VISIBLE);
        checkOrderBt.setVisibility(isShow ? View.VISIBLE : View.GONE);
        payBt.setVisibility(View.GONE);
        revocationBt.setVisibility(View.GONE);
    }

    /**
     * 待付款
     */
    private void showPayButton(){
        againRequestBt.setVisibility(View.GONE);
        checkOrderBt.setVisibility(View.GONE);
        payBt.setVisibility(View.VISIBLE);
        revocationBt.setVisibility(View.GONE);
    }

    /**
     * 待审核 可撤销
     */
    private void showRevokeButton(){
        againRequestBt.setVisibility(View.GONE);
        checkOrderBt.setVisibility(View.GONE);
        payBt.setVisibility(View.GONE);
        revocationBt.setVisibility(View.VISIBLE);
    }


    /**
     * 撤销对话框
     */
    private void showRevokeDialog(){

        new MessageDialog.MessageDialogBuilder(this)
                .setMessage(StringUtils.localize("撤销后将会失效，确定撤销该申请？"))
                .addDialogButton(new DialogButton(this, StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }))
                .addDialogButton(new DialogButton(this, StringUtils.localize("确定"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                        // Uses flagId, so the revoke targets whichever id the latest
                        // StringIdHolder event set; success comes back through onRevokeSuccess.
                        presenter.deleteGoods(flagId);
                    }
                }))
                .show();

    }

    /**
     * 连续点击
     */
    private long lastClickTime = 0;


    /**
     * 开启倒计时
     */
    private void startCountdown(ApiGoodsCargoDetailBean.Data data) {
        // Cancels any earlier Timer so repeated showDetail calls never leave two countdowns
        // writing the same text.
        cancelTimer();

        timer = new Timer();
        // The task runs on the Timer's own thread, first after 1000 ms and then every 1000 ms. It
        // edits data directly and touches views only through runOnUiThread. For remain_time 3500,
        // ticks leave 2500, 1500 and 500, and the fourth tick sees 500 and expires.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (data.remain_time > 1000L){
                    data.remain_time -= 1000L;
                    String s = CountdownFormatter.format(StringUtils.localize("剩余"), data.remain_time, StringUtils.localize("失效"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timerTv.setText(s);
                        }
                    });

                }else {
                    // Stops this task only; the Timer object is cancelled by cancelTimer.
                    // pay_status is set to 2 locally, and the reload then shows whatever the
                    // server returns.
                    cancel();
                    data.pay_status = 2;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timerTv.setVisibility(View.GONE);
                            // 重新加载
                            presenter.loadGoodsDetail(flagId,false);
                        }
                    });
                }
            }
        }, 1000L, 1000L);
    }

    /**
     * 关闭倒计时
     */
    private void cancelTimer() {
        // The null check lets onDestroy and startCountdown call this whether or not a countdown
        // was started; clearing the field marks none as running.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so no later tick starts for this screen.
        cancelTimer();
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucceedEvent(ParamHolders.ScrollEvent event) {
        presenter.loadGoodsDetail(flagId,false);
    }

}
