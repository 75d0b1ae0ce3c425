package com.jalrero.megao.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.vit.arch.base.ui.VRefreshBaseF;

/**
 * A pull-to-refresh fragment with a presenter, made with the fragment and dropped with it; a
 * fragment that wants EventBus events says so in useEventBus.
 */
public abstract class MvpRefreshFragment<P extends BasePresenter> extends VRefreshBaseF {

    protected P presenter;

    protected abstract P createPresenter();

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (useEventBus()) {
            registerEventBus();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
