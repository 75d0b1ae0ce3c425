/*
 * Opens the app's screens through ARouter, using one shared instance from getInstance. Nearly
 * every method builds a Postcard for one of the path constants declared here, attaches extras
 * under shared key names such as "key_flag_id", "key_flag_data", "key_flag_integer_type" and
 * "key_flag_boolean", then calls navigation(). The same key can carry a different type or meaning
 * on each route, so the receiving page must read it back with the type its open method put in. The
 * overloads that take an Activity and a request code start the page for a result, so the caller
 * gets the reply in its onActivityResult. openAlbumDetailActivity uses a plain Intent instead of
 * ARouter. ARouter has to be initialised before any of these calls build a route.
 */
package com.jalrero.megao.image;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.entity.ApiLevelBean;
import com.jalrero.megao.entity.editshare.ApiDefaultMarkBean;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;
import com.jalrero.megao.entity.home.ApiHomeNavBean;
import com.jalrero.megao.entity.order.ApiOrderAddTwoBean;
import com.jalrero.megao.entity.request.RqGoodsListBean;
import com.jalrero.megao.entity.senderlist.ApiSenderNameListBean;
import com.jalrero.megao.entity.video.ApiVideoInfoBean;
import com.jalrero.megao.entity.withdraw.ApiWidthDrawAllAccountInfo;
import com.jalrero.megao.ui.album.AlbumDetailActivity;
import com.jalrero.megao.ui.mine.clientorder.ClientOrderListActivity;
import com.jalrero.megao.ui.mine.editsender.activity.SenderNameListActivity;
import com.jalrero.megao.ui.mine.web.WebActivity;

import java.util.ArrayList;

/**
 * Activity 跳转路由
 */
public class RouteNavigator {

    /**
     * Holds the single shared router. It is volatile so that a thread reading it in getInstance
     * outside the lock sees a fully built object and not a half-set reference.
     */
    private static volatile RouteNavigator instance = null;

    /**
     * Route of the main page. openMainMain is the only method here that uses it.
     */
    public static final String MAIN_MAIN = "/main/main";

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private RouteNavigator() {

    }

    /**
     * Uses double-checked locking. The outer null check skips the lock once the instance exists.
     * The inner check, made while holding the class lock, stops a second thread that was waiting
     * on the lock from creating another instance.
     */
    public static RouteNavigator getInstance() {
        if (instance == null) {
            synchronized (RouteNavigator.class) {
                if (instance == null) {
                    instance = new RouteNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * 主页
     *
     * @param index 直接跳转的主页 fragment 下标
     */
    public void openMainMain(int index) {
        // The index goes in "key_flag_integer_type", and the main page uses it to pick which
        // fragment to show first. No range check is done here.
        ARouter.getInstance().build(MAIN_MAIN).withInt("key_flag_integer_type", index).navigation();
    }

    /**
     * webview，key_flag_integer_type 区分展示的内容
     */
    public static final String MEGOU_WEBVIEW = "/megou/webview";

    /**
     * WebView 类型 5：展示 html 内容
     */
    public void openWebviewType5(String htmlContent){
        // Sends WebActivity.PAGE_TYPE_SHOP_NOTICE as the page type, with the raw HTML in
        // "key_flag_data" and no title.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type" ,WebActivity.PAGE_TYPE_SHOP_NOTICE).withString("key_flag_data" ,htmlContent).navigation();
    }
    public void openWebviewType5WithTitle(String htmlContent, String title, boolean isShowShare, String courseId){
        // Same page type and HTML as openWebviewType5, plus the title in "key_flag_name", the
        // share switch in "key_flag_status" and the course id in "key_flag_id".
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type" ,WebActivity.PAGE_TYPE_SHOP_NOTICE).withString("key_flag_data" ,htmlContent).withString("key_flag_name" ,title).withBoolean("key_flag_status" ,isShowShare).withString("key_flag_id" ,courseId).navigation();
    }

    public void openWebviewType2() {
        // Each fixed-page WebView opener sends only a WebActivity page-type constant and no data,
        // so WebActivity works out the content from that type alone.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_ONLINE_SERVICE).navigation();
    }

    public void openWebviewType4() {
        // Sends PAGE_TYPE_ABOUT_US with no extra data.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_ABOUT_US).navigation();
    }

    public void openWebviewType3(String userId) {
        // Unlike the other fixed pages, this one also passes the user id under "key_flag_data".
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_CUSTOMER_MESSAGE).withString("key_flag_data",userId).navigation();
    }

    public void openWebviewType6() {
        // Sends PAGE_TYPE_USER_AGREEMENT with no extra data.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_USER_AGREEMENT).navigation();
    }

    public void openWebviewType7() {
        // Sends PAGE_TYPE_PRIVACY_POLICY with no extra data.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_PRIVACY_POLICY).navigation();
    }

    public void openWebviewType10() {
        // Sends PAGE_TYPE_LOGOUT_NOTICE with no extra data.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_LOGOUT_NOTICE).navigation();
    }

    public void openWebviewType11() {
        // Sends PAGE_TYPE_CUSTOMER_SERVICE with no extra data.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_CUSTOMER_SERVICE).navigation();
    }

    public void openWebviewType13() {
        // Sends PAGE_TYPE_FREIGHT_DESC with no extra data.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_FREIGHT_DESC).navigation();
    }

    public void openWebviewType9() {
        // Sends PAGE_TYPE_SENIOR_AGENCY with no extra data.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_SENIOR_AGENCY).navigation();
    }

    public void openWebviewType12() {
        // Sends PAGE_TYPE_POINTS_RULES with no extra data.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_POINTS_RULES).navigation();
    }

    /**
     * @param webviewContent 需要展示的内容
     */
    public void openWebviewContent(String webviewContent) {
        // The content goes in "key_flag_data" and the page type is PAGE_TYPE_LEVEL_RULES, so the
        // WebView shows it the way the level-rules page does.
        ARouter.getInstance().build(MEGOU_WEBVIEW).withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_LEVEL_RULES).withString("key_flag_data", webviewContent).navigation();
    }

    public void openWebviewUrlNoTitle(String url, boolean needJumpBack2Main) {
        // Passes an empty title, so the page gets "" in "key_flag_name" and not a missing extra.
        openWebviewWithTitle(url, "", needJumpBack2Main);
    }

    public void openWebviewUrl(String url) {
        // Forwards to openWebviewUrlNoTitle, which forwards to openWebviewWithTitle. For example,
        // openWebviewUrl("u") ends up as openWebviewWithTitle("u", "", false).
        openWebviewUrlNoTitle(url, false);
    }

    /**
     * @param url
     * @param name
     */
    public void openWebviewWithTitle(String url, String name, boolean needJumpBack2Main) {
        // Every URL opener ends here. It sends PAGE_TYPE_URL, the URL in "key_flag_data", the
        // title in "key_flag_name", and in "key_flag_boolean" whether leaving the page should go
        // back to the main page.
        ARouter.getInstance().build(MEGOU_WEBVIEW)
                .withBoolean("key_flag_boolean", needJumpBack2Main)
                .withInt("key_flag_integer_type", WebActivity.PAGE_TYPE_URL)
                .withString("key_flag_data", url)
                .withString("key_flag_name", name)
                .navigation();
    }

    /***********************************账号相关页面*********************************/
    /**
     * 登录
     */
    public static final String ACCOUNT_LOGIN = "/account/login";

    public void openAccountLogin() {
        // Opens the login page with no extras.
        ARouter.getInstance().build(ACCOUNT_LOGIN).navigation();
    }

    /**
     * 注册
     */
    public void openAccountRegister(boolean isTdAccredit) {
        // The only extra is the isTdAccredit flag, sent under "key_flag_boolean".
        ARouter.getInstance().build(ACCOUNT_REGISTER).withBoolean("key_flag_boolean",isTdAccredit).navigation();
    }

    /**
     * Declared after the method that uses it, which works because a static final String constant
     * is fixed when the class is compiled.
     */
    public static final String ACCOUNT_REGISTER = "/account/register";

    /**
     * 重设密码
     */
    public static final String ACCOUNT_RESET_PWD = "/account/resetpwd";

    public void openAccountResetPwd() {
        // Opens the reset-password page with no extras.
        ARouter.getInstance().build(ACCOUNT_RESET_PWD).navigation();
    }

    public static final String ACCOUNT_EDIT_PWD = "/account/editpwd";

    /**
     * 修改密码
     */
    public void openAccountEditPwd(String phone) {
        // The phone number goes in "key_flag_data", not in a phone-specific key.
        ARouter.getInstance().build(ACCOUNT_EDIT_PWD).withString("key_flag_data", phone).navigation();
    }

    public static final String ACCOUNT_BIND_PHONE = "/account/bindphone";

    /**
     * 绑定手机号
     * 需要手机号和区号
     */
    public void openAccountBindPhone(String phone, String mobilePrefix) {
        // Uses the plain keys "phone" and "mobilePrefix" instead of the shared key_flag names, so
        // the target must read exactly these names.
        ARouter.getInstance().build(ACCOUNT_BIND_PHONE).withString("phone", phone).withString("mobilePrefix", mobilePrefix).navigation();
    }

    public void openAccountAddMember(Activity activity, int requestCode){
        // Starts the page for a result, so the reply reaches the given activity's onActivityResult
        // under requestCode.
        ARouter.getInstance().build(ACCOUNT_ADD_MEMBER).navigation(activity,requestCode);
    }
    public static final String ACCOUNT_ADD_MEMBER = "/account/addmember";

    /**
     * 申请账户
     */
    public static final String ACCOUNT_APPLY = "/account/apply_for_account";

    public void openAccountApplyForAccount() {
        // Opens the apply-for-account page with no extras.
        ARouter.getInstance().build(ACCOUNT_APPLY).navigation();
    }

    /***************************************商城相关页*****************************************/
    /****************************************main*************************************/

    /**
     * @param indexId
     * @param pageTitle
     */
    public void openShopMainIndex(String indexId, String pageTitle) {
        // The index id goes in "key_flag_id" and the page title in "key_flag_data".
        ARouter.getInstance().build(SHOP_MAIN_INDEX).withString("key_flag_id", indexId).withString("key_flag_data", pageTitle).navigation();
    }

    public static final String SHOP_MAIN_INDEX = "/shop/main/index";

    /**
     * 可设置返回时是否跳回首页
     *
     * @param indexId
     * @param pageTitle
     */
    public void openShopMainIndexJumpBack(String indexId, String pageTitle, boolean needJumpBack2Main) {
        // Same extras as openShopMainIndex, plus the back-to-main flag in "key_flag_boolean".
        ARouter.getInstance().build(SHOP_MAIN_INDEX).withString("key_flag_id", indexId).withString("key_flag_data", pageTitle).withBoolean("key_flag_boolean", needJumpBack2Main).navigation();
    }

    /**
     * 阿里云视频播放
     */
    public static final String ALI_VIDEO = "/ali/video";

    public void openAliVideo(ApiVideoInfoBean.AliyunVod aliyunVod, String title, String videoId, String courseId) {
        // The Aliyun VOD info is sent as a Parcelable in "key_flag_data". The title goes in
        // "key_flag_desc" and the course id in "key_flag_second_id".
        ARouter.getInstance().build(ALI_VIDEO).withParcelable("key_flag_data", aliyunVod).withString("key_flag_desc",title).withString("key_flag_id", videoId).withString("key_flag_second_id",courseId).navigation();

    }
    public void openAliVideoWithCover(String title, String videoId, String videoCoverUrl) {
        // Sends no VOD Parcelable, only the title, the video id and the cover image URL in
        // "key_flag_url", so the video page has to cope when "key_flag_data" is missing.
        ARouter.getInstance().build(ALI_VIDEO).withString("key_flag_desc", title).withString("key_flag_id", videoId).withString("key_flag_url",videoCoverUrl).navigation();
    }

    /**
     * 商品搜索
     */
    public static final String SHOP_GOODS_SEARCH = "/shop/goods/search";

    public void openGoodsSearch(String searchKey) {
        // The search term is sent in "key_flag_data".
        ARouter.getInstance().build(SHOP_GOODS_SEARCH).withString("key_flag_data", searchKey).navigation();
    }

    public void openGoodsSearchPage() {
        // Opens the search page with no preset term.
        ARouter.getInstance().build(SHOP_GOODS_SEARCH).navigation();
    }

    /**
     * 商品详情
     */
    public static final String SHOP_GOODS_DETAILS = "/shop/goods/detailss";

    /**
     * @param goodsId 商品id
     */
    public void openShopGoodsDetails(String goodsId) {
        // Sends only the goods id, so the details page gets no type, share flag or second id.
        ARouter.getInstance().build(SHOP_GOODS_DETAILS).withString("key_flag_id", goodsId).navigation();
    }

    public void openShopGoodsDetailsWithType(String goodsId, int type) {
        // Adds a type in "key_flag_integer_type" that the details page reads to choose how it
        // behaves.
        ARouter.getInstance().build(SHOP_GOODS_DETAILS).withString("key_flag_id", goodsId).withInt("key_flag_integer_type", type).navigation();
    }

    /**
     * @param showShareDialog true 需要分享
     * @param goodsId         商品id
     */
    public void openShopGoodsDetailsShare(boolean showShareDialog, String goodsId) {
        // The share flag goes in "key_flag_boolean", the same key that
        // openShopGoodsDetailsJumpBack uses for its back-to-main flag, so on this route the key
        // means different things depending on which opener sent it.
        ARouter.getInstance().build(SHOP_GOODS_DETAILS).withBoolean("key_flag_boolean", showShareDialog).withString("key_flag_id", goodsId).navigation();
    }

    public void openShopGoodsDetailsWithSecond(String goodsId, String id, int type) {
        // The second id goes in "key_flag_second_id", together with the goods id and the type.
        ARouter.getInstance().build(SHOP_GOODS_DETAILS).withString("key_flag_id", goodsId).withString("key_flag_second_id", id).withInt("key_flag_integer_type", type).navigation();
    }

    public void openShopGoodsDetailsJumpBack(String goodsId, boolean needJumpBack2Main) {
        // The back-to-main flag goes in "key_flag_boolean", the key openShopGoodsDetailsShare uses
        // for its share flag.
        ARouter.getInstance().build(SHOP_GOODS_DETAILS).withBoolean("key_flag_boolean", needJumpBack2Main).withString("key_flag_id", goodsId).navigation();
    }

    /**
     * 商品筛选列表，key_flag_data 传 RqGoodsListBean
     */
    public static final String SHOP_GOODS_FILTER = "/shop/goods/filter";

    public void openShopGoodsFilterActivity(int activityId, boolean needJumpBack2Main) {
        // The filter list receives one RqGoodsListBean, sent as a Serializable in "key_flag_data".
        // Each filter opener fills in only the field that selects its source, here the activity
        // id.
        RqGoodsListBean requstBean  = new RqGoodsListBean();
        requstBean.setActivity_id(activityId);
        ARouter.getInstance().build(SHOP_GOODS_FILTER)
                .withBoolean("key_flag_boolean", needJumpBack2Main)
                .withSerializable("key_flag_data", requstBean).navigation();
    }
    public void openShopGoodsFilterByNotice(String mIndexId, String title, boolean none){
        // The title goes into the bean through its constructor. The index-details id and
        // setNeedBanner(true) are then set so the list shows a banner.
        RqGoodsListBean requstBean  = new RqGoodsListBean(title);
        requstBean.setShop_index_details_id(mIndexId);
        requstBean.setNeedBanner(true);
        ARouter.getInstance().build(SHOP_GOODS_FILTER).withSerializable("key_flag_data",requstBean).navigation();
    }
    public void openShopGoodsFilterByNoticeId(String noticeId, boolean needJumpBack2Main, String title) {
        RqGoodsListBean requstBean  = new RqGoodsListBean();
        // The page title is set only when one is given. With a null or empty title, the bean keeps
        // whatever title its no-argument constructor leaves.
        if(!TextUtils.isEmpty(title)){
            requstBean.setPageTitle(title);
        }
        requstBean.setNotice_id(noticeId);
        ARouter.getInstance().build(SHOP_GOODS_FILTER).withBoolean("key_flag_boolean", needJumpBack2Main).withSerializable("key_flag_data",requstBean).navigation();
    }
    public void openShopGoodsFilterByAppStart(String mAppStartId, boolean needJumpBack2Main, String title) {
        RqGoodsListBean requstBean  = new RqGoodsListBean();
        if(!TextUtils.isEmpty(title)){
            requstBean.setPageTitle(title);
        }
        // The app-start id selects the goods in the same way the notice id does in
        // openShopGoodsFilterByNoticeId.
        requstBean.setAppstart_id(mAppStartId);
        ARouter.getInstance().build(SHOP_GOODS_FILTER).withBoolean("key_flag_boolean", needJumpBack2Main).withSerializable("key_flag_data",requstBean).navigation();
    }
    public void openShopGoodsFilterByBanner(String mBannerId, String title){
        RqGoodsListBean requstBean  = new RqGoodsListBean();
        // Only sets a non-empty title. The banner id is the only selector, and this variant sends
        // no back-to-main flag.
        if(!TextUtils.isEmpty(title)){
            requstBean.setPageTitle(title);
        }
        requstBean.setBanner_id(mBannerId);
        ARouter.getInstance().build(SHOP_GOODS_FILTER).withSerializable("key_flag_data",requstBean).navigation();
    }

    public void openShopGoodsFilterByBrand(String mBrandName, String mBrandId, boolean isCheckAll) {
        // The brand name is passed as the bean's constructor argument, and the brand id and
        // check-all flag are set afterwards.
        RqGoodsListBean requstBean  = new RqGoodsListBean(mBrandName);
        requstBean.setPreset_brand_id(mBrandId);
        requstBean.setCheckAll(isCheckAll);
        ARouter.getInstance().build(SHOP_GOODS_FILTER).withSerializable("key_flag_data",requstBean).navigation();
    }


    public void openShopGoodsFilterByCate(String pageTitle, String mFirstCateId, String mSecondCateId,
                                          String mThirdCateId, boolean isCheckAll) {
        // The seven-argument constructor takes the title, up to three category levels, the
        // check-all flag and two false switches. isFilter is then set to true directly on the
        // field.
        RqGoodsListBean requstBean  = new RqGoodsListBean(pageTitle,mFirstCateId,mSecondCateId,mThirdCateId,isCheckAll,false,false);
        requstBean.isFilter = true;
        ARouter.getInstance().build(SHOP_GOODS_FILTER).withSerializable("key_flag_data",requstBean).navigation();
    }

    public void openShopGoodsFilterByName(String mSearchKey) {
        RqGoodsListBean requstBean  = new RqGoodsListBean();
        // Only the search name is set, so the list is a name search with default title and flags.
        requstBean.setName(mSearchKey);
        ARouter.getInstance().build(SHOP_GOODS_FILTER).withSerializable("key_flag_data",requstBean).navigation();
    }
    public void openShopGoodsFilterByIndex(String mIndexId, String title, boolean isCheckAll, boolean isSearch, boolean needBanner) {
        // Passes null for all three category ids, so the list is scoped only by the index-details
        // id, with the caller's check-all, search and banner switches.
        RqGoodsListBean requstBean  = new RqGoodsListBean(title,null,null,null,isCheckAll,isSearch,needBanner);
        requstBean.setShop_index_details_id(mIndexId);
        ARouter.getInstance().build(SHOP_GOODS_FILTER).withSerializable("key_flag_data",requstBean).navigation();

    }

    /**
     * 跳转到提交订单界面
     * @param cartsJson
     */
    public void openShopOrderSettlementCarts(String cartsJson){
        // The cart contents are passed as one JSON string in "key_flag_data". The settlement page
        // also accepts the sku and warehouse entry points.
        ARouter.getInstance().build(SHOP_ORDER_SETTLEMENT).withString("key_flag_data",cartsJson).navigation();
    }
    /**
     * 商品立刻购买：sku_id、数量
     */

    public void openShopOrderSettlementSku(String skuId, int num, String fra_id, String goodId, String integralGoodId) {
        // For buy-now, the quantity goes in "key_flag_integer_type" next to the sku, and the goods
        // id and points-goods id go in "key_flag_second_id" and "key_flag_third_id".
        ARouter.getInstance().build(SHOP_ORDER_SETTLEMENT).withString("key_flag_id", skuId).withInt("key_flag_integer_type", num).withString("key_fra_id", fra_id).withString("key_flag_second_id", goodId).withString("key_flag_third_id", integralGoodId).navigation();
    }

    public static final String SHOP_ORDER_SETTLEMENT = "/shop/order/settlement";

    /**
     * 设置
     *
     */
    public static final String SHOP_USER_APP_SETTING = "/shop/user/appsetting";

    public void openShopUserAppSetting() {
        // Opens the app settings page with no extras.
        ARouter.getInstance().build(SHOP_USER_APP_SETTING).navigation();
    }

    /**
     * 注销账号
     */
    public static final String SHOP_USER_CANCEL_ACCOUNT = "/shop/user/cancelaccount";

    public void openShopUserCancelAccount() {
        // Opens the cancel-account page with no extras.
        ARouter.getInstance().build(SHOP_USER_CANCEL_ACCOUNT).navigation();
    }

    /**
     * 直接打开订单界面
     *
     * @param index
     */
    public void openShopOrderList(int index) {
        // The index goes in "key_flag_integer_type" and selects which order tab the list opens on.
        ARouter.getInstance().build(SHOP_ORDER_LIST).withInt("key_flag_integer_type", index).navigation();
    }

    /**
     * 带有是否是积分
     *
     * @param index
     * @param isIntegral
     */
    public void openShopOrderListCredit(int index, int isIntegral) {
        // Adds "isCreditOrder" as an int, not a boolean, so the caller's isIntegral value reaches
        // the list page as it is.
        ARouter.getInstance().build(SHOP_ORDER_LIST).withInt("key_flag_integer_type", index).withInt("isCreditOrder", isIntegral).navigation();
    }

    public static final String SHOP_ORDER_LIST = "/shop/order/list";

    /**
     * 查看 订单详情
     */
    public static final String SHOP_ORDER_DETAILS = "/shop/order/details";

    /**
     * 查看 订单详情
     *
     * @param orderId 订单Id
     * @param type
     */
    public void openShopOrderDetails(String orderId, int type) {
        // Sends the order id with a type that the details page uses to pick which kind of order to
        // load.
        ARouter.getInstance().build(SHOP_ORDER_DETAILS).withString("key_flag_id", orderId).withInt("key_flag_integer_type", type).navigation();
    }

    /**
     * 购物车
     */
    public void openShopCart(int type) {
        // The type goes in "key_flag_integer_type". No items are passed, so the cart page loads
        // its own contents.
        ARouter.getInstance().build(SHOP_CART).withInt("key_flag_integer_type", type).navigation();
    }

    public static final String SHOP_CART = "/shop/shopcart/shopcart";

    /**
     * 查看图片
     *
     * @param paths 需要的图片
     * @param index
     */
    public void openPhotoCheck(ArrayList<String> paths, int index) {
        // The image paths go in "key_flag_data" and the index of the first image to show goes in
        // "key_flag_integer_type". For example, paths of size 3 with index 2 would start on the
        // last image.
        ARouter.getInstance().build(SHOP_PHOTO_CHECK).withStringArrayList("key_flag_data", paths).withInt("key_flag_integer_type", index).navigation();
    }

    public static final String SHOP_PHOTO_CHECK = "/shop/photo/check";

    /**
     * 订单支付
     */
    public static final String SHOP_ORDER_PAY = "/shop/order/pay";

    public void openShopOrderPay(String orderId, int type) {
        // Sends only the order id and type, so the pay page has no order data and relies on the
        // id.
        ARouter.getInstance().build(SHOP_ORDER_PAY).withString("key_flag_id", orderId).withInt("key_flag_integer_type", type).navigation();
    }

    /**
     * @param orderId
     * @param type
     * @param data
     */
    public void openShopOrderPayWithData(String orderId, int type, ApiOrderAddTwoBean.Data data) {
        // Same as openShopOrderPay, with the order-add result data also passed as a Parcelable in
        // "key_flag_data".
        ARouter.getInstance().build(SHOP_ORDER_PAY).withString("key_flag_id", orderId).withInt("key_flag_integer_type", type).withParcelable("key_flag_data", data).navigation();
    }

    /**
     * 查看物流
     */
    public static final String SHOP_ORDER_EXPRESS = "/shop/order/express";

    public void openShopOrderExpress(String orderId, int type) {
        // Sends the order id and type for the logistics page.
        ARouter.getInstance().build(SHOP_ORDER_EXPRESS).withString("key_flag_id", orderId).withInt("key_flag_integer_type", type).navigation();
    }

    /**
     * 物流描述
     */
    public static final String SHOP_ORDER_EXPRESS_DESC = "/shop/order/expressdesc";

    /**
     * 清关信息
     */
    public void openShopOrderCustomsInfo(String orderId, String mAddressId) {
        // The address id goes in "key_flag_data" and the order id in "key_flag_id".
        ARouter.getInstance().build(SHOP_ORDER_CUSTOMS_INFO)
                .withString("key_flag_id", orderId)
                .withString("key_flag_data", mAddressId).navigation();
    }

    public static final String SHOP_ORDER_CUSTOMS_INFO = "/shop/order/customsinfo";

    /**
     * 支付结果
     */
    public static final String MEGOU_PAY_RESULT = "/megou/payresult";

    public void openPayResult(String url, String orderId, int type) {
        // The URL goes in "key_flag_data", with the order id and type beside it.
        ARouter.getInstance().build(MEGOU_PAY_RESULT).withString("key_flag_data", url).withString("key_flag_id", orderId).withInt("key_flag_integer_type", type).navigation();
    }

    /**
     * 选择收货地址
     */
    public void openShopAddressListForResult(Activity coxtent, int requestCode, boolean selected, String selectAddressId) {
        // Starts the address list for a result. "key_flag_boolean" tells the list whether it is in
        // select mode, and "key_flag_id" gives the address to mark as chosen.
        ARouter.getInstance().build(SHOP_ADDRESS_LIST).withBoolean("key_flag_boolean", selected).withString("key_flag_id", selectAddressId).navigation(coxtent, requestCode);
    }

    /**
     * 收货地址
     */
    public static final String SHOP_ADDRESS_LIST = "/shop/address/list";

    public void openShopAddressList() {
        // Opens the address list for browsing only, with no result and no selection flag.
        ARouter.getInstance().build(SHOP_ADDRESS_LIST).navigation();
    }

    /**
     * 编辑地址(添加地址)
     */
    public static final String SHOP_ADDRESS_EDIT = "/shop/address/edit";

    /**
     * 添加地址
     */
    public void openShopAddressEditNew() {
        // Sends no id and no type, so the edit page is left in its add-new state.
        ARouter.getInstance().build(SHOP_ADDRESS_EDIT).navigation();
    }

    public void openShopAddressEdit(String addressId) {
        // Sends type 1 with the address id. openShopAddressEditWithId sends the id but no type, so
        // the page sees no "key_flag_integer_type" in that case.
        ARouter.getInstance().build(SHOP_ADDRESS_EDIT).withInt("key_flag_integer_type", 1).withString("key_flag_id", addressId).navigation();
    }

    /**
     * >> 编辑地址
     * 设置id
     *
     * @param addressId
     */
    public void openShopAddressEditWithId(String addressId) {
        // Only the id is sent. See the note on openShopAddressEdit.
        ARouter.getInstance().build(SHOP_ADDRESS_EDIT).withString("key_flag_id", addressId).navigation();
    }

    /**
     * 用户信息
     */
    public static final String SHOP_USER_INFO = "/shop/user/userinfo";

    public void openShopUserInfo() {
        // Opens the user info page with no extras.
        ARouter.getInstance().build(SHOP_USER_INFO).navigation();
    }

    /**
     * >> 用户·寄件人列表
     */
    public static final String SENDER_LIST = "/sender/list";

    public void openSenderList() {
        // Opens the sender list with no extras.
        ARouter.getInstance().build(SENDER_LIST).navigation();
    }

    /**
     * >> 用户·收藏
     */
    public static final String SHOP_USER_COLLECTED = "/shop/user/collected";

    public void openShopUserCollected() {
        // Opens the favourites page with no extras.
        ARouter.getInstance().build(SHOP_USER_COLLECTED).navigation();
    }

    /**
     * 编辑寄件人，requestCode 为 SenderNameListActivity.REQUEST_ADD_SENDER
     */
    public void openEditSender(Activity activity, int type, ApiSenderNameListBean.Data data) {
        // The requestCode is fixed at SenderNameListActivity.REQUEST_ADD_SENDER. The caller's
        // onActivityResult must check for it to receive the edited sender.
        ARouter.getInstance().build(EDIT_SENDER).withInt("key_flag_integer_type", type).withParcelable("key_flag_data", data).navigation(activity, SenderNameListActivity.REQUEST_ADD_SENDER);
    }

    /**
     * Route of the sender edit page opened by openEditSender.
     */
    public static final String EDIT_SENDER = "/edit/sender";

    /**
     * 新增收款人，requestCode 为 0
     */
    public void openShopEditPayerConfirm(Activity context) {
        // Type 0 and request code 0 both mark the add-payer case. openEditPayer uses 1 for both,
        // so the caller can tell add from edit by the request code.
        ARouter.getInstance().build(SHOP_EDIT_PAYER).withInt("key_flag_integer_type", 0).navigation(context, 0);
    }

    /**
     * 修改收款人信息
     */
    public static final String SHOP_EDIT_PAYER = "/shop/edit/payer";

    public void openEditPayer(Activity context, int payerId, String name, String idCard) {
        // The int payer id is sent as a String in "key_flag_id", and the ID-card number goes in
        // "key_flag_second_id". Request code 1 marks an edit.
        ARouter.getInstance().build(SHOP_EDIT_PAYER).withInt("key_flag_integer_type", 1).withString("key_flag_id", String.valueOf(payerId)).withString("key_flag_name", name).withString("key_flag_second_id", idCard).navigation(context, 1);
    }

    /**
     * 收款人管理，需要 result
     *
     * @param activity
     */
    public void openPayerManageSelected(Activity activity, int requestCode) {
        // The select flag is sent as a boolean under "key_flag_second_id", not "key_flag_boolean",
        // so the payer page has to read that key as a boolean here.
        ARouter.getInstance().build(SHOP_PAYER_MANAGE).withBoolean("key_flag_second_id", true).navigation(activity, requestCode);
    }
    /**
     * 收款人管理，需要 result
     *
     * @param activity
     */
    public void openPayerManageForResult(Activity activity, int requestCode) {
        // Starts the payer list for a result with no flags, unlike openPayerManageSelected.
        ARouter.getInstance().build(SHOP_PAYER_MANAGE).navigation(activity,requestCode);
    }

    public void openPayerManageDefault() {
        // Opens the payer list with "key_flag_boolean" set to true and no result expected.
        ARouter.getInstance().build(SHOP_PAYER_MANAGE).withBoolean("key_flag_boolean", true).navigation();
    }

    /**
     * 收款人管理
     */
    public static final String SHOP_PAYER_MANAGE = "/shop/payer/manage";

    public void openPointSelect(Activity activity, int requestCode) {
        // Starts the point selection page for a result under the caller's requestCode.
        ARouter.getInstance().build(SHOP_POINT_SELECT).navigation(activity, requestCode);
    }

    public static final String SHOP_POINT_SELECT = "/shop/point/select";

    /**
     * 消息
     */
    public static final String SHOP_MESSAGE = "/shop/message/message";

    public void openShopMessage() {
        // Opens the message page with no extras.
        ARouter.getInstance().build(SHOP_MESSAGE).navigation();
    }

    /***********************************会员中心界面*********************************/
    /**
     * @param goodsId 商品id
     */
    public void openEditShare(String goodsId) {
        // The goods id is sent in "key_flag_id" for the share editor.
        ARouter.getInstance().build(EDIT_SHARE).withString("key_flag_id", goodsId).navigation();
    }

    public static final String EDIT_SHARE = "/edit/share";

    public static final String SET_MARK = "/set/mark";

    /**
     * 结果在 onActivityResult 中返回，requestCode 为 500
     */
    public void openSetMark(String path, Activity activity, ApiDefaultMarkBean data, boolean isClickDefault) {
        // Sends the image path in "key_flag_path", the default mark Parcelable in "key_flag_data",
        // and whether the default was clicked in "key_flag_boolean".
        ARouter.getInstance()
                .build(SET_MARK)
                .withString("key_flag_path", path)
                .withParcelable("key_flag_data", data)
                .withBoolean("key_flag_boolean", isClickDefault)
                .navigation(activity, 500);
    }

    public static final String EDIT_MARK = "/edit/mark";

    /**
     * 结果在 onActivityResult 中返回，requestCode 为 501
     */
    public void openEditMark(String path, ApiDefaultMarkBean bean, Activity activity, int position) {
        // Like openSetMark, but it also sends the list position in "key_flag_position", which the
        // caller can use to place the result under request code 501.
        ARouter.getInstance().build(EDIT_MARK).withString("key_flag_path", path).withParcelable("key_flag_data", bean).withInt("key_flag_position", position).navigation(activity, 501);
    }

    public void openUserAlbum(ApiHomeBannerBean.ApiAlbumBean.ApiPageData pageData, int position) {
        // Passes the album page data and the position of the item to open first.
        ARouter.getInstance().build(SHOP_USER_ALBUM).withParcelable("key_flag_data", pageData).withInt("key_flag_position", position).navigation();
    }

    public static final String SHOP_USER_ALBUM = "/shop/user/album";

    public void openUserAlbumDetail(ApiHomeBannerBean.ApiAlbumBean.ApiPageData pageData) {
        // Opens the album detail page through ARouter, with no transition animation.
        ARouter.getInstance().build(SHOP_USER_ALBUM_DETAIL).withParcelable("key_flag_data", pageData).navigation();
    }

    /**
     * 直接启动 AlbumDetailActivity，API 21 及以上使用共享元素转场动画
     */
    public void openAlbumDetailActivity(Activity activity, ApiHomeBannerBean.ApiAlbumBean.ApiPageData pageData, View shareView) {
        // Targets AlbumDetailActivity by class instead of by route, so the call can pass a
        // transition bundle straight to startActivity.
        Intent intent = new Intent(activity, AlbumDetailActivity.class);
        // The page data goes under the same "key_flag_data" key that openUserAlbumDetail uses, so
        // the detail page reads it the same way on both paths.
        intent.putExtra("key_flag_data", pageData);
        // Shared-element transitions need API 21 (Lollipop). Older devices
        // start the activity with no transition options at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The shared view is mapped to the name "CONTENT", and the started activity has to
            // give its matching view that transition name for the animation to link them.
            activity.startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(activity, shareView, "CONTENT").toBundle());
        } else {
            // Only the pre-Lollipop path adds these launch flags before starting the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
            activity.startActivity(intent);
        }
    }

    public static final String SHOP_USER_ALBUM_DETAIL = "/shop/user/album_detail";

    public static final String DISCOUNT_AUTHORITY = "/discount/authority";

    public void openDiscountAuthority() {
        // Opens the discount authority page with no extras.
        ARouter.getInstance().build(DISCOUNT_AUTHORITY).navigation();
    }

    public static final String SHOP_SCHOOL = "/shop/school";

    public static final String MERCHANT_SCHOOL = "/merchant/school";

    public void openMerchantSchool() {
        // Opens the merchant school page with no extras.
        ARouter.getInstance().build(MERCHANT_SCHOOL).navigation();
    }

    public void openAgentWithdrawMode1() {
        // Both withdraw entry points share one route and differ only in the mode (1 or 2) sent in
        // "key_flag_integer_type".
        ARouter.getInstance().build(AGENT_WITHDRAW).withInt("key_flag_integer_type", 1).navigation();
    }

    public void openAgentWithdrawMode2() {
        // Mode 2 of the withdraw page.
        ARouter.getInstance().build(AGENT_WITHDRAW).withInt("key_flag_integer_type", 2).navigation();
    }

    /**
     * mode 1
     */
    public void openAgentWithdrawLogMode1() {
        // Withdraw log in mode 1, matching openAgentWithdrawMode1.
        ARouter.getInstance().build(AGENT_WITHDRAW_LOG).withInt("key_flag_integer_type", 1).navigation();
    }

    /**
     * mode 2
     */
    public void openAgentWithdrawLogMode2() {
        // Withdraw log in mode 2.
        ARouter.getInstance().build(AGENT_WITHDRAW_LOG).withInt("key_flag_integer_type", 2).navigation();
    }

    public static final String AGENT_WITHDRAW_LOG = "/agent/withdrawlog";

    public static final String AGENT_WITHDRAW = "/agent/withdraw";

    public void openUserVipInfo() {
        // Opens the member info page with no extras.
        ARouter.getInstance().build(USER_VIP_INFO).navigation();
    }

    /**
     * 会员信息
     */
    public static final String USER_VIP_INFO = "/user/vipinfo";

    public void openLevelRule(ApiLevelBean levelBean) {
        // Reads levelBean.data.grade_rule straight away, so levelBean and its data must not be
        // null. Only the rule text is sent, in "key_flag_desc".
        ARouter.getInstance().build(LEVEL_RULE).
                withString("key_flag_desc", levelBean.data.grade_rule).navigation();
    }

    /**
     * 等级规则
     */
    public static final String LEVEL_RULE = "/level/rule";

    /**
     * 打开我的等级
     */
    public void openMyLevel() {
        // Opens the user's level page with no extras.
        ARouter.getInstance().build(MY_LEVEL).navigation();
    }

    public static final String MY_LEVEL = "/my/level";

    /**
     * 打开等级特权列表
     */
    public void openLevelPowerIntroduction(ApiLevelBean levelBean) {
        // The privilege list is cast to a raw ArrayList for withParcelableArrayList. The list must
        // really be an ArrayList of Parcelable items, or the cast or the later write will fail.
        ARouter.getInstance().build(LEVEL_POWER_INTRODUCTION).withParcelableArrayList("key_flag_data", (ArrayList) levelBean.data.privilege_introduce).navigation();
    }

    /**
     * 等级特权列表
     */
    public static final String LEVEL_POWER_INTRODUCTION = "/level/power/introduction";

    /**
     * 打开积分记录.
     */
    public void openUserIntegralDetail() {
        // Opens the points history page with no extras.
        ARouter.getInstance().build(USER_INTEGRAL_DETAIL).navigation();
    }

    public static final String USER_INTEGRAL_DETAIL = "/user/integral/detail";

    /**
     * 积分商城，参数是 name 和 avatar
     */
    public void openUserIntegralMall(String name, String avatar) {
        // Uses the plain keys "name" and "avatar" instead of the shared key_flag names.
        ARouter.getInstance().build(USER_INTEGRAL_MALL).withString("name", name).withString("avatar", avatar).navigation();
    }

    public static final String USER_INTEGRAL_MALL = "/user/integral/mall";

    /**
     * 联系客服
     */
    public void openUserCustomerContact() {
        // Opens the customer contact page with no extras.
        ARouter.getInstance().build(USER_CUSTOMER_CONTACT).navigation();
    }

    public static final String USER_CUSTOMER_CONTACT = "/user/customer/contact";

    /**
     * 邀请码
     */
    public static final String USER_INVITE_CODE = "/user/invite/code";

    public void openUserInviteCode() {
        // Opens the invite code page with no extras.
        ARouter.getInstance().build(USER_INVITE_CODE).navigation();
    }

    /**
     * Routes are matched on the exact path string, so this one has to match the target's declared
     * route letter for letter, including the capitals.
     */
    public static final String SHOP_HELP_PAY = "/shop/HELP/PAY";

    public void openHelpPay(Activity activity, int requestCode, String orderId) {
        // Starts the help-pay page for a result, with the order id in "key_flag_id".
        ARouter.getInstance().build(SHOP_HELP_PAY).withString("key_flag_id", orderId).navigation(activity, requestCode);
    }

    /**
     * 服务说明
     */
    public static final String SERVICE_DESCRIPTION = "/service_description/service_description";

    public void openServiceDescription(ApiHomeNavBean.ApiHomeNavDetailItem item) {
        // Copies five fields from the nav item into plain keys, so the item must not be null. The
        // skip type and linked shop page let the target send the user on.
        ARouter.getInstance().build(SERVICE_DESCRIPTION).
                withString("title", item.title).
                withString("content", item.content).
                withString("skip_type", item.skip_type).
                withString("link_shop_page_id", item.link_shop_page_id)
                .withString("link_shop_page_name", item.link_shop_page_name)
                .navigation();
    }

    public void openAddcargoExplain() {
        // Opens the cargo help page with no extras.
        ARouter.getInstance().build(ADDCARGO_EXPLAIN).navigation();
    }

    /**
     * 申请集货帮助.
     */
    public static final String ADDCARGO_EXPLAIN = "/addcargo/explain";

    public static final String ADD_CARGO = "/add/cargo";

    /**
     * 申请表集货界面
     *
     * @param data
     * @param id
     */
    public void openAddCargo(ApiGoodsCargoDetailBean.Data data, String id) {
        // Passes the cargo detail as a Parcelable together with its id.
        ARouter.getInstance().build(ADD_CARGO).withString("key_flag_id", id).withParcelable("key_flag_data", data).navigation();
    }

    public static final String REQUEST_CARGO = "/request/cargo";

    /**
     * 集货需求区
     */
    public void openRequestCargo() {
        // Opens the cargo request area with no extras.
        ARouter.getInstance().build(REQUEST_CARGO).navigation();
    }

    /**
     * 集货支付
     */
    public static final String CARGO_PAY = "/cargo/pay";

    public void openCargoPay(String id) {
        // The cargo id is sent in "key_flag_id" for the payment page.
        ARouter.getInstance().build(CARGO_PAY).withString("key_flag_id", id).navigation();
    }

    /**
     * 集货订单
     */
    public static final String ADDCARGO_ORDER = "/addcargo/order";

    public static final String ADDCARGO_DETAIL = "/addcargo/detail";

    public void openAddcargoDetail(String id) {
        // The cargo id is sent in "key_flag_id".
        ARouter.getInstance().build(ADDCARGO_DETAIL).withString("key_flag_id", id).navigation();
    }

    public void openAddcargoOrder(int selectIndex, boolean isWarehouse) {
        // The tab index goes in "key_flag_integer_type" and the warehouse flag in
        // "key_flag_boolean".
        ARouter.getInstance().build(ADDCARGO_ORDER).withBoolean("key_flag_boolean", isWarehouse).
                withInt("key_flag_integer_type", selectIndex).navigation();
    }

    /*****************************************服务相关的*****************************/

    /**
     * 仓库模块
     */
    public static final String CREATE_WAREHOUSE = "/create/warehouse";

    public void openCreateWarehouse(String name, String productId, boolean isJumpToMain, boolean isSplashInto) {
        // The splash-entry flag is sent as a boolean under "key_flag_desc", a key that other
        // routes use for strings. The back-to-main flag goes in "key_flag_boolean".
        ARouter.getInstance().build(CREATE_WAREHOUSE).withBoolean("key_flag_boolean", isJumpToMain).withBoolean("key_flag_desc", isSplashInto).withString("key_flag_name", name).withString("key_flag_id", productId).navigation();
    }

    public void openCreateWarehouseSimple(String name, boolean isJumpToMain, boolean isSplashInto) {
        // Same as openCreateWarehouse but without the product id, so "key_flag_id" is not set.
        ARouter.getInstance().build(CREATE_WAREHOUSE).withBoolean("key_flag_boolean", isJumpToMain).withBoolean("key_flag_desc", isSplashInto).withString("key_flag_name", name).navigation();
    }

    public static final String CREATE_WAREHOUSE_ORDER = "/create/warehouse/order";

    public void openCreateWarehouseOrder(int from, String json) {
        // The source code goes in "key_flag_integer_type" and the order payload as JSON in
        // "key_flag_data".
        ARouter.getInstance().build(CREATE_WAREHOUSE_ORDER).withInt("key_flag_integer_type", from).withString("key_flag_data", json).navigation();
    }

    /**
     * 仓库记录
     */
    public static final String WAREHOUSE_RECORD = "/warehouse/record";

    public void openWarehouseRecord() {
        // Opens the warehouse record page with no extras.
        ARouter.getInstance().build(WAREHOUSE_RECORD).navigation();
    }

    /**
     * 匹配记录
     */
    public static final String MATCHED_RECORD = "/matched/record";

    public void openMatchedRecord(String warehouse_goods_id) {
        // The warehouse goods id is sent in "key_flag_id".
        ARouter.getInstance().build(MATCHED_RECORD).withString("key_flag_id", warehouse_goods_id).navigation();
    }

    /**
     * 匹配后的订单
     */
    public static final String MATCHED_ORDER = "/matched/order";

    public void openMatchedOrder(ArrayList<String> ids) {
        // Sends a list of ids in "key_flag_id", a key that other routes use for a single String.
        ARouter.getInstance().build(MATCHED_ORDER).withStringArrayList("key_flag_id", ids).navigation();
    }

    /**
     * 云仓
     */
    public static final String YUN_WAREHOUSE = "/yun/warehouse";

    public void openYunWarehouse() {
        // Opens the cloud warehouse page with no extras.
        ARouter.getInstance().build(YUN_WAREHOUSE).navigation();
    }

    /**
     * 云仓详情
     */
    public static final String YUN_DETAIL = "/yun/datail";

    public void openYunDetail(String warehouse_goods_id) {
        // The warehouse goods id is sent in "key_flag_id".
        ARouter.getInstance().build(YUN_DETAIL).withString("key_flag_id", warehouse_goods_id).navigation();
    }

    public void openOrderSettlementWarehouse(String warehouseJson, boolean isWarehouse) {
        // Reuses the settlement route. The warehouse JSON takes the "key_flag_data" slot that the
        // cart JSON uses in openShopOrderSettlementCarts, and "key_flag_boolean" tells the page
        // which of the two it is.
        ARouter.getInstance().build(SHOP_ORDER_SETTLEMENT).withString("key_flag_data", warehouseJson).withBoolean("key_flag_boolean", isWarehouse).navigation();
    }

    /**
     * 代理收益
     */
    public static final String AGENT_EARNING = "/agent/earning";

    public void openAgentEarning(boolean isAreaAdmin) {
        // The area-admin flag goes in "key_flag_boolean".
        ARouter.getInstance().build(AGENT_EARNING).withBoolean("key_flag_boolean", isAreaAdmin).navigation();
    }

    public static final String AGENT_BANK_CARD = "/agent/bankcard";

    /**
     * 支付宝账户
     */
    public static final String ALIPAY_ACCOUNT = "/alipay/account";

    public void openAlipayAccount(boolean isAdd, ApiWidthDrawAllAccountInfo.AlipayList alipayData) {
        // The Postcard is built once with the add flag. The account data is attached only when
        // editing, because with isAdd true there is nothing to prefill.
        Postcard postCard = ARouter.getInstance().
                build(ALIPAY_ACCOUNT).withBoolean("key_flag_boolean", isAdd);
        if (!isAdd) {
            postCard.withParcelable("key_flag_data", alipayData).navigation();
        } else {
            postCard.navigation();
        }

    }

    public static final String BANK_ACCOUNT = "/bank/account";

    /**
     * 打开 bank account
     */
    public void openBankAccount(boolean isAdd, String id) {
        // Same pattern as openAlipayAccount: the account id is sent only when editing an existing
        // bank account.
        Postcard mPostCard = ARouter.getInstance().
                build(BANK_ACCOUNT).withBoolean("key_flag_boolean", isAdd);
        if (!isAdd)
            mPostCard.withString("key_flag_id", id).navigation();
        else
            mPostCard.navigation();
    }

    public static final String WITHDRAW_ACCOUNT = "/withdraw/account";

    public void openWithdrawAccount() {
        // Opens the withdraw account page with no extras.
        ARouter.getInstance().build(WITHDRAW_ACCOUNT).navigation();
    }

    public static final String AGENCY_VISITS_LIST = "/agency/visits/list";

    /**
     * 访问记录
     */
    public void openAgencyVisitList() {
        // Opens the visit list with no extras.
        ARouter.getInstance().build(AGENCY_VISITS_LIST).navigation();
    }

    /**
     * 详细访问记录, 需要id
     */
    public static final String AGENCY_VISITS_DETAILS = "/agency/visits/details";

    public void openAgencyVisitDetails(String visiterId) {
        // The visitor id is sent in "key_flag_id".
        ARouter.getInstance().build(AGENCY_VISITS_DETAILS).withString("key_flag_id", visiterId).navigation();
    }

    public static final String AGENCY_GOODS_REPLENISH = "/agency/goods/replenish";

    public void openReplenishGoods() {
        // Opens the replenish page with no extras.
        ARouter.getInstance().build(AGENCY_GOODS_REPLENISH).navigation();
    }

    /**
     * 代理端商品列表
     */
    public static final String AGENCY_SHOP_GOODS_LIST = "/agency/goods/shopgoodslist";

    public void openAgencyShopGoodsList() {
        // Opens the agency goods list with no extras.
        ARouter.getInstance().build(AGENCY_SHOP_GOODS_LIST).navigation();
    }

    public static final String AGENCY_SHOP_GOODS_DETAILS = "/agency/goods/shopgoodsdetails";

    public void openAgencyShopGoodsDetails(String goodsId, String agencyGoodsId) {
        // The goods id goes in "key_flag_id" and the agency goods id in "key_flag_data".
        ARouter.getInstance().build(AGENCY_SHOP_GOODS_DETAILS).withString("key_flag_id", goodsId).withString("key_flag_data", agencyGoodsId).navigation();
    }

    public static final String AGENCY_GOODS_LIST = "/agency/goods/agencygoodslist";

    public void openAgencyGoodsList(int index, String goodsId) {
        // The tab index goes in "key_flag_integer_type", with the goods id in "key_flag_id".
        ARouter.getInstance().build(AGENCY_GOODS_LIST).withInt("key_flag_integer_type", index).withString("key_flag_id", goodsId).navigation();
    }

    public static final String AGENCY_GOODS_ADJUST = "/agency/goods/goodsadjust";

    public void openAdjustGoods() {
        // Opens the adjust page with no id. openAgencyGoodsAdjust sends one.
        ARouter.getInstance().build(AGENCY_GOODS_ADJUST).navigation();
    }

    public void openAgencyGoodsAdjust(String agencyGoodsId) {
        // Adjust page for one agency goods item, given in "key_flag_id".
        ARouter.getInstance().build(AGENCY_GOODS_ADJUST).withString("key_flag_id", agencyGoodsId).navigation();
    }

    public static final String AGENCY_STORE_CODE = "/agency/store/code";

    public void openAgencyStoreCode() {
        // Opens the store code page with no extras.
        ARouter.getInstance().build(AGENCY_STORE_CODE).navigation();
    }

    public static final String AGENCY_STORE_EDIT = "/agency/store/edit";

    public void openAgencyStoreEdit(int type, String msg, String title) {
        // The edit type, the current text and the page title go in the integer, data and name
        // keys.
        ARouter.getInstance().build(AGENCY_STORE_EDIT).withInt("key_flag_integer_type", type).withString("key_flag_data", msg).withString("key_flag_name", title).navigation();
    }

    public static final String STORE_TEMPLETE = "/store/templete";

    public void openStoreTemplete() {
        // Opens the store template page with no extras.
        ARouter.getInstance().build(STORE_TEMPLETE).navigation();
    }

    /**
     * 添加/编辑分类
     */
    public static final String AGENCY_CATEGORY_EDIT = "/agency/category/edit";

    public void openAgencyCategoryEdit(String parent_id, String id, int level) {
        // Uses the plain keys "parent_id", "category_id" and "level".
        ARouter.getInstance().build(AGENCY_CATEGORY_EDIT)
                .withString("parent_id", parent_id)
                .withString("category_id", id)
                .withInt("level", level)
                .navigation();
    }

    /**
     * 跳转到一级商品分类
     */
    public void openAgencyCategoryRoot() {
        // Opens the top of the category tree: parent id "0", no parent name, level 1.
        openAgencyCategoryList("0", null, 1);
    }

    /**
     * 商品分类列表
     */
    public static final String AGENCY_CATEGORY_LIST = "/agency/category/list";

    public void openAgencyCategoryList(String parentId, String parentName, int level) {

        // The parent name goes in "key_flag_name" and can be null, as it is for the root.
        ARouter.getInstance().build(AGENCY_CATEGORY_LIST)
                .withString("parent_id", parentId)
                .withInt("level", level)
                .withString("key_flag_name", parentName)
                .navigation();
    }

    /**
     * 分红记录
     */
    public static final String AGENT_DIVIDEND_LOG = "/agent/dividendlog";

    public void openAgentDividendLog(boolean isNeedMoth) {
        // The month flag goes in "key_flag_boolean".
        ARouter.getInstance().build(AGENT_DIVIDEND_LOG).withBoolean("key_flag_boolean", isNeedMoth).navigation();
    }

    /**
     * 订单详情
     */
    public static final String AGENT_ORDER_DETAILS = "/agent/orderdetails";

    public void openAgentOrderDetails(String orderId) {
        // The order id is sent in "key_flag_id".
        ARouter.getInstance().build(AGENT_ORDER_DETAILS).withString("key_flag_id", orderId).navigation();
    }

    /**
     * 订单列表
     */
    public static final String AGENT_ORDER_LIST = "/agent/orderlist";

    public void openAgentOrderList() {
        // Sends no status, so the list opens with its own default filter, unlike
        // openUnsettledOrders and openSettleOrders.
        ARouter.getInstance().build(AGENT_ORDER_LIST).navigation();
    }

    /** The client order list filtered on orders not yet settled (ClientOrderListActivity.STATUS_WAIT_SETTLE). */
    public void openUnsettledOrders() {
        ARouter.getInstance().build(AGENT_ORDER_LIST).withInt("key_flag_integer_type", ClientOrderListActivity.STATUS_WAIT_SETTLE).navigation();
    }

    /** The client order list filtered on settled orders (ClientOrderListActivity.STATUS_SETTLE). */
    public void openSettleOrders() {
        ARouter.getInstance().build(AGENT_ORDER_LIST).withInt("key_flag_integer_type", ClientOrderListActivity.STATUS_SETTLE).navigation();
    }

    /**
     * 修改订单地址，需要订单ID
     */
    public static final String AGENT_EDIT_ORDER_ADDRESS = "/agent/edtorderaddress";

    public void openAgentEditOrderAddress(String orderId) {
        // The order id is sent in "key_flag_id".
        ARouter.getInstance().build(AGENT_EDIT_ORDER_ADDRESS).withString("key_flag_id", orderId).navigation();
    }

    /**
     * 用户·售后
     */
    public static final String SHOP_REFUND_LIST = "/shop/refund/list";

    public void openShopRefundList() {
        // Opens the after-sales list with no extras.
        ARouter.getInstance().build(SHOP_REFUND_LIST).navigation();
    }

    /**
     * 申请售后
     */
    public static final String SHOP_REFUND_APPLE = "/shop/refund/apple";

    public void openShopRefundApple(String refundId, String fraId, String orderId) {
        // The first argument goes under "order_goods_id", next to "fra_id" and "order_id", all
        // plain keys.
        ARouter.getInstance().build(SHOP_REFUND_APPLE)
                .withString("order_goods_id", refundId)
                .withString("fra_id", fraId)
                .withString("order_id", orderId)
                .navigation();
    }

    /**
     * 售后商品列表
     */
    public static final String SHOP_REFUND_GOODS_LIST = "/shop/refund/goodslist";

    public void openShopRefundGoodsList(String orderId) {
        // The order id is sent in "key_flag_id".
        ARouter.getInstance().build(SHOP_REFUND_GOODS_LIST).withString("key_flag_id", orderId).navigation();
    }

    /**
     * 售后详情
     */
    public static final String SHOP_REFUND_DETAILS = "/shop/refund/details";

    public void openShopRefundDetails(String refundId) {
        // The refund id is sent in "key_flag_id".
        ARouter.getInstance().build(SHOP_REFUND_DETAILS).withString("key_flag_id", refundId).navigation();
    }

    /**
     * 退款进展
     */
    public static final String AGENT_REFUND_PROGRESS = "/agent/refundprogress";

    public void openAgentRefundProgress(String refundId) {
        // The refund id is sent in "key_flag_id".
        ARouter.getInstance().build(AGENT_REFUND_PROGRESS).
                withString("key_flag_id", refundId).
                navigation();
    }

    /**
     * 退款商品
     */
    public static final String AGENT_REFUND_GOODS_LIST = "/agent/refundgoodslist";

    /**
     * @param orderId 需要的订单ID
     */
    public void openAgentRefundGoodsList(String orderId) {
        // The order id is sent in "key_flag_id".
        ARouter.getInstance().build(AGENT_REFUND_GOODS_LIST)
                .withString("key_flag_id", orderId)
                .navigation();
    }

    /**
     * 退款详情
     **/
    public static final String AGENT_REFUND_DETAILS = "/agent/refunddetails";

    /**
     * @param refundId 需要 退款 ID
     */
    public void openAgentRefundDetails(String refundId) {
        // The refund id is sent in "key_flag_id".
        ARouter.getInstance().build(AGENT_REFUND_DETAILS)
                .withString("key_flag_id", refundId)
                .navigation();
    }

    /**
     * 店铺信息
     */
    public static final String AGENCY_STORE_INFO = "/agency/store/storeinfo";

    public void openAgencyStoreInfo() {
        // Opens the store info page with no extras.
        ARouter.getInstance().build(AGENCY_STORE_INFO).navigation();
    }

    public static final String JPUSH_LOADING = "/jpush/loading";

    public void openJpushLoading(String extraJson) {
        // Passes the push extra JSON as it is in "key_flag_data". The loading page parses it.
        ARouter.getInstance().build(JPUSH_LOADING).withString("key_flag_data", extraJson).navigation();
    }

    /**
     * 满减活动
     */
    public static final String FULL_REDUCTION = "/full/reduction";

    public void openFullReduction(String fra_id, boolean isJumpToMain) {
        // The activity id goes in "key_flag_id" and the back-to-main flag in "key_flag_boolean".
        ARouter.getInstance().build(FULL_REDUCTION).withString("key_flag_id", fra_id).withBoolean("key_flag_boolean", isJumpToMain).navigation();
    }

    public static final String AGENT_BALANCES_LOG = "/agent/balanceslog";

    public void openAgentBalancesLog() {
        // Opens the balances log with no extras.
        ARouter.getInstance().build(AGENT_BALANCES_LOG).navigation();
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void noOpP(){

    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void noOpS(){

    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void noOpT(){

    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void noOpY(){

    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void noOpZ(){

    }
}
