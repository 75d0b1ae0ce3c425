/*
 * Declares the Retrofit HTTP endpoints for the app's backend, each turning one call into an RxJava
 * Observable of a response bean that Retrofit parses from the reply. Retrofit builds the
 * implementation at runtime. Each relative path resolves against the base URL of the Retrofit
 * instance that creates it, and no request is sent until the Observable is subscribed. Parameters
 * travel in one of three ways: @Query and @QueryMap in the URL, @Field and @FieldMap in a
 * @FormUrlEncoded body, or a caller-built @Body RequestBody passed through unchanged. Some calls
 * also send fixed headers such as X-VERSION:2.0.0 or X-ISAPP:1. The interface holds no state, and
 * nothing in it enforces an order between calls.
 */
package com.jalrero.megao.api;

import com.jalrero.megao.entity.FullReductionData;
import com.jalrero.megao.entity.cart.ApiStoreShopCartBean;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.editshare.ApiDefaultMarkBean;
import com.jalrero.megao.entity.editshare.ApiEditShareBean;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * API Service
 */

public interface ApiService {

    /**
     * init
     * @return
     */
    @GET("init")
    @Headers({
            "X-ISAPP:1"
    })
    Observable<InitDataBean> getInitData();


    /*************************** home ************************** */

    /**
     * home
     *
     * @return
     */
    @GET("banners")
    Observable<ApiHomeBannerBean> getBanners();

    /**
     * video play and auth
     * @return
     */
    @FormUrlEncoded
    @POST("videoplayauth")
    Observable<ApiVideoInfoBean> getVideoPlayAuth(@Field("video_id") String videoId);

    /**
     * 首页--> 直购
     *
     * @param page page
     * @return ApiHomeDataBean
     */
    @Headers({"X-VERSION:2.0.0"})
    @GET("shop/indexs")
    Observable<ApiHomeDataBean> getShopHomeData(@Query("page") int page, @Query("page_id") String page_id);

    /**
     * 首页--> 直购（分页数量）
     *
     * @param page page
     * @param per_page_num
     * @return ApiHomeDataBean
     */
    @Headers({"X-VERSION:2.0.0"})
    @GET("shop/indexs")
    Observable<ApiHomeDataBean> getShopHomePage(@Query("page") int page, @Query("per_page_num") int per_page_num);

    /**
     * GET on goodses with both values as int query parameters. A primitive can't be null, so both
     * are always sent, zero included: page 3 with is_like 0 becomes goodses?page=3&is_like=0.
     */
    @GET("goodses")
    Observable<ApiGoodsListBean> getGoodsList(@Query("page") int page, @Query("is_like") int is_like);

    /**
     * Hits the same goodses path as getGoodsList but parses the reply into FullReductionData. Each
     * map entry is appended as another query parameter after page, so page 1 with {"type":"2"}
     * gives goodses?page=1&type=2. A "page" key in the map adds a second page parameter rather
     * than replacing the first, and Retrofit rejects a null key or value in the map with an
     * exception when it builds the request.
     */
    @GET("goodses")
    Observable<FullReductionData> getFullReductionGoods(@Query("page") int page, @QueryMap Map<String, String> map);
    /**
     * 获取商品详情
     *
     * @param goodsId goodsId
     * @return ApiGoodsDetailsDataBean
     */
    @GET("goodses/{goodsId}")
    Observable<ApiGoodsDetailsDataBean> getGoodsDetails(@Path("goodsId") String goodsId);

    /**
     * 商品浏览量
     *
     * @param goods_id
     * @param view
     * @return
     */
    @FormUrlEncoded
    @POST("goodses/visit/statistics")
    Observable<NetEmptyDataBean> reportGoodsVisit(@Field("goods_id") String goods_id, @Field("is_view") int view);

    /*************************** user ************************** */
    /**
     * 获取当前的用户信息
     *
     * @return
     */
    @GET("user/infos")
    Observable<ApiUserInfoBan> getUserInfo(@Query("is_me") int is_me);

    /**
     * 获取 购物车列表
     *
     * @param page
     * @return
     */
    @Headers({"X-VERSION:2.0.0"})
    @GET("carts")
    Observable<ShopCartDataBean> getCarts(@Query("page") int page, @Query("per_page_num") int per_page_num);

    /**
     * 添加购物车
     *
     * @return
     */
    @FormUrlEncoded
    @POST("carts")
    Observable<NetEmptyDataBean> addCart(
            @Field("num") String num,
            @Field("sku_id") String sku_id
    );

    /**
     * 编辑购物车
     *
     * @param cart_id
     * @return
     */
    @GET("edit/carts/{id}")
    Observable<NetEmptyDataBean> editCart(@Path("id") String cart_id, @Query("sku_id") String goods_id, @Query("num") String goods_num, @Query("type") int type);

    /**
     * 修改购物车 - 数量
     *
     * @param cart_id
     * @param add_or_less
     * @param num
     * @return
     */
    @FormUrlEncoded
    @PUT("carts/{cartId}")
    Observable<NetEmptyDataBean> updateCart(
            @Path("cartId") String cart_id,
            @Field("num") int num,
            @Field("add_or_less") int add_or_less,
            @Field("type") int type);

    /**
     * 获取购物车的信息
     *
     * @param page
     * @param per_page_num
     * @param type
     * @return
     */
    @GET("warehouse/get/carts")
    Observable<ApiStoreShopCartBean> getWarehouseCarts(@Query("page") int page, @Query("per_page_num") int per_page_num, @Query("type") int type);

    /**
     * 结算
     *
     * @param body
     * @return
     */
    @Headers({"X-VERSION:2.0.0"})
    @POST("carts/to/settlement")
    Observable<NetEmptyDataBean> submitCartSettlement(@Body RequestBody body);


    /*************************** batch ************************** */
    /**
     * 合并请求
     *
     * @param body
     * @return
     */
    @POST("batch")
    Observable<NetEmptyDataBean> batchOperate(@Body RequestBody body);

    /*************************** cargo ************************** */
    /**
     * 获取账户余额明细
     *
     * @return
     */
    @GET("user/balance/logs")
    Observable<ApiTranscationDetailBean> getBalanceLogs(@Query("page") int page);

    /**
     * 获取求货列表
     *
     * @param page
     * @param status
     * @param like
     * @return
     */
    @GET("pushase/goods/apply")
    Observable<ApiRequestCargoListBean> getPurchaseGoodsApplyList(@Query("page") int page, @Query("status") String status, @Query("keys") String like);

    /**
     * 获取求货详情
     *
     * @param id
     * @return
     */
    @GET("pushase/goods/apply/{id}")
    Observable<ApiGoodsCargoDetailBean> getPurchaseGoodsApplyDetail(@Path("id") String id);

    /**
     * 提交求货
     * @param match_goods_ids
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("pushase/goods/apply")
    Observable<ApiAddRequestCargoBean> uploadPurchaseGoodsApplyImages(@Field("pushase_goods_apply_img[]")List<String> match_goods_ids, @FieldMap Map<String, String> body);


    /**
     * 采购订单列表
     *
     * @param page
     * @param status
     * @param like
     * @return
     */
    @Headers({"X-VERSION:2.0.0"})
    @GET("purchase/orderList")
    Observable<ApiCargoOrderListBean> getPurchaseOrderList(@Query("page") int page, @Query("status") String status, @Query("search") String like);


    /**
     * Takes the same three query names and returns the same ApiCargoOrderListBean as
     * getPurchaseOrderList, but reads distribution/orders and sends no X-VERSION header. status
     * and search are Strings, and Retrofit leaves a null one out of the URL instead of sending it
     * empty.
     */
    @GET("distribution/orders")
    Observable<ApiCargoOrderListBean> getDistributionOrders(@Query("page") int page, @Query("status") String status, @Query("search") String like);

    /**
     * 获取此次订单的信息
     * @param purchase_goods_apply_id
     * @param address_id
     * @param use_credits 是否使用落地券
     * @return
     */
    @GET("pushase/goods/ask/settlement")
    Observable<ApiCargoPayDetailBean> getPurchaseSettlementDetail(@Query("purchase_goods_apply_id") String purchase_goods_apply_id, @Query("address_id") String address_id, @Query("use_credits") String use_credits);


    /**
     * 创建采购订单
     *
     * @param address_id
     * @param purchase_apply_id
     * @param desc
     * @param pickup_id
     * @param use_credits 是否使用落地券
     * @return
     */
    @Headers({"X-VERSION:2.0.0"})
    @FormUrlEncoded
    @POST("purchase/order")
    Observable<ApiSettlementBean> createPurchaseOrder(@Field("device") String device,@Field("address_id") String address_id, @Field("purchase_apply_id") String purchase_apply_id, @Field("desc") String desc, @Field("pickup_id") String pickup_id,@Field("use_credits") String use_credits);

    /**
     * 取消采购
     *
     * @param purchase_goods_apply_id
     * @return
     */
    @FormUrlEncoded
    @POST("pushase/goods/apply/cancel")
    Observable<NetEmptyDataBean> cancelPurchaseGoodsApply(@Field("purchase_goods_apply_id") String purchase_goods_apply_id);

    /*************************** right ************************** */
    /**
     * 云仓列表
     *
     * @param
     * @return
     */
    @GET("user/warehouse")
    Observable<ApiMineYunWareHouseListBean> getUserWarehouseList(@Query("page") int apge);


    /**
     * 云仓详情
     *
     * @param warehouse_good_id
     * @return
     */
    @GET("user/warehouse/info")
    Observable<ApiYunWarehouseDetailBean> getUserWarehouseInfo(@Query("warehouse_goods_id") String warehouse_good_id);

    /**
     * 云仓 记录
     *
     * @param page
     * @return
     */
    @GET("user/warehouse/order")
    Observable<ApiWarehouseRecordBean> getUserWarehouseOrders(@Query("page") int page);

    /**
     * 云仓 记录细节
     *
     * @param page
     * @param id
     * @return
     */
    @GET("user/warehouse/log")
    Observable<ApiHasMatchedRecordBean> getWarehouseLogs(@Query("page") int page, @Query("warehouse_goods_id") String id);

    /**
     * 获取可以匹配的订单
     *
     * @param map
     * @return
     */
    @GET("warehouse/goods")
    Observable<ApiWareHouseListBean> getWarehouseGoods(@QueryMap Map<String, String> map);

    /**
     * 选择仓库的商品
     *
     * @param page
     * @param goodsIds
     * @return
     */
    @FormUrlEncoded
    @POST("choice/warehouse/goods")
    Observable<ApiMatchedOrderBean> chooseWarehouseGoods(@Field("page") int page, @Field("goods_id[]") List<String> goodsIds);

    /**
     * 仓库中商品的详情
     *
     * @param id
     * @return
     */
    @GET("warehouse/goods/{goodsId}")
    Observable<ApiGoodsDetailsDataBean> getWarehouseGoodsDetails(@Path("goodsId") String id);

    /**
     * 匹配订单
     * @param order_confirm_unique_code
     * @param devices
     * @return
     */
    @FormUrlEncoded
    @POST("warehouse/order")
    Observable<ApiOrderAddTwoBean> createWarehouseOrder(@Field("order_confirm_unique_code") String order_confirm_unique_code, @Field("device") String devices);

    /**
     * The body goes out exactly as the caller built it, content type included, because there is no
     * form encoding here. The caller therefore has to serialize the payload into the format the
     * endpoint expects before calling.
     */
    @POST("add/distribute/orders")
    Observable<ApiConfirmOrderBean> addDistributeOrders(@Body RequestBody body);

    /**
     * 确认匹配订单
     * @param confirm_data
     * @return
     */
    @GET("warehouse/confirm/order")
    Observable<APiCreateWarehouseConfirmOrderBean> getWarehouseConfirmOrder(@Query("from_case") int from_case, @Query("confirm_data") String confirm_data);


    /**
     * 上传文件
     *
     * @param body
     * @return
     */
    @POST("upload/common/file")
    Observable<ApiGetUploadBean> uploadFile(@Body RequestBody body);


    /**
     * 编辑分享
     * goods/share/info
     *
     * @param goods_id
     * @return
     */
    @GET("goods/share/info")
    Observable<ApiEditShareBean> getGoodsShareInfo(@Query("goods_id") String goods_id);


    /**
     * /user/default/watermark
     * 获取 默认的水印信息
     *
     * @return
     */
    @GET("user/default/watermark")
    Observable<ApiDefaultMarkBean> getDefaultWatermark();

    /**
     * 提交 默认的水印信息
     *
     * @return
     */
    @POST("user/set/default/watermark")
    Observable<NetEmptyDataBean> setDefaultWatermark(@Body RequestBody body);

    /**
     * 添加代理
     *
     * @return
     */
    @FormUrlEncoded
    @POST("agency/sender")
    Observable<NetEmptyDataBean> addSender(@Field("sender_name") String sender_name);


    /**
     * 修改代理
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("agency/sender/{id}")
    Observable<NetEmptyDataBean> updateSender(@Path("id") String id, @Field("sender_name") String sender_name);

    /**
     * 代理列表
     *
     * @return
     */
    @GET("agency/sender")
    Observable<ApiSenderNameListBean> getSenderList(@Query("page") int page);

    /**
     * 删除代理
     *
     * @return
     */
    @DELETE("agency/sender/{id}")
    Observable<NetEmptyDataBean> deleteSender(@Path("id") String id);

    /**
     * Form POST where the sender id travels as the agency_sender_id field. By contrast,
     * updateSender and deleteSender put it in the URL path. is_enable is a primitive int, so it is
     * always included, even as 0.
     */
    @FormUrlEncoded
    @POST("set/default/sender")
    Observable<NetEmptyDataBean> setDefaultSender(@Field("agency_sender_id") String agency_sender_id, @Field("is_enable") int is_enable);

    /**
     * 获取地址配置
     * get/areasAddress
     *
     * @return
     */
    @GET("get/areasAddress")
    Observable<ApiAreaListDataBean> getAreaList();

    /**
     * 设置利润比配置
     */
    @FormUrlEncoded
    @POST("adjust/tpl/profit")
    Observable<NetEmptyDataBean> setProfitTemplate(@Field("tpl_profit_ratio") int tpl_profit_ratio, @Field("is_profit_default") int is_profit_default);

    //bank info
    @GET("getbankcardaccountinfo")
    Observable<ApiBankInfoBean> getBankCardAccountInfo(@Query("id") String id);

    //update
    @FormUrlEncoded
    @POST("updatebankcardaccount")
    Observable<NetEmptyDataBean> updateBankCardAccount(@FieldMap Map<String, String> map);

    /**
     * Takes no parameters, so every call sends the same GET getallbankinfo request and differs
     * only in the reply.
     */
    @GET("getallbankinfo")
    Observable<ApiAllBankInfoBean> getAllBankInfo();

    /**
     * A GET with source as an int query parameter, for example withdraws/create?source=1. The
     * withdrawal itself is sent separately through submitWithdraw, a POST on withdraws.
     */
    @GET("withdraws/create")
    Observable<ApiWithDrawDataBean> createWithdraw(@Query("source") int source);

    /**
     * Each map entry becomes one form field in the body, so numbers must be turned into Strings by
     * the caller. Retrofit throws when building the request if the map holds a null key or value.
     * An empty map sends a form body with no fields.
     */
    @FormUrlEncoded
    @POST("withdraws")
    Observable<NetEmptyDataBean> submitWithdraw(@FieldMap Map<String,String> map);

    /**
     * Shares the withdraws path with submitWithdraw, and only the HTTP verb tells listing apart
     * from submitting. The page and source query values are always sent because they are ints, for
     * example withdraws?page=2&source=1.
     */
    @GET("withdraws")
    Observable<ApiWithDrawDetailBean> getWithdrawList(@Query("page") int page, @Query("source") int source);

    //add
    @FormUrlEncoded
    @POST("addbankcardaccount")
    Observable<NetEmptyDataBean> addBankCardAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addalipayaccount")
    Observable<NetEmptyDataBean> addAlipayAccount(@Field("alipay_account") String alipay_account, @Field("alipay_name") String alipay_name);

    /**
     * The record to change is named by an id form field, not by a path segment as in updateSender.
     * A null id is therefore just left out of the body rather than failing while the request is
     * built.
     */
    @FormUrlEncoded
    @POST("updatealipayaccount")
    Observable<NetEmptyDataBean> updateAlipayAccount(@Field("id") String id, @Field("alipay_account") String alipay_account, @Field("alipay_name") String alipay_name);

    /**
     * A no-argument GET whose reply is parsed into ApiWidthDrawAllAccountInfo. Callers get
     * whatever accounts the server returns, with no paging parameter.
     */
    @GET("getallwithdrawaccount")
    Observable<ApiWidthDrawAllAccountInfo> getWithdrawAccounts();

    //school

    @GET("course")
    Observable<ApiCourseListBean> getCourseList(@Query("page") int page, @Query("course_category_id") String course_category_id);

    /**
     * Fixed path with no parameters. It also matches the course/{id} pattern used by
     * getCourseDetail, so getCourseDetail("category") would request this same URL but parse the
     * reply as ApiCourseDetailBean.
     */
    @GET("course/category")
    Observable<ApiCourseCategoryBean> getCourseCategories();

    /**
     * Another fixed path under course/ that lies within getCourseDetail's pattern. Passing
     * "advert" as that id would reach this URL.
     */
    @GET("course/advert")
    Observable<ApiSchoolAdvertBean> getCourseAdvert();


    /**
     * Retrofit URL-encodes the id and places it in the path, so "12 a" becomes course/12%20a. A
     * null id makes Retrofit throw while building the request rather than send course/null.
     */
    @GET("course/{id}")
    Observable<ApiCourseDetailBean> getCourseDetail(@Path("id") String id);

    /**
     * Form POST carrying a single order_refund_id field. If that value is null, Retrofit omits the
     * field and the body goes out empty, so the server receives no refund id.
     */
    @FormUrlEncoded
    @POST("order/refunds/revoke")
    Observable<NetEmptyDataBean> revokeOrderRefund(@Field("order_refund_id")String order_refund_id);
}
