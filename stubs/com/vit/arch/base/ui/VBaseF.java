// Stand-in for com.vit.arch's base fragment (library not served), written from its subclasses:
// it inflates the layout, binds ButterKnife, runs the init hooks in order, shows toasts and a
// loading dialog that hideLoading or a status call closes, registers EventBus when it declares a subscriber or on request, and switches a content view to a status text. A
// fragment without a refresh layout ignores the refresh calls (VRefreshBaseF handles them).
package com.vit.arch.base.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class VBaseF extends Fragment {

    /** The tag under which a fragment keeps its ImmersionBar style. */
    protected final String IMMERSION_TAG = getClass().getName();

    protected final String TAG = getClass().getSimpleName();

    /** The fragment's inflated layout. */
    protected View rootView;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private VBaseA.StatusHelper status;
    private boolean firstVisibleDone;

    public abstract int getLayoutId();

    public void initParams() {
    }

    public void initConfig() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initImmersionBar() {
    }

    public void initData() {
    }

    /** Loads the fragment's data, after initData. */
    protected void loadData() {
    }

    /** Called on the first resume while the fragment is shown. */
    public void onFirstUserVisible() {
    }

    /** The view that showContent/showEmpty/showError switch; 0 for none. */
    public int getContentContainerId() {
        return getStatusLayoutId();
    }

    /** The status view's id under the name some fragments give it. */
    public int getStatusLayoutId() {
        return getMultiStatusViewId();
    }

    public int getMultiStatusViewId() {
        return getContentViewId();
    }

    /** The status view's id under the names other fragments give it. */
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        initConfig();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife();
        status = new VBaseA.StatusHelper(getContentContainerId() == 0 ? null : view.findViewById(getContentContainerId()));
        initView();
        initViews();
        initImmersionBar();
        initData();
        loadData();
        if (VBaseA.subscribes(this)) {
            registerEventBus();
        }
    }

    /** Binds the fragment's @BindView fields to its view; binding again replaces the old one. Before the view exists (a call from initParams) there is nothing to bind yet: onViewCreated binds. */
    public void bindButterKnife() {
        if (rootView == null) {
            return;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstVisibleDone && !isHidden()) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void showToast(CharSequence text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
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

    public void dismissLoadingView() {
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
    public void onDestroyView() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
