/*
 * Each screen's setup and teardown run through here. onCreate emits CREATE, sets the layout, binds
 * the views and only then calls initViews() and initData(), so both hooks can use bound views.
 * Every life-cycle callback pushes its event into one BehaviorSubject, which bindToLifecycle turns
 * into a stop signal for requests. The loading dialog, the Gson and the refresh layout are made or
 * stored on demand. onDestroy releases the dialog, the EventBus registration and the immersion bar
 * together.
 */
package com.jalrero.megao.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.weiget.CustomLoadMoreView;
import com.jalrero.megao.weiget.LoadingDialog;
import com.jalrero.megao.weiget.refresh.PtrRefreshView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base screen of the module program: inflates getLayoutId(), binds the views, then runs
 * initViews() and initData(). It gives requests a life-cycle binding (bindToLifecycle), a loading
 * dialog, toasts, a shared Gson, EventBus registration and pull-to-refresh wiring, and it hands the
 * system's answer to a permission request on to PermissionRequest.
 */
public abstract class BaseActivity extends AppCompatActivity implements PtrRefreshView.RefreshCallback {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound at any
     * moment learns the screen's current state and picks the matching end event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public Context context;
    protected String tag;
    protected ImmersionBar mImmersionBar;
    private LoadingDialog loadingDialog;
    private Gson gson;
    /**
     * Set only by registerEventBus, so onDestroy unregisters only a screen that actually
     * registered.
     */
    private boolean eventBusRegistered;
    /**
     * Stays null until initPtrLayout is called; the refresh-end callbacks check for that.
     */
    private PtrFrameLayout ptrLayout;

    protected abstract int getLayoutId();

    /** Sets up the views once the layout is bound. */
    public void initViews() {
    }

    /** Loads the screen's data after initViews(). */
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted before initData runs, so a request bound there is tied to DESTROY
        // rather than to a later event.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        context = this;
        tag = getClass().getSimpleName();
        // The order matters: the views must be inflated before ButterKnife binds them, and bound
        // before initViews() touches them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData();
        // The status bar is styled last, after the subclass hooks; a screen that returns false
        // from isImmersionEnabled leaves mImmersionBar null, which onDestroy allows for.
        if (isImmersionEnabled()) initImmersionBar();
    }

    /** Whether the base sets up the status bar; screens that do it themselves return false. */
    protected boolean isImmersionEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    /** Ends a request's stream when the screen reaches the opposite life-cycle event. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end event depends on the last event seen: bound after CREATE the stream ends at
        // DESTROY, after RESUME it ends at PAUSE, after START it ends at STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    protected Gson getGson() {
        // Made on first use and then kept for the screen's life.
        if (gson == null) gson = new Gson();
        return gson;
    }

    /** Registers this screen for EventBus events; onDestroy unregisters it. */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
        eventBusRegistered = true;
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showToast(int msgRes) {
        ToastUtils.showShort(msgRes);
    }

    public void showLongToast(String msg) {
        ToastUtils.showLong(msg);
    }

    public void showLoadingDialog() {
        // Made on the first show and reused after that.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing if no dialog was ever shown.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /** The lists' load-more footer. */
    public LoadMoreView getLoadMoreView() {
        return new CustomLoadMoreView<>(true, "", null);
    }

    /** Pulling the layout down calls onRefresh(). */
    public void initPtrLayout(PtrFrameLayout ptr) {
        ptrLayout = ptr;
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the content cannot scroll further up, so pulling in the
                // middle of a list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    public void onRefresh() {
    }

    @Override
    public void onRefreshEnd() {
        // The isRefreshing check means a load that no pull started, such as the first load, ends
        // without touching the header.
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onRefreshSucceed() {
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            // The toast appears only when the user actually pulled, not after a silent reload.
            showToast("更新完成");
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system's result is passed on unchanged once the framework has seen it.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE is emitted before super.onPause, so streams bound in onResume end while the screen
        // is still in its paused-but-alive state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // STOP likewise goes out before the framework stops the screen.
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // DESTROY goes out first, so streams bound in onCreate end before the dialog, the EventBus
        // registration and the bar are released.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        dismissLoadingDialog();
        if (eventBusRegistered) EventBus.getDefault().unregister(this);
        if (mImmersionBar != null) mImmersionBar.destroy();
        super.onDestroy();
    }
}
