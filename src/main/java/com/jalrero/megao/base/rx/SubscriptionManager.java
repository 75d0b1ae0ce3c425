package com.jalrero.megao.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps a screen's running requests so that they are all disposed of when the screen closes.
 */
public class SubscriptionManager {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void unsubscribeAll() {
        disposables.clear();
    }
}
