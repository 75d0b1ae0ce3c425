/*
 * Wraps every backend request in an RxJava Observable behind one lazily created shared instance,
 * obtained through getInstance. Each request method asks the superclass for a service with
 * getService, whose two arguments uploadDataByForm names base and version. It then calls one
 * service method and composes the shared transformer. That transformer subscribes on the io
 * scheduler, delivers on the Android main thread, and hands each HttpResult to flatResponse.
 * flatResponse emits the payload on success or an ApiException on failure. The upload methods
 * first compress local image paths on an io thread with ImageCompressor, pack them into a
 * multipart body, and send that body through the same transformer.
 */
package com.jalrero.megao.net.rxjava;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.bean.api.ApiCollectOrCancelBean;
import com.jalrero.megao.bean.api.ApiDefaultAddress;
import com.jalrero.megao.bean.api.ApiDeleteAddressBean;
import com.jalrero.megao.bean.api.ApiJoinCarBean;
import com.jalrero.megao.bean.api.ApiModifyPassWordBean;
import com.jalrero.megao.bean.api.ApiOrderSubmitBean;
import com.jalrero.megao.bean.api.ApiShopCartSubmitBean;
import com.jalrero.megao.bean.api.ApiShopModifyNumBean;
import com.jalrero.megao.bean.rx.RxAddDataBean;
import com.jalrero.megao.bean.rx.RxAddressListBean;
import com.jalrero.megao.bean.rx.RxAfterSaleBean;
import com.jalrero.megao.bean.rx.RxAlipayBean;
import com.jalrero.megao.bean.rx.RxArticleCommentBean;
import com.jalrero.megao.bean.rx.RxArticleDataBean;
import com.jalrero.megao.bean.rx.RxBankListBean;
import com.jalrero.megao.bean.rx.RxBankVersion;
import com.jalrero.megao.bean.rx.RxBrandListDateBean;
import com.jalrero.megao.bean.rx.RxBrandOrPageOrGoodBean;
import com.jalrero.megao.bean.rx.RxBrowsingHistoryBean;
import com.jalrero.megao.bean.rx.RxCarNumBean;
import com.jalrero.megao.bean.rx.RxCategoryBean;
import com.jalrero.megao.bean.rx.RxCommentBean;
import com.jalrero.megao.bean.rx.RxCouponListBean;
import com.jalrero.megao.bean.rx.RxDiaryInfoBean;
import com.jalrero.megao.bean.rx.RxDivideOrderBean;
import com.jalrero.megao.bean.rx.RxExpressInfoBean;
import com.jalrero.megao.bean.rx.RxFashionDiaryBean;
import com.jalrero.megao.bean.rx.RxFashionGoodBean;
import com.jalrero.megao.bean.rx.RxFiltrateBean;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;
import com.jalrero.megao.bean.rx.RxFinancialDetailsBean;
import com.jalrero.megao.bean.rx.RxGoodDetailsBean;
import com.jalrero.megao.bean.rx.RxGoodDetailsEvaluateBean;
import com.jalrero.megao.bean.rx.RxGoodDetailsEvaluateCountBean;
import com.jalrero.megao.bean.rx.RxGuessYouLikeBean;
import com.jalrero.megao.bean.rx.RxHistoryPayeeBean;
import com.jalrero.megao.bean.rx.RxHomeDataBean;
import com.jalrero.megao.bean.rx.RxHotWordBean;
import com.jalrero.megao.bean.rx.RxHtmlBean;
import com.jalrero.megao.bean.rx.RxIncomeDataBean;
import com.jalrero.megao.bean.rx.RxJoinCarNumBean;
import com.jalrero.megao.bean.rx.RxLinkGoodsBean;
import com.jalrero.megao.bean.rx.RxMatchBean;
import com.jalrero.megao.bean.rx.RxJalreRoInstituteDetailsBean;
import com.jalrero.megao.bean.rx.RxMessageBean;
import com.jalrero.megao.bean.rx.RxMessageNum;
import com.jalrero.megao.bean.rx.RxMineDataBean;
import com.jalrero.megao.bean.rx.RxMineDiaryBean;
import com.jalrero.megao.bean.rx.RxMineQrCodeBean;
import com.jalrero.megao.bean.rx.RxModifyAddressBean;
import com.jalrero.megao.bean.rx.RxModifyNameAndHeadBean;
import com.jalrero.megao.bean.rx.RxMyManagerBean;
import com.jalrero.megao.bean.rx.RxNewBrandListBean;
import com.jalrero.megao.bean.rx.RxNewOrDiscountGoodBean;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.bean.rx.RxOrderIdBean;
import com.jalrero.megao.bean.rx.RxOrderListBean;
import com.jalrero.megao.bean.rx.RxPartnerBean;
import com.jalrero.megao.bean.rx.RxPopupAdBean;
import com.jalrero.megao.bean.rx.RxProvinceBean;
import com.jalrero.megao.bean.rx.RxRefundDetailsBean;
import com.jalrero.megao.bean.rx.RxRefundGoodsBean;
import com.jalrero.megao.bean.rx.RxSaleExplainBean;
import com.jalrero.megao.bean.rx.RxSaleInfoBean;
import com.jalrero.megao.bean.rx.RxSalesStatisticsBean;
import com.jalrero.megao.bean.rx.RxSearchResultBean;
import com.jalrero.megao.bean.rx.RxSelectEvaluateGoods;
import com.jalrero.megao.bean.rx.RxServiceBean;
import com.jalrero.megao.bean.rx.RxSetShopBean;
import com.jalrero.megao.bean.rx.RxShopBean;
import com.jalrero.megao.bean.rx.RxStartAdBean;
import com.jalrero.megao.bean.rx.RxStateOrderInfoBean;
import com.jalrero.megao.bean.rx.RxTakeCashBean;
import com.jalrero.megao.bean.rx.RxTakeCashDataBean;
import com.jalrero.megao.bean.rx.RxTakeCashDetailsBean;
import com.jalrero.megao.bean.rx.RxThirdPartyBean;
import com.jalrero.megao.bean.rx.RxTipsGoodBean;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.bean.rx.RxVerifyCodeBean;
import com.jalrero.megao.net.ApiConstants;
import com.jalrero.megao.utils.PasswordEncoder;
import com.jalrero.megao.utils.compress.ImageCompressor;

import java.util.List;
import java.util.Map;

/**
 * 请求统一处理类，将model层处理请求后的rx逻辑例如 线程转换、结果过滤 放在这里
 *
 */

public class ApiWrapper extends RetrofitUtil {

    /**
     * Media type string passed to MediaType.parse. UpUserHeadData and submitRefundData use it as
     * the type of the whole multipart body, while uploadDataByForm uses it as the content type of
     * each image part.
     */
    public static final String TYPE_FORM_DATA = "multipart/form-data";

    /**
     * Content type given to each compressed image part in UpUserHeadData and submitRefundData.
     */
    public static final String TYPE_IMAGE = "image/*";

    /**
     * The one shared instance, built on first use by getInstance. The constructor is private, so
     * no other class can make a second one.
     */
    private static ApiWrapper apiWrapper = null;

    /**
     * Log tag used by the Log.i calls in the login, verify-code and third-party methods near the
     * end of the class.
     */
    private String TAG = "ApiWrapper";

    private ApiWrapper() {

    }

    /**
     * Returns the shared instance, creating it on the first call. The outer null check skips the
     * lock once the instance exists. The inner check, made while holding the class lock, makes a
     * thread that waited behind another reuse the object that thread built instead of creating its
     * own. The upload chains call back into getInstance, so they reach this same object.
     */
    public static ApiWrapper getInstance() {

        if (apiWrapper == null) {
            synchronized (ApiWrapper.class) {
                if (apiWrapper == null) {
                    apiWrapper = new ApiWrapper();
                }
            }
        }

        return apiWrapper;
    }

    public void getddS() {
        applySchedulers();
    }

    /**
     * 切断异步和回调断的方法
     *
     * @param <T> 真正返回的数据
     */
    protected <T> ObservableTransformer<HttpResult<T>, T> applySchedulers() {

        // Hands back the single shared transformer, cast to the caller's T. The cast is unchecked,
        // so the declared return type only holds if the service method really emits HttpResult<T>.
        // Each request method ends with compose(applySchedulers()), and that is how they all get
        // the same threading and unwrapping.
        return (ObservableTransformer<HttpResult<T>, T>) transformer;
    }

    /**
     * One raw transformer reused by every request. It keeps no per-call state of its own, so a
     * single instance serves all the typed applySchedulers calls.
     */
    protected final ObservableTransformer transformer =
            new ObservableTransformer() {
                @Override
                public ObservableSource apply(Observable upstream) {
                    // The order of steps matters. subscribeOn(io) makes the upstream service call
                    // subscribe on an io thread, and observeOn(main) moves delivery to the Android
                    // main thread. flatMap comes after that, so flatResponse and the subscriber's
                    // callbacks both run on the main thread. Transport errors from upstream never
                    // reach flatMap and arrive as the upstream's own onError; flatResponse only
                    // handles responses that did arrive.
                    return upstream.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(response -> ApiWrapper.this.flatResponse((HttpResult) response));
                }
            };

    /**
     * 接口通用逻辑错误处理
     */
    public <T> Observable<T> flatResponse(final HttpResult<T> response) {

        // Turns one HttpResult into a stream of its payload. On success it passes getData() and
        // then calls c(), so callers get at most one value. On failure it passes an ApiException
        // with the response's code and err, and never the data. Each emitter call is guarded by
        // emitter.isDisposed(), so nothing is passed once b() returns true.
        return Observable.create(
                (ObservableOnSubscribe<T>) (ObservableEmitter<T> emitter) -> {

                    // isSuccess decides the branch. The lambda runs once per subscription to the
                    // returned Observable and uses the HttpResult already captured, so
                    // re-subscribing re-emits from that object rather than repeating the request.
                    if (response.isSuccess()) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(response.getData());
                        }

                        if (!emitter.isDisposed()) {
                            emitter.onComplete();
                        }

                        // Returning here keeps a successful response from falling through into the
                        // error branch below.
                        return;
                    }

                    // The numeric code travels inside the ApiException next to getErr(), so an
                    // onError handler can tell server-side failures apart by code.
                    int code = response.getCode();

                    if (!emitter.isDisposed()) {
                        emitter.onError(new ApiException(code, response.getErr()));
                    }
                });
    }

    /**
     * Compresses the image at imgUrl and uploads it as a multipart form. synchronized only covers
     * building this chain; the compression and upload run later, when someone subscribes, and are
     * not under the lock. observeOn(io) right after just puts the compression in map on an io
     * thread. The inner upUserHead call then applies the shared transformer, so the result reaches
     * the subscriber on the main thread.
     */
    public synchronized Observable<RxModifyNameAndHeadBean> UpUserHeadData(final Context context, final String touristId, final String imgUrl) {
        return Observable.just(imgUrl)
                .observeOn(Schedulers.io())
                //将图片压缩成byte数组
                .map(path -> ImageCompressor.with(context).compressToBytes(path))
                .flatMap(bytes -> {
                            //gif结尾的文件名改为png
                            String fileName = imgUrl.replaceFirst("gif$", "png");
                            // fileName is the whole imgUrl with a trailing "gif" replaced: "a.gif"
                            // becomes "a.png", and "a.jpg" stays as it is, since the "gif$"
                            // pattern only matches at the end. Besides the image part, the body
                            // carries the fixed text field data[type].
                            MultipartBody requestBody = new MultipartBody.Builder()
                                    .setType(MediaType.parse(TYPE_FORM_DATA))
                                    .addFormDataPart("user_headimg", fileName, RequestBody.create(MediaType.parse(TYPE_IMAGE), bytes))
                                    .addFormDataPart("data[type]", "back_pic")
                                     .build();
                            // Goes through getInstance, which returns this same singleton.
                            // upUserHead adds the io/main threading and unwraps the HttpResult.
                            return ApiWrapper.getInstance().upUserHead(touristId, requestBody);
                        }

                );
    }

    /**
     * Sends an already built body under version "4". UpUserHeadData is the method here that builds
     * that body from an image path.
     */
    public Observable<RxModifyNameAndHeadBean> upUserHead(String touristId, RequestBody requestBody) {
        return getService(touristId, "4").upUserHeadData(requestBody).compose(applySchedulers());
    }

    /**
     * Builds a refund request form. The six text fields are added as soon as this method runs;
     * note that reason_detail fills data[refund_price]. Image parts are added only when the
     * returned Observable is subscribed. vouch_img_url must not be null, because size() is called
     * on it at once. Both branches send to upRefundUpload with the same first argument, so they
     * differ only in whether image parts are attached.
     */
    public Observable<Object> submitRefundData(final Context context, final List<String> vouch_img_url, final String type, final String rec_id, final String reason_detail, String emitType, final String reason, final String reason_explain) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MediaType.parse(TYPE_FORM_DATA));
        builder.addFormDataPart("data[type]",type);
        builder.addFormDataPart("data[rec_id]",rec_id);
        builder.addFormDataPart("data[refund_price]",reason_detail);
        builder.addFormDataPart("data[emit_status]",emitType);
        builder.addFormDataPart("data[refund_reason]",reason);
        builder.addFormDataPart("data[refund_explain]",reason_explain);
        // With an empty list the body is built immediately and no compression step runs. Otherwise
        // each path is compressed on an io thread before its part is added.
        if (vouch_img_url.size() > 0) {
            return Observable.<List<String>>just(vouch_img_url)
                    .observeOn(Schedulers.io())
                    //将图片压缩成byte数组
                    .map(strings -> ImageCompressor.with(context).load(strings).compressAll())
                    .flatMap(list -> {
                        //gif结尾的文件名改为png
                        for (int i = 0; i < list.size(); i++) {
                            // Index i pairs list.get(i) with vouch_img_url.get(i), so this relies
                            // on compressAll returning byte arrays in input order. A result longer
                            // than the path list would throw IndexOutOfBoundsException. For
                            // example, two images become parts "vouch_img0" and "vouch_img1", and
                            // a path ending "b.gif" is named "b.png".
                            String fileName = vouch_img_url.get(i).replaceFirst("gif$", "png");
                            builder.addFormDataPart("vouch_img" + i, fileName, RequestBody.create(MediaType.parse(TYPE_IMAGE), list.get(i)));
                        }
                        MultipartBody requestBody = builder.build();
                        return ApiWrapper.getInstance().upRefundUpload("RefundOrder.orderRefundOperation", requestBody);
                    });
        } else {
            MultipartBody requestBody = builder.build();
            return ApiWrapper.getInstance().upRefundUpload("RefundOrder.orderRefundOperation", requestBody);
        }


    }

    /**
     * Posts any prepared multipart body through upMoreLoad under version "4.1". The touristId
     * parameter becomes getService's first argument, which submitRefundData fills with
     * "RefundOrder.orderRefundOperation".
     */
    public Observable<Object> upRefundUpload(String touristId, RequestBody requestBody) {
        return getService(touristId, "4.1").upMoreLoad(requestBody).compose(applySchedulers());
    }

    /**
     * Same upMoreLoad call as upRefundUpload but under version "4"; the version string is the only
     * difference between the two.
     */
    public Observable<Object> upIdCardUpload(String touristId, RequestBody requestBody) {
        return getService(touristId, "4").upMoreLoad(requestBody).compose(applySchedulers());

    }

    /**
     * Sends the ApiCollectOrCancelBean as the whole request. getBrandArticleGoodsCollectOrCancel
     * below reaches a collect/cancel call with separate arguments instead.
     */
    public Observable<Object> getBrandOrArticleOrGoodsCollectOrCancel(String touristId, ApiCollectOrCancelBean
            requestBody) {
        return getService(touristId, "4").getBrandOrArticleOrGoodsCollectOrCancel(requestBody).compose(
                applySchedulers());
    }

    /**
     * Here touristId is sent as a request argument rather than as getService's first argument,
     * which is fixed to "Favorites.favoritesAddCancel". The ids list and type are forwarded
     * unchanged.
     */
    public Observable<Object> getBrandArticleGoodsCollectOrCancel(String touristId, List<String> ids, String type) {
        return getService("Favorites.favoritesAddCancel",
                "4").getBrandArticleGoodsCollectOrCancel(touristId, ids, type).compose(applySchedulers());
    }

    /**
     * touristId picks the service, while user_id, goods_id and the int pos go along as arguments
     * in that order.
     */
    public Observable<Object> getDeleteGoodData(String touristId, String user_id, String goods_id, int pos) {
        return getService(touristId, "4").getDeleteGoodData(user_id, goods_id, pos).compose(applySchedulers());
    }

    /**
     * Takes no input. The first getService argument is fixed and the version is "4.1", the same
     * pattern getHomePopupAdData follows.
     */
    public Observable<RxStartAdBean> getStartAdData() {
        return getService("StartAdv.startPage",
                "4.1").getStartAdData().compose(applySchedulers());
    }

    public Observable<RxPopupAdBean> getHomePopupAdData() {
        return getService("PopupList.popupPage",
                "4.1").getHomePopupAdData().compose(applySchedulers());
    }

    /**
     * The third argument depends on time: time "0" sends 0, and any other value, such as "7",
     * sends 15. time must be non-null, because equals is called on it directly. askId is
     * getService's first argument.
     */
    public Observable<RxHomeDataBean> getHomeData(String askId, String time, int page) {
        return getService(askId,
                "4").getHomeData(time, page, time.equals("0") ? 0 : 15).compose(applySchedulers());
    }

    /**
     * The three password strings are forwarded as given; unlike getForgivePasswordData, nothing is
     * passed through PasswordEncoder here.
     */
    public Observable<Object> getResetPassword(String old_password, String new_password, String confirm_password) {
        return getService("Useredit.changePassword",
                "4.1").getResetPassword(old_password, new_password, confirm_password).compose(applySchedulers());
    }

    /**
     * The service call takes invite_code before re_password, the reverse of this method's own
     * parameter list. Reordering either list changes which service parameter each value fills.
     */
    public Observable<Object> getCompteleRegisterData(String moblie, String password, String mobile_code, String re_password, String invite_code) {
        return getService("register.submit",
                "5.2").getRegisterSubmit(moblie, password, mobile_code, invite_code, re_password).compose(applySchedulers());

    }

    /**
     * Uses version "5.2", as do the verify-code and third-party methods near the end. The result
     * type RxUserBean is shared with the password-free and third-party login calls.
     */
    public Observable<RxUserBean> getLoginSucData(String user_name, String password, String mobile_code) {
        return getService("Login.index",
                "5.2").getLoginData(user_name, password, mobile_code).compose(applySchedulers());
    }

    /**
     * touristId alone selects the service; no request arguments are sent.
     */
    public Observable<RxMineDataBean> getMineData(String touristId) {
        return getService(touristId, "4").getMineData().compose(applySchedulers());
    }

    public Observable<Object> getModifyNickSexData(String user_name, String sex) {
        return getService("EditName.editNameSex", "4").getModifyNickSexData(user_name, sex).compose(applySchedulers());
    }

    /**
     * A fixed 15 is sent with every page, so callers control only type and page.
     */
    public Observable<RxOrderListBean> getMyOrderListData(String type, int page) {
        return getService("Order.orderList", "4").getMyOrderListData(type, page, 15).compose(applySchedulers());
    }

    public Observable<Object> getOrderOperationData(String order_sn, String type) {
        return getService("Order.orderOperation", "4").getOrderOperationData(order_sn, type).compose(applySchedulers());
    }

    /**
     * The refund calls from here through getFillShipCode share version "4.1", and each takes
     * rec_id as its first request argument.
     */
    public Observable<RxRefundGoodsBean> getRefundGoodsData(String rec_id) {
        return getService("RefundOrder.applyRefund", "4.1").getRefundGoodsData(rec_id).compose(applySchedulers());
    }

    public Observable<RxRefundDetailsBean> getRefundDetailData(String rec_id) {
        return getService("RefundOrder.refundInfo", "4.1").getRefundDetailData(rec_id).compose(applySchedulers());
    }

    public Observable<Object> getCancelRefundDataa(String rec_id) {
        return getService("RefundOrder.cancelRefund", "4.1").getCancelRefundData(rec_id).compose(applySchedulers());
    }

    /**
     * rec_id, e_code and e_sn are forwarded in the same order as the parameters.
     */
    public Observable<Object> getFillShipCode(String rec_id, String e_code, String e_sn) {
        return getService("RefundOrder.saveRefundExpress", "4.1").getFillShipCodeData(rec_id, e_code, e_sn).compose(applySchedulers());

    }

    /**
     * Sends the fixed strings "500" and "1", the latter built with String.valueOf(1), so only
     * touristId varies between calls.
     */
    public Observable<RxShopBean> getShopData(String touristId) {
        return getService(touristId, "4").getShopData("500",String.valueOf(1)).compose(applySchedulers());
    }

    public Observable<Object> getShopCarModifyNumData(String touristId, ApiShopModifyNumBean apiShopModifyNumBean) {
        return getService(touristId, "4").getShopCarModifyNumData(apiShopModifyNumBean).compose(applySchedulers());
    }

    public Observable<RxOrderDetailsBean> submitShopCartData(String touristId, ApiShopCartSubmitBean bean) {
        return getService(touristId, "4").submitShopCartData(bean).compose(applySchedulers());
    }

    /**
     * touristId selects the service for the four address calls here. The default-address and
     * delete calls carry their data in the passed bean.
     */
    public Observable<RxAddressListBean> getAddressListData(String touristId) {
        return getService(touristId, "4").getAddressListData().compose(applySchedulers());
    }

    public Observable<RxModifyAddressBean> getModifyAddressData(String touristId, String rec_id) {
        return getService(touristId, "4").getModifyAdressData(rec_id).compose(applySchedulers());
    }

    public Observable<Object> getModifyDefaultAddressData(String touristId, ApiDefaultAddress bean) {
        return getService(touristId, "4").getModifyDefaultAddressData(bean).compose(applySchedulers());
    }

    public Observable<Object> getDeleteAddress(String touristId, ApiDeleteAddressBean bean) {
        return getService(touristId, "4").getDeleteAddress(bean).compose(applySchedulers());
    }

    /**
     * base goes straight through as getService's first argument, so the caller chooses the
     * endpoint. getOrderId below does the same with its bean.
     */
    public Observable<RxProvinceBean> getProviceData(String base) {
        return getService(base, "4").getProviceData().compose(applySchedulers());
    }

    public Observable<RxOrderIdBean> getOrderId(String base, ApiOrderSubmitBean bean) {
        return getService(base, "4").getOrderId(bean).compose(applySchedulers());
    }

    /**
     * order_sn and type are forwarded unchanged; the unwrapped result is an RxAlipayBean.
     */
    public Observable<RxAlipayBean> getSigningMessages(String order_sn, String type) {
        return getService("Order.payOrder", "4").getSigningMessages(order_sn, type).compose(applySchedulers());
    }

    public Observable<RxStateOrderInfoBean> getStateOrderInfoData(String order_sn) {
        return getService("Order.orderInfo", "4").getStateOrderInfoData(order_sn).compose(applySchedulers());
    }

    public Observable<RxGoodDetailsBean> getGoodsDetailsData(String touristId, String goodsId) {
        return getService(touristId, "4").getGoodsDetailsData(goodsId).compose(applySchedulers());
    }

    /**
     * page is turned into a string and paired with a fixed "15". For example, page 3 sends "3" and
     * "15" after userId.
     */
    public Observable<RxBrandOrPageOrGoodBean> getCollectBrandOrPageOrGoodData(String touristId, String userId, int page) {
        return getService(touristId, "4").getCollectBrandOrPageOrGoodData(userId, String.valueOf(page),
                "15").compose(applySchedulers());
    }

    /**
     * Same page-to-string step, here paired with "20" built by String.valueOf(20).
     */
    public Observable<RxBrowsingHistoryBean> getBrowsingHistoryData(String touristId, int page) {
        return getService(touristId, "4").getBrowsingHistoryData(String.valueOf(page),
                String.valueOf(20)).compose(applySchedulers());
    }

    public Observable<RxJoinCarNumBean> getJoinCarNumData(String touristId, ApiJoinCarBean bean) {

        return getService(touristId, "4").getJoinCarNumData(bean).compose(applySchedulers());

    }

    public Observable<RxDivideOrderBean> getDivideOrderData(String order_sn) {
        return getService("Order.orderExpressList", "4").getDivideOrderData(order_sn).compose(applySchedulers());
    }

    public Observable<RxExpressInfoBean> getExpressData(String code, String num) {
        return getService("Order.expressInfo", "4").getExpressData(code, num).compose(applySchedulers());
    }

    public Observable<RxCarNumBean> getCarNumData() {
        return getService("CartList.CartInfo", "4").getCarNumData().compose(applySchedulers());
    }

    /**
     * Version "4.1" is used, with page sent as a string next to a fixed "15".
     */
    public Observable<RxAfterSaleBean> getAfterSaleData(int page) {
        return getService("RefundOrder.refundList", "4.1").getAfterSaleData(String.valueOf(page),
                "15").compose(applySchedulers());
    }

    /**
     * The seven methods from here through getSetShopData pass an empty first argument to
     * getService and send touristId as a request argument instead. Four of them unwrap to a single
     * bean and three unwrap to a list.
     */
    public Observable<RxSaleInfoBean> getSaleInfoData(String touristId) {
        return getService("", "4").getSaleInfoData(touristId).compose(applySchedulers());
    }

    public Observable<RxPartnerBean> getPartnerData(String touristId) {
        return getService("", "4").getPartnerData(touristId).compose(applySchedulers());
    }

    /**
     * The transformer's unchecked cast means HttpResult's data must really be a list of
     * RxFinancialDetailsBean for subscribers to receive one.
     */
    public Observable<List<RxFinancialDetailsBean>> getFinancialDetailsData(String touristId) {
        return getService("", "4").getFinancialDetailsData(touristId).compose(applySchedulers());
    }

    public Observable<List<RxSalesStatisticsBean>> getSalesStatisticsData(String touristId) {
        return getService("", "4").getSalesStatisticsData(touristId).compose(applySchedulers());
    }

    public Observable<List<RxMyManagerBean>> getMyManagerData(String touristId) {
        return getService("", "4").getMyManagerData(touristId).compose(applySchedulers());
    }

    public Observable<RxSaleExplainBean> getSaleExplainData(String touristId) {
        return getService("", "4").getSaleExplainData(touristId).compose(applySchedulers());
    }

    public Observable<RxSetShopBean> getSetShopData(String touristId) {
        return getService("", "4").getSetShopData(touristId).compose(applySchedulers());
    }

    /**
     * order is forwarded unchanged, and the result unwraps to a list rather than a single bean.
     */
    public Observable<List<RxSelectEvaluateGoods>> getSelectEvaluateData(String touristId, String order) {
        return getService(touristId, "4").getSelectEvaluateData(order).compose(applySchedulers());
    }

    /**
     * Both page and the fixed 15 are converted to strings before sending.
     */
    public Observable<RxMessageBean> getJupshInfomationData(int page) {
        return getService("PushLog.getJpushLogList",
                "4.1").getJupshInfomationData(String.valueOf(page), String.valueOf(15)).compose(applySchedulers());
    }

    public Observable<Object> getModifyPassword(String touristId, ApiModifyPassWordBean apiModifyPassWordBean) {
        return getService(touristId, "4").getModifyPassword(apiModifyPassWordBean).compose(applySchedulers());
    }

    /**
     * The options map is passed whole, so its keys and values are entirely the caller's.
     * getBrandGoodsListData below works the same way.
     */
    public Observable<RxSearchResultBean> getSearchResultData(String touristId, Map<String, String> options) {
        return getService(touristId, "4").getSearchResultData(options).compose(applySchedulers());
    }

    public Observable<RxHotWordBean> getSearchHotWord(String touristId) {
        return getService(touristId, "4").getSearchHotWord().compose(applySchedulers());
    }

    public Observable<RxBrandListDateBean> getBrandGoodsListData(String touristId, Map<String, String> options) {
        return getService(touristId, "4").getBrandGoodsListData(options).compose(applySchedulers());
    }

    public Observable<RxNewBrandListBean> getBrandList(String touristId) {
        return getService(touristId, "4").getBrandList().compose(applySchedulers());
    }

    public Observable<RxTipsGoodBean> getEveryDayPerfectGoodsData(String touristId) {
        return getService(touristId, "4").getEveryDayPerfectGoodsData().compose(applySchedulers());
    }

    public Observable<RxCategoryBean> getCategoryData(String touristId) {
        return getService(touristId, "4").getCategoryData().compose(applySchedulers());
    }

    /**
     * The five filter strings pass through, page becomes a string, and "20" is fixed. For example,
     * page 2 sends "2" and "20" after is_shipping.
     */
    public Observable<RxFiltrateBean> getFiltrateData(String touristId, String cat_id, String time_order, String goods_price, String style_ids, String is_shipping, int page) {
        return getService(touristId, "4").getFiltrateData(cat_id, time_order, goods_price, style_ids, is_shipping,
                String.valueOf(page), "20").compose(applySchedulers());
    }

    public Observable<RxFiltrateListBean> getFiltrateListData(String touristId) {
        return getService(touristId, "4").getFiltrateListData().compose(applySchedulers());
    }

    /**
     * page arrives already as a string here, and the fixed "16" is appended after goods_ids.
     */
    public Observable<RxMatchBean> getMatchData(String touristId, String cat_id, String page, String goods_ids) {
        return getService(touristId, "4").getMatchData(cat_id, page, goods_ids, "16").compose(applySchedulers());
    }

    /**
     * Unlike the string-based list calls, page and the fixed 20 go as ints.
     */
    public Observable<RxArticleDataBean> getFashionListData(int page) {
        return getService("Articles.articlesList",
                "4").getFashionListData(page, 20).compose(applySchedulers());
    }

    public Observable<RxJalreRoInstituteDetailsBean> getJalreRoInstituteDetailsData(String articleId) {
        return getService("Articles.articleInfo",
                "4").getJalreRoInstituteDetailsData(articleId).compose(applySchedulers());
    }

    /**
     * articleId, userId, page and a fixed 20 are sent in that order. getDiaryCommentData below has
     * the same shape for diary entries.
     */
    public Observable<RxArticleCommentBean> getArticCommentData(String articleId, String userId, int page) {
        return getService("Articles.commentList",
                "4").getArticleComments(articleId, userId, page, 20).compose(applySchedulers());
    }

    public Observable<RxCommentBean> getAddCommentData(String articleId, String userId, String comment) {
        return getService("Articles.addComment",
                "4").getAddComment(articleId, userId, comment).compose(applySchedulers());
    }

    /**
     * likeStatus is forwarded as an int, without conversion.
     */
    public Observable<Object> getClickLike(String articleId, String userId, int likeStatus) {
        return getService("Articles.clickLike",
                "4").getClickLike(articleId, userId, likeStatus).compose(applySchedulers());
    }

    /**
     * pageSize comes from the caller here instead of being fixed as in most list calls of this
     * class.
     */
    public Observable<RxFashionDiaryBean> getStyleDiaryData(int page, int pageSize) {
        return getService("MemberDiary.styleDiaryList", "4").getStyleDiaryListTmp(page, pageSize).compose(applySchedulers());
    }

    public Observable<RxDiaryInfoBean> getStyleDiaryInfoData(String entryId) {
        return getService("MemberDiary.styleDiaryInfo", "4").getStyleDiaryInfo(entryId).compose(applySchedulers());
    }

    /**
     * Integer.valueOf parses entryId when this method runs, before any Observable exists. "12"
     * sends 12, while null or a non-number such as "a" throws NumberFormatException from this
     * method instead of reaching onError.
     */
    public Observable<Object> getDeleteDiaryData(String entryId) {
        return getService("MemberDiary.delMemberDiary", "5.1").getDeleteDiaryData(Integer.valueOf(entryId)).compose(applySchedulers());
    }

    public Observable<RxArticleCommentBean> getDiaryCommentData(String entryId, String userId, int page) {
        return getService("MemberDiary.commentList",
                "4").getDiaryComments(entryId, userId, page, 20).compose(applySchedulers());
    }

    public Observable<RxCommentBean> getAddDiaryCommentData(String entryId, String userId, String comment) {
        return getService("MemberDiary.addComment",
                "4").getDiaryAddComment(entryId, userId, comment).compose(applySchedulers());
    }

    /**
     * A fixed 15 is sent with page; getLinkGoodsData below does the same.
     */
    public Observable<RxMineDiaryBean> getMineDiaryData(int page) {
        return getService("MemberDiary.memberDiaryList",
                "4").getMineDiaryData(page, 15).compose(applySchedulers());
    }

    public Observable<RxLinkGoodsBean> getLinkGoodsData(int page) {
        return getService("MemberDiary.selectGoodsList",
                "4").getLinkGoodsData(page, 15).compose(applySchedulers());
    }

    /**
     * Diary posts go through uploadDataByForm under version "4"; getShare2DiaryData uses the same
     * path with version "5.1".
     */
    public Observable<Object> getAddStyleDiaryData(Context context, List<String> vouch_img_url, Map<String, String> map) {
        return uploadDataByForm(context, "MemberDiary.addMemberDiary", "4", vouch_img_url, map);

    }

    public Observable<Object> getShare2DiaryData(Context context, List<String> vouch_img_url, Map<String, String> map) {
        return uploadDataByForm(context, "MemberDiary.addShare", "5.1", vouch_img_url, map);
    }

    /**
     * Builds a multipart body from text params and compressed images, then posts it with
     * getService(base, version). synchronized only guards building the chain; compression and
     * upload run on subscription, on an io thread. Unlike submitRefundData, the compression step
     * runs even for an empty path list. A new builder is created inside flatMap, so each emission
     * gets its own body.
     */
    public synchronized Observable<Object> uploadDataByForm(final Context context, final String base, final String version, final List<String> vouch_img_url, final Map<String, String> params) {
        return Observable.<List<String>>just(vouch_img_url)
                .observeOn(Schedulers.io())
                //将图片压缩成byte数组
                .map(strings -> ImageCompressor.with(context).load(strings).compressAll())
                .flatMap(list -> {
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    // The form type is set only while params are added. With an empty map the
                    // builder keeps OkHttp's default multipart/mixed type. Each entry becomes one
                    // text field, in the map's keySet iteration order.
                    if (params.size() > 0) {
                        for (String key : params.keySet()) {
                            String s = params.get(key);
                            builder.setType(MultipartBody.FORM).addFormDataPart(key, s);
                        }

                    }
                    // Parts are named "image0", "image1" and so on. The file name is the original
                    // path with no gif-to-png swap, and the content type is TYPE_FORM_DATA.
                    // Pairing by index needs compressAll's result in input order.
                    for (int i = 0; i < list.size(); i++) {
                        builder.addFormDataPart("image" + i, vouch_img_url.get(i), RequestBody.create(MediaType.parse(TYPE_FORM_DATA), list.get(i)));
                    }
                    MultipartBody requestBody = builder.build();
                    // getService is called on this instance directly here, whereas the other
                    // upload helpers call through getInstance; both reach the same singleton.
                    return getService(base, version).uploadDataByForm(requestBody).compose(applySchedulers());
                });
    }

    /**
     * value, user_id, token, sort, order and page pass through unchanged, followed by a fixed 20.
     */
    public Observable<RxNewOrDiscountGoodBean> getNewOrDiscountGoodBean(String touristId, String value, String user_id, String token, String sort, String order, int page) {
        return getService(touristId, "4").getNewOrDiscountGoodBean(value, user_id, token, sort, order,
                page, 20).compose(applySchedulers());

    }

    /**
     * page and pageNum are sent as strings, with user_id between them.
     */
    public Observable<RxGuessYouLikeBean> getGuessYouLikedBean(int page, String user_id, int pageNum) {
        return getService("Goods.recommendGoodsList",
                "4").getGuessYouLikedBean(String.valueOf(page), user_id, String.valueOf(pageNum)).compose(applySchedulers());
    }

    /**
     * Both browsing-history calls use "Footprint.footprintClear"; the single-item form differs
     * only by the id it sends.
     */
    public Observable<Object> getDeleteAllBrowsingHistoryDatac() {
        return getService("Footprint.footprintClear", "4").getDeleteAllBrowsingHistoryData().compose(applySchedulers());
    }

    public Observable<Object> getDeleteSingleBrowsingHistoryDatac(String id) {
        return getService("Footprint.footprintClear", "4").getDeleteSingleBrowsingHistoryData(id).compose(applySchedulers());
    }

    public Observable<RxAddDataBean> getAddData(String touristId, String region_id) {
        return getService(touristId, "4").getAddData(region_id).compose(applySchedulers());
    }

    public Observable<Object> getModifyPhoneNumberVerificationCode(
            String mobile_code, String mobile_phone) {
        return getService("AmendPhone.editPhone",
                "4").getModifyPhoneNumberVerificationCode(mobile_code, mobile_phone).compose(applySchedulers());
    }

    public Observable<Object> getBindingData(String phone) {
        return getService("AmendPhone.changeCode",
                "4").getBindingData(phone).compose(applySchedulers());
    }

    /**
     * A fixed 15 is sent first, then offset and accessType.
     */
    public Observable<RxCouponListBean> getMineCouponListData(int offset, int accessType) {
        return getService("Coupon.couponList",
                "4").getMineCouponList(15, offset, accessType).compose(applySchedulers());
    }

    /**
     * 0 and 1 are fixed leading arguments, followed by goodsId and page as an int.
     */
    public Observable<RxCouponListBean> getGoodsCouponListData(String goodsId, int page) {
        return getService("GoodsCoupon.goodsCouponList",
                "4").getGoodsCouponList(0, 1, goodsId, page).compose(applySchedulers());
    }

    /**
     * Takes a body the caller has already built; nothing is compressed here.
     */
    public Observable<Object> upOrderEvaluate(RequestBody requestBody) {
        return getService("Order.orderEvaluateOperation",
                "4").upOrderEvaluate(requestBody).compose(applySchedulers());
    }

    /**
     * page is converted to a string, "15" is fixed, and type goes last.
     */
    public Observable<RxGoodDetailsEvaluateBean> getGoodDetailsEvaluate(String goodsId, int page, String type) {
        return getService("Comment.commentList",
                "4").getGoodDetailsEvaluate(goodsId, String.valueOf(page),
                "15", type).compose(applySchedulers());
    }

    public Observable<RxGoodDetailsEvaluateCountBean> getGoodDetailsEvaluateCountData(String goodsId) {
        return getService("CommentCount.commentCountList",
                "4").getGoodDetailsEvaluateCountData(goodsId).compose(applySchedulers());
    }

    public Observable<Object> getGetCouponData(String couponId) {
        return getService("ReceiveCoupon.couponGet",
                "4").getGetCoupon(couponId).compose(applySchedulers());
    }

    /**
     * touristId is sent as a request argument here, while the first getService argument is fixed.
     */
    public Observable<RxHtmlBean> getArticleHtmlData(String touristId) {
        return getService("Articles.keyArticleInfo",
                "4").getArticleHtmlData(touristId).compose(applySchedulers());
    }

    public Observable<RxServiceBean> getServiceUrlData() {
        return getService("ShopConfig.serviceUrl", "4").getServiceUrlData().compose(applySchedulers());
    }

    /**
     * Version "4.1", an int page and a fixed 20.
     */
    public Observable<RxFashionGoodBean> getHomeFashionGoodData(int page) {
        return getService("page.homeGoodsList", "4.1").getHomeFashionGoodData(page, 20).compose(applySchedulers());
    }

    public Observable<RxMessageNum> getMessagetNum() {
        return getService("PushLog.getJpushLogCount", "4.1").getMessagetNum().compose(applySchedulers());
    }

    /**
     * The bank and cash-out methods from here take their first getService argument from
     * ApiConstants and use version "5.0".
     */
    public Observable<RxBankListBean> getBankListData(String mobile, String code) {
        return getService(ApiConstants.BANK_LIST, "5.0").getBankListData(mobile, code).compose(applySchedulers());
    }

    public Observable<RxTakeCashDetailsBean> getTakeCashDetailsData(String service_id) {
        return getService(ApiConstants.TAKE_CASH_DETAILS, "5.0").getTakeCashDetailsData(service_id).compose(applySchedulers());
    }

    public Observable<Object> getTakeCashSubmitData(String amount, String yanzheng, String discrib, String pay_id) {
        return getService(ApiConstants.TAKE_CASH_SUBMIT, "5.0").getTakeCashSubmitData(amount, yanzheng, discrib, pay_id).compose(applySchedulers());
    }

    public Observable<RxTakeCashBean> getTakeCashData() {
        return getService(ApiConstants.TAKE_CASH, "5.0").getTakeCashData().compose(applySchedulers());
    }

    public Observable<RxHistoryPayeeBean> getHistoryPayeeListData(int page) {
        return getService(ApiConstants.HISTORY_PAYEE_LIST, "5.0").getHistoryPayeeListData(page, "15").compose(applySchedulers());
    }

    public Observable<RxBankVersion> getBankVersion(String versionCode) {
        return getService(ApiConstants.BANK_VERSION, "5.0").getBankVersion(versionCode).compose(applySchedulers());
    }

    public Observable<RxMineQrCodeBean> getMineQrCodeData() {
        return getService(ApiConstants.MINE_QR_CODE, "5.0").getMineQrCodeData().compose(applySchedulers());
    }

    /**
     * This overload chooses between two service calls. When EmptyUtils.isEmpty finds start_time
     * null or empty, it is left out: getTakeCashData(2, "") sends 2 and 20. A non-empty start_time
     * is sent as a third argument. The no-argument getTakeCashData above returns an RxTakeCashBean
     * instead.
     */
    public Observable<RxTakeCashDataBean> getTakeCashData(int page, String start_time) {
        if (EmptyUtils.isEmpty(start_time))
            return getService(ApiConstants.TAKE_CASH_LIST, "5.0").getTakeCashData(page, 20).compose(applySchedulers());
        else
            return getService(ApiConstants.TAKE_CASH_LIST, "5.0").getTakeCashData(page, 20, start_time).compose(applySchedulers());

    }

    /**
     * month is forwarded unchanged; the unwrapped result is an RxIncomeDataBean.
     */
    public Observable<RxIncomeDataBean> getIncomeData(String month) {
        return getService(ApiConstants.MONTH_INCOME, "5.0").getMonthIncomeData(month).compose(applySchedulers());
    }

    /**
     * vercode is passed to the service before username, unlike this method's parameter order, so
     * the two must not be swapped here.
     */
    public Observable<RxUserBean> getNoPassWordLoginData(String mobileCode, String username, String vercode) {

        Log.i(TAG, "getNoPassWordLoginData: " + mobileCode);
        Log.i(TAG, "getNoPassWordLoginData: " + username);
        Log.i(TAG, "getNoPassWordLoginData: " + vercode);

        return getService(ApiConstants.NO_PASSWORD_LOGIN, "5.2").getNoPassWordLoginData(mobileCode, vercode
                , username
        ).compose(applySchedulers());
    }

    /**
     * Delegates with an empty terraceType, so both overloads share one request path.
     */
    public Observable<RxVerifyCodeBean> getTellPhoneVerifyCode(String tellPhoneNum, String mobileCode, String codeType) {
        return getTellPhoneVerifyCode(tellPhoneNum, mobileCode, codeType, "");
    }

    /**
     * All four values are forwarded in parameter order under version "5.2".
     */
    public Observable<RxVerifyCodeBean> getTellPhoneVerifyCode(String tellPhoneNum, String mobileCode, String codeType, String terraceType) {

        Log.i(TAG, "getTellPhoneVerifyCode mobileCode: " + mobileCode);
        Log.i(TAG, "getTellPhoneVerifyCode tellPhoneNum: " + tellPhoneNum);
        Log.i(TAG, "getTellPhoneVerifyCode codeType: " + codeType);
        Log.i(TAG, "getTellPhoneVerifyCode terraceType: " + terraceType);

        return getService(ApiConstants.TELL_PHONE_VERIFY_CODE, "5.2").getTellPhoneVerifyCode(tellPhoneNum, mobileCode, codeType, terraceType).compose(applySchedulers());
    }

    public Observable<RxThirdPartyBean> getThirdPartyBindingData() {
        return getService(ApiConstants.THIRD_PARTY_BINDING, "5.2").getThirdPartyBindingData().compose(applySchedulers());
    }

    /**
     * All eleven strings are forwarded to the service in the same order as the parameters.
     */
    public Observable<RxUserBean> getThirdPartyShellData(String terraceType, String uId, String openId, String unionId, String accessToken, String refreshToken, String expiration,
                                                 String nikeName, String iconUrl, String sex, String mobileCode) {

        Log.i(TAG, "getThirdPartyShellData  terraceType: " + terraceType);
        Log.i(TAG, "getThirdPartyShellData   uId: " + uId);
        Log.i(TAG, "getThirdPartyShellData  openId: " + openId);
        Log.i(TAG, "getThirdPartyShellData  unionId: " + unionId);
        Log.i(TAG, "getThirdPartyShellData  expiration: " + expiration);
        Log.i(TAG, "getThirdPartyShellData  nikeName: " + nikeName);
        Log.i(TAG, "getThirdPartyShellData  iconUrl: " + iconUrl);
        Log.i(TAG, "getThirdPartyShellData  sex: " + sex);
        Log.i(TAG, "getThirdPartyShellData  mobileCode: " + mobileCode);

        return

                getService(ApiConstants.THIRD_PARTY_SHELL, "5.2")

                        .getThirdPartyShellData(terraceType, uId, openId, unionId, accessToken, refreshToken, expiration, nikeName, iconUrl, sex, mobileCode)
                        .compose(applySchedulers());
    }

    /**
     * t_id, tellPhone, verificationCode and mobileCode are forwarded in that order.
     */
    public Observable<RxUserBean> getThirdPartyBindingTellPhoneData(String t_id, String tellPhone, String verificationCode, String mobileCode) {

        Log.i(TAG, "getThirdPartyBindingTellPhoneData  partyId: " + t_id);
        Log.i(TAG, "getThirdPartyBindingTellPhoneData  codeId: " + tellPhone);
        Log.i(TAG, "getThirdPartyBindingTellPhoneData  mobileCode: " + mobileCode);
        return getService(ApiConstants.THIRD_PARTY_BINDING_TELL_PHONE, "5.2")
                .getThirdPartyBindingTellPhoneData(t_id, tellPhone, verificationCode, mobileCode).compose(applySchedulers());
    }

    public Observable<Object> getThirdPartyUnbindData(String terraceType) {

        return getService(ApiConstants.THIRD_PARTY_UNBIND, "5.2").getThirdPartyUnbindData(terraceType).compose(applySchedulers());

    }

    /**
     * Only mobile_phone is run through PasswordEncoder.encode before sending; code and password go
     * unchanged. This call uses version "4.1", not the "5.2" of the neighbouring account calls.
     */
    public Observable<Object> getForgivePasswordData(String mobile_phone, String code, String password) {

        String newMobile_phone = PasswordEncoder.encode(mobile_phone);
        return getService(ApiConstants.FORGIVE_PASSWORD, "4.1").getForgivePasswordData(newMobile_phone, code, password).compose(applySchedulers());
    }

    public Observable<Object> getVerifyCodeIsCorrectData(String mobilePhone, String verifyCode) {
        return getService(ApiConstants.VERIFY_CODE_IS_CORRECT, "5.2").getVerifyCodeIsCorrectData(mobilePhone, verifyCode).compose(applySchedulers());

    }

    /**
     * The caller names the endpoint through unbingOrBinding, the first getService argument, so the
     * same ten fields go to whichever endpoint the caller names.
     */
    public Observable<Object> getThirdPartyUnbingOrBindingData(String unbingOrBinding, String code, String mobileCode, String source
            , String openid, String unionid
            , String nickname, String headimgurl, String access_token, String expires_in, String refresh_token) {
        return getService(unbingOrBinding, "5.2").getThirdPartyUnbingToBinding(code, mobileCode, source, openid, unionid, nickname, headimgurl, access_token, expires_in, refresh_token).compose(applySchedulers());
    }

    /**
     * The four values are forwarded in parameter order, and the result unwraps to an RxUserBean.
     */
    public Observable<RxUserBean> getThirdPartyPhoneBindingAgainData(String mobilePhone, String code, String mobileCode, String partnerId) {
        return getService(ApiConstants.THIRD_PARTY_PHONE_BINDING_AGAIN, "5.2").getThirdPartyPhoneBindingAgainData(mobilePhone, code, mobileCode, partnerId).compose(applySchedulers());
    }
}
