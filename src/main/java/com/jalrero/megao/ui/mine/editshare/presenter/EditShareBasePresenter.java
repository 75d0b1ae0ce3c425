/*
 * Presenter bound to EditShareBaseView that adds nothing beyond passing the view to BasePresenter.
 */
package com.jalrero.megao.ui.mine.editshare.presenter;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.ui.mine.editshare.activity.EditShareBaseView;

public class EditShareBasePresenter extends BasePresenter<EditShareBaseView> {
    public EditShareBasePresenter(EditShareBaseView IView) {
        super(IView);
    }


}
