package com.jalrero.megao.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.vit.arch.base.ui.VRefreshBaseA;

/**
 * A pull-to-refresh screen with a presenter, made before the screen's views and dropped with the
 * screen.
 */
public abstract class MvpRefreshActivity<P extends BasePresenter> extends VRefreshBaseA {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
