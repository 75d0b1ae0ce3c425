package com.jalrero.megao.ui.mine.editsender.activity;

import com.jalrero.megao.mvp.view.BaseView;

public interface AddOrEditSenderNameView extends BaseView {
    /**
     * Called after a save, and the activity then returns RESULT_OK and closes.
     */
    void onSaveSuccess();
}
