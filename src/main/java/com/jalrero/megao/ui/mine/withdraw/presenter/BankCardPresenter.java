/*
 * Backs the bank-card form. It loads the list of all banks, the province and city area list, and
 * the details of one saved card, and it submits the form either as a new card or as an update.
 * Every request goes through ApiRepository, and each subscription is handed to addDisposable for
 * the base presenter. Requests that call showLoading hide the loader again in both callbacks,
 * while loadAreaList never touches the loader. Server errors become toasts. A successful response
 * with missing data shows a generic server-error toast instead of reaching the view.
 */
package com.jalrero.megao.ui.mine.withdraw.presenter;

import android.text.TextUtils;

import com.jalrero.megao.base.presenter.BasePresenter;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.entity.withdraw.ApiAllBankInfoBean;
import com.jalrero.megao.entity.withdraw.ApiAreaListDataBean;
import com.jalrero.megao.entity.withdraw.ApiBankInfoBean;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.withDraw.activity.AccountSelectView;
import com.jalrero.megao.ui.mine.withdraw.model.BankCardModel;
import com.jalrero.megao.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BankCardPresenter extends BasePresenter<AccountSelectView> {

    private static final String TAG = "Presenter";

    public BankCardPresenter(AccountSelectView view) {
        super(view);
    }

    /**
     *  添加银行卡信息
     */
    private void addBankCard(BankCardModel model){
        view.showLoading();
        // Posts the params built by the model through submitForm. On success the view's showEmpty
        // is called, since the empty response has nothing to display.
        ApiRepository.getInstance().submitForm(model.buildBankParams()).subscribe(new BaseObserver<NetEmptyDataBean>() {
            @Override
            public void onApiError(ApiException e) {
                view.hideLoading();
                if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                    view.showToast(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(NetEmptyDataBean data) {
                view.hideLoading();
                view.showEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     *  保存银行卡信息
     */
    private void updateBankCard(BankCardModel model){
        view.showLoading();

        // Differs from addBankCard only in the repository call: the same buildBankParams map goes
        // through submitFieldMap instead.
        ApiRepository.getInstance().submitFieldMap(model.buildBankParams()).subscribe(new BaseObserver<NetEmptyDataBean>() {
            @Override
            public void onApiError(ApiException e) {
                view.hideLoading();
                if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                    view.showToast(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(NetEmptyDataBean data) {
                view.hideLoading();
                view.showEmpty();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     *  获取银行卡信息
     */
    public void loadBankInfo(String id){
        view.showLoading();
        ApiRepository.getInstance().getBankInfo(id).subscribe(new BaseObserver<ApiBankInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                view.hideLoading();
                if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                    view.showToast(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiBankInfoBean data) {
                view.hideLoading();
                // data.data holds the card detail. A response without it is reported as a server
                // error and is not passed on as null.
                if(data != null && data.data != null){
                    view.showBankDetail(data.data);
                }else {
                    view.showToast("服务器错误");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Checks province, bank, holder and card number in that order and returns on the first blank
     * one, so an incomplete form never sends a request.
     */
    public void submitBankCard(BankCardModel model){
        if(TextUtils.isEmpty(model.provinceId)){
            view.showToast(StringUtils.localize("信息未填写完全"));
            return;
        }
        if(TextUtils.isEmpty(model.bankId)){
            view.showToast("信息未填写完全");
            return;
        }
        if(TextUtils.isEmpty(model.accountHolder)){
            view.showToast("信息未填写完全");
            return;
        }
        if(TextUtils.isEmpty(model.cardNumber)){
            view.showToast("信息未填写完全");
            return;
        }

        // When isSubmitting is true the form takes the create path through submitForm; when it is
        // false it takes the update path through submitFieldMap. Both methods are private, so
        // within this class this is the only way to reach them.
        if(model.isSubmitting){
            addBankCard(model);
        }else {
            updateBankCard(model);
        }
    }

    /**
     *  获取所有银行卡列表
     */
    public void loadAllBanks(){
        view.showLoading();
        ApiRepository.getInstance().getAllBankInfo().subscribe(new BaseObserver<ApiAllBankInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                view.hideLoading();
                if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                    view.showToast(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiAllBankInfoBean data) {
                view.hideLoading();
                // An empty list is treated like a missing one. With zero banks the view gets the
                // server-error toast, not an empty list.
                if(data != null && data.list != null && data.list.data != null && data.list.data.size() > 0){
                    view.showBankList(data.list.data);
                }else {
                    view.showToast("服务器错误");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

            }
        });
    }

    /**
     *  获取地区列表: the provinces with, for each, the names of its cities
     */
    public void loadAreaList(){
        // This call neither shows nor hides the loading indicator, so it does not close a loader
        // opened by another request.
        ApiRepository.getInstance().getAreaList().subscribe(new BaseObserver<ApiAreaListDataBean>() {
            @Override
            public void onApiError(ApiException e) {
                if(e != null && !TextUtils.isEmpty(e.getError_msg())){
                    view.showToast(e.getError_msg());
                }
            }

            @Override
            public void onSuccess(ApiAreaListDataBean data) {
                if(data != null && data.list != null){
                    // Builds a list parallel to data.list, where index i holds the city names of
                    // province i. For example, province A with children a1 and a2, followed by
                    // province B with null child_data, gives [[a1, a2], []].
                    ArrayList<ArrayList<String>> areaList = new ArrayList<>();
                    for(ApiAreaListDataBean.ListItem province : data.list){
                        ArrayList<String> cities = new ArrayList<>();
                        // A province with null child_data still gets an empty entry, which keeps
                        // the indexes aligned with data.list.
                        if(province.child_data != null)
                            for(ApiAreaListDataBean.ListItem city : province.child_data) cities.add(city.name);
                        areaList.add(cities);
                    }
                    // The view receives both the raw bean and the nested name lists, and both keep
                    // the same province order.
                    view.showAreaList(data, areaList);
                }else {
                    view.showToast("服务器错误");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
