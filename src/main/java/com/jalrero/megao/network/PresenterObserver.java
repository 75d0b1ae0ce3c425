/*
 * Observer that registers each subscription with the presenter given to it, then lets go of that
 * presenter.
 */
package com.jalrero.megao.network;

import com.jalrero.megao.base.mvp.ApiBaseBean;
import com.jalrero.megao.base.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class PresenterObserver<T extends ApiBaseBean> extends BaseObserver<T> {

    private WeakReference<BasePresenter> presenterRef;

    public PresenterObserver(BasePresenter presenter) {
        this.presenterRef = new WeakReference<BasePresenter>(presenter);
    }

    @Override
    public void onSubscribe(Disposable d) {
        //解除绑定  内存泄漏
        presenterRef.get().addDisposable(d);
        // presenterRef is null after the first subscribe, so subscribing the same observer a
        // second time throws NullPointerException.
        presenterRef.clear();
        presenterRef = null;
    }

}
