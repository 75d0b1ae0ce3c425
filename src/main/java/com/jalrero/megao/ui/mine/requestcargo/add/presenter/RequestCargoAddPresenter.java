/*
 * Submits a new cargo request with images, and can first prefill the view from an existing item's
 * detail. uploadImages uploads each picked image that has no upload id yet, collecting ids into
 * the form. Once the number collected equals itemCount, submitRequest sends the ids together with
 * the form's fields. The uploading flag is shared across the upload callbacks, so a batch shows at
 * most one failure toast.
 */
package com.jalrero.megao.ui.mine.requestcargo.add.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.goodscargo.ApiAddRequestCargoBean;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;
import com.jalrero.megao.entity.goodscargo.GoodsCargoImgBean;
import com.jalrero.megao.entity.upload.ApiGetUploadBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.add.activity.AddRequestCargoView;
import com.jalrero.megao.ui.mine.requestcargo.model.GoodsCargoForm;

import io.reactivex.disposables.Disposable;

public class RequestCargoAddPresenter extends BasePresenter<AddRequestCargoView> {

    public RequestCargoAddPresenter(AddRequestCargoView view) {
        super(view);
    }

    /**
     * Issues the same detail request as the cargo center presenter and fills this view through
     * showGoodsDetail. hideLoading runs on both outcomes whatever showLoading was.
     */
    public void loadGoodsDetail(String goodsId, boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        ApiRepository.getInstance().getGoodsCargoDetail(goodsId).subscribe(new BaseObserver<ApiGoodsCargoDetailBean>() {

            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showToast(error.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiGoodsCargoDetailBean data) {
                view.hideLoading();
                if (data != null && data.data != null) {
                    view.showGoodsDetail(data.data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestCargoAddPresenter.this.addDisposable(d);
            }
        });
    }

    /**
     * Set true when a batch starts and cleared on the first upload failure, so later failures in
     * the same batch show no further toast.
     */
    private boolean uploading;

    /**
     * Submission happens only when uploadIds.size() equals itemCount. For example, with three
     * photos, one already uploaded, and itemCount 3, the first loop adds one id and two uploads
     * must succeed before submitting.
     */
    public void uploadImages(final GoodsCargoForm form, final int itemCount) {
        view.showLoading();
        uploading = true;
        // Clearing first lets a retry start from scratch. Ids of images uploaded earlier are
        // re-added by the loop below instead of piling up.
        form.uploadIds.clear();
        // Images that already carry an upload id are reused without uploading again
        for (GoodsCargoImgBean item : form.images) {
            if (!item.isAddImg && !TextUtils.isEmpty(item.upload_id)) {
                form.uploadIds.add(item.upload_id);
                // If every image already has an id, the request is submitted here and no upload
                // starts.
                if (form.uploadIds.size() == itemCount) {
                    submitRequest(form);
                    return;
                }
            }
        }
        int imageCount = form.images.size();
        for (int i = 0; i < imageCount; i++) {
            final GoodsCargoImgBean item = form.images.get(i);
            // Skips the add-image entry and the images already counted above, so each image
            // contributes one id.
            if (item.isAddImg || !TextUtils.isEmpty(item.upload_id)) {
                continue;
            }
            ApiRepository.getInstance().uploadImage(item.path, "pushase").subscribe(new BaseObserver<ApiGetUploadBean>() {

                @Override
                public void onApiError(ApiException error) {
                    view.hideLoading();
                    // Error codes "1000" and "1002" show the server's message. Any other code, or
                    // a null error, shows a generic upload-failed toast.
                    if (error == null || !(error.getError_code().equals("1002") || error.getError_code().equals("1000"))) {
                        if (uploading) {
                            uploading = false;
                            view.showToast("上传图片失败");
                        }
                    } else {
                        if (uploading) {
                            uploading = false;
                            view.showToast(error.getError_msg());
                        }
                    }
                }

                @Override
                public void onSuccess(ApiGetUploadBean data) {
                    // A success without a payload adds no id, so the count cannot reach itemCount
                    // through this upload.
                    if (data != null && data.data != null) {
                        item.upload_id = data.data.upload_id;
                        form.uploadIds.add(item.upload_id);
                    }
                    // Checked after every success, so whichever upload completes the count
                    // triggers the submit.
                    if (form.uploadIds.size() == itemCount) {
                        submitRequest(form);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    RequestCargoAddPresenter.this.addDisposable(d);
                }
            });
        }
    }

    /**
     * Sends the collected ids with the toParams map. Success reaches the view only when the server
     * returns a non-empty purchaseGoodsApplyId.
     */
    private void submitRequest(GoodsCargoForm form) {
        ApiRepository.getInstance().submitAddRequestCargo(form.uploadIds, form.toParams()).subscribe(new BaseObserver<ApiAddRequestCargoBean>() {
            @Override
            public void onApiError(ApiException error) {
                view.hideLoading();
                if (error != null && !TextUtils.isEmpty(error.getError_msg())) {
                    view.showToast(error.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiAddRequestCargoBean data) {
                view.hideLoading();
                if (data != null && data.data != null && !TextUtils.isEmpty(data.data.purchaseGoodsApplyId)) {
                    view.onRequestSubmitted(data.data.purchaseGoodsApplyId);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestCargoAddPresenter.this.addDisposable(d);
            }
        });
    }
}
