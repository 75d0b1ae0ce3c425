/*
 * Shows the signed-in user's sharing page: shop name, image, phone, invitation code, money totals
 * and team count. initViews reads IS_SET_ID and calls loadSaleInfo. That sends an encrypted
 * "sales_info" request, keeps the reply in saleInfo and fills the views. A RefreshEvent from
 * EventBus, which SettingShareShopActivity posts after a set-shop reply, loads the data again. The
 * setting icon opens SettingShareShopActivity prefilled from saleInfo, and six rows each open
 * SaleCentreActivity with a different num extra. onResume and onPause report page start and end
 * for analytics.
 */
package com.jalrero.megao.module.saledistribution;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiVipCenterBean;
import com.jalrero.megao.bean.rx.RxSaleInfoBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.StringEncoder;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareMakeMoneyActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sdv_user)
    SimpleDraweeView sdvUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_take_money)
    TextView tvTakeMoney;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    @BindView(R.id.rl_people)
    RelativeLayout rlPeople;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.iv_statistics)
    ImageView ivStatistics;
    @BindView(R.id.rl_statistics)
    RelativeLayout rlStatistics;
    @BindView(R.id.iv_manager)
    ImageView ivManager;
    @BindView(R.id.rl_manager)
    RelativeLayout rlManager;
    @BindView(R.id.iv_popularize)
    ImageView ivPopularize;
    @BindView(R.id.rl_popularize)
    RelativeLayout rlPopularize;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;
    @BindView(R.id.rl_explain)
    RelativeLayout rlExplain;
    @BindView(R.id.tv_shop)
    TextView tvShop;


    /**
     * saleInfo is null until the first reply arrives, and it is replaced on each reload.
     */
    private RxSaleInfoBean saleInfo;
    /**
     * isSetId is null when the extra is absent. StringUtils.isEmpty treats that the same as "".
     */
    private String isSetId;

    @Override
    protected int getLayoutId() {
        // Registering here lets onEvent receive RefreshEvent. Without it, this page would keep its
        // old data after the shop is changed.
        registerEventBus();
        return R.layout.activity_share_make_money;
    }

    @Override
    public void initViews() {

        isSetId = getIntent().getStringExtra("IS_SET_ID");
        loadSaleInfo();
    }

    private void loadSaleInfo() {
        ApiWrapper.getInstance().getSaleInfoData(buildSaleInfoRequest()).compose(this.<RxSaleInfoBean>bindToLifecycle()).subscribe(new NetworkSubscriber<RxSaleInfoBean>(this) {
            @Override
            public void onSuccess(RxSaleInfoBean obj) {
                handleSaleInfo(obj);
            }

            public void  handleSaleInfo(RxSaleInfoBean bean){

                // The reply is stored before the views are filled, so the setting icon passes the
                // latest values to SettingShareShopActivity.
                saleInfo = bean;
                showSaleInfo(bean);

            }
        });
    }

    private void showSaleInfo(RxSaleInfoBean bean) {
        tvName.setText(bean.getShop_market());
        ImageLoader.getInstance().loadImage(sdvUser, bean.getSa_img(),  400, 400);
        // Phone and invitation code share one TextView, each after its own label and separated by
        // spaces.
        tvTel.setText("电话" + bean.getShop_tel() + "     " + "邀请码" + bean.getInvitation_code());
        tvTakeMoney.setText(bean.getArrive_money());
        tvSaleMoney.setText(bean.getMarket_money());
        tvPeople.setText(bean.getTeam());
        tvShop.setText(bean.getShop_name());
    }

    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.rl_people, R.id.rl_money, R.id.rl_statistics, R.id.rl_manager, R.id.rl_popularize, R.id.rl_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_setting: //设置分享赚宝
                // The settings page opens only when isSetId is empty, and any other value shows a
                // toast instead. If no reply has arrived yet, saleInfo is null and the page opens
                // with empty fields that validateInput will require the user to fill.
                if (StringUtils.isEmpty(isSetId)) {
                    Intent intent = new Intent(this, SettingShareShopActivity.class);
                    if (saleInfo != null) {
                        intent.putExtra("Shop_name", saleInfo.getShop_name());
                        intent.putExtra("shop_market", saleInfo.getShop_market());
                        intent.putExtra("shop_tel", saleInfo.getShop_tel());
                    }
                    startActivity(intent);
                } else {
                    showToast(R.string.sorry_you_cannot_applly_for_jalrero);
                }
                break;
            case R.id.rl_people:
                // Each row sends its own num string to SaleCentreActivity: "0" for rl_people up to
                // "5" for rl_explain, in the order of the cases.
                startActivity(new Intent(this, SaleCentreActivity.class).putExtra("num","0"));
                break;
            case R.id.rl_money:
                startActivity(new Intent(this, SaleCentreActivity.class).putExtra("num","1"));
                break;
            case R.id.rl_statistics:
                startActivity(new Intent(this, SaleCentreActivity.class).putExtra("num","2"));
                break;
            case R.id.rl_manager:
                startActivity(new Intent(this, SaleCentreActivity.class).putExtra("num","3"));
                break;
            case R.id.rl_popularize:
                startActivity(new Intent(this, SaleCentreActivity.class).putExtra("num","4"));
                break;
            case R.id.rl_explain:
                startActivity(new Intent(this, SaleCentreActivity.class).putExtra("num","5"));
                break;
        }
    }

    private String buildSaleInfoRequest() {

        // The request body is a "sales_info" typed wrapper carrying only the auth token. It goes
        // through the same encrypt and encode steps as the set-shop request.
        ApiVipCenterBean vcb = new ApiVipCenterBean();
        vcb.setType("sales_info");

        ApiVipCenterBean.SaleInfo ui = new ApiVipCenterBean.SaleInfo();
        ui.setToken(MyApplication.getAuthHeader()); //用户token
        vcb.setSales_info(ui);

        return  StringEncoder.encode(IdUtils.encrypt(getGson().toJson(vcb)));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.RefreshEvent event) {
        loadSaleInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed here must match the one in onPause so analytics can pair the start
        // with the end.
        MobclickAgent.onPageStart("MakeMoneyOfShare");
        MobclickAgent.onResume(ShareMakeMoneyActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MakeMoneyOfShare");
        MobclickAgent.onPause(ShareMakeMoneyActivity.this);
    }
}
