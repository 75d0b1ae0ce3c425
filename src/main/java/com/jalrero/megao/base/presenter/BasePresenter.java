package com.jalrero.megao.base.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The ui half's presenter: holds its view and the requests it started, which end with the screen
 * (detach).
 */
public class BasePresenter<V> {

    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Cancels the requests still running and drops the view. */
    public void detach() {
        disposables.clear();
        view = null;
    }
}
