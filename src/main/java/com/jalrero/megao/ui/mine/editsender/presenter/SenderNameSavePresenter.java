/*
 * Saves one sender name, either as a new entry or as a rename of an existing one, and reports the
 * result to the add-or-edit view. Loading is shown for the request; a failure toasts the server
 * message when one is present, and success toasts a localized confirmation before calling
 * onSaveSuccess.
 */
package com.jalrero.megao.ui.mine.editsender.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.entity.senderlist.ApiSenderNameListBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.editsender.activity.AddOrEditSenderNameView;
import com.jalrero.megao.util.StringUtils;

import io.reactivex.disposables.Disposable;

public class SenderNameSavePresenter extends BasePresenter<AddOrEditSenderNameView> {
    public SenderNameSavePresenter(AddOrEditSenderNameView IView) {
        super(IView);
    }

    /**
     * @param type 1=添加 2=修改
     */
    public void saveSenderName(ApiSenderNameListBean.Data bean, String name, int type) {
        // Only type 2 sends a rename using bean.id; any other type submits a new name, and since
        // bean.id is then never read, bean may be null in that case.
        view.showLoading();
        (type == 2 ? ApiRepository.getInstance().updateName(bean.id, name)
                : ApiRepository.getInstance().submitName(name))
                .subscribe(new BaseObserver<NetEmptyDataBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        view.hideLoading();
                        if (e != null && !TextUtils.isEmpty(e.getError_msg())) {
                            view.showToast(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(NetEmptyDataBean data) {
                        view.hideLoading();
                        // The confirmation text uses type 1 for added and every other value for
                        // modified.
                        if (type == 1) {
                            view.showToast(StringUtils.localize("添加成功"));
                        } else {
                            view.showToast(StringUtils.localize("修改成功"));
                        }
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


}
