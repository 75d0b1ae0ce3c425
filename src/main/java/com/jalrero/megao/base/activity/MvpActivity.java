package com.jalrero.megao.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.vit.arch.base.ui.VBaseA;

/**
 * A screen with a presenter, made before the screen's views and dropped with the screen; a screen
 * that wants EventBus events says so in useEventBus.
 */
public abstract class MvpActivity<P extends BasePresenter> extends VBaseA {

    protected P presenter;

    protected abstract P createPresenter();

    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (useEventBus() || isRegisterEventBus()) {
            registerEventBus();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
