/*
 * Declares the Retrofit contract the app uses to talk to its shop backend. Each abstract method
 * maps to one HTTP call on a path relative to the Retrofit base URL, and Retrofit builds the
 * implementation at runtime from the annotations. Form endpoints send @Field values url-encoded,
 * list endpoints take page or filter values as query parameters, and a few calls pass a
 * caller-built RequestBody straight through. Every method returns an RxJava 2 Observable of a
 * response bean, so with the standard call adapter nothing is sent until the caller subscribes.
 * Several paths are declared more than once, differing only in the X-VERSION header, the parameter
 * set or the response type, so choosing a method also chooses the server contract.
 */
package com.jalrero.megao.api2;

import com.jalrero.megao.entity.ApiAboutMeBean;
import com.jalrero.megao.entity.ApiAfterSaleBean;
import com.jalrero.megao.entity.ApiAgentShareBean;
import com.jalrero.megao.entity.ApiAlbumShareRecordBean;
import com.jalrero.megao.entity.ApiAnalysisAddressBean;
import com.jalrero.megao.entity.ApiCustomerServiceDetailBean;
import com.jalrero.megao.entity.ApiDiscountAuthorityBean;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.ApiExplainBean;
import com.jalrero.megao.entity.ApiExpressDescBean;
import com.jalrero.megao.entity.ApiFileUpdateBean;
import com.jalrero.megao.entity.ApiGoodsBrandListBean;
import com.jalrero.megao.entity.ApiGoodsListBean;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.entity.ApiIdBean;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.entity.ApiIntegralRuleDataBean;
import com.jalrero.megao.entity.ApiInviteCodeBean;
import com.jalrero.megao.entity.ApiJpusCleanBindingBean;
import com.jalrero.megao.entity.ApiLevelBean;
import com.jalrero.megao.entity.ApiMaxAddressNumBean;
import com.jalrero.megao.entity.ApiMsmBean;
import com.jalrero.megao.entity.ApiOnlineServiceBean;
import com.jalrero.megao.entity.ApiPayStatusBean;
import com.jalrero.megao.entity.ApiPhoneExistsBean;
import com.jalrero.megao.entity.ApiPrivacyPolicyDataBean;
import com.jalrero.megao.entity.ApiSKUBean;
import com.jalrero.megao.entity.ApiSeniorAgencyIntroductionBean;
import com.jalrero.megao.entity.ApiServiceTokenBean;
import com.jalrero.megao.entity.ApiShopNoticsBean;
import com.jalrero.megao.entity.ApiSplashAdvBean;
import com.jalrero.megao.entity.ApiStoreCodeBean;
import com.jalrero.megao.entity.ApiStoreConfigsBean;
import com.jalrero.megao.entity.ApiUpdateBindBean;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.entity.ApiVersionUpdateBean;
import com.jalrero.megao.entity.ApiWareHouseNoticeDataBean;
import com.jalrero.megao.entity.CheckHasPermissionBean;
import com.jalrero.megao.entity.account.ApiLoginStatusBean;
import com.jalrero.megao.entity.account.ApiLogoutApplyBean;
import com.jalrero.megao.entity.account.ApiLogoutApplyStatusBean;
import com.jalrero.megao.entity.account.ApiLogoutProtocolBean;
import com.jalrero.megao.entity.account.ApiRegisterBean;
import com.jalrero.megao.entity.account.ApiRegisterCreateBean;
import com.jalrero.megao.entity.account.ApiRegisterProtocolDataBean;
import com.jalrero.megao.entity.account.ApiResetPwdBean;
import com.jalrero.megao.entity.agent.ApiAdjustPriceConfigBean;
import com.jalrero.megao.entity.agent.ApiAgentBaseGoodsListBean;
import com.jalrero.megao.entity.agent.ApiBalancesBean;
import com.jalrero.megao.entity.agent.ApiBalancesLogBean;
import com.jalrero.megao.entity.agent.ApiBankcardBean;
import com.jalrero.megao.entity.agent.ApiDividendBean;
import com.jalrero.megao.entity.agent.ApiDividendListBean;
import com.jalrero.megao.entity.agent.ApiDividendTimeBean;
import com.jalrero.megao.entity.agent.ApiRefundProgressBean;
import com.jalrero.megao.entity.agent.ApiTagGoodsListBean;
import com.jalrero.megao.entity.agent.ApiWithdrawCreateBean;
import com.jalrero.megao.entity.agent.ApiWithdrawListBean;
import com.jalrero.megao.entity.area.ApiAddressListBean;
import com.jalrero.megao.entity.area.ApiAreaBean;
import com.jalrero.megao.entity.area.ApiAreaCodeBean;
import com.jalrero.megao.entity.auth.ApiWxAuthStateBean;
import com.jalrero.megao.entity.cart.ApiCartBean;
import com.jalrero.megao.entity.cart.ApiCartNumBean;
import com.jalrero.megao.entity.category.ApiCategoryBean;
import com.jalrero.megao.entity.category.ApiCategoryGoodsBean;
import com.jalrero.megao.entity.category.ApiCategoryParentDataBean;
import com.jalrero.megao.entity.category.ApiEditCategoryDataBean;
import com.jalrero.megao.entity.express.ApiExpressBean;
import com.jalrero.megao.entity.goods.ApiAlbumCateBean;
import com.jalrero.megao.entity.goods.ApiBrandValueListBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.entity.goods.ApiGoodsLableListBean;
import com.jalrero.megao.entity.goods.ApiSearchsBean;
import com.jalrero.megao.entity.goods.ApiSimilarGoodsBean;
import com.jalrero.megao.entity.goods.ApiSkuValueListBean;
import com.jalrero.megao.entity.home.ApiHomeNavBean;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.entity.integralmall.ApiIntegralGoodsListBean;
import com.jalrero.megao.entity.msg.ApiShopMsgListBean;
import com.jalrero.megao.entity.msg.ApiShopNoticeListBean;
import com.jalrero.megao.entity.order.APiPayStatusBean;
import com.jalrero.megao.entity.order.ApiAliPayBean;
import com.jalrero.megao.entity.order.ApiHelpPayOrderInfoBean;
import com.jalrero.megao.entity.order.ApiNewOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiNewRefundConfirmBean;
import com.jalrero.megao.entity.order.ApiNewRefundGoodsListBean;
import com.jalrero.megao.entity.order.ApiNewRefundOrderListBean;
import com.jalrero.megao.entity.order.ApiOrderAddBean;
import com.jalrero.megao.entity.order.ApiOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiOrderIsRefundBean;
import com.jalrero.megao.entity.order.ApiOrderListBean;
import com.jalrero.megao.entity.order.ApiOrderSettlementBean;
import com.jalrero.megao.entity.order.ApiPayerListBean;
import com.jalrero.megao.entity.order.ApiPointListBean;
import com.jalrero.megao.entity.order.ApiQfPayBean;
import com.jalrero.megao.entity.order.ApiRefundConfirmBean;
import com.jalrero.megao.entity.order.ApiRefundGoodsListBean;
import com.jalrero.megao.entity.order.ApiRefundOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiRefundOrderListBean;
import com.jalrero.megao.entity.order.ApiRefundReasonBean;
import com.jalrero.megao.entity.order.ApiWxPayBean;
import com.jalrero.megao.entity.replenish.ApiClendarRedPickBean;
import com.jalrero.megao.entity.replenish.ApiShelfReplenishGoodsListBean;
import com.jalrero.megao.entity.store.ApiStartUsingTemplateBean;
import com.jalrero.megao.entity.store.ApiStoreTemplateBean;
import com.jalrero.megao.entity.video.ApiVideoBean;
import com.jalrero.megao.entity.vipintegral.ApiIntegralChannelListBean;
import com.jalrero.megao.entity.vipintegral.ApiIntegralDetailListBean;
import com.jalrero.megao.entity.vipintegral.ApiStoreSpendRecordListBean;
import com.jalrero.megao.entity.vipintegral.ApiVipInfoBean;
import com.jalrero.megao.entity.visits.ApiMemberListBean;
import com.jalrero.megao.entity.visits.ApiVisiterInfoBean;
import com.jalrero.megao.entity.visits.ApiVisitsGoodsData;
import com.jalrero.megao.entity.visits.ApiVisitsListBean;
import com.jalrero.megao.entity.warehouse.ApiWarehouseConfirmOrderBean;
import com.jalrero.megao.entity.withdraw.ApiWithDrawAcountStatusBean;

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
 * Retrofit can implement this type only because it is an interface without type parameters. The
 * Retrofit instance needs an RxJava 2 call adapter and a converter that can build these beans;
 * otherwise a method fails with IllegalArgumentException when it is first invoked. No path has a
 * leading slash, so each is appended to the base URL, which must end with a slash.
 */
public interface ApiService {

    /**
     * The caller builds the whole body, including its media type. Retrofit applies no form
     * encoding and no converter to a RequestBody parameter, so the caller owns the format. The
     * reply maps to the empty data bean, so callers learn only success or failure.
     */
    @POST("batch")
    Observable<ApiEmptyDataBean> batch(@Body RequestBody requestBody);

    @POST("upload/common/file")
    Observable<ApiFileUpdateBean> fileUpdate(@Body RequestBody requestBody);
    //重设密码
    @FormUrlEncoded
    @POST("forget/passwords")
    Observable<ApiResetPwdBean> resetPwd(@Field("mobile_prefix") String mobile_prefix, @Field("mobile_prefix_id") String mobile_prefix_id, @Field("phone") String phone,
                                         @Field("verification_code") String code, @Field("password") String password);

    /**
     * 验证码登陆
     *
     * @param phone
     * @param verification_code
     * @return
     */
    @FormUrlEncoded
    @POST("logins")
    Observable<ApiEmptyDataBean> LoginByCode(@Field("mobile_prefix") String mobile_prefix, @Field("mobile_prefix_id") String mobile_prefix_id,
                                             @Field("phone") String phone, @Field("verification_code") String verification_code);

    /**
     * 密码登陆
     *
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("logins")
    Observable<ApiEmptyDataBean> LoginByPwd(@Field("mobile_prefix") String mobile_prefix, @Field("mobile_prefix_id") String mobile_prefix_id,
                                            @Field("phone") String phone, @Field("password") String password);

    /**
     * 获取注册协议
     *
     * @return
     */
    @GET("register/protocol")
    Observable<ApiRegisterProtocolDataBean> getRegisterProtocol();

    /**
     * 注册-手机验证码
     *
     * @param mobile_prefix
     * @param mobile_prefix_id
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("register/sms")
    Observable<ApiMsmBean> getRegisterSms(@Field("mobile_prefix") String mobile_prefix, @Field("mobile_prefix_id") String mobile_prefix_id,
                                          @Field("phone") String phone);

    /**
     * 注册-生成邀请码
     *
     * @return
     */
    @GET("register/create")
    Observable<ApiRegisterCreateBean> getRegisterCreate();

    /**
     * 注册-验证码注册
     *
     * @param phone
     * @param verification_code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("register/phones")
    Observable<ApiRegisterBean> registerByPhone(@Field("mobile_prefix") String mobile_prefix, @Field("mobile_prefix_id") String mobile_prefix_id,
                                                @Field("phone") String phone, @Field("verification_code") String verification_code,
                                                @Field("password") String password);

    @FormUrlEncoded
    @POST("register/phones")
    Observable<ApiRegisterBean> registerByCode(@Field("phone") String phone, @Field("verification_code") String verification_code, @Field("password") String password);

    /**
     * 修改密码,填写验证码
     *
     * @param verification_code
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("edit/passwords")
    Observable<ApiEmptyDataBean> ChangePassword(@Field("verification_code") String verification_code, @Field("new_password") String newPassword);

    /**
     * 我的页面信息
     *
     * @return
     */
    @GET("user/infos")
    Observable<ApiUserInfoBean> getUserInfos(@Query("is_me") int is_me);

    /**
     * 获取平台公告
     *
     * @param page
     * @return
     */
    @GET("notices")
    Observable<ApiShopNoticeListBean> getNotics(@Query("page") int page);

    /**
     * 获取消息推送
     *
     * @param noticsId
     * @return
     */
    @GET("notices/{noticsId}")
    Observable<ApiShopNoticsBean> getNoticsById(@Path("noticsId") String noticsId);

    /**
     * 批量查看公告
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("hasreadnotice")
    Observable<ApiEmptyDataBean> markAsRead(@Field("id") String id);

    /**
     * 删除公告
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("delnotice")
    Observable<ApiEmptyDataBean> deleteById(@Field("id") String id);

    /**
     * 查看关于我们(简介)
     *
     * @return
     */
    @GET("get/intros")
    Observable<ApiAboutMeBean> getAboutMe();

    /**
     * 获取商城订单列表
     *
     * @param requestBody
     * @return
     */
    @GET("shop/order")
    Observable<ApiOrderListBean> getShopOrders(@QueryMap Map<String, String> requestBody);

    /**
     * 查看商城订单详情
     *
     * @return
     */
    @GET("shop/order/{orderId}")
    Observable<ApiOrderDetailsBean> getShopOrderDetails(@Path("orderId") String orderId);

    /**
     * 随机唯一码
     *
     * @return
     */
    @GET("jalrero/invitation/whole")
    Observable<ApiInviteCodeBean> getInviteCode();

    /**
     * 获取品牌值列表
     *
     * @param goods_cat_id_third
     * @return
     */
    @GET("goods/brands")
    Observable<ApiGoodsBrandListBean> getGoodsBrands(@Query("goods_cat_id_third") String goods_cat_id_third);

    /**
     * 获取商品分类
     *
     * @return
     */
    @GET("goods/categorys")
    Observable<ApiCategoryBean> getGoodsCategorys();

    /**
     * 商品列表
     *
     * @param goods_cat_id_third
     * @return
     */
    @GET("goodses")
    Observable<ApiCategoryGoodsBean> getGoodses(@Query("goods_cat_id_third") String goods_cat_id_third);

    /**
     * 商品列表
     *
     * @param page
     * @return
     */
    @GET("goods/collects")
    Observable<ApiCategoryGoodsBean> getCollectGoods(@Query("page") int page);

    /**
     * 收藏商品
     *
     * @param goods_id
     * @return
     */
    @FormUrlEncoded
    @POST("goods/collects")
    Observable<ApiEmptyDataBean> setCollectGoods(@Field("goods_id") String goods_id);

    /**
     * 用于 删除已收藏的商品
     *
     * @param goods_id
     * @return
     */
    @DELETE("goods/collects/{goods_id}")
    Observable<ApiEmptyDataBean> deleteCollectGoods(@Path("goods_id") String goods_id);

    /**
     * 商品详情
     *
     * @param goodsId
     * @return
     */
    @GET("goodses/{goodsId}")
    Observable<ApiGoodsDetailsBean> getGoodsDetails(@Path("goodsId") String goodsId);

    /**
     * 获取图文详情
     *
     * @param params
     * @return
     */
    @GET("goods/album")
    Observable<ApiHomeBannerBean.ApiAlbumBean> getGoodsAlbum(@QueryMap Map<String, String> params);

    /**
     * 商品列表
     *
     * @param page           页数
     * @param quickQueryBody 快速查询的请求体
     * @return
     */
    @GET("goodses")
    Observable<ApiGoodsListBean> getGoodses(@Query("page") int page, @QueryMap Map<String, String> quickQueryBody);

    /**
     * @param page
     * @param page_id
     * @return
     */
    @GET("shop/indexs")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiIndexBean> getShopIndexs(@Query("page") int page, @Query("page_id") String page_id);

    /**
     * Unlike the login, register and forgot-password SMS calls, this one sends mobile_prefix
     * without mobile_prefix_id, and only two form fields. A null prefix is dropped from the body
     * rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("customer/sms")
    Observable<ApiEmptyDataBean> customerSms(@Field("phone") String phone, @Field("mobile_prefix") String mobile_prefix);

    /**
     * 加盟申请
     *
     * @param name
     * @param phone
     * @param mobile_prefix_id
     * @param verification_code
     * @param origin
     * @param code
     * @param wxno
     * @param password
     * @param confirm_password
     * @return
     */
    @FormUrlEncoded
    @POST("agency/applys")
    Observable<ApiEmptyDataBean> agencyApplys(@Field("name") String name, @Field("phone") String phone, @Field("mobile_prefix_id") String mobile_prefix_id,
                                              @Field("verification_code") String verification_code, @Field("origin") String origin,
                                              @Field("code") String code, @Field("wxno") String wxno, @Field("password") String password,
                                              @Field("confirm_password") String confirm_password);

    /**
     * 购物车列表
     *
     * @return
     */
    @GET("carts")
    Observable<ApiCartBean> getCarts();

    /**
     * 加入购物车
     *
     * @param num    数量
     * @param skuId
     * @return
     */
    @FormUrlEncoded
    @POST("carts")
    Observable<ApiEmptyDataBean> setCarts(@Field("num") String num, @Field("sku_id") String skuId);

    /**
     * 修改购物车
     *
     * @param cid       购物车id
     * @param num       修改购物车数量
     * @param addOrLess
     * @return
     */
    @FormUrlEncoded
    @PUT("carts/{cartId}")
    Observable<ApiEmptyDataBean> putCarts(@Path("cartId") String cid, @Field("num") String num, @Field("add_or_less") int addOrLess);

    /**
     * 地址列表
     *
     * @param name
     * @return
     */
    @GET("user/address")
    Observable<ApiAddressListBean> getUserAddres(@Query("name") String name);

    /**
     * 地址详情
     *
     * @param addressId
     * @return
     */
    @GET("user/address/{addressId}")
    Observable<ApiAddressListBean> getUserAddresDetails(@Path("addressId") String addressId);

    /**
     * 设置/取消默认地址
     *
     * @param addressId 地址列表
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("userAddress/isDefault")
    Observable<ApiEmptyDataBean> isDefaultUserAddres(@Field("id") String addressId, @Field("is_default") int type);

    /**
     * 添加地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/address")
    Observable<ApiEmptyDataBean> setUserAddres(@FieldMap Map<String, String> addAddress);

    /**
     * 删除地址
     *
     * @param addressId 地址id
     * @return
     */
    @DELETE("user/address/{addressId}")
    Observable<ApiEmptyDataBean> deleteUserAddres(@Path("addressId") String addressId);

    /**
     * 修改地址
     *
     * @param addressId   地址id
     * @param addAddress1 添加地址信息
     * @return
     */
    @FormUrlEncoded
    @PUT("user/address/{addressId}")
    Observable<ApiEmptyDataBean> putUserAddres(@Path("addressId") String addressId, @FieldMap Map<String, String> addAddress1);

    /**
     * 修改头像
     *
     * @param headimg
     * @return
     */
    @FormUrlEncoded
    @PUT("user/edit")
    Observable<ApiEmptyDataBean> setHeadimg(@Field("headimg") String headimg);

    /**
     * 修改名称
     *
     * @param name
     * @return
     */
    @FormUrlEncoded
    @PUT("user/edit")
    Observable<ApiEmptyDataBean> setUserName(@Field("username") String name);

    /**
     * 修改手机密码-发送验证码
     *
     * @return
     */
    @POST("edit/passwords/sms")
    Observable<ApiEmptyDataBean> setEditPasswordsSms();

    /**
     * 订单取消
     *
     * @return
     */
    @GET("cancel/orders/{orderId}")
    Observable<ApiEmptyDataBean> getCancelOrders(@Path("orderId") String orderId);

    /**
     * 立即购买接口 用于 普通商品和活动商品
     *
     * @param skuId      sku id
     * @param num        购买数量
     * @param address_id 收货地址id
     * @param device
     * @param fra_id
     * @return
     */
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("orders")
    Observable<ApiOrderAddBean> setOrders(@Field("sku_id") String skuId, @Field("num") int num, @Field("address_id") String address_id,
                                          @Field("device") String device, @Field("fra_id") String fra_id);

    /**
     * 确认订单
     *
     * @param skuId      sku id
     * @param num        购买数量
     * @param addressId  收货地址ID
     * @param pickupId
     * @param useCredits
     * @return
     */
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("confirm/orders")
    Observable<ApiOrderSettlementBean> confirmOrders(@Field("sku_id") String skuId, @Field("num") int num, @Field("address_id") String addressId,
                                                     @Field("pickup_id") String pickupId, @Field("use_credits") String useCredits);

    /**
     * 退款申请
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("order/refunds")
    Observable<ApiEmptyDataBean> getRefundApply(@FieldMap Map<String, String> params);

    @GET("refund/order/goods/{orderId}")
    Observable<ApiRefundGoodsListBean> getRefundGoodsList(@Path("orderId") String orderId);

    /**
     * 获取退款原因
     *
     * @return
     */
    @GET("order/refund/reason")
    Observable<ApiRefundReasonBean> getRefundReason();


    /**
     * 是否可以退款
     *
     * @return
     */
    @GET("order/refund/isrefund")
    Observable<ApiOrderIsRefundBean> getIsRefund(@Query("order_id") String order_id);

    /**
     * 讲解
     *
     * @return
     */
    @GET("user/customer/explain")
    Observable<ApiExplainBean> getInterpret();

    /**
     * 版本更新
     *
     * @param type
     * @param version
     * @return
     */
    @GET("versions")
    Observable<ApiVersionUpdateBean> getVersions(@Query("type") int type, @Query("version") String version);

    /**
     * 获取 猫豆明细列表
     */
    @GET("credits/log")
    Observable<ApiIntegralDetailListBean> getIntegralDetailList(@Query("page") int page, @Query("from") String from);

    /**
     * 获取 商城列表
     */
    @GET("credits_shop/goods")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiIntegralGoodsListBean> getIntegralGoodsList(@Query("page") int page, @Query("sort") String sort, @Query("can_exchange") String can_exchange);

    /**
     * 获取 商城详情
     */
    @GET("credits_shop/goods/{id}")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiGoodsDetailsBean> getIntegralGoodsDetails(@Path("id") String goods_id);

    /**
     * 获取 地区列表
     *
     * @param level
     * @param parent_id
     * @return
     */
    @GET("get/jd/area")
    Observable<ApiAreaBean> getJDArea(@Query("level") int level, @Query("parent_id") String parent_id);

    //获取档口模板
    @GET("agency/shoptpl")
    Observable<ApiStoreTemplateBean> getShopTemplate();

    //档口店铺配置
    @GET("agency/configs")
    Observable<ApiStoreConfigsBean> getStoreConfigs();

    //查看店铺 logo二维码
    @GET("get/user/qrcodes")
    Observable<ApiStoreCodeBean> getUserQrcode();

    //使用模板
    @FormUrlEncoded
    @POST("agency/enableshoptpl")
    Observable<ApiStartUsingTemplateBean> getEnableShopTpl(@Field("type") String type, @Field("value") String value,
                                                           @Field("do_add_goods") String do_add);

    //校验-是否已经有这个会员
    @FormUrlEncoded
    @POST("user/phoneexists")
    Observable<ApiPhoneExistsBean> getPhoneExists(@Field("phone") String phone);

    //档口已推广的商品
    @GET("agency/goodses")
    Observable<ApiTagGoodsListBean> getAgencyTagGoods(@QueryMap Map<String, String> data);


    //基础款回补列表获取
    @GET("shop/goods/replenish/list")
    Observable<ApiShelfReplenishGoodsListBean> getshopGoodsReplenishList(@QueryMap Map<String, String> data);

    //缺货登记/清仓货品处理列表获取
    @GET("shop/goods/adjust/list")
    Observable<ApiShelfReplenishGoodsListBean> getShopGoodsAdjustList(@QueryMap Map<String, String> data);

    //基础款回补-缺货登记/清仓货品处理 提交
    @FormUrlEncoded
    @POST("agency/shelf/goodses")
    Observable<ApiEmptyDataBean> setAgencyShelfGoods(@Field("goods_id") String goods_id);

    //档号上架的商品列表
    @GET("shop/goods/shelf/list")
    Observable<ApiShelfReplenishGoodsListBean> getShopGoodsShelfList(@QueryMap Map<String, String> data);

    //回补商品详情获取 （缺货登记/清仓货品处理）
    @GET("agency/goods/{goodsId}")
    Observable<ApiGoodsDetailsBean> getAgencyGoodsInfo(@Path("goodsId") String goods_id);

    //档号商品搜索
    @GET("goods/searchs")
    Observable<ApiSearchsBean> getSearch();

    //档号修改已添加商品
    @FormUrlEncoded
    @PUT("agency/goodses/{goodsId}")
    Observable<ApiEmptyDataBean> putGoodsId(@Path("goodsId") String goodsId, @Field("is_bracket") int is_bracket);

    //档号修改规格编号
    @PUT("agency/goodses/{goodsId}")
    Observable<ApiEmptyDataBean> putGoodsOne(@Path("goodsId") String goodsId, @Body RequestBody requestBody);

    /**
     * Deletes through the same agency/goodses/{goodsId} resource that putGoodsId and putGoodsOne
     * update and getAgencyGoodsDetails reads. DELETE carries no body here, so the path id is the
     * only input.
     */
    @DELETE("agency/goodses/{goodsId}")
    Observable<ApiEmptyDataBean> delGoodsId(@Path("goodsId") String goodsId);

    //店铺 信息配置
    @FormUrlEncoded
    @POST("agency/configs")
    Observable<ApiEmptyDataBean> postStoreConfigs(@Field("shop_headimg_id") String shop_headimg_id,
                                                  @Field("shop_name") String shop_name,
                                                  @Field("desc") String desc,
                                                  @Field("realname") String realname);

    //档口配置信息
    @FormUrlEncoded
    @POST("agency/configs")
    Observable<ApiEmptyDataBean> postAgencyConfigs(@FieldMap Map<String, String> stringMap);

    //获取大图分类
    @GET("goods/album/cate")
    Observable<ApiAlbumCateBean> getGoodsAlbumCate(@QueryMap Map<String, String> data);

    //获取品牌设置
    @GET("goods/brands")
    Observable<ApiBrandValueListBean> getGoodsBrands(@QueryMap Map<String, String> data);

    //获取商品类型
    @GET("get/sku/value/list")
    Observable<ApiSkuValueListBean> getSKUValueList(@QueryMap Map<String, String> data);

    //获取商品标签
    @GET("goods/label")
    Observable<ApiGoodsLableListBean> getGoodsLabel(@QueryMap Map<String, String> data);

    //轮询支付状态
    @GET("payment/rotation/status")
    Observable<APiPayStatusBean> getRotationStatus(@Query("order_id") String order_id);

    //基础款获取
    @GET("base/goods/lists")
    Observable<ApiAgentBaseGoodsListBean> getBaseGoodlist(@QueryMap Map<String, String> data);

    //轮询支付状态 拿货
    @GET("warehouse/rotation/pay_status")
    Observable<APiPayStatusBean> getRotationStatus1(@Query("order_id") String order_id);

    //档口消息
    @GET("shop/messages")
    Observable<ApiShopMsgListBean> getShopMessages(@Query("page") int page);

    //查看我的好友列表
    @GET("user/customer")
    Observable<ApiMemberListBean> getCustomer(@Query("page") int page, @Query("name") String name);

    //添加用户
    @FormUrlEncoded
    @POST("add/user/customer")
    Observable<ApiEmptyDataBean> postAddCustomer(@Field("name") String name,
                                                 @Field("mobile_prefix") String mobile_prefix,
                                                 @Field("mobile_prefix_id") String mobile_prefix_id,
                                                 @Field("phone") String phone,
                                                 @Field("code") String code,
                                                 @Field("password") String password,
                                                 @Field("confirm_password") String confirm_password);

    //绑定用户
    @FormUrlEncoded
    @POST("user/binding")
    Observable<ApiEmptyDataBean> postBindUser(@Field("mobile_prefix") String mobile_prefix,
                                              @Field("mobile_prefix_id") String mobile_prefix_id,
                                              @Field("phone") String phone,
                                              @Field("verification_code") String verification_code);

    //请求绑定短信
    @FormUrlEncoded
    @POST("binding/sms")
    Observable<ApiEmptyDataBean> postBindingSms(@Field("phone") String phone,
                                                @Field("mobile_prefix") String mobile_prefix);

    //经销商订单
    @GET("orders")
    Observable<ApiOrderListBean> getOrderList(@Query("status") int status,
                                              @Query("page") int page,
                                              @Query("search") String search,
                                              @Query("is_credits_shop") int is_credits_shop);

    //我的微信登陆情况
    @GET("wechat/oauths")
    Observable<ApiWxAuthStateBean> getWxAuthState(@QueryMap Map<String, String> data);

    //获取快递种类
    @GET("get/express/desc")
    Observable<ApiExpressDescBean> getExpressDesc();

    /**
     * 排序分类
     */
    @FormUrlEncoded
    @POST("agency/categorys/sort")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiEmptyDataBean> categorySort(@Field("parent_id") String parent_id, @Field("category[]") List<String> category);

    /**
     * Balance history is paged by the int page, which is always sent because a primitive cannot be
     * null. For page 2 the request is GET user/balance/logs?page=2.
     */
    @GET("user/balance/logs")
    Observable<ApiBalancesLogBean> getBalancesLog(@Query("page") int page);

    /**
     * Reads the balance summary with no parameters and no paging, unlike getBalancesLog on the
     * logs path.
     */
    @GET("user/balances")
    Observable<ApiBalancesBean> getBalances();

    /**
     * Hits the same get/sku/value/list path as getSKUValueList but sends one named query value and
     * parses into ApiSKUBean instead. A null category id drops the parameter, leaving a bare GET
     * get/sku/value/list.
     */
    @GET("get/sku/value/list")
    Observable<ApiSKUBean> getSkuValueList(@Query("goods_cat_id_third") String goods_cat_id_third);

    //解绑极光推送别名
    @FormUrlEncoded
    @POST("jpushprunealiasbindingdevice")
    Observable<ApiJpusCleanBindingBean> getJPushPruneAliasBindingDevice(@Field("parama") String parama);

    //解除第三方绑定
    @FormUrlEncoded
    @POST("unbind/oauths")
    Observable<ApiEmptyDataBean> getUnBind(@Field("oauth_type") String oauth_type);

    /**
     * The three values are Strings, so any that is null is left out of the query. With parent id 0
     * and both flags "1" the call is GET
     * agency/categorys/list?parent_id=0&is_goods_num=1&is_category_null=1, with the header
     * X-VERSION: 2.0.0 added.
     */
    @GET("agency/categorys/list")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiCategoryParentDataBean> getCategoryParentData(@Query("parent_id") String parent_id,
                                                                @Query("is_goods_num") String is_goods_num,
                                                                @Query("is_category_null") String is_category_null);

    //档口设置分类
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("agency/shop/categorys")
    Observable<ApiEmptyDataBean> addCategoryParentData(@Field("parent_id") String parent_id,
                                                       @Field("name") String name,
                                                       @Field("logo") String logo,
                                                       @Field("level") int level);
    //档口设置分类
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("agency/shop/categorys")
    Observable<ApiEmptyDataBean> addCategoryParentData(@Field("parent_id") int parent_id,
                                                       @Field("name") String name,
                                                       @Field("logo") String logo,
                                                       @Field("sort") int sort,
                                                       @Field("level") int level);
    //档口设置分类
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @PUT("agency/shop/categorys/{id}")
    Observable<ApiEmptyDataBean> updateCategoryParentData(@Path("id") String id, @Field("parent_id") String parent_id,
                                                          @Field("name") String name,
                                                          @Field("logo") String logo);

    /**
     * The Java parameter is named order_id, but its value goes out as the out_trade_no form field.
     * Callers must pass whatever value the checkstand query matches under that name.
     */
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("qfpay/checkstand/query")
    Observable<ApiPayStatusBean> queryCheckStandPayStatus(@Field("out_trade_no") String order_id);


    /**
     * 退出登陆
     *
     */
    @POST("out/logins")
    Observable<ApiEmptyDataBean> getOutLogins();
    /**
     * Pickup point list, paged by int page and sent with the fixed X-VERSION header. Because the
     * header is a compile-time annotation, changing the version means editing it here and on every
     * sibling call.
     */
    @GET("shop/pickup")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiPointListBean> getShopPickup(@Query("page") int page);

    //拿货的 快递信息
    @GET("get/order/expresses/{orderId}")
    Observable<ApiExpressBean> getOrdersExpresses(@Path("orderId") String id);

    //卖货的 快递信息
    @GET("get/distribute/order/expresses/{id}")
    Observable<ApiExpressBean> getDistributeOrdersExpresses(@Path("id") String id);

    //首页导航
    @GET("navhome")
    Observable<ApiHomeNavBean> getHomeNav();

    /**
     * 阿里支付
     */
    @FormUrlEncoded
    @POST("order/pays")
    Observable<ApiAliPayBean> AliPay(@Field("order_id") String order_id,
                                     @Field("type") String type,
                                     @Field("version") String version,
                                     @Field("pay_platform") String pay_platform,
                                     @Field("device") String device);
    //微信支付宝混合支付
    @FormUrlEncoded
    @POST("order/pays")
    Observable<ApiQfPayBean> payByWxOrAliWithVersion2(@Field("order_id") String order_id,
                                                      @Field("type") String type,
                                                      @Field("version") String version,
                                                      @Field("device") String device,
                                                      @Field("pay_platform") String pay_platform);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("order/pays")
    Observable<ApiWxPayBean> wxPay(@Field("order_id") String order_id,
                                   @Field("type") String type,
                                   @Field("device") String device,
                                   @Field("pay_platform") String pay_platform);

    /**
     * 公告列表
     *
     * @param page
     * @return
     */
    @GET("newnotices")
    Observable<ApiShopNoticeListBean> getShopNoticeList(@Query("page") int page);

    /**
     * 设置系统标签值
     */
    @FormUrlEncoded
    @POST("update/agency/goods/tag/{goodsId}")
    Observable<ApiEmptyDataBean> setGoodsTag(@Path("goodsId") String id,
                                             @Field("tag_id") String tag);

    /**
     * Posts a single goods id and parses the reply into CheckHasPermissionBean. No quantity or SKU
     * is sent, so the answer can depend only on that id and whatever else travels with the
     * request.
     */
    @FormUrlEncoded
    @POST("checkuserhaspermissionbuygoods")
    Observable<CheckHasPermissionBean> getCheckUserHasPermissionBuyGoods(@Field("goods_id") String goods_id);

    /**
     * 档口自营商品-提交
     */
    @FormUrlEncoded
    @POST("agency/goodses")
    Observable<ApiIdBean> postAgencyGoodsId(@Field("goods_id") String goods_id,
                                            @Field("tag_id") String tag_id);

    /**
     * 档口自营商品-推广
     */
    @FormUrlEncoded
    @POST("agency/share/goods")
    Observable<ApiAgentShareBean> postShareGoods(@Field("goods_id") String goods_id);

    /**
     * 获取首页大图banner
     */
    @GET("banners")
    Observable<ApiHomeBannerBean> getBanners();

    /**
     * 更新 首页分页数据
     */
    @GET("shop/indexs")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiIndexBean> getShopIndexsPer(@Query("page") int page_id,
                                              @Query("per_page_num") int page_num);

    /**
     * Unlike most list calls, page is a String here. A null page drops the query parameter
     * entirely instead of failing.
     */
    @GET("user/subscriber")
    Observable<ApiPayerListBean> getPayerlist(@Query("page") String page);

    /**
     * Removes one subscriber by path id. The same user/subscriber/{payerId} path serves
     * getSubscriber (GET) and putSubscriber (PUT), so a route change must update all three.
     */
    @DELETE("user/subscriber/{payerId}")
    Observable<ApiEmptyDataBean> deleteSubscriber(@Path("payerId") String payerId);

    /**
     * Form-encoded PUT of a subscriber's name and ID card number. Null fields are skipped by
     * Retrofit, so only the non-null values are transmitted in the body.
     */
    @FormUrlEncoded
    @PUT("user/subscriber/{payerId}")
    Observable<ApiEmptyDataBean> putSubscriber(@Path("payerId") String payerId,
                                               @Field("name") String name,
                                               @Field("idcard_no") String idcard_no);

    /**
     * Returns the nested list item bean rather than the list bean, so the server's
     * single-subscriber reply is parsed with the same shape as one entry of getPayerlist.
     */
    @GET("user/subscriber/{payerId}")
    Observable<ApiPayerListBean.ApiPayerListItem> getSubscriber(@Path("payerId") String payerId);

    /**
     * 档口商品价格
     */
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("updateGoodsPrice")
    Observable<ApiEmptyDataBean> updateGoodsPrice(@Field("goods_id") String goods_id,
                                                  @Field("price") String price,
                                                  @Field("type") int type);

    /**
     * Reads the address attached to an order on the agency side. The reply is parsed with the same
     * ApiAddressListBean used for the user's own address list and details.
     */
    @GET("agency/user/order/address/{orderId}")
    Observable<ApiAddressListBean> getAgencyOrderAddress(@Path("orderId") String orderId);

    /**
     * No-argument GET for the points rules. With the standard RxJava 2 call adapter each
     * subscription sends a fresh request, so resubscribing refetches the rules.
     */
    @GET("credits/ruledesc")
    Observable<ApiIntegralRuleDataBean> getIntegralRule();

    /**
     * Versioned order creation on POST orders, the path also used by setOrders and createOrder.
     * Here the caller supplies a raw body, not form fields, and X-VERSION: 2.0.0 is attached.
     */
    @Headers("X-VERSION:2.0.0")
    @POST("orders")
    Observable<ApiOrderAddBean> createOrderV2(@Body RequestBody requestBody);

    /**
     * No-argument GET for the dividend time bean. getDividendList separately takes a time string,
     * which its callers pass in themselves.
     */
    @GET("regional/dividend/time")
    Observable<ApiDividendTimeBean> getDividendTime();

    //地址智能识别
    @FormUrlEncoded
    @POST("aianalyzeaddr")
    Observable<ApiAnalysisAddressBean> analysisAddress(@Field("content") String content);

    //设置默认订购人
    @FormUrlEncoded
    @POST("user/set/subscriber")
    Observable<ApiEmptyDataBean> setDefaultSubscriber(@Field("id") String id, @Field("is_default") String isDefault);

    /**
     * No-argument GET whose reply is parsed into ApiDiscountAuthorityBean. It has no query and no
     * version header.
     */
    @GET("user/buy/preferential")
    Observable<ApiDiscountAuthorityBean> getDiscountAuthority();

    /**
     * Plain GET for the agency grade. It sends no query and, unlike many agency calls here, no
     * X-VERSION header.
     */
    @GET("agency/grade")
    Observable<ApiLevelBean> getAgencyGrade();

    /**
     * Confirms a warehouse selection from a caller-built body and returns
     * ApiWarehouseConfirmOrderBean. The warehouse pay calls later require an
     * order_confirm_unique_code, which their callers must supply.
     */
    @POST("choice/distribute/goods")
    Observable<ApiWarehouseConfirmOrderBean> confirmWarehouseOrder(@Body RequestBody requestBody);

    @Headers("X-VERSION:2.0.0")
    @POST("confirm/orders")
    Observable<ApiOrderSettlementBean> confirmOrdersByBody(@Body RequestBody requestBody);

    /**
     * Posts one order id as a form field and parses the reply into ApiHelpPayOrderInfoBean. Being
     * a POST, OkHttp's cache, which stores only GET responses, never serves it.
     */
    @FormUrlEncoded
    @POST("launchpfaorderinfo")
    Observable<ApiHelpPayOrderInfoBean> getHelpPayOrderInfo(@Field("order_id") String orderId);

    /**
     * No-argument GET for the points channel list. getIntegralDetailList takes a separate from
     * string that its callers pass.
     */
    @GET("credits/fromselect")
    Observable<ApiIntegralChannelListBean> getIntegralChannelList();

    /**
     * Edits an address by POST, with the id in the path and the fields in a map. Retrofit throws
     * IllegalArgumentException for a null map, key or value, so callers must drop empty entries
     * first. For example {"name":"A","phone":"1"} becomes name=A&phone=1.
     */
    @FormUrlEncoded
    @POST("edit/address/info/{addressId}")
    Observable<ApiEmptyDataBean> editAddressInfo(@Path("addressId") String addressId, @FieldMap Map<String, String> params);

    /**
     * Reads the status of an account cancellation request. logoutApply submits the request and
     * getLogoutProtocol fetches its terms, each on its own path.
     */
    @GET("logoutapply/status")
    Observable<ApiLogoutApplyStatusBean> getLogoutApplyStatus();

    /**
     * Versioned refund confirmation keyed by fra_id and order_id. A null argument drops its key,
     * so a null fraId yields confirm/order/refund?order_id=... alone. getNewRefundConfirmByGoods
     * shares this path.
     */
    @GET("confirm/order/refund")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiNewRefundConfirmBean> getNewRefundConfirm(@Query("fra_id") String fraId, @Query("order_id") String orderId);

    /**
     * No-argument GET returning ApiServiceTokenBean. It shares that bean type with both
     * getServiceToken overloads but uses a different path.
     */
    @GET("app/toweb/tokens")
    Observable<ApiServiceTokenBean> getWebServiceToken();

    /**
     * SMS request for the forgotten-password flow. resetPwd later posts the same three prefix and
     * phone fields together with the code and the new password.
     */
    @FormUrlEncoded
    @POST("forget/passwords/sms")
    Observable<ApiMsmBean> getForgetPasswordSms(@Field("mobile_prefix") String mobilePrefix, @Field("mobile_prefix_id") String mobilePrefixId,
                                                @Field("phone") String phone);

    /**
     * No-argument GET for the privacy policy data.
     */
    @GET("privacy/policy")
    Observable<ApiPrivacyPolicyDataBean> getPrivacyPolicy();

    /**
     * No-argument GET for the warehouse notice data.
     */
    @GET("get/warehouse/notice")
    Observable<ApiWareHouseNoticeDataBean> getWarehouseNotice();

    /**
     * Reads from user/order/address, not the user/address/{addressId} path used by
     * getUserAddresDetails, though both parse into ApiAddressListBean. The id must therefore
     * belong to the resource this path names.
     */
    @GET("user/order/address/{addressId}")
    Observable<ApiAddressListBean> getOrderAddress(@Path("addressId") String addressId);

    /**
     * Agency-side refund details. getRefundOrderDetails returns the same bean type from
     * order/refunds/{refundId}, so both can share parsing code.
     */
    @GET("agency/refunds/{refundId}")
    Observable<ApiRefundOrderDetailsBean> getAgencyRefundDetails(@Path("refundId") String refundId);

    /**
     * Goods-level variant of getNewRefundConfirm on the same path and header. For order goods id 7
     * the request is GET confirm/order/refund?order_goods_id=7.
     */
    @GET("confirm/order/refund")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiNewRefundConfirmBean> getNewRefundConfirmByGoods(@Query("order_goods_id") String orderGoodsId);

    //确认订单（积分商品）
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("confirm/orders")
    Observable<ApiOrderSettlementBean> confirmCreditsOrders(@Field("sku_id") String skuId, @Field("num") int num,
                                                            @Field("address_id") String addressId, @Field("pickup_id") String pickupId,
                                                            @Field("use_credits") String useCredits, @Field("credits_goods_id") String creditsGoodsId);

    /**
     * No-argument GET whose reply bean reports the login status.
     */
    @GET("islogins")
    Observable<ApiLoginStatusBean> getLoginStatus();

    /**
     * Offline spend records, paged by int page, which is always sent.
     */
    @GET("offline/tradelog")
    Observable<ApiStoreSpendRecordListBean> getStoreSpendRecordList(@Query("page") int page);

    //售后流程
    @GET("refund/copywrite")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiAfterSaleBean> getRefundCopywrite();

    /**
     * Plain GET for the user's bank cards, with no paging.
     */
    @GET("user/bankcards")
    Observable<ApiBankcardBean> getBankcards();

    /**
     * Unversioned order details. getOrderDetailsV2 hits the same path with X-VERSION: 2.0.0, yet
     * both parse into ApiNewOrderDetailsBean, so that bean must accept both replies.
     */
    @GET("orders/{orderId}")
    Observable<ApiNewOrderDetailsBean> getOrderDetails(@Path("orderId") String orderId);

    //补充身份证信息
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("idcardsupplement")
    Observable<ApiEmptyDataBean> supplementIdcard(@Field("order_id") String orderId, @Field("idcard_number") String idcardNumber,
                                                  @Field("idcard_front_img_id") String idcardFrontImgId,
                                                  @Field("idcard_back_img_id") String idcardBackImgId);

    /**
     * Same GET orders path as getOrderList, minus the status parameter, so no status filter is
     * sent. For example getAllOrderList(1, null, 0) becomes GET orders?page=1&is_credits_shop=0,
     * because the null search is dropped.
     */
    @GET("orders")
    Observable<ApiOrderListBean> getAllOrderList(@Query("page") int page, @Query("search") String search,
                                                 @Query("is_credits_shop") int isCreditsShop);

    @FormUrlEncoded
    @POST("agency/edit/order/address/{orderId}")
    Observable<ApiEmptyDataBean> editAgencyOrderAddress(@Path("orderId") String orderId, @FieldMap Map<String, String> params);

    /**
     * Goods viewed by one visitor: the visitor id goes in the path and the int page in the query.
     */
    @GET("get/user/visits/goodses/{visiterId}")
    Observable<ApiVisitsGoodsData> getVisitsGoods(@Path("visiterId") String visiterId, @Query("page") int page);

    /**
     * No-argument GET returning ApiVipInfoBean.
     */
    @GET("mycardno")
    Observable<ApiVipInfoBean> getVipInfo();

    /**
     * Versioned, no-argument GET for the price adjustment configuration.
     */
    @GET("price/detail")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiAdjustPriceConfigBean> getAdjustPriceConfig();

    /**
     * Visitor list paged and filtered by username. Passing null for the name sends only page, for
     * example get/user/visits?page=1.
     */
    @GET("get/user/visits")
    Observable<ApiVisitsListBean> getVisitsList(@Query("page") int page, @Query("username") String username);

    /**
     * No-argument GET for the dividend detail.
     */
    @GET("regional/dividend/detail")
    Observable<ApiDividendBean> getDividend();

    /**
     * Unversioned refund list. getNewRefundOrderList is its versioned twin on the same path and
     * parses into a different bean.
     */
    @GET("order/refunds")
    Observable<ApiRefundOrderListBean> getRefundOrderList(@Query("page") int page);

    //档口审核退款
    @FormUrlEncoded
    @POST("agency/check/refunds/{refundId}")
    Observable<ApiEmptyDataBean> checkAgencyRefund(@Path("refundId") String refundId, @Field("shop_status") String shopStatus,
                                                   @Field("shop_reject_reason") String shopRejectReason);

    //填写退货快递单号
    @FormUrlEncoded
    @PUT("order/refunds/{refundId}")
    Observable<ApiEmptyDataBean> putRefundExpress(@Path("refundId") String refundId, @Field("express_no") String expressNo);

    /**
     * Adds a subscriber with name and ID card number. The same path answers GET for getPayerlist,
     * so only the HTTP method separates adding from listing.
     */
    @FormUrlEncoded
    @POST("user/subscriber")
    Observable<ApiEmptyDataBean> addSubscriber(@Field("name") String name, @Field("idcard_no") String idcardNo);

    /**
     * No-argument GET for the withdrawal account status.
     */
    @GET("getwithdrawaccountinfo")
    Observable<ApiWithDrawAcountStatusBean> getWithdrawAccountInfo();

    /**
     * Deletes a shop category with the version header. The same agency/shop/categorys/{id} path
     * also takes GET for getEditCategoryData and PUT for updateCategoryParentData.
     */
    @DELETE("agency/shop/categorys/{id}")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiEmptyDataBean> deleteCategory(@Path("id") String id);

    /**
     * Loads one category for editing, with the version header. It shares its path with
     * updateCategoryParentData and deleteCategory.
     */
    @GET("agency/shop/categorys/{id}")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiEditCategoryDataBean> getEditCategoryData(@Path("id") String id);

    /**
     * Posts one goods id and returns an ApiAlbumShareRecordBean. postShareGoods is a separate call
     * on agency/share/goods.
     */
    @FormUrlEncoded
    @POST("add/agency/sharegoods")
    Observable<ApiAlbumShareRecordBean> addAgencyShareGoods(@Field("goods_id") String goodsId);

    /**
     * Unversioned distribution order details by path id, parsed into the same bean as the order
     * detail calls.
     */
    @GET("distribution/orders/{id}")
    Observable<ApiNewOrderDetailsBean> getDistributionOrderDetails(@Path("id") String id);

    /**
     * No-argument GET for the splash advertisement data.
     */
    @GET("app/starts")
    Observable<ApiSplashAdvBean> getSplashAdv();

    /**
     * Versioned express tracking for purchase orders. The order and distribute express calls use
     * their own paths.
     */
    @GET("get/purchase/order/expresses/{orderId}")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiExpressBean> getPurchaseOrderExpresses(@Path("orderId") String orderId);

    /**
     * Unversioned order creation from a raw body. It differs from createOrderV2 only by the
     * missing header, so the body the caller builds must match the contract of whichever method is
     * used.
     */
    @POST("orders")
    Observable<ApiOrderAddBean> createOrder(@Body RequestBody requestBody);

    //订单商品加入购物车
    @FormUrlEncoded
    @POST("carts")
    Observable<ApiEmptyDataBean> addOrderToCarts(@Field("order_id") String orderId);

    /**
     * Warehouse payment parsed into ApiWxPayBean, with order_confirm_unique_code tying the payment
     * to a confirmed warehouse order. warehouseAliPay posts to the same path without pay_platform.
     */
    @FormUrlEncoded
    @POST("warehouse/pay")
    Observable<ApiWxPayBean> warehouseWxPay(@Field("order_id") String orderId, @Field("type") String type,
                                            @Field("order_confirm_unique_code") String orderConfirmUniqueCode,
                                            @Field("pay_platform") String payPlatform);

    /**
     * Cart count. The int type is always sent, for example cart/num?type=1.
     */
    @GET("cart/num")
    Observable<ApiCartNumBean> getCartNum(@Query("type") int type);

    /**
     * Posts a video id and returns play authorization data in ApiVideoBean.
     */
    @FormUrlEncoded
    @POST("videoplayauth")
    Observable<ApiVideoBean> getVideoPlayAuth(@Field("video_id") String videoId);

    /**
     * Refund progress schedule for one refund id on the agency path.
     */
    @GET("agency/refund/schedule/{refundId}")
    Observable<ApiRefundProgressBean> getRefundProgress(@Path("refundId") String refundId);

    /**
     * No-argument GET for the online service info.
     */
    @GET("user/onlineservice")
    Observable<ApiOnlineServiceBean> getOnlineService();

    /**
     * No-argument GET for the customer service details.
     */
    @GET("user/customerservice")
    Observable<ApiCustomerServiceDetailBean> getCustomerServiceDetail();

    /**
     * Startup call. Unlike the other calls it sends the header X-ISAPP: 1 and carries no X-VERSION
     * header.
     */
    @GET("init")
    @Headers("X-ISAPP:1")
    Observable<ApiInitBean> getInit();

    /**
     * Login SMS with both prefix fields and the phone. LoginByCode posts the same three fields
     * together with the received code.
     */
    @FormUrlEncoded
    @POST("login/sms")
    Observable<ApiEmptyDataBean> getLoginSms(@Field("mobile_prefix") String mobilePrefix, @Field("mobile_prefix_id") String mobilePrefixId,
                                             @Field("phone") String phone);

    /**
     * Warehouse goods details by path id. The reply reuses ApiGoodsDetailsBean, like the other
     * goods detail calls.
     */
    @GET("warehouse/goods/{id}")
    Observable<ApiGoodsDetailsBean> getWarehouseGoodsDetails(@Path("id") String id);

    /**
     * GET oauths with an arbitrary query map. A null key or value throws IllegalArgumentException,
     * and values are URL-encoded because encoded is not set.
     */
    @GET("oauths")
    Observable<ApiEmptyDataBean> getOauths(@QueryMap Map<String, String> params);

    /**
     * Versioned twin of getOrderDetails on the same path.
     */
    @GET("orders/{orderId}")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiNewOrderDetailsBean> getOrderDetailsV2(@Path("orderId") String orderId);

    /**
     * Cancels a distribute order by a form-posted id. getCancelOrders instead uses GET with the id
     * in another path.
     */
    @FormUrlEncoded
    @POST("cancel/distribute/order")
    Observable<ApiEmptyDataBean> cancelDistributeOrder(@Field("order_id") String orderId);

    /**
     * Versioned purchase order details by path id.
     */
    @GET("purchase/orderShow/{orderId}")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiNewOrderDetailsBean> getPurchaseOrderDetails(@Path("orderId") String orderId);

    /**
     * Purchase payment parsed into ApiAliPayBean. purchaseQfPay and purchaseWxPay post to the same
     * path with other fields and beans, so the caller must pick the method whose bean matches the
     * reply for the type it sends.
     */
    @FormUrlEncoded
    @POST("purchase/orderPays")
    Observable<ApiAliPayBean> purchaseAliPay(@Field("order_id") String orderId, @Field("type") String type, @Field("version") String version,
                                             @Field("pay_platform") String payPlatform, @Field("device") String device);

    /**
     * Service token for a given user id. The no-argument getServiceToken overload hits the same
     * path without the query.
     */
    @GET("agency/service/token")
    Observable<ApiServiceTokenBean> getServiceToken(@Query("user_id") String userId);

    /**
     * Versioned refund goods list. It parses into ApiNewRefundGoodsListBean, unlike the
     * unversioned getRefundGoodsList.
     */
    @GET("refund/order/goods/{orderId}")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiNewRefundGoodsListBean> getNewRefundGoodsList(@Path("orderId") String orderId);

    /**
     * Reads the refund confirmation for one refund id.
     */
    @GET("order/refund/confirms/{refundId}")
    Observable<ApiRefundConfirmBean> getRefundConfirm(@Path("refundId") String refundId);

    /**
     * Updates an order's subscriber name and ID card number, keyed by order_sn rather than the
     * order_id used elsewhere.
     */
    @FormUrlEncoded
    @POST("updateordersubscriber")
    Observable<ApiEmptyDataBean> updateOrderSubscriber(@Field("order_sn") String orderSn, @Field("subscriber_name") String subscriberName,
                                                       @Field("subscriber_idcard_number") String subscriberIdcardNumber);

    /**
     * Withdrawal list in which both ints are always sent. With source 1 and page 2 the call is GET
     * withdraws?source=1&page=2.
     */
    @GET("withdraws")
    Observable<ApiWithdrawListBean> getWithdrawList(@Query("source") int source, @Query("page") int page);

    /**
     * Purchase payment parsed into ApiQfPayBean. Its Java parameter order differs from
     * purchaseAliPay, but form fields are sent by name, so the order does not matter on the wire.
     */
    @FormUrlEncoded
    @POST("purchase/orderPays")
    Observable<ApiQfPayBean> purchaseQfPay(@Field("order_id") String orderId, @Field("type") String type, @Field("version") String version,
                                           @Field("device") String device, @Field("pay_platform") String payPlatform);

    /**
     * Agency refund goods list for one order, parsed into the same bean as getRefundGoodsList.
     */
    @GET("agency/refund/order/list/{orderId}")
    Observable<ApiRefundGoodsListBean> getAgencyRefundGoodsList(@Path("orderId") String orderId);

    //申请提现
    @FormUrlEncoded
    @POST("withdraws")
    Observable<ApiEmptyDataBean> createWithdraw(@Field("amount") String amount, @Field("source") int source, @Field("device") String device);

    /**
     * Third overload of addCategoryParentData, selected by Java from its two String arguments. It
     * sends only parent_id and name, with no logo, sort or level.
     */
    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("agency/shop/categorys")
    Observable<ApiEmptyDataBean> addCategoryParentData(@Field("parent_id") String parentId, @Field("name") String name);

    /**
     * Visitor profile by path id.
     */
    @GET("get/user/visits/{visiterId}")
    Observable<ApiVisiterInfoBean> getVisiterInfo(@Path("visiterId") String visiterId);

    /**
     * Unversioned refund details by refund id.
     */
    @GET("order/refunds/{refundId}")
    Observable<ApiRefundOrderDetailsBean> getRefundOrderDetails(@Path("refundId") String refundId);

    /**
     * Adds to the warehouse cart. num is a String, sent as given, as in setCarts.
     */
    @FormUrlEncoded
    @POST("warehouse/add/carts")
    Observable<ApiEmptyDataBean> addWarehouseCarts(@Field("num") String num, @Field("sku_id") String skuId);

    /**
     * Versioned refund list, parsed into ApiNewRefundOrderListBean.
     */
    @GET("order/refunds")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiNewRefundOrderListBean> getNewRefundOrderList(@Query("page") int page);

    /**
     * POST without parameters. Retrofit still sends a request with an empty body, because POST
     * requires one.
     */
    @POST("user/updatebind")
    Observable<ApiUpdateBindBean> updateBind();

    /**
     * Fetches withdrawal creation data for a source. createWithdraw then posts amount, source and
     * device to the withdraws path.
     */
    @GET("withdraws/create")
    Observable<ApiWithdrawCreateBean> getWithdrawCreate(@Query("source") int source);

    /**
     * The goods id is an int here, unlike the String ids elsewhere, so it is always sent and
     * cannot be omitted.
     */
    @GET("goods/similar")
    Observable<ApiSimilarGoodsBean> getSimilarGoods(@Query("goods_id") int goodsId);

    /**
     * Registration SMS carrying only phone and mobile_prefix, the same field pair as customerSms.
     */
    @FormUrlEncoded
    @POST("registered/sms")
    Observable<ApiEmptyDataBean> getRegisteredSms(@Field("phone") String phone, @Field("mobile_prefix") String mobilePrefix);

    /**
     * Purchase payment parsed into ApiWxPayBean. Like wxPay, it omits the version field.
     */
    @FormUrlEncoded
    @POST("purchase/orderPays")
    Observable<ApiWxPayBean> purchaseWxPay(@Field("order_id") String orderId, @Field("type") String type, @Field("device") String device,
                                           @Field("pay_platform") String payPlatform);

    /**
     * Same path as registerByPhone but without password, so the server receives prefix fields,
     * phone and code only.
     */
    @FormUrlEncoded
    @POST("register/phones")
    Observable<ApiRegisterBean> registerByPhoneCode(@Field("mobile_prefix") String mobilePrefix, @Field("mobile_prefix_id") String mobilePrefixId,
                                                    @Field("phone") String phone, @Field("verification_code") String verificationCode);

    //确认收货
    @FormUrlEncoded
    @POST("receipt")
    Observable<ApiEmptyDataBean> confirmReceipt(@Field("order_id") String orderId);

    /**
     * GET on agency/goodses/{goodsId}, the resource that putGoodsId, putGoodsOne and delGoodsId
     * change.
     */
    @GET("agency/goodses/{goodsId}")
    Observable<ApiGoodsDetailsBean> getAgencyGoodsDetails(@Path("goodsId") String goodsId);

    /**
     * Warehouse payment parsed into ApiAliPayBean. It omits pay_platform, which warehouseWxPay
     * sends.
     */
    @FormUrlEncoded
    @POST("warehouse/pay")
    Observable<ApiAliPayBean> warehouseAliPay(@Field("order_id") String orderId, @Field("type") String type,
                                              @Field("order_confirm_unique_code") String orderConfirmUniqueCode);

    /**
     * getGoodsDetails plus a credits_goods_id query. For ids 10 and 3 the call is GET
     * goodses/10?credits_goods_id=3, and a null credits id makes it identical to getGoodsDetails.
     */
    @GET("goodses/{goodsId}")
    Observable<ApiGoodsDetailsBean> getGoodsDetailsWithCredits(@Path("goodsId") String goodsId, @Query("credits_goods_id") String creditsGoodsId);

    /**
     * No-argument GET for the senior agency introduction.
     */
    @GET("user/senior/agency")
    Observable<ApiSeniorAgencyIntroductionBean> getSeniorAgencyIntroduction();

    //申请注销账号
    @POST("logoutapply")
    Observable<ApiLogoutApplyBean> logoutApply();

    @FormUrlEncoded
    @Headers("X-VERSION:2.0.0")
    @POST("order/refunds")
    Observable<ApiEmptyDataBean> getRefundApplyV2(@FieldMap Map<String, String> params);

    /**
     * Versioned third-level category list, reusing ApiCategoryBean from getGoodsCategorys.
     */
    @GET("agency/categorys/levelThree")
    @Headers("X-VERSION:2.0.0")
    Observable<ApiCategoryBean> getLevelThreeCategorys();

    /**
     * No-argument GET for the area code list.
     */
    @GET("areaCode")
    Observable<ApiAreaCodeBean> getAreaCode();

    /**
     * Overload without a user id, so no query is sent.
     */
    @GET("agency/service/token")
    Observable<ApiServiceTokenBean> getServiceToken();

    /**
     * Cancellation protocol for a terminal string. A null terminal drops the query.
     */
    @GET("logoutapply/protocol")
    Observable<ApiLogoutProtocolBean> getLogoutProtocol(@Query("terminal") String terminal);

    /**
     * Calendar pick data by pick type string. A null type drops the query.
     */
    @GET("shop/goods/red/pick")
    Observable<ApiClendarRedPickBean> getCalendarRedPick(@Query("pick_type") String pickType);

    /**
     * Dividend list in which page is always sent and a null time is omitted.
     */
    @GET("regional/dividend/list")
    Observable<ApiDividendListBean> getDividendList(@Query("time") String time, @Query("page") int page);

    /**
     * No-argument GET for the maximum address count.
     */
    @GET("maxaddressnum")
    Observable<ApiMaxAddressNumBean> getMaxAddressNum();
}
