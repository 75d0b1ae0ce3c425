/*
 * Fetches one warehouse goods detail by id and hands its data to YunWarehouseDetailView, with a
 * loading overlay shown while the request runs.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.presenter;

import com.jalrero.megao.R;
import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.warehouse.ApiYunWarehouseDetailBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.YunWarehouseDetailView;

import io.reactivex.disposables.Disposable;

public class WarehouseGoodsDetailPresenter extends BasePresenter<YunWarehouseDetailView> {

    public WarehouseGoodsDetailPresenter(YunWarehouseDetailView IView) {
        super(IView);
    }

    public void loadWarehouseGoodsDetail(String warehouseGoodsId) {
        // There is no flag here: the overlay is shown on every call, and both callbacks below hide
        // it.
        view.showLoading();
        ApiRepository.getInstance().getYunWarehouseDetail(warehouseGoodsId)
                .subscribe(new BaseObserver<ApiYunWarehouseDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiYunWarehouseDetailBean detailBean) {
                        view.hideLoading();
                        // A missing body or data leaves the screen as it was, except that the
                        // overlay is gone.
                        if (detailBean != null && detailBean.data != null) {
                            view.showDetail(detailBean.data);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        view.hideLoading();
                        if (e != null) {
                            // The server's error text is shown with the empty-cargo image; a null
                            // exception only hides the overlay.
                            view.showStatus(R.mipmap.ic_request_cargo_empty, e.getError_msg(), false);
                        }
                    }
                });
    }
}
