/*
 * Exposes each backend call of the ApiManager service as an RxJava Observable, behind a lazily
 * created singleton. Each method asks the inherited service for one endpoint call and composes it
 * with createTransformer(); most then wrap the result with ensureInitialized, while some return
 * the composed stream directly. A few build the request before calling: confirmWarehouseOrder
 * rewrites a Gson-parsed JSON bean and sends it together with a sorted query map, submitWaterMark
 * and the JSON submitters wrap strings with createRequestBody, and uploadImage compresses a local
 * image with Luban before posting it as multipart form data. The only state held here is the
 * singleton reference; each call builds a fresh Observable, and no request is sent until a
 * subscriber subscribes.
 */
package com.jalrero.megao.api;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.entity.FullReductionData;
import com.jalrero.megao.entity.cart.ApiStoreShopCartBean;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.editshare.ApiDefaultMarkBean;
import com.jalrero.megao.entity.editshare.ApiEditShareBean;
import com.jalrero.megao.entity.editshare.PostDefaultWaterMark;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsListBean;
import com.jalrero.megao.entity.goodscargo.ApiAddRequestCargoBean;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;
import com.jalrero.megao.entity.goodscargo.ApiRequestCargoListBean;
import com.jalrero.megao.entity.goodscargo.orderlist.ApiCargoOrderListBean;
import com.jalrero.megao.entity.goodscargo.pay.ApiCargoPayDetailBean;
import com.jalrero.megao.entity.goodscargo.pay.ApiSettlementBean;
import com.jalrero.megao.entity.home.ApiHomeBannerBean;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.entity.init.InitDataBean;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.entity.order.ApiOrderAddTwoBean;
import com.jalrero.megao.entity.request.RqWarehouseConfirmBean;
import com.jalrero.megao.entity.school.ApiCourseCategoryBean;
import com.jalrero.megao.entity.school.ApiCourseDetailBean;
import com.jalrero.megao.entity.school.ApiCourseListBean;
import com.jalrero.megao.entity.school.ApiSchoolAdvertBean;
import com.jalrero.megao.entity.senderlist.ApiSenderNameListBean;
import com.jalrero.megao.entity.upload.ApiGetUploadBean;
import com.jalrero.megao.entity.user.ApiUserInfoBan;
import com.jalrero.megao.entity.video.ApiVideoInfoBean;
import com.jalrero.megao.entity.warehouse.APiCreateWarehouseConfirmOrderBean;
import com.jalrero.megao.entity.warehouse.ApiHasMatchedRecordBean;
import com.jalrero.megao.entity.warehouse.ApiMatchedOrderBean;
import com.jalrero.megao.entity.warehouse.ApiMineYunWareHouseListBean;
import com.jalrero.megao.entity.warehouse.ApiWareHouseListBean;
import com.jalrero.megao.entity.warehouse.ApiWarehouseRecordBean;
import com.jalrero.megao.entity.warehouse.ApiYunWarehouseDetailBean;
import com.jalrero.megao.entity.warehouse.order.ApiConfirmOrderBean;
import com.jalrero.megao.entity.withdraw.ApiAllBankInfoBean;
import com.jalrero.megao.entity.withdraw.ApiAreaListDataBean;
import com.jalrero.megao.entity.withdraw.ApiBankInfoBean;
import com.jalrero.megao.entity.withdraw.ApiTranscationDetailBean;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDataBean;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDetailBean;
import com.jalrero.megao.network.ApiManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Holds no request state of its own, so one shared instance can serve every screen; all endpoint
 * access goes through the inherited getApiService, getApiServiceWithParams, createTransformer,
 * createRequestBody and ensureInitialized.
 */
public class ApiRepository extends ApiManager {
    /**
     * Volatile so that a thread passing the first null check in getInstance sees a fully
     * constructed object rather than a partly published reference.
     */
    private static volatile ApiRepository instance;

    /**
     * Private so the only way to obtain the repository is getInstance.
     */
    private ApiRepository() {

    }

    /**
     * Double-checked locking: the unsynchronized first check keeps the common path lock-free once
     * the instance exists, and the second check inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static ApiRepository getInstance() {
        if (instance == null) {
            synchronized (ApiRepository.class) {
                if (instance == null) {
                    instance = new ApiRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 校园 - 广告位
     */
    public Observable<ApiSchoolAdvertBean> getSchoolAdvert() {
        // The pattern used throughout: take the service, call one endpoint, apply the shared
        // transformer, and pass the composed stream through ensureInitialized before handing it to
        // the caller.
        Observable<ApiSchoolAdvertBean> observable = getApiService().getCourseAdvert()
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 提现 - 获取银行列表信息
     *
     * @return
     */
    public Observable<ApiAllBankInfoBean> getAllBankInfo() {
        Observable<ApiAllBankInfoBean> observable = getApiService().getAllBankInfo()
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 提现 - 获取全部提现账号信息
     *
     * @return
     */
    public Observable<ApiWidthDrawAllAccountInfo> getWithdrawAccountInfo() {
        Observable<ApiWidthDrawAllAccountInfo> observable = getApiService().getWithdrawAccounts()
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取开户行地区地址信息
     *
     * @return
     */
    public Observable<ApiAreaListDataBean> getAreaList() {
        Observable<ApiAreaListDataBean> observable = getApiService().getAreaList()
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取银行卡信息
     *
     * @return
     */
    public Observable<ApiBankInfoBean> getBankInfo(String bankId) {
        // The bank card id goes unchanged to the getBankCardAccountInfo endpoint; callers supply
        // an id taken from a previously loaded account list.
        Observable<ApiBankInfoBean> observable = getApiService().getBankCardAccountInfo(bankId)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取货物代购订单列表
     *
     * @param page
     * @param status
     * @param search
     * @return
     */
    public Observable<ApiCargoOrderListBean> getCargoOrders(int page, String status, String search) {
        // Returned straight after the transformer without the ensureInitialized wrapping most
        // other methods apply; page, status and search are forwarded unchanged, so an empty search
        // string is sent as is.
        Observable<ApiCargoOrderListBean> observable = getApiService()
                .getPurchaseOrderList(page, status, search).compose(this.createTransformer());
        return observable;
    }

    /**
     * 获取学院-栏目
     *
     * @return
     */
    public Observable<ApiCourseCategoryBean> getCourseCategories() {
        Observable<ApiCourseCategoryBean> observable = getApiService().getCourseCategories()
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取课程列表
     *
     * @param page
     * @param categoryId
     * @return
     */
    public Observable<ApiCourseListBean> getCourseList(int page, String categoryId) {
        // The page number and category id are forwarded unchanged, so paging is driven entirely by
        // the caller incrementing page.
        Observable<ApiCourseListBean> observable = getApiService()
                .getCourseList(page, categoryId).compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    public Observable<ApiCourseDetailBean> getCourseDetail(String courseId) {
        // The course id is forwarded to getCourseDetail unchanged; the result is wrapped like the
        // other course and school queries.
        Observable<ApiCourseDetailBean> observable = getApiService()
                .getCourseDetail(courseId)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 创建仓购订单
     */
    public Observable<APiCreateWarehouseConfirmOrderBean> createWarehouseConfirmOrder(int fromCase, String json) {
        // The order data travels as a JSON string argument alongside fromCase rather than as a
        // request body, and the stream is returned without ensureInitialized.
        Observable<APiCreateWarehouseConfirmOrderBean> observable = getApiService().getWarehouseConfirmOrder(fromCase, json)
                .compose(this.createTransformer());
        return observable;
    }

    public Observable<ApiDefaultMarkBean> getDefaultWaterMark() {
        Observable<ApiDefaultMarkBean> observable = getApiService().getDefaultWatermark()
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取货物代购详情
     */
    public Observable<ApiGoodsCargoDetailBean> getGoodsCargoDetail(String warehouseId) {
        // Returned without ensureInitialized; the warehouse id is sent to the purchase-apply
        // detail endpoint.
        Observable<ApiGoodsCargoDetailBean> observable = getApiService().getPurchaseGoodsApplyDetail(warehouseId)
                .compose(this.createTransformer());
        return observable;
    }

    /**
     * 编辑界面数据
     *
     * @return
     */
    public Observable<ApiEditShareBean> getEditShare(String goodsId) {
        Observable<ApiEditShareBean> observable = getApiService().getGoodsShareInfo(goodsId)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 首页推荐-商品【详情】
     *
     * @return
     */
    public Observable<ApiGoodsDetailsDataBean> getGoodsDetail(String goodsId) {
        Observable<ApiGoodsDetailsDataBean> observable = getApiService().getGoodsDetails(goodsId)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 满减列表
     *
     * @return
     */
    public Observable<FullReductionData> getFullReduction(int page, Map<String, String> map) {
        // The map carries any extra filter fields the caller adds; its entries are passed to the
        // service together with the page number.
        Observable<FullReductionData> observable = getApiService().getFullReductionGoods(page, map)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取已匹配订单记录
     *
     * @param page
     * @param orderId
     * @return
     */
    public Observable<ApiHasMatchedRecordBean> getMatchedRecord(int page, String orderId) {
        // Paged by the caller; orderId selects whose matched warehouse logs are returned.
        Observable<ApiHasMatchedRecordBean> observable = getApiService()
                .getWarehouseLogs(page, orderId).compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 首页banner
     *
     * @return
     */
    public Observable<ApiHomeBannerBean> getHomeBanner() {
        Observable<ApiHomeBannerBean> observable = getApiService().getBanners()
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 推荐商品
     *
     * @return
     */
    public Observable<ApiHomeDataBean> getHomeRecommend(int page, int per_page_num) {
        // Both paging values come from the caller, so the page size is not fixed here.
        Observable<ApiHomeDataBean> observable = getApiService().getShopHomePage(page, per_page_num)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    public Observable<ApiHomeDataBean> getHomeDataByIndex(int page, String indexId) {
        // Same response type as getHomeRecommend, but selects a section by indexId through a
        // different endpoint.
        Observable<ApiHomeDataBean> observable = getApiService().getShopHomeData(page, indexId)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }


    /**
     * 初始化数据
     *
     * @return
     */
    public Observable<InitDataBean> getInitData() {
        // Returned without ensureInitialized, unlike most queries in this class.
        Observable<InitDataBean> observable = getApiService().getInitData()
                .compose(this.createTransformer());
        return observable;
    }

    /**
     * 获取商品列表数据
     *
     * @param page
     * @return
     */
    public Observable<ApiGoodsListBean> getGoodsList(int page) {
        // The second argument is fixed at 1 here, so callers can only choose the page.
        Observable<ApiGoodsListBean> observable = getApiService()
                .getGoodsList(page, 1)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取已匹配订单列表
     *
     * @param page
     * @return
     */
    public Observable<ApiMatchedOrderBean> getMatchedOrder(int page, List<String> goodsId) {
        // The goods id list is forwarded as a whole together with the page number.
        Observable<ApiMatchedOrderBean> observable = getApiService()
                .chooseWarehouseGoods(page, goodsId).compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取我的云仓储列表
     *
     * @return
     */
    public Observable<ApiMineYunWareHouseListBean> getMineYunWarehouseList(int page) {
        Observable<ApiMineYunWareHouseListBean> observable = getApiService().getUserWarehouseList(page)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取货物代购支付详情
     */
    public Observable<ApiCargoPayDetailBean> getCargoPayDetail(String id, String addressId, String credits) {
        // The address id and credits are passed through as strings; the stream is not wrapped with
        // ensureInitialized.
        Observable<ApiCargoPayDetailBean> observable = getApiService().getPurchaseSettlementDetail(id, addressId, credits)
                .compose(this.createTransformer());
        return observable;
    }

    /**
     * 获取代购订单列表
     *
     * @param page
     * @param status
     * @param search
     * @return
     */
    public Observable<ApiRequestCargoListBean> getRequestCargoList(int page, String status, String search) {
        // Same argument shape as getCargoOrders, but queries the purchase-apply list endpoint and
        // is returned without ensureInitialized.
        Observable<ApiRequestCargoListBean> observable = getApiService()
                .getPurchaseGoodsApplyList(page, status, search).compose(this.createTransformer());
        return observable;
    }

    /**
     * 获取寄件人姓名列表数据
     *
     * @param page
     * @return
     */
    public Observable<ApiSenderNameListBean> getSenderNameList(int page) {
        Observable<ApiSenderNameListBean> observable = getApiService().getSenderList(page)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 购物车数据
     *
     * @param page
     * @return
     */
    public Observable<ShopCartDataBean> getShopCart(int page, int per_page_num) {
        // Both paging values come from the caller.
        Observable<ShopCartDataBean> observable = getApiService().getCarts(page, per_page_num)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 购物车-商品归属店铺信息【存仓储】
     * @param page
     * @param per_page_num
     */
    public Observable<ApiStoreShopCartBean> getStoreShopCart(int page, int per_page_num){
        // Unlike getShopCart this calls the warehouse cart endpoint and adds a fixed third
        // argument of 2 after the paging values.
        Observable<ApiStoreShopCartBean> observable= getApiService().getWarehouseCarts(page,per_page_num, 2)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 交易明细
     *
     * @return
     */
    public Observable<ApiTranscationDetailBean> getTransactionDetail(int page) {
        // Only the page number is sent; each call fetches one page of balance logs.
        Observable<ApiTranscationDetailBean> observable = getApiService().getBalanceLogs(page)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    public Observable<ApiUserInfoBan> getUserInfo(int isClickMe) {
        // The isClickMe value is forwarded as given to the user info endpoint.
        Observable<ApiUserInfoBan> observable = getApiService().getUserInfo(isClickMe)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取视频详情
     *
     * @return
     */
    public Observable<ApiVideoInfoBean> getVideoInfo(String videoId) {
        // Returned without ensureInitialized; the video id is sent to the play-auth endpoint.
        Observable<ApiVideoInfoBean> observable = getApiService().getVideoPlayAuth(videoId)
                .compose(this.createTransformer());
        return observable;
    }

    /**
     * 获取我的云仓库商品详情
     *
     * @param warehouse_goods_id
     * @return
     */
    public Observable<ApiYunWarehouseDetailBean> getYunWarehouseDetail(String warehouse_goods_id) {
        Observable<ApiYunWarehouseDetailBean> observable = getApiService().getUserWarehouseInfo(warehouse_goods_id)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 商品详情页
     *
     * @param goodsId
     * @return
     */
    public Observable<ApiGoodsDetailsDataBean> getGoodsDetailById(String goodsId) {
        // Shares its response type with getGoodsDetail but reads from the warehouse goods details
        // endpoint.
        Observable<ApiGoodsDetailsDataBean> observable = getApiService().getWarehouseGoodsDetails(goodsId)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }


    /**
     * 获取待配送列表源仓库列表
     *
     * @param map 追加的其他参数字段
     */
    public Observable<ApiWareHouseListBean> getWareHouseList(Map<String, String> map) {
        // The map holds every query field the caller wants; nothing is added here.
        Observable<ApiWareHouseListBean> observable = getApiService().getWarehouseGoods(map)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }


    /**
     * 获取仓库订单购订单列表
     *
     * @param page
     * @param status
     * @param search
     * @return
     */
    public Observable<ApiCargoOrderListBean> getCargoOrdersByStatus(int page, String status, String search) {
        // Same parameters and response type as getCargoOrders, but served by the distribution
        // orders endpoint.
        Observable<ApiCargoOrderListBean> observable = getApiService()
                .getDistributionOrders(page, status, search).compose(this.createTransformer());
        return observable;
    }

    /**
     * 获取仓购记录
     */
    public Observable<ApiWarehouseRecordBean> getWarehouseRecords(int page) {
        Observable<ApiWarehouseRecordBean> observable = getApiService().getUserWarehouseOrders(page)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取提现账号金额信息
     *
     * @return
     */
    public Observable<ApiWithDrawDataBean> getWithDrawData(int type) {
        // The type argument is the only input sent to the createWithdraw endpoint.
        Observable<ApiWithDrawDataBean> observable = getApiService().createWithdraw(type)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取提现明细信息
     *
     * @param page
     * @param source
     * @return
     */
    public Observable<ApiWithDrawDetailBean> getWithDrawDetail(int page, int source) {
        // Page and source are both forwarded unchanged.
        Observable<ApiWithDrawDetailBean> observable = getApiService().getWithdrawList(page, source)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 获取订单检测传递的信息
     * @param orderConfirmUniqueCode
     * @return
     */
    public Observable<ApiOrderAddTwoBean> getOrderAddInfo(String orderConfirmUniqueCode) {
        // The literal "android" is always sent as the second argument next to the caller's unique
        // code; no ensureInitialized wrapping.
        Observable<ApiOrderAddTwoBean> observable = getApiService().createWarehouseOrder(orderConfirmUniqueCode, "android")
                .compose(this.createTransformer());
        return observable;
    }

    /**
     * 保存其他字段的统一Http请求
     *
     * @param map BODY内参数集合
     */
    public Observable<NetEmptyDataBean> submitFields(Map<String, String> map) {
        // Posts the caller's map to the submitWithdraw endpoint unchanged and returns the stream
        // without ensureInitialized.
        Observable<NetEmptyDataBean> observable = getApiService().submitWithdraw(map)
                .compose(this.createTransformer());
        return observable;
    }


    /**
     * 提现 - 绑定提现账号
     *
     * @param account
     * @param name
     * @return
     */
    public Observable<NetEmptyDataBean> updateAccount(String account, String name) {
        // Account and name are sent as separate arguments to the addAlipayAccount endpoint.
        Observable<NetEmptyDataBean> observable = getApiService().addAlipayAccount(account, name)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 提交订单
     *
     * @param num
     * @param id
     * @return
     */

    public Observable<NetEmptyDataBean> submitNumber(String num, String id) {
        // Sends num and id to the addCart endpoint in that order; returned without
        // ensureInitialized.
        Observable<NetEmptyDataBean> observable = getApiService().addCart(num, id)
                .compose(this.createTransformer());
        return observable;
    }

    /**
     * 保存其他字段的统一Http请求
     *
     * @param map BODY内参数集合
     */
    public Observable<NetEmptyDataBean> submitForm(Map<String, String> map) {
        // The whole map is forwarded to the addBankCardAccount endpoint.
        Observable<NetEmptyDataBean> observable = getApiService().addBankCardAccount(map)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 保存地址
     *
     * @param addressId 地址标识符
     * @return
     */
    public Observable<ApiSettlementBean> submitSettlement(String addressId, String id, String userRemark,
                                                          String pickup_id, String credits) {
        // A fixed first argument "AZAPP" precedes the caller's values; credits and pickup_id are
        // strings and are forwarded unchanged, including when empty.
        Observable<ApiSettlementBean> observable = getApiService().createPurchaseOrder("AZAPP", addressId, id, userRemark, pickup_id, credits)
                .compose(this.createTransformer());
        return observable;
    }


    /**
     * 保存真实姓名
     *
     * @param name
     * @return
     */
    public Observable<NetEmptyDataBean> submitName(String name) {
        // The name goes to the addSender endpoint unchanged.
        Observable<NetEmptyDataBean> observable = getApiService().addSender(name)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 创建订单
     *
     * @param json      订单数据json
     * @param addressId 地址标识符
     * @param desc      备注
     * @return
     */
    public Observable<ApiConfirmOrderBean> confirmWarehouseOrder(String json,String addressId, String desc) {
        // A new Gson is built per call; json must describe a RqWarehouseConfirmBean object,
        // because Gson returns null for null or empty input and the field writes below would then
        // throw.
        Gson mJsonHelper = new Gson();
        RqWarehouseConfirmBean mWarehouseConfirmBean = mJsonHelper.fromJson(json, RqWarehouseConfirmBean.class);
        //Request Query 部分
        mWarehouseConfirmBean.address_id = "";
        mWarehouseConfirmBean.desc = "";
        // The TreeMap keeps query keys in sorted order, for example address_id, desc, device.
        SortedMap<String, String> map = new TreeMap<>();
        // Worked case: addressId "12" and desc "" give the query map {address_id=12,
        // device=android} and a body with address_id "12" and desc "".
        if (!TextUtils.isEmpty(addressId)) {
            map.put("address_id", addressId);
            mWarehouseConfirmBean.address_id = addressId;
        }
        // device is always set to "android" in both the query map and the body, whatever the
        // incoming JSON held.
        map.put("device", "android");
        mWarehouseConfirmBean.device = "android";
        if (!TextUtils.isEmpty(desc)) {
            map.put("desc", desc);
            mWarehouseConfirmBean.desc = desc;
        }
        //BODY 部分
        String mRqString = mJsonHelper.toJson(mWarehouseConfirmBean, RqWarehouseConfirmBean.class);
        RequestBody requestBody = createRequestBody(mRqString);
        // The query map goes to getApiServiceWithParams instead of getApiService, and the result
        // is returned without ensureInitialized.
        return getApiServiceWithParams(map).addDistributeOrders(requestBody).compose(this.createTransformer());
    }

    /**
     * 保存是否默认抽佣
     *
     * @param radio              是否订单单次抽佣
     * @param is_profit_default  是否默认抽佣
     * @return
     */
    public Observable<NetEmptyDataBean> updateProfitDefault(int radio, int is_profit_default) {
        // Both integers are passed through unchanged to the setProfitTemplate endpoint.
        Observable<NetEmptyDataBean> observable = getApiService().setProfitTemplate(radio, is_profit_default)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 更新购物车数量
     *
     * @param cartId
     * @param num
     * @param is_add 是否为加号：true为加号（数量+1）/false为减号（数量-1）
     * @return
     */
    public Observable<NetEmptyDataBean> updateCartNum(String cartId, int num, boolean is_add, int type) {
        // The boolean is converted to 1 for true and 0 for false before sending, alongside the
        // caller's num and type.
        Observable<NetEmptyDataBean> observable = getApiService().updateCart(cartId, num, is_add ? 1 : 0, type)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 商品失效的列表
     *
     * @param ids
     * @return
     */
    public Observable<NetEmptyDataBean> updateEnable(String ids, int is_enable) {
        // Sends ids and is_enable to the setDefaultSender endpoint.
        Observable<NetEmptyDataBean> observable = getApiService().setDefaultSender(ids, is_enable)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 删除购物车
     *
     * @param id 主键ID
     * @return
     */
    public Observable<NetEmptyDataBean> removeCart(String id) {
        // Calls the cancelPurchaseGoodsApply endpoint with the id and returns the composed stream
        // directly, with no ensureInitialized step.
        return getApiService().cancelPurchaseGoodsApply(id).compose(this.createTransformer());
    }

    /**
     * 提交请求代购
     *
     * @param files
     * @return
     */
    public Observable<ApiAddRequestCargoBean> submitAddRequestCargo(List<String> files, Map<String, String> map) {
        // The file list and the extra form fields in map are handed to the upload endpoint
        // together in one call.
        Observable<ApiAddRequestCargoBean> observable = getApiService().uploadPurchaseGoodsApplyImages(files, map)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }


    /**
     * 提交充值订单信息
     *
     * @param orderFundId
     * @return
     */
    public Observable<NetEmptyDataBean> submitOrderFund(String orderFundId) {
        // Sends the id to the revokeOrderRefund endpoint; returned without ensureInitialized.
        Observable<NetEmptyDataBean> observable = getApiService().revokeOrderRefund(orderFundId)
                .compose(this.createTransformer());
        return observable;
    }


    /**
     * 保存微信
     *
     * @param id
     * @return
     */
    public Observable<NetEmptyDataBean> submitId(String id) {
        // The id is sent to the deleteSender endpoint.
        Observable<NetEmptyDataBean> observable = getApiService().deleteSender(id)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 保存水印
     *
     * @param postDefaultWaterMarkBean
     * @return
     */
    public Observable<NetEmptyDataBean> submitWaterMark(PostDefaultWaterMark postDefaultWaterMarkBean) {
        // The bean is turned into JSON with a fresh Gson and sent as the request body.
        String param = new Gson().toJson(postDefaultWaterMarkBean);
        RequestBody body = createRequestBody(param);
        Observable<NetEmptyDataBean> observable = getApiService().setDefaultWatermark(body)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 购物车—创建仓库订单
     *
     * @param mCartsJson
     * @return
     */
    public Observable<NetEmptyDataBean> submitCarts(String mCartsJson) {
        // The caller's string is used as the body verbatim, so it must already be the JSON the
        // batchOperate endpoint expects.
        RequestBody requestBody = createRequestBody(mCartsJson);
        Observable<NetEmptyDataBean> observable = getApiService().batchOperate(requestBody).compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 保存公共Json
     *
     * @param json json格式的字符串
     */
    public Observable<NetEmptyDataBean> submitJson(String json) {
        // As in submitCarts, the string is sent as the body unchanged, here to the
        // submitCartSettlement endpoint.
        RequestBody body = createRequestBody(json);
        Observable<NetEmptyDataBean> observable = getApiService().submitCartSettlement(body)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }

    /**
     * 保存提现账户和名字
     *
     * @param id
     * @param account
     * @param name
     * @return
     */
    public Observable<NetEmptyDataBean> updateAccountName(String id, String account, String name) {
        // id, account and name go to the updateAlipayAccount endpoint in that order.
        Observable<NetEmptyDataBean> observable = getApiService().updateAlipayAccount(id, account, name)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }


    /**
     * 标记商品已查看
     *
     * @param goodsId
     * @param isView
     * @return
     */
    public Observable<NetEmptyDataBean> updateGoodsView(String goodsId, int isView) {
        // Returned without ensureInitialized; goodsId and isView are sent to the reportGoodsVisit
        // endpoint.
        Observable<NetEmptyDataBean> observable = getApiService().reportGoodsVisit(goodsId, isView)
                .compose(this.createTransformer());
        return observable;
    }

    /**
     * 保存地址
     *
     * @param map BODY内参数集合
     */
    public Observable<NetEmptyDataBean> submitFieldMap(Map<String, String> map) {
        // The map is forwarded unchanged to the updateBankCardAccount endpoint.
        Observable<NetEmptyDataBean> observable = getApiService().updateBankCardAccount(map).compose(this.createTransformer());
        return ensureInitialized(observable);
    }


    /**
     * 上传图片到服务器
     *
     * @param path    本地图片的绝对路径
     * @param getFrom 标识
     * @return
     */
    public Observable<ApiGetUploadBean> uploadImage(final String path, final String getFrom) {
        // Starting from Observable.just defers compression and upload until subscription; flatMap
        // then swaps the path for the upload response stream, and any exception thrown inside
        // apply reaches the subscriber as an error.
        Observable<ApiGetUploadBean> observable = Observable.just(path)
                .flatMap(new Function<String, ObservableSource<ApiGetUploadBean>>() {
                    @Override
                    public ObservableSource<ApiGetUploadBean> apply(String s) throws Exception {
                        // 压缩时跳过 gif 图片
                        File file = Luban.with(MegouApplication.getAppContext())
                                .ignoreBy(300)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Paths that are empty or end in "gif" in any case, such
                                        // as "a.GIF", are rejected, so Luban returns those files
                                        // without compressing them.
                                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith("gif");
                                    }
                                }).get(s);

                        // FORM type produces multipart/form-data with three parts: the image file,
                        // the caller's upload_type tag and a fixed upload_setting of "cloud".
                        MultipartBody.Builder mMultipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        // Uses the compressed file's own name; a skipped file keeps its original
                        // name and content.
                        mMultipartBodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        mMultipartBodyBuilder.addFormDataPart("upload_type", getFrom);
                        mMultipartBodyBuilder.addFormDataPart("upload_setting", "cloud");
                        MultipartBody mMultipartBody = mMultipartBodyBuilder.build();
                        // The multipart request is issued only after compression finishes on the
                        // subscribing thread.
                        return getApiService().uploadFile(mMultipartBody);
                    }
                })
                .compose(this.createTransformer());

        return observable;
    }

    public Observable<NetEmptyDataBean> updateCartSku(String cartId, String skuId, String num, int type) {
        // cartId, skuId, num and type are forwarded to the editCart endpoint; num is a string
        // here, unlike updateCartNum.
        Observable<NetEmptyDataBean> observable = getApiService().editCart(cartId, skuId, num, type)
                .compose(this.createTransformer());
        return observable;
    }

    public Observable<NetEmptyDataBean> updateName(String id,String name){
        // Sends id and name to the updateSender endpoint and wraps the result like the other
        // sender calls.
        Observable<NetEmptyDataBean> observable=getApiService().updateSender(id,name)
                .compose(this.createTransformer());
        return ensureInitialized(observable);
    }


}
