// Stand-in for com.vit.arch's base activity (library not served), written from its subclasses:
// it runs the life cycle they rely on (layout, ButterKnife binding, init hooks), shows toasts and
// a loading dialog that hideLoading or a status call closes, registers EventBus when it declares a subscriber or on request, asks for permissions, switches a content view
// to a status text and opens the navigation menus. A screen without a refresh layout ignores the
// refresh calls (VRefreshBaseA handles them).
package com.vit.arch.base.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.vit.arch.widget.popup.NavMorePopup;
import com.vit.arch.widget.popup.NavPopup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class VBaseA extends AppCompatActivity {

    private static final int PERMISSION_REQUEST = 0x7E;

    protected final String TAG = getClass().getSimpleName();

    /** The status bar style a screen sets in its hooks. */
    protected ImmersionBar immersionBar;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private StatusHelper status;

    public abstract int getLayoutId();

    /** Whether the screen wants the base's title bar; the screens here draw their own. */
    protected boolean showTitleBar() {
        return false;
    }

    /** Runs before the layout is set. */
    public void preInit() {
    }

    /** Reads the screen's parameters (intent extras) before the layout is set. */
    public void initParams() {
    }

    /** The intent's extras under the name some screens give initParams; runs right after it. */
    public void readIntentData() {
    }

    /** Whether the screen has a pull-to-refresh layout (VRefreshBaseA's screens do). */
    public boolean useRefreshLayout() {
        return false;
    }

    /** Whether showLoading may show its loading dialog; screens that want it say so. */
    public boolean isLoadingEnabled() {
        return true;
    }

    public void initConfig() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    /** Loads the screen's data, after initData. */
    public void loadData() {
    }

    /** Whether a swipe from the edge closes the screen; the stand-in has no swipe-back, so it is only read by subclasses. */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /** Whether the base gives the screen the default status bar; screens that style it themselves say no. */
    protected boolean useDefaultImmersionBar() {
        return false;
    }

    /** Whether the screen's fields are bound with ButterKnife. */
    protected boolean useButterKnife() {
        return true;
    }

    /** The view that the status calls switch; 0 for none. */
    public int getContentContainerId() {
        return getStateContainerId();
    }

    public int getStateContainerId() {
        return getStatusLayoutId();
    }

    /** The status view's id under the name some screens give it. */
    public int getStatusLayoutId() {
        return getMultiStatusViewId();
    }

    public int getMultiStatusViewId() {
        return getContentViewId();
    }

    /** The status view's id under the names other screens give it. */
    public int getContentViewId() {
        return getScrollViewId();
    }

    public int getScrollViewId() {
        return 0;
    }

    /** Called when the user taps a status that offers a retry. */
    public void onMultiStatusLayoutRetryClick(View v) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit();
        initParams();
        readIntentData();
        initConfig();
        setContentView(getLayoutId());
        if (useDefaultImmersionBar()) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.init();
        }
        if (useButterKnife()) {
            unbinder = ButterKnife.bind(this);
        }
        status = new StatusHelper(getContentContainerId() == 0 ? null : findViewById(getContentContainerId()));
        // initData reads the intent; the screens' initView/initViews use what it read.
        initData();
        initView();
        initViews();
        loadData();
        if (subscribes(this)) {
            registerEventBus();
        }
    }

    /** Whether the screen declares an EventBus subscriber: such a screen is registered once its views are made. */
    static boolean subscribes(Object screen) {
        for (Class<?> type = screen.getClass(); type.getName().startsWith("com.jalrero."); type = type.getSuperclass()) {
            for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Base views: the activity content's background. */
    public void initBaseView() {
        getWindow().getDecorView().setBackgroundColor(0xFFFFFFFF);
    }

    public Context getContext() {
        return this;
    }

    /** Whether the screen registers with EventBus, under the name some screens give it. */
    public boolean isRegisterEventBus() {
        return false;
    }

    /** Hides the soft keyboard from the focused view. */
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Asks for the permissions not granted yet; the answer comes to onPermissionResult. */
    public void requestPermission(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermissionResult(true, permissions);
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
        }
    }

    /** Whether every permission asked for was granted. */
    public void onPermissionResult(boolean granted, String... permissions) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            onPermissionResult(granted, permissions);
        }
    }

    /** Opens the navigation menu under the anchor. */
    public void showNavPopup(View anchor, boolean hasUnread, NavPopup.OnNavClickListener listener) {
        new NavPopup(this, hasUnread, listener).showAsDropDown(anchor);
    }

    /** Opens the navigation menu with a share row under the anchor. */
    public void showNavMorePopup(View anchor, boolean hasUnread, NavMorePopup.OnNavClickListener listener) {
        new NavMorePopup(this, hasUnread, listener).showAsDropDown(anchor);
    }

    public void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (isFinishing() || !isLoadingEnabled()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    /** Shows a loading text in place of the content until the next status call. */
    public void showLoadingView() {
        status.show(0, "加载中...");
    }

    public void showContent() {
        hideLoading();
        status.show(0, null);
    }

    public void showEmpty() {
        hideLoading();
        status.show(0, "暂无数据");
    }

    public void showError() {
        hideLoading();
        status.show(0, "加载失败");
    }

    public void showError(String message) {
        hideLoading();
        status.show(0, message);
    }

    /** Shows the status text with its picture in place of the content. */
    public void showStatus(int icon, String text, boolean retry) {
        hideLoading();
        status.show(icon, text);
        status.onRetry(retry ? this::onMultiStatusLayoutRetryClick : null);
    }

    public void showStatusView(int icon, String text, boolean retry) {
        showStatus(icon, text, retry);
    }

    public void showEmptyState(int icon, String text, boolean retry) {
        showStatus(icon, text, retry);
    }

    public void showEmptyView(int icon, String text, boolean retry) {
        showStatus(icon, text, retry);
    }

    public void showEmpty(int icon, String text, boolean retry) {
        showStatus(icon, text, retry);
    }

    public void finishRefresh() {
    }

    public void finishRefresh(boolean success) {
    }

    public void finishLoadMore() {
    }

    public void finishLoadMore(boolean success) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }

    public void setNoMoreData() {
    }

    public void showNoMoreData() {
        setNoMoreData();
    }

    public void noMoreData() {
        setNoMoreData();
    }

    public void showHasMoreData() {
    }

    public void resetLoadMore() {
    }

    public void setRefreshFailed(boolean failed) {
        finishRefresh(!failed);
    }

    public void setLoadMoreFailed(boolean failed) {
        finishLoadMore(!failed);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Puts a status text in place of a content view, or shows the content again. */
    static class StatusHelper {
        private final View content;
        private TextView text;

        StatusHelper(View content) {
            this.content = content;
        }

        /** A null message shows the content again. */
        void show(int icon, String message) {
            if (content == null || !(content.getParent() instanceof ViewGroup)) {
                return;
            }
            if (text == null) {
                ViewGroup parent = (ViewGroup) content.getParent();
                text = new TextView(content.getContext());
                text.setGravity(android.view.Gravity.CENTER);
                parent.addView(text, parent.indexOfChild(content) + 1, content.getLayoutParams());
            }
            text.setText(message);
            text.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            text.setVisibility(message == null ? View.GONE : View.VISIBLE);
            content.setVisibility(message == null ? View.VISIBLE : View.GONE);
        }

        /** A tap on the shown status calls retry; null makes it a plain text. */
        void onRetry(View.OnClickListener retry) {
            if (text != null) {
                text.setOnClickListener(retry);
                text.setClickable(retry != null);
            }
        }
    }
}
