/*
 * Hosts the app's five main tabs in one container and keeps them switched, cached and in sync with
 * app-wide events. Tab codes 1000 to 1004 arrive from the bottom bar callback or from EventBus
 * integers, go through showTab, which creates each fragment on first use, and then through
 * switchFragment, which hides the current fragment and shows or adds the new one. At start it also
 * asks the server for a launch advert and compares it with the copy cached under "rxStartAd" to
 * decide whether to show it. A broadcast receiver registered in initViews is unregistered in
 * onDestroy, and the Handler sets the push alias when EventBus integer 6 arrives.
 */
package com.jalrero.megao.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxStartAdBean;
import com.jalrero.megao.module.classify.ClassifyFragment;
import com.jalrero.megao.module.fashion.FashionFragment;
import com.jalrero.megao.module.home.HomeFragment;
import com.jalrero.megao.module.mine.MineFragment;
import com.jalrero.megao.module.shop.ShopCarFragment;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ShareUtils;
import com.jalrero.megao.utils.cache.PreferenceUtils;
import com.jalrero.megao.weiget.HomeBottomLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class MainActivity extends BaseActivity {
    //推送相关
    private static final int SET_ALIAS_MSG = 1001;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.home_bottom)
    HomeBottomLayout homeBottom;

    /*缓存的fragment*/
    private Fragment currentFragment = null;
    private HomeFragment homeFragment;//首页
    private ClassifyFragment classifyFragment;//分类
    private FashionFragment fashionFragment;//潮流
    private ShopCarFragment shopCarFragment;//购物车
    private MineFragment mineFragment;//用户信息

    /**
     * 双击返回退出系统
     */
    private long lastBackPressTime = 0;


    /**
     * Besides returning the layout id, this runs the entry animation, EventBus registration and
     * full-screen status bar setup, so the EventBus subscribers below only work once the base
     * class has called it.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected int getLayoutId() {
        /*修改Activity的进入动画*/
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        //注册EventBus
        registerEventBus();
        //透明状态栏 虚拟按键栏
        ImmersionBar.with(this).fullScreen(true).init();
        return R.layout.activity_fix_main;
    }

    /**
     * Tab 1000 is shown first, so currentFragment is set before any bottom bar tap reaches
     * showTab.
     */
    @Override
    public void initViews() {
        //默认展示首页
        showTab(1000);
        registerMessageReceiver();
        // 请求启动页广告
        requestStartAd();

        // MainActivity的Fragment更换的监听事件
        homeBottom.setonCallbackListener(tab -> showTab(tab));
    }

    /**
     * 请求启动页广告
     */
    private void requestStartAd() {
        // The request is bound to the activity lifecycle, so its callbacks depend on the activity
        // still being alive.
        ApiWrapper.getInstance().getStartAdData().compose(this.<RxStartAdBean>bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxStartAdBean>(this) {
                    @Override
                    public void onSuccess(RxStartAdBean startAd) {
                        handleStartAd(startAd);
                    }

                    private void handleStartAd(final RxStartAdBean startAd) {
                        List<String> imgs = new ArrayList<>();
                        // Image addresses are collected before the id check, so the dialog
                        // receives them in server order.
                        for (int i = 0; i < startAd.getStart_img().size(); i++) {
                            imgs.add(startAd.getStart_img().get(i).getImg());
                        }
                        // An empty start_id means there is no advert to show, so the cached copy
                        // is cleared and no dialog appears.
                        if (EmptyUtils.isEmpty(startAd.getStart_id())) {
                            MyApplication.appHelper.put("rxStartAd", "");
                            return;
                        }
                        // The cached JSON is the advert the user last confirmed. If both start_id
                        // and update_time match, for example the same id with an unchanged time,
                        // the dialog is skipped. Changing either value shows it again.
                        String json = MyApplication.appHelper.getString("rxStartAd");
                        if (!EmptyUtils.isEmpty(json)) {
                            RxStartAdBean rxStartAdBean = getGson().fromJson(json, RxStartAdBean.class);
                            if (rxStartAdBean.getStart_id().equals(startAd.getStart_id()) && rxStartAdBean.getUpdate_time().equals(startAd.getUpdate_time())) {
                                return;
                            }
                        }
                        StartAdDialog startAdDialog = new StartAdDialog(MainActivity.this, imgs, new StartAdDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // Confirming stores the whole advert as JSON, so the matching
                                // check above suppresses it on later launches until the server
                                // changes its id or update time.
                                MyApplication.appHelper.put("rxStartAd", getGson().toJson(startAd));
                            }

                            @Override
                            public void onDismiss() {
                                // Dismissing clears the cache, so the same advert is offered again
                                // on the next launch.
                                MyApplication.appHelper.put("rxStartAd", "");
                            }
                        });
                        startAdDialog.show();
                    }
                });
    }

    //JPush 需要 动态注册javaclass，重点是优先级。
    public void registerMessageReceiver() {
        // The receiver is created and registered here and unregistered in onDestroy. These two
        // calls must stay paired, or the receiver leaks or the unregister call fails.
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(messageReceiver, filter);
    }

    /**
     * 切换界面
     *
     * @param REQUEST_CODE
     */
    private void showTab(int REQUEST_CODE) {
        // Each code maps to one fragment field that is created only on first use and then reused,
        // so a tab keeps its state while hidden. Codes outside 1000 to 1004 change nothing.
        switch (REQUEST_CODE) {
            case 1000://首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(homeFragment);
                break;
            case 1001://分类
                if (classifyFragment == null) {
                    classifyFragment = new ClassifyFragment();
                }
                switchFragment(classifyFragment);
                break;
            case 1002://时尚
                if (fashionFragment == null) {
                    fashionFragment = new FashionFragment();
                }
                switchFragment(fashionFragment);
                //跳到潮流界面
                break;
            case 1003://购物车
                if (shopCarFragment == null) {
                    shopCarFragment = new ShopCarFragment();
                }
                switchFragment(shopCarFragment);
                break;
            case 1004://我的
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                switchFragment(mineFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Fragment切换
     *
     * @param target
     */
    private void switchFragment(Fragment target) {
        // The first switch replaces the container content. Later switches hide the current
        // fragment and add or show the target, so the other fragments stay alive instead of being
        // destroyed.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment == null) {
            //第一次调用有此情况
            if (!target.isAdded()) {
                //添加Fragmnet
                transaction.replace(R.id.fl_container, target).commit();
            }
        } else {
            // Choosing the tab that is already showing commits nothing, and currentFragment stays
            // the same.
            if (currentFragment != target) {
                if (!target.isAdded()) {
                    //隐藏当前Fragmnet，添加next的Fragmnet
                    transaction.hide(currentFragment).add(R.id.fl_container, target).commitAllowingStateLoss();
                } else {
                    //隐藏当前Fragmnet，显示next的Fragmnet
                    transaction.hide(currentFragment).show(target).commitAllowingStateLoss();
                }
            }
        }
        if (currentFragment != target) {
            currentFragment = target;
        }
    }

    // 双击返回退出系统
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 2000 ms after the last, only shows the exit hint and
            // records the time. A second press within 2000 ms, for example 1500 ms later, goes
            // through to onBackPressed. Returning true keeps the back key from reaching the
            // default handling.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(R.string.exit_application);
                lastBackPressTime = System.currentTimeMillis();
            } else
                onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 通过EventBus 切换 Fragment
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event) {
        // Integers 1000 to 1004 switch tabs through showTab, 5 resets the cart badge and 6 sets
        // the push alias. Any other integer is ignored.
        switch (event) {
            case 1000://首页
                showTab(event);
                break;
            case 1001://分类
                showTab(event);
                break;
            case 1002://时尚
                showTab(event);
                break;
            case 1003://购物车
                showTab(event);
                break;
            case 1004://我的
                showTab(event);
                break;
            case 5://清除购物车
                homeBottom.setShopCarNum(0);
                break;
            case 6://发送JPush 的别名
                sendAliasMessage();
                break;
        }
    }
    /**
     * 设置购物车数量
     *
     * @param numEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CartNumEvent numEvent) {
        // With no auth header the badge is forced to 0 whatever count the event carries.
        if (StringUtils.isEmpty(MyApplication.getAuthHeader())) {
            homeBottom.setShopCarNum(0);
        } else {
            homeBottom.setShopCarNum(Integer.valueOf(numEvent.getNum()));
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        // Returns false, so the base class does not handle immersion here; the status bar is set
        // up in getLayoutId instead.
        return false;
    }

//////////////*********** JPush ************/////////////////////

    public static boolean isForeground = false;
    /**
     * The receiver filter uses this action, and onReceive checks it again before it reads the
     * message and extras keys.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.jalrero.megao.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static final String KEY_TITLE = "title";
    private MessageReceiver messageReceiver;


    @Override
    protected void onDestroy() {
//取消广播
        unregisterReceiver(messageReceiver);
        super.onDestroy();
        ShareUtils.release(this);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents with this action are handled; the message and extras strings are read
            // from the KEY_MESSAGE and KEY_EXTRAS extras.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                if (!StringUtils.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
            }
        }

    }

    // 定义处理发送广播的Hander
    private final Handler handler = new Handler() {
        // SET_ALIAS_MSG carries the alias string in msg.obj. The stored "user_uid" is parsed to an
        // int and passed to JPush as the numeric argument next to the alias.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SET_ALIAS_MSG:
                    JPushInterface.setAlias(getApplicationContext(), Integer.valueOf(PreferenceUtils.getString(MainActivity.this, "user_uid")),
                            (String) msg.obj);
                    break;
            }
        }

        ;
    };

    //发送JPush 的别名
    private void sendAliasMessage() {
        // Nothing is sent when no alias is stored, so the handler never receives an empty alias.
        if (EmptyUtils.isNotEmpty(PreferenceUtils.getString(this, "user_alias"))) {
            //发送别名
            handler.sendMessage(handler.obtainMessage(SET_ALIAS_MSG, PreferenceUtils.getString(this, "user_alias")));
        }
    }
}
