/*
 * Hosts the main screen: a bottom navigation bar whose five tabs swap five fragments in one
 * container, reusing each fragment by tag and hiding the others. On start it fetches a splash ad
 * and downloads its image when the saved record is missing or differs, and either restores cached
 * config or runs the init call, update check and area list load. It then prompts for notification
 * permission and fetches user info. Intent extras and an EventBus event choose the tab to show,
 * and the cart and album tabs require a logged-in user.
 */
package com.jalrero.megao.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.config.ImagePaths;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.entity.ApiSplashAdvBean;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.entity.LoggedInUser;
import com.jalrero.megao.entity.withdraw.ApiAreaListDataBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiConstants;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.update.ErrorHandler;
import com.jalrero.megao.update.UpdateDialogFactory;
import com.jalrero.megao.update.UpdateParser;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.util.SignUtil;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.download.DownloadCallback;
import com.jalrero.megao.download.ImageDownloader;
import com.jalrero.megao.util.notification.NotificationUtil;
import com.jalrero.megao.ui.album.AlbumFragment;
import com.jalrero.megao.ui.cart.MShopCartFragment;
import com.jalrero.megao.ui.category.CategoryNaviFragment;
import com.jalrero.megao.ui.home.MHomeFragment;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.widget.nav.HomeBtmNavView;
import com.permissionx.guolindev.PermissionX;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;

import io.reactivex.disposables.Disposable;

import okhttp3.Request;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/main/main")
public class MainActivity extends VBaseA implements HomeBtmNavView.TabSelectListener {

    /**
     * Tag of the fragment last chosen by switchFragment, also used as its tag when it is first
     * added.
     */
    private String currentTag;

    /**
     * Tags by which switchFragment finds each tab's fragment in the FragmentManager, so fragments
     * are reused rather than recreated.
     */
    private final static String homeTag = "TAG_FRAGMENT_HOME";
    private final static String cateTag = "TAG_FRAGMENT_CATE";
    private final static String albumTag = "TAG_FRAGMENT_ALBUM";
    private final static String cartTag = "TAG_FRAGMENT_CART";
    private final static String mineTag = "TAG_FRAGMENT_MINE";

    /**
     * Refreshed from the FragmentManager at the start of each switchFragment call, so a fragment
     * created during a call stays out of its field until the next call.
     */
    private Fragment homeFragment;
    private Fragment cateFragment;
    private Fragment albumFragment;
    private Fragment cartFragment;
    private Fragment mineFragment;

    @BindView(R.id.v_btm_nav) HomeBtmNavView mHomeBtmNavView;
    /**
     * Weak reference so other code can reach the running activity without keeping it from being
     * garbage collected; set in onCreate.
     */
    public static WeakReference<MainActivity> instance = null;
    /**
     * Last tab flag read from an intent extra; 0 when the extra is absent.
     */
    private int flagType;

    /**
     * Static, so the time of the last back press is shared by all instances and outlives a
     * recreated activity.
     */
    private static long lastBackPressedTime = 0;

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // This activity receives the bar's select, intercept and reselect callbacks.
        mHomeBtmNavView.setHomeBtmCallback(this);

        loadSplashAd();

        // With cached config the init call, update check and area list request are all skipped;
        // only a start without cache makes them.
        if (ApiConfig.getInstance().hasCache()) {
            ApiConfig.getInstance().restoreCache();
        } else {
            initAndCheckVersion();
            loadAreaList();     //获取省市区
        }

        // Both run whether or not the cache was used.
        showPushPermissionDialog();
        fetchUserInfo();

    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .init();
        initBaseView();

        if (getIntent() != null) {
            // The tab for this extra is selected here, and onNewIntent selects it for later ones.
            flagType = getIntent().getIntExtra("key_flag_integer_type", 0);
            selectTabByFlag(flagType);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so instance always points at the newest activity.
        instance = new WeakReference<MainActivity>(this);
        // Replaces the default window transition with the app's fade-in and scale-fade-out
        // animations.
        overridePendingTransition(R.anim.alpha_in, R.anim.scale_alpha_out);
    }

    /**
     * Public hooks that let other code refresh or reset the bottom bar.
     */
    public void refreshNavView() {
        mHomeBtmNavView.refresh();
    }

    public void resetNavView() {
        mHomeBtmNavView.reset();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press, or one more than 2000 ms after the last recorded press, only shows
            // a hint and records the time. A second press within 2000 ms goes back and calls
            // AppUtils.exitApp().
            if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
                showToast("再按一次退出应用");
                lastBackPressedTime = System.currentTimeMillis();
            } else {
                onBackPressed();
                AppUtils.exitApp();
            }
            // The back key is consumed in both branches, so the system's default back handling
            // does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A new intent without the extra yields 0, so it also switches back to the home tab.
            flagType = intent.getIntExtra("key_flag_integer_type", 0);
            selectTabByFlag(flagType);
        }
    }

    /**
     * Maps intent flags to tabs: 0 home, 1 category, 2 cart, 3 mine; the album tab has no flag and
     * any other value changes nothing. These numbers differ from switchFragment's indices, e.g.
     * flag 2 selects the cart, which switchFragment handles as index 3.
     */
    private void selectTabByFlag(int flag) {
        switch (flag) {
            case 0:
                mHomeBtmNavView.setSelectedItem(HomeBtmNavView.TabFlag.TAB_HOMEM);
                break;
            case 1:
                mHomeBtmNavView.setSelectedItem(HomeBtmNavView.TabFlag.TAB_CATEGORY);
                break;
            case 2:
                mHomeBtmNavView.setSelectedItem(HomeBtmNavView.TabFlag.TAB_CART);
                break;
            case 3:
                mHomeBtmNavView.setSelectedItem(HomeBtmNavView.TabFlag.TAB_MINE);
                break;
        }
    }

    @Override
    public void onTabSelected(HomeBtmNavView.TabFlag tabFlag, View v) {
        // Translates the selected tab into switchFragment's index: home 0, category 1, album 2,
        // cart 3, mine 4.
        if (tabFlag == HomeBtmNavView.TabFlag.TAB_HOMEM) {
            switchFragment(0);
        } else if (tabFlag == HomeBtmNavView.TabFlag.TAB_CATEGORY) {
            switchFragment(1);
        } else if (tabFlag == HomeBtmNavView.TabFlag.TAB_ALBUM) {
            switchFragment(2);
        } else if (tabFlag == HomeBtmNavView.TabFlag.TAB_CART) {
            switchFragment(3);
        } else if (tabFlag == HomeBtmNavView.TabFlag.TAB_MINE) {
            switchFragment(4);
        }
    }

    @Override
    public boolean onTabIntercept(HomeBtmNavView.TabFlag tabFlag, View v) {
        // Only cart and album need a logged-in user; for them a hint is shown, login opens and
        // true is returned, while other tabs, or any tab once logged in, get false.
        if ((tabFlag == HomeBtmNavView.TabFlag.TAB_CART || tabFlag == HomeBtmNavView.TabFlag.TAB_ALBUM) && !MegouApplication.isLoggedIn()) {
            showToast("请先登录");
            RouteNavigator.getInstance().openAccountLogin();
            return true;
        }
        return false;
    }

    @Override
    public void onTabReselected(HomeBtmNavView.TabFlag tabFlag, View v) {
        if (tabFlag == HomeBtmNavView.TabFlag.TAB_CART) {
            // Looked up by cartTag, under which switchFragment added it; reselecting the cart tab
            // refreshes its content.
            MShopCartFragment fragment = (MShopCartFragment) getSupportFragmentManager().findFragmentByTag(cartTag);
            fragment.refreshNormalFragments();
        }
    }

    /**
     * 跳转tab
     */
    private void switchFragment(int tag) {
        // Shows one tab's fragment and hides the others in a single transaction, creating the
        // fragment only when none exists under its tag.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Re-read on every call so the fields match what the manager holds, including fragments it
        // restored with saved state.
        homeFragment = fragmentManager.findFragmentByTag(homeTag);
        cateFragment = fragmentManager.findFragmentByTag(cateTag);
        albumFragment = fragmentManager.findFragmentByTag(albumTag);
        cartFragment = fragmentManager.findFragmentByTag(cartTag);
        mineFragment = fragmentManager.findFragmentByTag(mineTag);

        Fragment newFragment;
        // Any index other than 1 to 4 falls to the home tab.
        switch (tag) {
            case 1:
                newFragment = cateFragment != null ? cateFragment : new CategoryNaviFragment();
                currentTag = cateTag;
                break;
            case 2:
                newFragment = albumFragment != null ? albumFragment : new AlbumFragment();
                currentTag = albumTag;
                break;
            case 3:
                newFragment = cartFragment != null ? cartFragment : new MShopCartFragment();
                currentTag = cartTag;
                break;
            case 4:
                newFragment = mineFragment != null ? mineFragment : new MineFragment();
                currentTag = mineTag;
                break;
            default:
                newFragment = homeFragment != null ? homeFragment : new MHomeFragment();
                currentTag = homeTag;
        }

        // Reference checks keep the chosen fragment from being hidden in the same transaction that
        // shows it.
        if (newFragment != homeFragment && homeFragment != null) transaction.hide(homeFragment);
        if (newFragment != cateFragment && cateFragment != null) transaction.hide(cateFragment);
        if (newFragment != albumFragment && albumFragment != null) transaction.hide(albumFragment);
        if (newFragment != cartFragment && cartFragment != null) transaction.hide(cartFragment);
        if (newFragment != mineFragment && mineFragment != null) transaction.hide(mineFragment);

        // A detached fragment is re-attached, one never added is added under currentTag so later
        // lookups find it, and an added one is shown only if hidden.
        if (newFragment.isDetached()) {
            transaction.attach(newFragment);
        } else if (!newFragment.isAdded()) {
            transaction.add(R.id.fl_content, newFragment, currentTag);
        } else {
            if (newFragment.isHidden()) {
                transaction.show(newFragment);
            }
        }

        // commitAllowingStateLoss lets the switch go through even after state has been saved.
        // Without addToBackStack it returns a negative id, so pending transactions run at once
        // here, which lets callers such as onOpenCateEvent find a newly added fragment by tag
        // right after selecting its tab.
        int ret = transaction.commitAllowingStateLoss();
        if (ret < 0) {
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Toasts either a success message or the list of denied permission names.
     */
    private void showPermissionResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        if (allGranted) {
            Toast.makeText(this, "所有申请的权限都已通过", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "您拒绝了如下权限：" + deniedList, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 推送权限
     */
    private void showPushPermissionDialog() {
        // Shown only when notifications are off and the ignore flag is unset; the skip button sets
        // that flag, while the settings button leaves it, so the prompt can come back on a later
        // start if notifications stay off.
        if (!NotificationUtil.isEnabled(this) && !ApiConfig.getInstance().isPushTipIgnored()) {
            new MessageDialog.MessageDialogBuilder(this)
                    .setMessage(StringUtils.localize("您未打开消息推送权限，打开后可以及时收到商城消息推送"))
                    .addAction(StringUtils.localize("暂不设置"), new DialogButton.DialogButtonListener() {
                        @Override
                        public void onClick(MessageDialog messageDialog, int index) {
                            messageDialog.dismiss();
                            ApiConfig.getInstance().setPushTipIgnored(true);
                        }
                    })
                    .addAction(StringUtils.localize("前往设置"), new DialogButton.DialogButtonListener() {
                        @Override
                        public void onClick(MessageDialog messageDialog, int index) {
                            messageDialog.dismiss();
                            NotificationUtil.openSettings(MainActivity.this);
                        }
                    })
                    .show();

        }
    }

    /**
     * 请求需要的权限
     */
    private void requestStartupPermissions() {
        // Requests camera, storage, phone call and coarse location together; PermissionX first
        // explains the denied ones in a dialog, and the outcome is reported by
        // showPermissionResult.
        PermissionX
                .init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    showPermissionResult(allGranted, grantedList, deniedList);
                });
    }

    /**
     * 加载广告
     */
    private void loadSplashAd() {
        // Response errors go to ApiSubscriber's default handling, as only onSuccess is overridden.
        ApiClient.getInstance()
                .getSplashAdv()
                .subscribe(new ApiSubscriber<ApiSplashAdvBean>() {
                    @Override
                    public void onSuccess(ApiSplashAdvBean bean) {

                        // The same relative path given to the downloader in showSplashImage,
                        // placed under the external cache dir; used only to check whether the file
                        // exists.
                        String savePath = getExternalCacheDir() + "/" + ImagePaths.splashImagePath;

                        ApiSplashAdvBean.Data data = bean.getData();
                        if (data != null && !TextUtils.isEmpty(data.getId())) {
                            ApiSplashAdvBean.Data localUser = ApiConfig.getInstance().getSplashAdv();
                            // With no saved record, the image is downloaded only if is_show is 1.
                            // A different saved record always triggers a download. An equal one
                            // downloads again only when no file is at savePath.
                            if (localUser == null || localUser.getId() == null) {
                                if (data.getIs_show() == 1) {
                                    showSplashImage(data);
                                }
                            } else {
                                if (!localUser.equals(data)) {
                                    showSplashImage(data);
                                } else {
                                    if (!FileUtils.isFileExists(savePath)) {
                                        showSplashImage(data);
                                    }
                                }
                            }

                        } else {
                            // Missing data or an empty id replaces the saved record with a blank
                            // Data.
                            ApiConfig.getInstance().setSplashAdv(new ApiSplashAdvBean.Data());
                        }
                    }
                });
    }

    public void loadAreaList() {
        // Errors are ignored and a null or empty list is not saved, so a previously saved area
        // list stays.
        ApiRepository.getInstance()
                .getAreaList()
                .subscribe(new BaseObserver<ApiAreaListDataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(ApiAreaListDataBean data) {
                        if (data == null || data.list == null || data.list.size() <= 0) {
                            return;
                        }

                        ApiConfig.getInstance().setAreaList(data);
                    }
                });
    }

    /**
     * 请求版本信息并弹框
     */
    private void requestVersionCheck() {
        // Builds a signed request for the update library; the signature covers method, secret key,
        // timestamp, host plus path, and params.
        CheckEntity customRequest = new CheckEntity();

        // TreeMap hands sign the parameters in key order; the query string set below repeats these
        // two values, so both must change together.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("type", "2");
        params.put("version", String.valueOf(80));
        // 每一次请求都需要重新构建不同的时间戳
        String tt = String.valueOf(System.currentTimeMillis());

        Map<String, String> header = new HashMap<>(16);
        String versionsUrl = ApiConfig.getInstance().getBaseUrl() + ApiConstants.API_PREFIX + "versions";
        Request oshRequest = new Request.Builder().url(versionsUrl).build();
        // Combines the URL's host and path into the one string sign receives.
        String host = oshRequest.url().url().getHost() + oshRequest.url().url().getPath();

        // Uses the same tt that goes into the timestamp header, so both come from one value.
        String signature = SignUtil.getInstance().sign("GET", MegouApplication.getSecretKey(), tt, host, params);

        header.put("authorization", MegouApplication.getToken());
        header.put("x-hztimestmps", tt);
        header.put("x-isapi", "1");
        header.put("x-isapp", "1");
        header.put("x-signingkey", signature);
        header.put("x-platform", "1");
        header.put("appversion", ApiConstants.USER_AGENT);
        header.put("X-ISMEISTREET", "1");

        customRequest.setUrl(versionsUrl + "?type=" + 2 + "&version=" + String.valueOf(80));
        customRequest.setHeaders(header);

        // Sets the update library's global config: the signed request, plus the parser, dialog
        // factory and error callback used with its response.
        UpdateConfig.getConfig().setCheckEntity(customRequest).setUpdateParser(new UpdateParser()).setCheckNotifier(new UpdateDialogFactory()).setCheckCallback(new ErrorHandler());

        // Starts the check using the global config just set.
        UpdateBuilder.create().check();
    }

    /**
     * 下载闪屏图片，成功后保存广告数据
     */
    private void showSplashImage(final ApiSplashAdvBean.Data data) {

        // Uses the application context, so the download does not hold on to this activity.
        ImageDownloader.getInstance(MegouApplication.getAppContext())
                .download(MegouApplication.getAppContext(),
                        data.getCover(),
                        ImagePaths.splashImagePath,
                        new DownloadCallback() {
                            @Override
                            public void onSuccess() {
                                // The record is saved only after a successful download, so a
                                // failed one leaves the old record and the next launch sees a
                                // difference and retries.
                                ApiConfig.getInstance().setSplashAdv(data);
                            }

                            @Override
                            public void onFail() {
                            }
                        });

    }

    private void fetchUserInfo() {
        // Stores the returned user through LoggedInUser and saves the username only when present;
        // hideLoading runs on both success and error.
        ApiClient.getInstance()
                .getUserInfo(1)
                .subscribe(new ApiSubscriber<ApiUserInfoBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ApiUserInfoBean bean) {
                        hideLoading();
                        if (bean != null) {
                            LoggedInUser.logIn_setUserInfo(bean);
                        }
                        if (bean != null && bean.getData() != null && bean.getData().getUsername() != null) {
                            MegouApplication.saveUserName(bean.getData().getUsername());
                        }
                    }
                });
    }

    /**
     * 初始化init接口，检查版本
     */
    private void initAndCheckVersion() {
        // sign needs the secret key and the headers carry the token, so when either is empty the
        // check waits for the init call; if init does not succeed, no check is made.
        if (TextUtils.isEmpty(MegouApplication.getToken()) || TextUtils.isEmpty(MegouApplication.getSecretKey())) {
            ApiClient.getInstance().getInit()
                    .subscribe(new ApiSubscriber<ApiInitBean>() {
                        @Override
                        public void onSuccess(ApiInitBean bean) {
                            MegouApplication.setInitBean(bean);
                            requestVersionCheck();
                        }
                    });
        } else {
            requestVersionCheck();
        }
    }

    /**
     * Delivered on the main thread by EventBus, so it may touch views and fragments directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenCateEvent(ParamHolders.IndexHolder indexHolder) {
        // A category tab already made takes the index before it is shown, as showing it applies
        // the index.
        if (cateFragment != null) {
            ((CategoryNaviFragment) cateFragment).setStickyIndex(indexHolder.getIndex());
        }
        mHomeBtmNavView.setSelectedItem(HomeBtmNavView.TabFlag.TAB_CATEGORY);
        // Otherwise switchFragment has just made it under cateTag, leaving the field null; it takes
        // the index while its categories load, and applies it when they arrive.
        if (cateFragment == null) {
            ((CategoryNaviFragment) getSupportFragmentManager().findFragmentByTag(cateTag)).setStickyIndex(indexHolder.getIndex());
        }
    }

}
