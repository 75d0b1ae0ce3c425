package com.jalrero.megao.ui.mine.editsender.activity;

import com.jalrero.megao.mvp.view.BaseView2;

public interface AddOrEditSenderNameView extends BaseView2 {
    /**
     * Called after a save, and the activity then returns RESULT_OK and closes.
     */
    void onSaveSuccess();
}
