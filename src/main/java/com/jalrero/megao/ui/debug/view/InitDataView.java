package com.jalrero.megao.ui.debug.view;

import com.jalrero.megao.core.mvp.BaseView2;
import com.jalrero.megao.entity.init.InitDataBean;

public interface InitDataView extends BaseView2 {

    /**
     * Called only after a successful load, once the loader has already been hidden.
     */
    void showInitData(InitDataBean dada);
}
