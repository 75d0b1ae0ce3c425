/*
 * Declares the app's HTTP API as a Retrofit interface; Retrofit builds the implementation at
 * runtime. Each method sends a GET or POST to the base path "/" and returns an RxJava Observable
 * of HttpResult, where the generic type is the bean the response body is turned into. GET methods
 * put their arguments in the URL through @Query or @QueryMap, most under keys such as data[pages].
 * POST methods send form fields, and any method using @Field also carries @FormUrlEncoded, as
 * Retrofit requires; the rest send a JSON-mapped bean or a raw RequestBody through @Body. No
 * request is made until the returned Observable is subscribed.
 */
package com.jalrero.megao.net.rxjava;

import io.reactivex.Observable;

import okhttp3.RequestBody;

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
import com.jalrero.megao.bean.rx.RxStartPageBean;
import com.jalrero.megao.bean.rx.RxStateOrderInfoBean;
import com.jalrero.megao.bean.rx.RxTakeCashBean;
import com.jalrero.megao.bean.rx.RxTakeCashDataBean;
import com.jalrero.megao.bean.rx.RxTakeCashDetailsBean;
import com.jalrero.megao.bean.rx.RxThirdPartyBean;
import com.jalrero.megao.bean.rx.RxTipsGoodBean;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.bean.rx.RxVerifyCodeBean;
import com.jalrero.megao.bean.rx.RxVersionUpdateBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * RxJava配合Retrofit使用的网络接口Api
 */
public interface ApiService {

    /**
     * 首页接口
     *
     * @param parameter
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxHomeDataBean>> getHomeData(@Query("data[id]") String parameter,
                                                       @Query("data[pages]") int pages,
                                                       @Query("data[maxperpage]") int maxperpage);

    /**
     *  获取首页弹出广告
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxPopupAdBean>> getHomePopupAdData();

    /**
     * 获取用户头像和昵称
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxAddDataBean>> getAddData(@Query("data[key]") String parameter);

    /**
     * 获取版本信息
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxVersionUpdateBean>> getVersionUpdateData();

    /**
     * 获取专辑详情
     *
     * @param parameter
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxJalreRoInstituteDetailsBean>> getJalreRoInstituteDetailsData(@Query("data[art_id]") String parameter);

    /**
     * 扫码登录
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getBindingData(@Field("data[code]") String parameter
    );

    /**
     * 获取文章
     *
     * @param parameter
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxHtmlBean>> getArticleHtmlData(@Query("data[key]") String parameter);

    /**
     * 获取启动页
     *
     * @param parameter
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxStartPageBean>> getStartPageData(@Query("data[key]") String parameter);

    /**
     * 获取启动页广告
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxStartAdBean>> getStartAdData();

    /**
     * 登录
     *
     * @param userName
     * @param password
     * @param mobileCode
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxUserBean>> getLoginData(@Field("data[username]") String userName,
                                                    @Field("data[password]") String password,
                                                    @Field("data[mobile_code]") String mobileCode);

    /**
     * 绑定手机请求验证码
     *
     * @param mobile
     * @param mobileCode
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxVerifyCodeBean>> getTellPhoneVerifyCode(@Field("data[mobile]") String mobile,
                                                                    @Field("data[mobile_code]") String mobileCode,
                                                                    @Field("data[get_code_type]") String get_code_type,
                                                                    @Field("data[terrace_type]") String terrace_type);

    /**
     * 验证码是否正确
     *
     * @param code
     * @param codeId
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getVerifyCodeIsCorrectData(@Field("data[code]") String code,
                                                              @Field("data[code_id]") String codeId);

    /**
     * 获取默认圖片和 置頂文章
     *
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxLinkGoodsBean>> getLinkGoodsData(@Query("data[pages]") int pages, @Query("data[maxperpage]") int maxperpage);

    /**
     * 获取时尚日记列表
     *
     * @param maxperpage
     * @param pages
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxArticleDataBean>> getFashionListData(@Query("data[pages]") int pages, @Query("data[maxperpage]") int maxperpage);

    /**
     * 获取时尚日记列表
     * @param maxperpage
     * @param pages
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxFashionDiaryBean>> getStyleDiaryList(@Query("data[pages]") int pages,
                                                                 @Query("data[maxperpage]") int maxperpage);
    @GET("/")
    Observable<HttpResult<RxFashionDiaryBean>> getStyleDiaryListTmp(@Query("data[starting]") int start,
                                                                 @Query("data[maxperpage]") int maxperpage);

    /**
     * 获取日记详情
     * @param parameter
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxDiaryInfoBean>> getStyleDiaryInfo(@Query("data[diary_id]")String parameter);

    /***
     * 获取主页时尚买手好货
     *
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxFashionGoodBean>> getHomeFashionGoodData(@Query("data[pages]") int pages,
                                                                     @Query("data[maxperpage]") int maxperpage);

    /**
     * 获取每天更完美商品
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxTipsGoodBean>> getEveryDayPerfectGoodsData();


    /***
     *
     * 获取品牌列表
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxNewBrandListBean>> getBrandList();
    /***
     *
     * 服务购物手册
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxServiceBean>> getServiceUrlData();

    /***
     * 获品牌期/文章/商品收藏或取消
     *
     * @param apiCollectOrCancelBean
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> getBrandOrArticleOrGoodsCollectOrCancel(@Body ApiCollectOrCancelBean apiCollectOrCancelBean);

    /***
     * 点赞或者取消点赞
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getClickLike(@Field("data[type]") String method
            , @Field("data[id]") String good_id, @Field("data[sel]") int sel);

    /**
     * 注册接口
     *
     * @param codeId,code,password,mobile,inviteCode
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getRegisterSubmit(@Field("data[code_id]") String codeId,
                                                     @Field("data[code]") String code,
                                                     @Field("data[password]") String password,
                                                     @Field("data[mobile]") String mobile,
                                                     @Field("data[invite_code]") String inviteCode);

    /**
     * 重置密码
     *
     * @param code
     * @param password
     * @param codeId
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getResetPassword(@Field("data[code]") String code,
                                                    @Field("data[password]") String password,
                                                    @Field("data[code_id]") String codeId);

    /**
     * 忘记密码
     *
     * @param password
     * @param codeId
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getForgivePasswordData(@Field("data[password]") String password,
                                                          @Field("data[code_id]") String codeId,
                                                          @Field("data[code]") String code);

    /***
     * 免密登录
     *
     * @param code_id
     * @param mobile_code
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxUserBean>> getNoPassWordLoginData(@Field("data[code_id]") String code_id,
                                                              @Field("data[mobile_code]") String mobile_code,
                                                              @Field("data[code]") String code);

    /**
     * 获取个人中心数据
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxMineDataBean>> getMineData();

    /**
     * 获取时尚日记列表
     *
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxMineDiaryBean>> getMineDiaryData(@Query("data[pages]") int pages,
                                                             @Query("data[maxperpage]") int maxperpage);
    /**
     * 获取个人二维码
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxMineQrCodeBean>> getMineQrCodeData();

    /***
     * 获取个人优惠券列表
     *
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxCouponListBean>> getMineCouponList(@Query("data[maxperpage]") int maxperpage,
                                                               @Query("data[pages]") int pages,
                                                               @Query("data[type]") int type);
    /***
     * 获取商品下优惠券列表
     *
     *
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxCouponListBean>> getGoodsCouponList(@Query("data[maxperpage]") int maxperpage,
                                                                @Query("data[pages]")  int pages,
                                                                @Query("data[goods_id]") String goodsId,
                                                                @Query("data[type]")  int type);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getGetCoupon(@Field("data[coupon_id]") String couponId);

    /**
     * 获取添加管理者弹窗数据
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<List<RxMyManagerBean>>> getMyManagerData(@Field("data") String data);

    /***
     * 设置店铺名称
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxSetShopBean>> getSetShopData(@Field("data") String data);

    /**
     * 获取修改账户信息
     *
     * @param second_header_user 第二个头像
     * @return
     */
    @POST("/")
    Observable<HttpResult<RxModifyNameAndHeadBean>> upUserHeadData(@Body RequestBody second_header_user);

    /***
     * 修改别人需要传递的头像
     *
     * @param head
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> uploadDataByForm(@Body RequestBody head);

    /**
     * 修改昵称和性别
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getModifyNickSexData(@Field("data[nickname]") String modify_name,
                                                        @Field("data[sex]") String sex);

    /**
     * 修改密码
     *
     * @param apiModifyPassWordBean
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> getModifyPassword(@Body ApiModifyPassWordBean apiModifyPassWordBean);

    /**
     * 获取用户修改手机验证码
     *
     * @param mobile
     * @param mobileCode
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getModifyPhoneNumberVerificationCode(@Field("data[mobile]") String mobile,
                                                                        @Field("data[mobile_code]") String mobileCode);

    /**
     * 获取历史收款人列表
     *
     * @param pageCurrent
     * @param countOfEveryPage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxHistoryPayeeBean>> getHistoryPayeeListData(@Query("data[pages]") int pageCurrent,
                                                                       @Query("data[maxperpage]") String countOfEveryPage);

    /**
     * 我的收货地址
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxAddressListBean>> getAddressListData();

    /**
     * 修改用户默认地址
     *
     * @param defaultAddress
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> getModifyDefaultAddressData(@Body ApiDefaultAddress defaultAddress);

    /**
     * 删除用户收货地址
     *
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> getDeleteAddress(@Body ApiDeleteAddressBean apiDeleteAddressBean);

    /**
     * 获取省份
     *
     * @return
     */
    @POST("/")
    Observable<HttpResult<RxProvinceBean>> getProviceData();

    /**
     * 获取省份下的市 区
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxModifyAddressBean>> getModifyAdressData(@Query("data[id]") String id);

    /**
     * 获取购物车条数
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxCarNumBean>> getCarNumData();

    /**
     * 获取分类数据
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxCategoryBean>> getCategoryData();

    /**
     * 获取个人订单数据
     *
     * @param status_parameter
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxOrderListBean>> getMyOrderListData(@Query("data[sel_id]") String status_parameter, @Query("data[pages]") int pages,
                                                               @Query("data[maxperpage]") int maxperpage);

    /***
     * 获取售后数据
     *
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxAfterSaleBean>> getAfterSaleData(@Query("data[pages]") String pages, @Query("data[maxperpage]") String maxperpage);

    /**
     * 获取浏览记录
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxBrowsingHistoryBean>> getBrowsingHistoryData(@Query("data[pages]") String pages, @Query("data[maxperpage]") String maxperpage);

    /**
     * 删除单个浏览记录
     *
     * @param fid
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getDeleteSingleBrowsingHistoryData(@Field("data[fid]") String fid);

    /**
     * 清空浏览记录
     *
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> getDeleteAllBrowsingHistoryData();

    /**
     * 删除日记
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxDiaryInfoBean>> getDeleteDiaryData(@Field("data[id]") int id);

    /**
     * 删除商品
     *
     * @param lovId
     * @param lovType
     * @param lov
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getDeleteGoodData(@Field("data[lov_id]") String lovId,
                                                     @Field("data[lov_type]") String lovType,
                                                     @Field("data[lov]") int lov);

    /**
     * 获取订单详情
     *
     * @param order_id
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxStateOrderInfoBean>> getStateOrderInfoData(@Query("data[order_id]") String order_id);

    /***
     * 获取订单操作结果
     *
     * @param order_id
     * @param operation
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getOrderOperationData(@Field("data[order_id]") String order_id, @Field("data[operation]") String operation);

    /***
     * 获取退款详情的数据
     *
     * @param state_order_id
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxRefundDetailsBean>> getRefundDetailData(@Field("data[rec_id]") String state_order_id);

    /***
     * 退款售后数据（获取每个订单的数据）
     *
     * @param refund_goodsId
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxRefundGoodsBean>> getRefundGoodsData(@Query("data[rec_id]") String refund_goodsId);

    /***
     * 退款途中取消退款
     *
     * @param refund_cancelId
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getCancelRefundData(@Field("data[rec_id]") String refund_cancelId);

    /***
     * 填写退货公司及物流单号
     * @param refund_idData
     * @param thangedCompany
     * @param changeExpress
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getFillShipCodeData(@Field("data[rec_id]") String refund_idData,
                                                       @Field("data[refund_shipping_company]") String thangedCompany,
                                                       @Field("data[refund_shipping_code]") String changeExpress
    );

    /***
     * 物流信息
     *
     * @param comButton
     * @param nuData
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxExpressInfoBean>> getExpressData(@Query("data[order_id]") String comButton, @Query("data[express_id]") String nuData);

    /***
     * 评价数据
     *
     * @param order_id
     * @return
     */
    @GET("/")
    Observable<HttpResult<List<RxSelectEvaluateGoods>>> getSelectEvaluateData(@Query("data[order_id]") String order_id);

    /**
     * 上传追加评论的文件
     *
     * @param my_good_moreEvaluate
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> upMoreLoad(@Body RequestBody my_good_moreEvaluate);


    /**
     * 上传首次评论的文件
     *
     * @param my_good_evaluate
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> upOrderEvaluate(@Body RequestBody my_good_evaluate);

    /***
     * 首页搜索
     */
    @GET("/")
    Observable<HttpResult<RxSearchResultBean>> getSearchResultData(@QueryMap Map<String, String> parameter);

    /***
     *
     * 首页搜索热词
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxHotWordBean>> getSearchHotWord();

    /***
     *新品/特价列表
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxNewOrDiscountGoodBean>> getNewOrDiscountGoodBean(@Query("data[cate_id]") String cate_id
            , @Query("data[order_by]") String order
            , @Query("data[sortord]") String order_sort
            , @Query("data[min_price]") String start_price
            , @Query("data[max_price]") String stop_price
            , @Query("data[pages]") int pages
            , @Query("data[maxperpage]") int maxperpage);

    /***
     * 筛选列表
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxFiltrateBean>> getFiltrateData(@Query("data[cate_id]") String cate_id
            , @Query("data[order_by]") String order
            , @Query("data[sortord]") String order_sort
            , @Query("data[min_price]") String start_price
            , @Query("data[max_price]") String stop_price
            , @Query("data[pages]") String pages
            , @Query("data[maxperpage]") String maxperpage);

    /***
     * 获取筛选条件
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxFiltrateListBean>> getFiltrateListData();

    /***
     * 获取商品列表
     *
     * @param data
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxBrandListDateBean>> getBrandGoodsListData(@QueryMap Map<String, String> data);

    /***
     * 新品专场/材质精选
     *
     * @param type
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxMatchBean>> getMatchData(@Query("data[type]") String type
            , @Query("data[cate_id]") String cate_id
            , @Query("data[pages]") String pages
            , @Query("data[maxperpage]") String maxperpage);

    /***
     * 移除已选品牌/文章/商品
     *
     * @param brandArticleGoods_type
     * @param fav_ids
     * @param brandArticleGoods_value
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getBrandArticleGoodsCollectOrCancel(@Field("data[type]") String brandArticleGoods_type,
                                                                       @Field("data[fav_ids]") List<String> fav_ids,
                                                                       @Field("data[value]") String brandArticleGoods_value);

    /***
     * 获取选择的品牌/文章/商品
     *
     * @param data
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxBrandOrPageOrGoodBean>> getCollectBrandOrPageOrGoodData(@Query("data[type]") String data,
                                                                                    @Query("data[pages]") String pages,
                                                                                    @Query("data[maxperpage]") String maxperpage);

    /***
     * 合作品牌或单品推荐
     *
     * @param pages
     * @param maxperpage
     * @param brand_id
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxGuessYouLikeBean>> getGuessYouLikedBean(@Query("data[pages]") String pages,
                                                                    @Query("data[brand_id]") String brand_id,
                                                                    @Query("data[maxperpage]") String maxperpage);

    /***
     *猜你喜欢
     *
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxGuessYouLikeBean>> getGuessYouLikedBean(@Query("data[pages]") String pages,
                                                                    @Query("data[maxperpage]") String maxperpage);

    /***
     * 新品上架通知内容列表
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxMessageBean>> getJupshInfomationData(@Query("data[pages]") String pages,
                                                                 @Query("data[maxperpage]") String maxperpage);

    /***
     * 获取商品详情头部分数据
     *
     * @param goods_id
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxGoodDetailsBean>> getGoodsDetailsData(@Query("data[goods_id]") String goods_id);

    /***
     * 商品详情中的评论数据
     *
     * @param brand_id
     * @param pages
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxGoodDetailsEvaluateBean>> getGoodDetailsEvaluate(@Query("data[goods_id]") String brand_id,
                                                                             @Query("data[pages]") String pages,
                                                                             @Query("data[maxperpage]") String maxperpage,
                                                                             @Query("data[type]") String page_type);

    /***
     * 获取商品评论数据头部分
     *
     * @param apiGoodsCommentCount
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxGoodDetailsEvaluateCountBean>> getGoodDetailsEvaluateCountData(@Query("data[goods_id]") String apiGoodsCommentCount);

    /***
     * 加入购物车
     *
     * @param apiJoinCarBean
     * @return
     */
    @POST("/")
    Observable<HttpResult<RxJoinCarNumBean>> getJoinCarNumData(@Body ApiJoinCarBean apiJoinCarBean);

    /***
     * 获取购物车数据
     *
     * @param maxperpage
     * @param pages
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxShopBean>> getShopData(@Query("data[maxperpage]") String maxperpage, @Query("data[pages]") String pages);

    /**
     * 购物车数量修改
     *
     * @param apiShopModifyNumBean
     * @return
     */
    @POST("/")
    Observable<HttpResult<Object>> getShopCarModifyNumData(@Body ApiShopModifyNumBean apiShopModifyNumBean);

    /***
     * 提交购物车
     *
     * @param apiShopCartSubmitBean
     * @return
     */
    @POST("/")
    Observable<HttpResult<RxOrderDetailsBean>> submitShopCartData(@Body ApiShopCartSubmitBean apiShopCartSubmitBean);

    /***
     * 上传订单
     *
     * @param apiOrderSubmitBean
     * @return
     */
    @POST("/")
    Observable<HttpResult<RxOrderIdBean>> getOrderId(@Body ApiOrderSubmitBean apiOrderSubmitBean);

    /***
     * 分单
     *
     * @param parameter
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxDivideOrderBean>> getDivideOrderData(@Query("data[order_id]") String parameter);

    /***
     * 提交支付订单
     *
     * @param sign_payment
     * @param sign_parame
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxAlipayBean>> getSigningMessages(@Field("data[payment]") String sign_payment, @Field("data[order_id]") String sign_parame);

    /***
     * 获取提现数据
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxTakeCashBean>> getTakeCashData();

    /***
     * 获取提现列表
     *
     * @param page
     * @param maxperpage
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxTakeCashDataBean>> getTakeCashData(@Query("page") int page,
                                                               @Query("maxperpage") int maxperpage);

    /***
     * 按时间获取提现列表
     *
     * @param page
     * @param maxperpage
     * @param time
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxTakeCashDataBean>> getTakeCashData(@Query("page") int page,
                                                               @Query("maxperpage") int maxperpage,
                                                               @Query("time") String time);

    /***
     * 提交提现申请
     *
     * @param userName
     * @param cardNumber
     * @param bankId
     * @param withdrawCash
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getTakeCashSubmitData(
            @Field("user_name") String userName,
            @Field("card_number") String cardNumber,
            @Field("bank_id") String bankId,
            @Field("withdraw_cash") String withdrawCash
    );


    /***
     * 获取提现记录
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxTakeCashDetailsBean>> getTakeCashDetailsData(@Query("id") String ids);

    /***
     * 获取月收入数据
     *
     * @param latestTime
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxIncomeDataBean>> getMonthIncomeData(@Query("latest_time") String latestTime);

    /**
     * 获取银行列表
     *
     * @param search
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxBankListBean>> getBankListData(@Field("data[type]") String page,
                                                           @Field("data[value]") String search
    );

    /***
     * 获取第三方支付数据
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxThirdPartyBean>> getThirdPartyBindingData();

    /***
     * 第三方绑定手机
     *
     * @param party_id
     * @param codeid
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxUserBean>> getThirdPartyBindingTellPhoneData(@Field("data[party_id]") String party_id,
                                                                         @Field("data[code_id]") String codeid,
                                                                         @Field("data[verification_code]") String code,
                                                                         @Field("data[mobile_code]") String mobile_code);

    /***
     * 第三方登录
     *
     * @param pageType
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxUserBean>> getThirdPartyShellData(
            @Field("data[terrace_type]") String pageType
            , @Field("data[uid]") String uid
            , @Field("data[openid]") String openid
            , @Field("data[unionid]") String unionid
            , @Field("data[access_token]") String access_token
            , @Field("data[refresh_token]") String refresh_token
            , @Field("data[expiration]") String expiration
            , @Field("data[nick_name]") String nick_name
            , @Field("data[icon_url]") String icon_url
            , @Field("data[sex]") String sex
            , @Field("data[mobile_code]") String mobile_code);

    /***
     * 第三方解绑
     *
     * @param pageType
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getThirdPartyUnbindData(@Field("data[terrace_type]") String pageType);

    /***
     * 解绑转绑定
     *
     * @param pageType
     * @param uid
     * @param openId
     * @param ok
     * @param access_token
     * @param refresh_token
     * @param expiration
     * @param nick_name
     * @param icon_url
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<Object>> getThirdPartyUnbingToBinding(
            @Field("data[terrace_type]") String pageType
            , @Field("data[uid]") String uid
            , @Field("data[openid]") String openId
            , @Field("data[unionid]") String ok
            , @Field("data[access_token]") String access_token
            , @Field("data[refresh_token]") String refresh_token
            , @Field("data[expiration]") String expiration
            , @Field("data[nick_name]") String nick_name
            , @Field("data[icon_url]") String icon_url
            , @Field("data[sex]") String sex
    );

    /***
     * 第三方绑定手机
     *
     * @param party_id
     * @param codeid
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxUserBean>> getThirdPartyPhoneBindingAgainData(@Field("data[party_id]") String party_id,
                                                                          @Field("data[code_id]") String codeid,
                                                                          @Field("data[verification_code]") String code,
                                                                          @Field("data[mobile_code]") String mobile_code);

    /***
     * 获取合作伙伴数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxPartnerBean>> getPartnerData(@Field("data") String data);

    /***
     * 销售概要
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxSaleInfoBean>> getSaleInfoData(@Field("data") String data);

    /***
     * 获取佣金说明数据
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxSaleExplainBean>> getSaleExplainData(@Field("data") String data);

    /***
     * 销售统计
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<List<RxSalesStatisticsBean>>> getSalesStatisticsData(@Field("data") String data);

    /***
     * 交易流水
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<List<RxFinancialDetailsBean>>> getFinancialDetailsData(@Field("data") String data);

    /**
     * 获取最新的文字 【收据上传】
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<String>> getString(@Field("data") String data);

    /***
     * 获取首页的消息提示
     *
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxMessageNum>> getMessagetNum();

    /**
     *
     *  获取版本
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxBankVersion>> getBankVersion(@Field("data[search]") String data
    );

    /**
     *
     * 添加评论接口
     *
     * @param comment_id
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxCommentBean>> getAddComment(
                           @Field("data[article_id]") String artId,
                           @Field("data[comment_id]") String comment_id,
                           @Field("data[content]") String content);

    /**
     * 添加评论接口
     * @param comment_id
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/")
    Observable<HttpResult<RxCommentBean>> getDiaryAddComment(
            @Field("data[diary_id]") String artId,
            @Field("data[comment_id]") String comment_id,
            @Field("data[content]") String content);

    /**
     * 获取评论列表
     *
     * @param artId
     * @param comment_id
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxArticleCommentBean>> getArticleComments(
            @Query("data[article_id]") String artId,
            @Query("data[comment_id]") String comment_id,
            @Query("data[pages]") int pages,
            @Query("data[maxperpage]") int maxperpage
    );

    /**
     * 获取时尚日记评论列表接口
     *
     * @param artId
     * @param comment_id
     * @return
     */
    @GET("/")
    Observable<HttpResult<RxArticleCommentBean>> getDiaryComments(
            @Query("data[diary_id]") String artId,
            @Query("data[comment_id]") String comment_id,
            @Query("data[pages]") int pages,
            @Query("data[maxperpage]") int maxperpage
    );
}
