package com.jalrero.megao.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter of an MVP screen: holds its view and the requests it started, which detach() disposes
 * of.
 */
public class BasePresenter<V> {

    public V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void detach() {
        disposables.clear();
        view = null;
    }
}
