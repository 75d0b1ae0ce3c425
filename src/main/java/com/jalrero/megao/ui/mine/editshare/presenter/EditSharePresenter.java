/*
 * Loads the data behind the share-editing screen: the share record for an id, and separately the
 * default watermark. loadEditShare drives the screen's status layer, moving from a loading status
 * to an error status, plain content, or the filled share data followed by its image paths.
 * loadDefaultWaterMark shows no loading state and reports failures only as a toast.
 */
package com.jalrero.megao.ui.mine.editshare.presenter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.editshare.ApiDefaultMarkBean;
import com.jalrero.megao.entity.editshare.ApiEditShareBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.editshare.activity.EditShareView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享页面的Presenter
 */
public class EditSharePresenter extends BasePresenter<EditShareView> {
    public EditSharePresenter(EditShareView IView) {
        super(IView);
    }

    public void loadEditShare(String id) {
        view.showLoadingStatus();
        ApiRepository.getInstance().getEditShare(id)
                .subscribe(new BaseObserver<ApiEditShareBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // With an exception its message is shown on an empty-status page; a null
                        // exception falls back to plain content instead.
                        if (e != null) {
                            view.showStatus(R.drawable.mui_multistatus_default_empty, e.getError_msg(), false);
                        } else {
                            view.showContent();
                        }
                    }

                    @Override
                    public void onSuccess(ApiEditShareBean data) {
                        // A missing body or list switches to content without filling anything in,
                        // and hideLoadingStatus is not called on this path.
                        if (data == null || data.list == null) {
                            view.showContent();
                            return;
                        }
                        view.hideLoadingStatus();
                        view.showShareData(data);

                        // Only the path of each share image is passed on, e.g. three images give a
                        // list of three paths; with a null or empty image list showImages is never
                        // called.
                        List<ApiEditShareBean.GoodsImg> imgs = data.list.share_img;
                        ArrayList<String> imagePaths = new ArrayList<>();
                        if (imgs != null) {
                            for (int i = 0; i < imgs.size(); i++) {
                                imagePaths.add(imgs.get(i).path);
                            }
                        }
                        if (imagePaths.size() > 0) {
                            view.showImages(imagePaths);
                        }
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 加载默认水印
     */
    public void loadDefaultWaterMark() {
        ApiRepository.getInstance().getDefaultWaterMark()
                .subscribe(new BaseObserver<ApiDefaultMarkBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        if (e != null) {
                            // The message is toasted even when it is empty, unlike the other
                            // presenters' error handling.
                            view.showToast(e.getError_msg());
                        }
                    }

                    @Override
                    public void onSuccess(ApiDefaultMarkBean data) {
                        // A null body is ignored with no message.
                        if (data != null) {
                            view.showDefaultWaterMark(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
