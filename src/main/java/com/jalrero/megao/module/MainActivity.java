/*
 * Hosts the app's five tabs: an indicator bar and a non-swipeable pager take pages from a lazily
 * filled fragment cache, while a badge on the iv image shows an unread count. initViews sets
 * things up in order: tabs, then badge, then a broadcast receiver that onDestroy unregisters.
 * EventBus events delivered on the main thread switch tabs or update the badge. Creation also
 * schedules an update check 2.5 seconds later that runs at most once while a shared flag allows
 * it, and the back key needs two presses within two seconds to go back.
 */
package com.jalrero.megao.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.AppManager;
import com.jalrero.megao.util.EventMessages;
import com.jalrero.megao.util.TextHelper;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.module.classify.ClassifyFragment;
import com.jalrero.megao.module.fashion.FashionFragment;
import com.jalrero.megao.module.home.HomeFragment;
import com.jalrero.megao.module.mine.MineFragment;
import com.jalrero.megao.module.shop.ShopCarFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {
    /**
     * MessageReceiver handles only broadcasts with this action, and registerMessageReceiver
     * filters on it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    public static final String TITLE_KEY = "title";
    public static final String MESSAGE_KEY = "message";
    public static final String EXTRAS_KEY = "extras";
    @BindView(R.id.iv)
    ImageView iv;
    private IndicatorViewPager indicatorPager;
    @BindView(R.id.tab_main_indicator)
    FixedIndicatorView tabMainIndicator;
    @BindView(R.id.tab_main_viewPager)
    SViewPager tabMainViewPager;

    /**
     * Indexed by tab position, so its order must match tabTitles and the switch in getTabFragment.
     * Its length also sets the pager's offscreen limit.
     */
    private int[] tabIcons = {
            R.drawable.select_home,
            R.drawable.select_fashion,
            R.drawable.select_classify,
            R.drawable.select_shop,
            R.drawable.select_mine
    };

    //已被创建的fragment的缓存
    private SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();
    /**
     * Starting at 0 makes the first back press always exceed the 2000 ms window, so it shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    private q.rorbin.badgeview.Badge badgeView;
    private MessageReceiver messageReceiver;
    /**
     * Static, so the delayed update check posted in onCreate is queued on one handler shared by
     * every instance.
     */
    public static Handler uiHandler = new Handler();
    public static boolean updateChecked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lambda keeps this activity reachable until the 2500 ms delay passes.
        uiHandler.postDelayed(() -> checkForUpdate(), 2500L);
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs only while MyApplication.checkUpdateFlag is 1 and resets it to 0 before checking, so
     * later calls, including from a recreated activity, do nothing. The strategy shows the update
     * dialog for every update, shows the download dialog and installs automatically.
     */
    void checkForUpdate() {
        if (MyApplication.checkUpdateFlag == 1) {
            final WeakReference<UpdateBuilder> bs = new WeakReference<>(UpdateBuilder.create());
            MyApplication.checkUpdateFlag = 0;
            bs.get().setUpdateStrategy(new org.lzh.framework.updatepluginlib.base.UpdateStrategy() {

                @Override
                public boolean isShowUpdateDialog(final Update updateEntity) {

                    return true;
                }

                @Override
                public boolean isAutoInstall() {

                    return true;
                }

                @Override
                public boolean isShowDownloadDialog() {
                    return true;
                }
            }).check(MainActivity.this);
        }
    }

    @Override
    protected int getLayoutId() {
        // Also applies the window setup and the enter/exit animation as side effects, so they
        // repeat on every call.
        initWindow();
        //转场动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Should run once per instance: the badge it creates is used by both onEvent handlers, and
        // the receiver it registers is unregistered in onDestroy.
        setupTabs();
        setupBadge();
        registerMessageReceiver();
    }

    /**
     * 设置totabiconmsg
     */
    private void setupBadge() {

        // The badge is attached to iv, white text on red at the top end corner. Only the onEvent
        // handlers set its number.
        badgeView = new QBadgeView(this);
        badgeView.bindTarget(iv)
                .setBadgeTextColor(ContextCompat.getColor(this, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_ef4b4b))
                .setBadgePadding(4f, true)
                .setBadgeTextSize(10f, true)
                .setGravityOffset(10f, 0f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    /**
     * 设置tab
     */
    private void setupTabs() {
        // Selected tab text turns red and the others gray as the pager moves.
        tabMainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(this, R.color.color_ef4b4b), Color.GRAY));

        indicatorPager = new IndicatorViewPager(tabMainIndicator, tabMainViewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The adapter supplies both tab views and fragments, so the tab count is its five titles.
        // With swiping turned off and an offscreen limit of 5, all five pages stay alive once
        // created, and pages change only through the indicator or setCurrentItem.
        indicatorPager.setAdapter(adapter);

        //禁止viewpager的滑动事件
        tabMainViewPager.setCanScroll(false);
        //设置viewpager保留界面不重新加载的页面数量
        tabMainViewPager.setOffscreenPageLimit(tabIcons.length);
        //默认显示第一页
        indicatorPager.setCurrentItem(0, false);
    }

    //fragment创建与回收机制
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Its length drives getCount, so adding a tab means extending tabIcons and the
         * getTabFragment switch as well.
         */
        private String tabTitles[] = new String[]{"首页", "时尚圈", "分类", "购物车", "我"};
        private LayoutInflater inflater;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // convertView is reused when given, and the cast below assumes tab_textview's root is
            // a TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_textview, container, false);
            }

            TextView textView = (TextView) convertView;
            textView.setText(tabTitles[position]);
            // The icon is drawn above the text and is taken from tabIcons at the same position.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Delegates to the activity's cache, so a page asked for twice gets the same fragment
            // instance.
            return getTabFragment(position);
        }
    }

    /**
     * Returns the cached fragment for a position, or creates and caches one. Example: the first
     * call for 2 builds a ClassifyFragment and stores it, and later calls return that instance. A
     * position outside 0 to 4 matches no case, so null is cached and returned.
     */
    private Fragment getTabFragment(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;

                case 1:
                    fragment = new FashionFragment();
                    break;

                case 2:
                    fragment = new ClassifyFragment();
                    break;

                case 3:
                    fragment = new ShopCarFragment();
                    break;

                case 4:
                    fragment = new MineFragment();
                    break;
            }
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    /**
     * 重写返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. A press more than 2000 ms after the last recorded one
        // shows a toast and records the time; a closer press calls onBackPressed. Example: presses
        // at 10,000 and 11,500 ms differ by 1500, so the second one goes back; presses at 10,000
        // and 12,500 differ by 2500, so the second only toasts again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(R.string.exit_application);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with other actions are ignored, and extras are appended only when they are
            // not empty.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(MESSAGE_KEY);
                String extras = intent.getStringExtra(EXTRAS_KEY);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(MESSAGE_KEY + " : " + messge + "\n");
                if (!TextHelper.isEmpty(extras)) {
                    showMsg.append(EXTRAS_KEY + " : " + extras + "\n");
                }
                Log.i(TAG, "onReceive: ");
            }
        }
    }

    //for receive customer msg
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // SYSTEM_HIGH_PRIORITY places this receiver ahead of lower-priority ones for ordered
        // broadcasts of this action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(messageReceiver, filter);
    }


    /**
     * 通知切换fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer wt) {
        // Code 5 clears the badge. Codes 1000 to 1004 jump without animation to tab wt minus 1000,
        // so 1003 selects tab 3. Other values are ignored.
        switch (wt) {
            case 5:
                badgeView.setBadgeNumber(0);
                break;
            case 1000:
                indicatorPager.setCurrentItem(0, false);
                break;
            case 1001:
                indicatorPager.setCurrentItem(1, false);
                break;
            case 1002:
                indicatorPager.setCurrentItem(2, false);
                break;
            case 1003:
                indicatorPager.setCurrentItem(3, false);
                break;
            case 1004:
                indicatorPager.setCurrentItem(4, false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.UnreadCountEvent event) {
        // With no token the badge shows 0 whatever the event's count; otherwise the count is
        // converted with Integer.valueOf.
        if (StringUtils.isEmpty(MyApplication.getToken())) {
            badgeView.setBadgeNumber(0);
        } else {
            badgeView.setBadgeNumber(Integer.valueOf(event.getCount()));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(messageReceiver);
        super.onDestroy();
        AppManager.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start/end and resume/pause calls here pair with those in onPause under the same
        // "Main" name, so both sides must stay matched.
        MobclickAgent.onPageStart("Main");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Main");
        MobclickAgent.onPause(this);
    }
}
