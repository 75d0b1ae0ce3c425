package com.jalrero.megao.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.jalrero.megao.weiget.CustomLoadMoreView;
import com.jalrero.megao.weiget.LoadingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base tab or page of the module program: inflates getLayoutId(), binds the views, then runs
 * initView() and initData(). Like BaseActivity it gives requests a life-cycle binding, a loading
 * dialog, toasts, a shared Gson, EventBus registration and pull-to-refresh wiring.
 */
public abstract class BaseFragment extends Fragment {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private Gson gson;
    private boolean eventBusRegistered;
    protected PtrFrameLayout ptrLayout;
    protected Context context;
    protected String tag = getClass().getSimpleName();

    public abstract int getLayoutId();

    /** Sets up the views once the layout is bound. */
    public void initView() {
    }

    /** Loads the page's data after initView(). */
    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initView();
        initData();
    }

    /** Ends a request's stream when the page reaches the opposite life-cycle event. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    protected Gson getGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }

    /** Registers this page for EventBus events; onDestroy unregisters it. */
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

    public void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    public void hideLoading() {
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
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    public void onRefresh() {
    }

    /** Hooks a screen may use while its views are set up. */
    protected void initToolbar() {
    }

    protected void initListeners() {
    }

    /** The pull-to-refresh ends with a toast that the list is up to date. */
    public void onRefreshSucceed() {
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            showToast("更新完成");
            ptrLayout.refreshComplete();
        }
    }

    public void showLongToast(int msgRes) {
        ToastUtils.showLong(msgRes);
    }

    /** Ends a running pull refresh. */
    public void onRefreshEnd() {
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        hideLoading();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (eventBusRegistered) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
