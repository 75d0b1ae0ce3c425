/*
 * Runs the order centre screen, with five order-status tabs over a ViewPager, toolbar icons for
 * back, customer service and messages, and an unread-message badge on the messages icon.
 * getLayoutId reads the "id" intent extra and registers for EventBus. initViews then fills the
 * parallel title and fragment lists, attaches the pager adapter, selects the starting tab from
 * that extra and requests the message count. The badge is set from that response and later changed
 * by two EventBus handlers. The back key and the left toolbar icon both open the main screen and
 * post a ReturnHomeEvent.
 */
package com.jalrero.megao.module.order;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxMessageNum;
import com.jalrero.megao.module.order.adapter.OrderPagerAdapter;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 订单中心
 */
public class OrderCentreActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;

    /**
     * Holds the "id" intent extra and is read only by setupTabs to pick the first selected tab.
     * "0" to "3" select tabs 1 to 4; null, empty or any other value leaves tab 0 ("全部").
     */
    private String orderId = "";
    //TabLayout标题
    private List<String> mTitles = new ArrayList<>();
    //Fragment集合
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * ViewPager适配器
     */
    private OrderPagerAdapter adapter;
    /**
     * Stays null until setupTabs creates it, which is why both event handlers check it before use.
     */
    private QBadgeView badgeView;

    @Override
    protected int getLayoutId() {
        // Reading the extra and registering for events happen here as side effects of supplying
        // the layout id.
        orderId = getIntent().getStringExtra("id");
        //注册事件
        registerEventBus();
        return R.layout.activity_order_centre;
    }

    @Override
    public void initViews() {
        tvTitle.setText(R.string.my_order);
        ivRight1.setImageResource(R.drawable.btn_service_order);
        ivRight.setImageResource(R.drawable.btn_mes_order);
        // initTabData has to run before setupTabs, because the adapter is built from these two
        // lists and tab selection by index needs the tabs to exist already.
        initTabData();
        setupTabs();
        //获取消息数量
        lockPortrait();

    }

    /**
     * 获取消息数量
     */

    private void lockPortrait() {
        // Binding to the lifecycle ends the subscription with the activity, so onSuccess does not
        // touch views that are gone.
        ApiWrapper.getInstance().getMessagetNum()
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this, true, false) {
                    @Override
                    public void onSuccess(Object o) {
                        showMessageCount((RxMessageNum) o);
                    }

                    public void showMessageCount(RxMessageNum messageNum) {
                        // The count is parsed from getCount. If Integer.valueOf throws, the catch
                        // leaves the badge unchanged and posts no event. For example "3" sets the
                        // badge to 3 and posts BadgeCountEvent(3).
                        try {
                            int userInfoBeans = Integer.valueOf(messageNum.getCount());
                            badgeView.setBadgeNumber(userInfoBeans);
                            EventBus.getDefault().post(new EventMessages.BadgeCountEvent(userInfoBeans));
                        } catch (Exception e) {
                        }

                    }

                });
    }

    private void setupTabs() {
        //消息提示
        badgeView = new QBadgeView(this);
        // The badge is anchored to the messages icon ivRight at its top-end corner, with white
        // text on red.
        badgeView.bindTarget(ivRight)
                .setBadgeTextColor(ContextCompat.getColor(this, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_ef4b4b))
                .setBadgePadding(Float.valueOf("4"), true)
                .setBadgeTextSize(10, true)
                .setGravityOffset(5, 0, true)
                .setBadgeGravity(Gravity.TOP | Gravity.END);
        adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        vp.setAdapter(adapter);
        tab.setupWithViewPager(vp);

        // With a limit of 5 and only five pages, every tab's fragment is kept alive, so switching
        // tabs does not rebuild them.
        vp.setOffscreenPageLimit(5);

        // For example, an extra of "2" selects tab 3, "待收货". Each index has to stay in line with
        // the order used in initTabData.
        if (!StringUtils.isEmpty(orderId)) {
            switch (orderId) {
                case "0"://待付款
                    tab.getTabAt(1).select();
                    break;
                case "1"://待发货
                    tab.getTabAt(2).select();
                    break;
                case "2"://待收货
                    tab.getTabAt(3).select();
                    break;
                case "3"://待评价
                    tab.getTabAt(4).select();
                    break;
            }
        }
    }


    /**
     * 初始化页标数据
     */
    private void initTabData() {
        // The title at each index labels the fragment at the same index. Adding or reordering tabs
        // means changing both lists and the switch in setupTabs.
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评价");

        fragments.add(new AllOrderFragment());
        fragments.add(new NoPayFragment());
        fragments.add(new NoSendFragment());
        fragments.add(new NoTakeFragment());
        fragments.add(new EvaluateFragment());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity's default back behaviour does not
        // run. Navigation to main happens here instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Navigator.toMain(this,
                    "4");
            // 发送返回首页事件
            EventBus.getDefault().post(new EventMessages.ReturnHomeEvent(1));
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Analytics page "MyOrder" starts here and ends in onPause, so the two calls must stay
        // paired.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("MyOrder");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("MyOrder");
        MobclickAgent.onPause(this);
    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right1,
            R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        // Runs for the three toolbar views wired in OrderCentreActivity_ViewBinding and picks the
        // action by view id.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // 发送返回首页事件
                Navigator.toMain(this,
                        "4");
                EventBus.getDefault().post(new EventMessages.ReturnHomeEvent(1));
                break;
            case R.id.iv_toolbar_right1:
                Navigator.toCustomerService(this, 3);
                break;

            case R.id.iv_toolbar_right:
                Navigator.toMessageCenter(this);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer type) {
        // Only the value 5 is handled: it sets the badge to 0. All other integers are ignored.
        if (type == 5) {
            //设置未读消息数量
            if (this.badgeView != null) {
                this.badgeView.setBadgeNumber(0);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.BadgeCountEvent event) {
        // Sets the badge to the posted count. This handler also receives the event that
        // showMessageCount posts itself.
        if (event != null) {
            //设置未读消息数量
            if (this.badgeView != null) {
                this.badgeView.setBadgeNumber(event.getCount());
            }
        }
    }
}
