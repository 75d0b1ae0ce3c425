/*
 * Lets a build switch the API server among four environments: release, two test servers and a
 * local one. Each row shows its URL, and a checkbox marks the row that matches ApiConfig's current
 * base URL. Any base URL that matches none of the first three is shown as local. A click marks the
 * user logged out and stores the chosen base URL and prefix in ApiConfig. It then clears the
 * stored init data and user info, resets ApiClient and ApiRepository's service, and finishes the
 * main screen and this one before starting a new MainActivity.
 */
package com.jalrero.megao.ui.debug;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.ui.MainActivity;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.lang.ref.WeakReference;

public class DebugSwitchEnvironmentActivity extends VBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.iv_release)
    ImageView mReleaseIv;
    @BindView(R.id.tv_release)
    TextView mReleaseTv;
    @BindView(R.id.iv_debug)
    ImageView mDebugIv;
    @BindView(R.id.tv_debug)
    TextView mDebugTv;
    @BindView(R.id.iv_debug2)
    ImageView mDebug2Iv;
    @BindView(R.id.tv_debug2)
    TextView mDebug2Tv;
    @BindView(R.id.tv_local)
    TextView mLocalTv;
    @BindView(R.id.iv_local)
    ImageView mLocalIv;
    @BindView(R.id.tv_current)
    TextView mCurrentTv;

    private static final String TEST_API_URL = "https://api.test.shop.example/";
    private static final String TEST2_API_URL = "http://api.test2.shop.example/";
    private static final String RELEASE_API_URL = "http://api.shop.example/";
    // The local environment is the server on this machine when megao.baseUrl names one.
    private static final String LOCAL_API_URL = System.getProperty(ApiConfig.BASE_URL_PROPERTY, "http://api.shop.local.example/");
    /**
     * Prefix stored in ApiConfig together with each non-release URL; choosing release sets the
     * prefix to an empty string instead.
     */
    private static final String TEST_PREFIX = "t_";
    private static final String TEST2_PREFIX = "t2_";
    private static final String LOCAL_PREFIX = "l_";

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_switch_environment;
    }

    // Runs after initView has cleared the four checkboxes (VBaseA runs initData before initView).
    @Override
    public void initViews() {
        mTopBar.setTitle("切换环境（DEBUG模式下打包才允许）");

        if (ApiConfig.getInstance().getBaseUrl().equals(RELEASE_API_URL)) {
            setEnvironmentSelection(0);
        } else if (ApiConfig.getInstance().getBaseUrl().equals(TEST_API_URL)) {
            setEnvironmentSelection(1);
        } else if (TEST2_API_URL.equals(ApiConfig.getInstance().getBaseUrl())) {
            setEnvironmentSelection(2);
        } else {
            setEnvironmentSelection(3);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // 设置正式环境常量
        mReleaseTv.setText("正式环境：" + RELEASE_API_URL);
        // 设置测试环境常量
        mDebugTv.setText("测试环境：" + TEST_API_URL + "");
        // 设置测试2环境常量
        mDebug2Tv.setText("测试环境2：" + TEST2_API_URL + "");

        //设置本地环境
        mLocalTv.setText("本地环境: " + LOCAL_API_URL);
        // All four checkboxes start unselected here, and setEnvironmentSelection later marks
        // exactly one of them.
        mDebugIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
        mReleaseIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
        mDebug2Iv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
        mLocalIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_debug, R.id.ll_release, R.id.ll_debug2, R.id.ll_local})
    public void onViewClick(View vId) {
        // The logout happens on every click, whichever of the four rows was hit.
        MegouApplication.setLoggedIn(false);

        // Only the four row ids listed in @OnClick reach this switch; each branch stores a URL and
        // prefix pair and then updates the checkboxes to match.
        switch (vId.getId()) {
            case R.id.ll_release://正式环境
                ApiConfig.getInstance().setBaseUrl(RELEASE_API_URL);
                ApiConfig.getInstance().setPrefix("");
                setEnvironmentSelection(0);
                break;
            case R.id.ll_debug://测试环境
                ApiConfig.getInstance().setBaseUrl(TEST_API_URL);
                ApiConfig.getInstance().setPrefix(TEST_PREFIX);
                setEnvironmentSelection(1);
                break;
            case R.id.ll_debug2://测试环境2
                ApiConfig.getInstance().setBaseUrl(TEST2_API_URL);
                ApiConfig.getInstance().setPrefix(TEST2_PREFIX);
                setEnvironmentSelection(2);
                break;
            case R.id.ll_local://本地环境
                ApiConfig.getInstance().setBaseUrl(LOCAL_API_URL);
                ApiConfig.getInstance().setPrefix(LOCAL_PREFIX);
                setEnvironmentSelection(3);
                break;
        }

        // This runs after the switch, so every environment change, including picking the one
        // already active, drops the stored init data and user info.
        clearUserData();


        // Both resets come after ApiConfig already holds the new base URL and prefix.
        ApiClient.getInstance().reset();
        ApiRepository.getInstance().resetApiService();
        // MainActivity.instance is a weak reference, so it or its referent can be null; in that
        // case there is no main screen to finish.
        WeakReference<MainActivity> mainActivity = MainActivity.instance;
        if (mainActivity != null && mainActivity.get() != null) {
            mainActivity.get().finish();
        }
        // Finishes this screen and starts a new MainActivity from it, so the app reopens on the
        // main screen after the switch.
        finish();
        startActivity(new Intent(DebugSwitchEnvironmentActivity.this, MainActivity.class));
    }

    /**
     * 清除用户数据: the old environment's session and user info mean nothing to the new server, so
     * the next request starts a new session.
     */
    private void clearUserData() {
        MegouApplication.setInitBean(null);
        MegouApplication.saveUserInfo(null);
    }

    /**
     * 根据所选环境改变单选框状态
     *
     * @param position 0：release环境 1：debug环境 2：debug2环境 3：本地环境
     */
    private void setEnvironmentSelection(int position) {

        // Selects the checkbox at position, clears the other three and writes that environment's
        // URL into the current label; a position outside 0..3 leaves everything unchanged.
        switch (position) {
            case 0:
                // 正式环境
                mReleaseIv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                mDebugIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mDebug2Iv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mLocalIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mCurrentTv.setText("当前环境：" + RELEASE_API_URL);
                break;
            case 1:// 测试环境
                mDebugIv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                mDebug2Iv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mReleaseIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mLocalIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mCurrentTv.setText("当前环境：" + TEST_API_URL);
                break;
            case 2://测试环境2
                mDebug2Iv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                mDebugIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mReleaseIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mLocalIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mCurrentTv.setText("当前环境：" + TEST2_API_URL);
                break;
            case 3://本地环境
                mLocalIv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                mReleaseIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mDebugIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mDebug2Iv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mCurrentTv.setText("当前环境：" + LOCAL_API_URL);
                break;
            default:
                break;
        }
    }


}
