/*
 * Hosts two income views in one container and switches between them: the store earnings fragment
 * and DividendEarnFragment for area dividends. initData reads the user's shop-privilege and
 * area-admin flags to choose the title, whether the tab strip is visible and which tab opens
 * first. Tab clicks and that first choice both go through switchTab. switchTab finds fragments
 * already registered under their tags and hides, shows, adds or reattaches them instead of
 * creating new ones.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * Describe: 分权项目收益
 */
@Route(path = "/agent/earning")
public class EarningActivity extends VBaseA {
    /**
     * The tags are how switchTab finds fragments added earlier, including ones restored by the
     * FragmentManager, so changing them breaks reuse.
     */
    private static final String TAG_STORE_EARN = "tag_store_earn";//门店销售收益
    private static final String TAG_AREA_EARN = "tag_area_earn";//区域分红

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.tv_store_earn)
    TextView mStoreEarnTv;
    @BindView(R.id.tv_area_earn)
    TextView mAreaEarnTv;

    @BindView(R.id.ll_switch_container)
    View mSwitchContainerV;

    //true 为区域管理者
    private boolean isAreaAdmin = false;

    @OnClick({R.id.tv_store_earn, R.id.tv_area_earn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_store_earn:
                switchTab(true);
                break;
            case R.id.tv_area_earn:
                switchTab(false);
                break;
        }
    }

    /**
     * The chosen tab gets a transparent background and the other gets the F4F4F4 grey.
     */
    private void switchTab(boolean isStore) {
        if (isStore) {
            mStoreEarnTv.setBackgroundColor(ContextCompat.getColor(this, R.color.config_color_transparent));
            mAreaEarnTv.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F4F4));
        } else {
            mAreaEarnTv.setBackgroundColor(ContextCompat.getColor(this, R.color.config_color_transparent));
            mStoreEarnTv.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F4F4));
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A null result means that fragment has not been added under its tag.
        Fragment storeEarnFragment = fm.findFragmentByTag(TAG_STORE_EARN);
        Fragment areaEarnFragment = fm.findFragmentByTag(TAG_AREA_EARN);

        Fragment switchToFragment;

        String tagToSwitchTo = isStore ? TAG_STORE_EARN : TAG_AREA_EARN;

        if (tagToSwitchTo.equals(TAG_STORE_EARN)) {
            if (storeEarnFragment == null) {
                switchToFragment = StoreEarnFragment.newInstance();
            } else {
                switchToFragment = storeEarnFragment;
            }
        } else {
            if (areaEarnFragment == null) {
                switchToFragment = DividendEarnFragment.newInstance();
            } else {
                switchToFragment = areaEarnFragment;
            }
        }

        // Any existing fragment other than the target is hidden, not removed, so its state and
        // loaded data survive the switch.
        if (switchToFragment != storeEarnFragment && storeEarnFragment != null) {
            ft.hide(storeEarnFragment);
        }

        if (switchToFragment != areaEarnFragment && areaEarnFragment != null) {
            ft.hide(areaEarnFragment);
        }

        // Detached fragments are reattached, never-added ones are added with their tag, and hidden
        // ones are shown. A fragment that is already visible needs nothing.
        if (switchToFragment.isDetached()) {
            ft.attach(switchToFragment);
        } else if (!switchToFragment.isAdded()) {
            ft.add(R.id.fl_content_container, switchToFragment, tagToSwitchTo);
        } else if (switchToFragment.isHidden()) {
            ft.show(switchToFragment);
        }

        // The transaction is never put on the back stack, so the commit returns a negative id and
        // pending transactions run every time. The switch is therefore applied at once, and a
        // newly added fragment can be found by tag on the next click.
        if (ft.commitAllowingStateLoss() < 0) {
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void initData() {
        // Both flags choose the layout. With shop and area rights, both tabs show and the store
        // tab opens first. With only one right, the tab strip is hidden and that tab opens. With
        // neither, the strip stays and the store tab opens.
        boolean hasShopPrivilege = MegouApplication.getUserInfo().is_shop_privilege == 1;
        isAreaAdmin = MegouApplication.getUserInfo().isIs_area_admin();

        //如果即是店长又是区长，显示切换
        if (hasShopPrivilege && isAreaAdmin) {
            mTopBar.setTitle(StringUtils.localize("收入管理"));
            switchTab(true);
        } else if (hasShopPrivilege && !isAreaAdmin) {
            mSwitchContainerV.setVisibility(View.GONE);
            mTopBar.setTitle(StringUtils.localize("店铺收入"));
            switchTab(true);
        } else if (!hasShopPrivilege && isAreaAdmin) {
            mSwitchContainerV.setVisibility(View.GONE);
            mTopBar.setTitle(StringUtils.localize("区域分红"));
            switchTab(false);
        } else {
            mTopBar.setTitle(StringUtils.localize("收入管理"));
            switchTab(true);
        }

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earning;
    }

    @Override
    public void initParams() {
        super.initParams();
    }
}
