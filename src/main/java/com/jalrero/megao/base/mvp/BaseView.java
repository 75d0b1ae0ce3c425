package com.jalrero.megao.base.mvp;

/** View of an MVP screen. */
public interface BaseView {

    void finishRefresh();
}
