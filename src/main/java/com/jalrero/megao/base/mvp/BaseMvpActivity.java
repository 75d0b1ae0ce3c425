/*
 * Base screen for MVP activities. onCreate locks portrait, inflates the layout from getLayoutId
 * and binds views. It then builds the presenter and model reflectively from the subclass's two
 * generic type arguments before calling initPresenter and initViews. It also provides loading
 * dialogs, toasts, load-more footers, an optional status bar setup and pull-to-refresh wiring
 * whose begin event calls the overridable onRefresh. onDestroy releases the presenter, Rx
 * subscriptions, event bus registration and status bar set up earlier.
 */
package com.jalrero.megao.base.mvp;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rx.SubscriptionManager;
import com.jalrero.megao.weiget.CustomLoadMoreView;
import com.jalrero.megao.weiget.LoadingDialog;
import com.jalrero.megao.weiget.refresh.PtrRefreshView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrHeader;
import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;

public abstract class BaseMvpActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity implements PtrRefreshView.RefreshCallback {

    public SubscriptionManager subscriptions;
    private LoadingDialog loadingDialog;
    public P presenter;
    public M model;
    public Context context;
    protected String tag;
    private MSRefreshPtrLayout ptrLayout;
    private boolean eventBusRegistered;
    private Gson gson;
    protected ImmersionBar mImmersionBar;
    protected Gson getGson(){
        // Created lazily on first use and reused afterwards.
        if(gson==null)gson = new Gson();
        return gson;
    }

    /**
     * 注册为event bus事件消费者，不需要时可不执行
     */
    public void registerEventBus(){
        EventBus.getDefault().register(this);
        // The flag lets onDestroy unregister only for activities that called this method.
        eventBusRegistered = true;
    }

    /**
     * 锁定竖屏
     */
    private void lockPortrait(){
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public LoadMoreView createDefaultLoadMoreView() {
        return new CustomLoadMoreView<>(true, "", null);
    }
    public LoadMoreView createLoadMoreView(boolean hasData) {
        return new CustomLoadMoreView<>(hasData, "", null);
    }
    public LoadMoreView createLoadMoreViewForTag(String emptyTips) {
        return new CustomLoadMoreView<>(true, emptyTips, null);
    }
    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        super.onCreate(savedInstanceState);
        subscriptions = new SubscriptionManager();
        lockPortrait();
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        context = this;

        // Example: for a subclass declared with <AfterSalePresenter, AfterSaleModel>, index 0
        // yields a new AfterSalePresenter and index 1 a new AfterSaleModel; either is null if it
        // cannot be built.
        presenter = newInstanceOfTypeArg(this, 0);
        model = newInstanceOfTypeArg(this, 1);

        // Guarded because the reflective creation returns null on failure.
        if (presenter != null)
            presenter.view = this;
        tag = getClass().getSimpleName();

        // Both hooks run after presenter and model exist, so subclasses can use them here.
        initPresenter();
        initViews();

        if(isImmersionBarEnabled())initImmersionBar();
    }

    /**
     * 是否开启沉浸式状态栏，默认开启，如关闭，请复写方法
     */
    protected boolean isImmersionBarEnabled(){
        return true;
    }
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .keyboardEnable(true)
                .statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    public void showLoading() {
        // Each call creates a new dialog and overwrites the field, so hideLoading dismisses only
        // the one from the latest show call.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void showLoadingWithMessage(String msg) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showToastRes(int msg){
        ToastUtils.showShort(msg);
    }
    public void showLongToastRes(int msg){
        ToastUtils.showLong(msg);
    }

    public void showLongToast(String msg){
        ToastUtils.showLong(msg);
    }

    public void onResultReceived(String key,int size){

    }

    protected void showLoadingInContext() {
        if (context != null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    protected void hideLoadingInContext() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detach();

        if (subscriptions != null)
            subscriptions.unsubscribeAll();

        // Unregisters only if registerEventBus() was called, as tracked by the flag.
        if (eventBusRegistered)EventBus.getDefault().unregister(this);

        if(mImmersionBar != null){
            mImmersionBar.destroy();
        }
    }

    public <T> T newInstanceOfTypeArg(Object o, int position) {
        try {
            // Reads the direct superclass of o's runtime class, so a class further down the
            // hierarchy without its own type arguments gets a ClassCastException, which is caught.
            // The chosen class needs a no-argument constructor reachable here.
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass())).getActualTypeArguments()[position]).newInstance();
        } catch (InstantiationException e) {
            Log.i(tag, "getT:InstantiationException ");
        } catch (IllegalAccessException e) {
            Log.i(tag, "getT:IllegalAccessException ");
        } catch (ClassCastException e) {
            Log.i(tag, "getT:IllegalAccessException ");
        }
        // Any caught failure leaves the result null, so callers must check it.
        return null;
    }

    public void initPtrLayout(MSRefreshPtrLayout ptr) {
        // Kept so onRefreshEnd and onRefreshSucceed can finish the refresh on this layout.
        ptrLayout = ptr;
        MSRefreshPtrHeader header = new MSRefreshPtrHeader(this);
        // The header is registered as a UI handler and set as the header view so it both renders
        // and follows the pull state.
        ptr.addPtrUIHandler(header);
        ptr.setHeaderView(header);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Allows a pull only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
            }
        });
    }
    /**添加需要更新的界面的下拉刷新方法*/
    public void onRefresh() {
    }

    /**
     * 下拉刷新状态接口
     */
    @Override
    public void onRefreshEnd() {
        // Checks isRefreshing so results from the first load or from load-more, which arrive
        // without a pull, do nothing here.
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onRefreshSucceed() {
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            showToast("更新完成");
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverse slide animation for leaving, paired with the one set in onCreate.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the analytics agent under the simple class name set in onCreate.
        com.umeng.analytics.MobclickAgent.onPageStart(tag);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(tag);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

}
