/*
 * View contract through which the presenter delivers the fetched init data.
 */
package com.jalrero.megao.ui.debug.view;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.init.InitDataBean;

public interface InitDataView extends BaseView {

    void showInitData(InitDataBean dada);
}
