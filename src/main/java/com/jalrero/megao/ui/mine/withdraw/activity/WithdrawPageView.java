/*
 * Declares a single retry callback for a withdraw page.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import com.jalrero.megao.mvp.view.BaseView;

public interface WithdrawPageView extends BaseView {

    void onRetry();


}
