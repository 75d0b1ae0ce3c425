package com.jalrero.megao.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the module program's screens from anywhere in it.
 */
public class Navigator {

    // ---- main screen tabs: mine, fashion, ads (module/mine, fashion, setting, collect, distribution) ----

    /** Where an ad or a banner entry leads: a goods, a brand, an article or a diary, by its type. */
    public static void toAdTarget(Context context, String type, String id) {
        if ("goods".equals(type)) {
            toGoodsDetails(context, id);
        } else if ("brand".equals(type)) {
            start(context, "brand.BrandActivity", extras("brand_id", id));
        } else if ("article".equals(type)) {
            openArticle(context, id);
        } else if ("diary".equals(type)) {
            openDiary(context, id);
        } else if ("url".equals(type)) {
            toWebPage(context, id, 1);
        } else if ("page".equals(type)) {
            start(context, "page.PageActivity", extras("page_id", id));
        } else if ("category".equals(type)) {
            start(context, "filtrate.FiltrateActivity", extras("cate_id", id, "isHeadEnter", "0"));
        }
    }

    /** The user's info (name, head picture, sex), editable. */
    public static void toEditProfile(Context context, String name, String head, int sex) {
        start(context, "setting.UserInfoActivity", extras("name", name, "head", head, "sex", sex));
    }

    public static void toSettings(Context context, String name, String head, int sex) {
        start(context, "setting.SettingActivity", extras("name", name, "head", head, "sex", sex));
    }

    public static void toQrCode(Context context, String name, String head) {
        start(context, "distribution.MineQrCodeActivity", extras("user_name", name, "user_head", head));
    }

    public static void toGoodsCollection(Context context) {
        start(context, "collect.CollectActivity", null);
    }

    public static void toBrandCollection(Context context) {
        start(context, "collect.CollectBrandActivity", null);
    }

    public static void toFootprint(Context context) {
        start(context, "history.BrowsingHistoryActivity", null);
    }

    public static void toCoupons(Context context) {
        start(context, "coupon.CouponActivity", null);
    }

    public static void toAfterSale(Context context) {
        start(context, "aftersale.AfterSaleActivity", null);
    }

    public static void toIncome(Context context) {
        start(context, "distribution.IncomeHomeActivity", null);
    }

    public static void toIncomeDetail(Context context) {
        start(context, "distribution.TakeCashRecordActivity", null);
    }

    public static void toTakeCash(Context context) {
        start(context, "distribution.TakeCashOperationActivity", null);
    }

    /** The payees cashed out to before; the chosen one comes back to the activity's onActivityResult (result code 1). */
    public static void toPayeeList(android.app.Activity activity) {
        activity.startActivityForResult(new Intent().setClassName(activity, "com.jalrero.megao.module.distribution.selectpayee.SelectPayeeActivity"), 0);
    }

    /** The bank list; the chosen bank comes back to the activity's onActivityResult (RESULT_OK). */
    public static void toSelectBank(android.app.Activity activity) {
        activity.startActivityForResult(new Intent().setClassName(activity, "com.jalrero.megao.module.distribution.searchbank.SearchBankActivity"), 0);
    }

    public static void toTakeCashComplete(Context context) {
        start(context, "distribution.TakeCashCompleteActivity", null);
    }

    public static void toTakeCashDetail(Context context, String takeCashId) {
        start(context, "distribution.details.TakeCashDetailsActivity", extras("take_cash_id", takeCashId));
    }

    /** After a withdrawal: the list of withdrawals. */
    public static void toAfterTakeCashComplete(Context context) {
        start(context, "distribution.TakeCashRecordActivity", null);
    }

    public static void openArticle(Context context, String articleId) {
        start(context, "institute.JalreRoInstituteDetailsActivity", extras("art_id", articleId));
    }

    /** A diary's details (pictures and text). */
    public static void openDiary(Context context, String diaryId) {
        start(context, "fashion.FashionDiaryDetailActivity", extras("diary_id", diaryId));
    }

    /** A diary with its comments (liking and commenting there). */
    public static void toFashionDiaryComment(Context context, String diaryId) {
        start(context, "fashion.FashionDiaryCommentActivity", extras("diary_id", diaryId));
    }

    /** A diary of text only (no pictures for the details' banner) opens with its comments. */
    public static void openDiaryText(Context context, String diaryId) {
        toFashionDiaryComment(context, diaryId);
    }

    /** A diary's details, its picture moving there from the banner that showed it. */
    public static void openDiaryShared(android.app.Activity activity, String diaryId, android.view.View banner) {
        Intent intent = new Intent().setClassName(activity, "com.jalrero.megao.module.fashion.FashionDiaryDetailActivity")
                .putExtra("diary_id", diaryId);
        activity.startActivity(intent, androidx.core.app.ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, banner, "diary").toBundle());
    }

    /** Where a link of the server (a message, a banner) leads, by its type and id. */
    public static void navigate(Context context, String type, String id) {
        toAdTarget(context, type, id);
    }

    /** One picture, full screen. */
    public static void previewImage(Context context, String url) {
        context.startActivity(new Intent().setClassName(context, "com.jalrero.megao.module.photo.PhotoActivity").putExtra("imageView_url", url));
    }

    /** Where an empty list of favourite articles leads: the articles of the institute. */
    public static void openFromEmptyView(Context context) {
        start(context, "institute.JalreRoInstituteActivity", null);
    }

    /** Back to the main screen after an account change made from the settings. */
    public static void navigateFrom(Context context) {
        toMain(context);
    }

    /** The sign-in screen. */
    public static void toLogin(Context context) {
        open(context, "module.login.LoginActivity");
    }

    /** The sign-in screen; fromMain tells it that it was opened from the main screen. */
    public static void toLogin(Context context, boolean fromMain) {
        start(context, "login.LoginActivity", extras("isFromMain", fromMain));
    }

    // ---- account: settings, password, phone, addresses (module/setting, login, address) ----

    public static void toRegister(Context context) {
        start(context, "login.RegisterActivity", null);
    }

    /** Forgotten password: the phone is verified by a code, then a new password is set. */
    public static void toForgetPassword(Context context) {
        start(context, "login.VerifyTellPhoneNumberActivity", null);
    }

    /** The new password form, for a code checked on the verification screen. */
    public static void toResetPassword(Context context, String code, String codeId, String phone) {
        start(context, "login.SettingNewPasswordActivity", extras("code", code, "code_id", codeId, "phone_number", phone));
    }

    /** The sign-in screen on its password tab, the phone number filled in. */
    public static void navigateToLogin(Context context, String phone) {
        start(context, "login.LoginActivity", extras("phone_number", phone));
    }

    /** Binding a phone number to a third-party account (partyId) of the platform terraceType. */
    public static void toBindPhone(Context context, String partyId, boolean fromAccountBinding, String terraceType) {
        start(context, "login.BindingPhoneNumberActivity", extras("partyId", partyId, "is_third_party_into_account_binding", fromAccountBinding, "terraceType", terraceType));
    }

    /** A protocol page of the shop by its key, in the web screen. */
    public static void toProtocol(Context context, String key, int kind) {
        openPage(context, key, kind);
    }

    /** The QR scanner; its result comes back to the activity under request code 0. */
    public static void toScan(android.app.Activity activity, boolean forResult) {
        Intent intent = new Intent().setClassName(activity, "com.uuzuche.lib_zxing.mego.QRCodeActivity");
        if (forResult) activity.startActivityForResult(intent, 0);
        else activity.startActivity(intent);
    }

    /** A new password from the settings: the phone is verified by a code first, as for a forgotten one. */
    public static void toChangePassword(Context context) {
        toForgetPassword(context);
    }

    public static void toAddressList(Context context) {
        start(context, "address.AddressActivity", null);
    }

    public static void toUserInfo(Context context, String name, String head, int sex) {
        toEditProfile(context, name, head, sex);
    }

    public static void toPhone(Context context) {
        start(context, "modifyphonenumber.ModifyPhoneNumberActivity", null);
    }

    public static void toThirdParty(Context context) {
        start(context, "login.ThirdPartyActivity", null);
    }

    /** A page of the shop by its key (kind 2: an article the server keeps under that key), in the web screen. */
    public static void openPage(Context context, String key, int kind) {
        start(context, "web.WebViewActivity", extras("acticle_html_key", key, "webview_url_or_html_or_service", kind));
    }

    /** The signed-in user's own fashion diaries. */
    public static void openMyDiary(Context context) {
        open(context, "module.fashion.MineFashionDiaryActivity");
    }

    /** Writing a new fashion diary. */
    public static void openPublish(Context context) {
        open(context, "module.fashion.AddFashionDiaryActivity");
    }

    /** Writing a new fashion diary with the index-th photo of the gallery chosen. */
    public static void openPublish(Context context, int index) {
        start(context, "fashion.AddFashionDiaryActivity", extras("index", index));
    }

    /** Choosing the goods to link to the diary being written. */
    public static void openLink(Context context) {
        start(context, "fashion.LinkGoodsActivity", null);
    }

    /** The user's profile, from the head of the user's diaries. */
    public static void openFashionProfile(Context context) {
        start(context, "setting.UserInfoActivity", null);
    }

    /** Starts the screen of the app's class com.jalrero.megao.<screen>. */
    private static void open(Context context, String screen) {
        Intent intent = new Intent().setClassName(context, "com.jalrero.megao." + screen);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- goods, cart, orders, payment, refunds, evaluation (module/gooddetails, shop, order, pay, refund, evaluate) ----

    private static void start(Context context, String screen, Bundle extras) {
        Intent intent = new Intent().setClassName(context, "com.jalrero.megao.module." + screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Bundle extras(Object... keyValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Boolean) b.putBoolean((String) keyValues[i], (Boolean) v);
            else if (v instanceof Integer) b.putInt((String) keyValues[i], (Integer) v);
            else if (v instanceof java.io.Serializable && !(v instanceof String)) b.putSerializable((String) keyValues[i], (java.io.Serializable) v);
            else b.putString((String) keyValues[i], (String) v);
        }
        return b;
    }

    /** A goods' details. */
    public static void toGoodsDetails(Context context, String goodsId) {
        start(context, "gooddetails.GoodDetailsActivity", extras("goods_id", goodsId));
    }

    /** A goods' details opened from another goods' "you may like" list at that list position. */
    public static void toGoodsDetails(Context context, String goodsId, String likePosition, boolean fromGoodsDetails) {
        start(context, "gooddetails.GoodDetailsActivity", extras("goods_id", goodsId, "like_position", likePosition, "isGoodDetailsInto", fromGoodsDetails));
    }

    public static void toGoodsEvaluate(Context context, String goodsId) {
        start(context, "gooddetails.GoodEvaluateListActivity", extras("goods_id", goodsId));
    }

    public static void toShopCart(Context context) {
        start(context, "shop.ShopCarActivity", null);
    }

    /** Order confirmation for the lines the cart or "buy now" submitted. */
    public static void toConfirmOrder(Context context, com.jalrero.megao.bean.rx.RxOrderDetailsBean orderDetails) {
        start(context, "order.OrderSureActivity", extras("RxOrderDetailsBean", orderDetails));
    }

    public static void toPay(Context context, String orderId, String money) {
        start(context, "pay.PayMethodActivity", extras("order_id", orderId, "money", money));
    }

    /** An order's details where its state is not at hand (the details' goods rows read it: "" offers no after-sale). */
    public static void toOrderDetail(Context context, String orderId) {
        toOrderDetail(context, orderId, "");
    }

    public static void toOrderDetail(Context context, String orderId, String orderState) {
        start(context, "order.OrderDetailsActivity", extras("order_id", orderId, "order_state", orderState));
    }

    /** An order's details; back leads to the order centre when backToOrderCentre is set. */
    public static void toOrderDetail(Context context, String orderId, boolean backToOrderCentre, boolean setTask) {
        start(context, "order.OrderDetailsActivity", extras("order_id", orderId, "order_state", "", "isBackOrderCentre", backToOrderCentre, "isSetTask", setTask));
    }

    /** The order centre; tab is an order status code ("0" to pay ... "3" to evaluate), or null for all. */
    public static void toOrderList(Context context, String tab) {
        start(context, "order.OrderCentreActivity", extras("id", tab));
    }

    public static void toOrderList(Context context) {
        toOrderList(context, null);
    }

    /** An order sent in several parcels lists them; otherwise its one parcel's tracking. */
    public static void toLogistics(Context context, String orderId, int isSplit) {
        start(context, isSplit == 1 ? "order.DivideOrderActivity" : "order.LogisticsActivity", extras("order_id", orderId));
    }

    /** One parcel of a divided order. */
    public static void toDivideOrder(Context context, String orderId, String expressId) {
        start(context, "order.LogisticsActivity", extras("order_id", orderId, "express_id", expressId));
    }

    public static void toEvaluate(Context context, String orderId) {
        toEvaluate(context, orderId, false);
    }

    public static void toEvaluate(Context context, String orderId, boolean fromOrderDetails) {
        start(context, "evaluate.OrderEvaluateActivity", extras("order_id", orderId, "isOrderDetailsInto", fromOrderDetails));
    }

    public static void openEvaluateSuccess(Context context, boolean fromOrderDetails, String orderId) {
        start(context, "evaluate.OrderEvaluateSuccessActivity", extras("order_id", orderId, "isOrderDetailsInto", fromOrderDetails));
    }

    /** A new refund / after-sale request for one bought goods line. */
    public static void toApplyRefund(Context context, String recId) {
        start(context, "refund.RefundGoodsActivity", extras("rec_id", recId, "type", "add"));
    }

    /** The request form again, filled from the request already made ("save"). */
    public static void toModifyRefund(Context context, String recId) {
        start(context, "refund.RefundGoodsActivity", extras("rec_id", recId, "type", "save"));
    }

    public static void toRefundDetail(Context context, String recId) {
        start(context, "refund.RefundDetailsActivity", extras("rec_id", recId));
    }

    public static void toFillTrackingNumber(Context context, String recId, String company, String code) {
        start(context, "refund.FillTrackingNumsActivity", extras("rec_id", recId, "company", company, "code", code));
    }

    /** Replies to a comment of an article. */
    public static void toCommentDetail(Context context, String fId, String commentId, String childCommentId) {
        start(context, "comments.CommentsActivity", extras("f_id", fId, "fcommentId", commentId, "commentId", childCommentId));
    }

    /** Replies to a comment of a diary (the comments screen's type 1: the diary's endpoints). */
    public static void toDiaryCommentDetail(Context context, String fId, String commentId, String childCommentId) {
        start(context, "comments.CommentsActivity", extras("f_id", fId, "fcommentId", commentId, "commentId", childCommentId, "type", 1));
    }

    // ---- other parts' screens the trade screens open ----

    /** The module program's main screen, on top of a cleared task. */
    public static void toMain(Context context) {
        Intent intent = new Intent().setClassName(context, "com.jalrero.megao.module.main.MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The main screen on one of its tabs. */
    public static void toMain(Context context, String tab) {
        Intent intent = new Intent().setClassName(context, "com.jalrero.megao.module.main.MainActivity")
                .putExtra("tab", tab).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The web screen with a page of the shop (key) of the given kind. */
    public static void toWebPage(Context context, String key, int kind) {
        start(context, "web.WebViewActivity", extras("parameter", key, "acticle_html_key", key, "webview_url_or_html_or_service", kind));
    }

    /** Customer service, in the web screen. */
    public static void toCustomerService(Context context, int kind) {
        start(context, "web.WebViewActivity", extras("webview_url_or_html_or_service", kind));
    }

    public static void toMessageCenter(Context context) {
        start(context, "message.MessageActivity", null);
    }

    public static void toBrand(Context context, String brandId, boolean setTask, boolean fromGoodsDetails) {
        start(context, "brand.BrandActivity", extras("brand_id", brandId, "isSetTask", setTask));
    }

    public static void toImagePreview(Context context, java.util.ArrayList<String> urls, int index) {
        Intent intent = new Intent().setClassName(context, "com.jalrero.megao.module.photo.PhotosActivity")
                .putStringArrayListExtra("imageView_url", urls).putExtra("base_index", index);
        context.startActivity(intent);
    }

    /** The address form, for an order being confirmed. */
    public static void toAddAddress(Context context, String addressId, com.jalrero.megao.bean.rx.RxOrderDetailsBean orderDetails) {
        start(context, "address.EditAddressActivity", extras("address_id", addressId, "ordersure2addaddress", "1", "RxOrderDetailsBean", orderDetails));
    }

    // ---- catalogue: search, brands, category goods (module/search, brandlist, filtrate) ----

    /** The search result screen with an empty word, its input ready for one. */
    public static void toSearch(Context context) {
        start(context, "search.SearchResultActivitiy", extras("hotword", ""));
    }

    /** All brands by letter. */
    public static void toAzPage(Context context) {
        start(context, "brandlist.BrandListActivity", null);
    }

    /** A category's goods on the filter screen, titled with the category's name (or head when headEnter is "1"). */
    public static void toGoodsList(Context context, String name, String cateId, String headEnter, String head) {
        start(context, "filtrate.FiltrateActivity", extras("tag_name", name, "cate_id", cateId, "isHeadEnter", headEnter, "head", head));
    }

    /** Goods a coupon can be used on: the search result screen filtered by the coupon. */
    public static void toCouponGoods(Context context, String hotWord, String couponId, String couponDes, String flag, boolean setTask) {
        start(context, "search.SearchResultActivitiy", extras("hotword", hotWord, "coupon_id", couponId, "coupon_des", couponDes, "flag", flag, "isSetTask", setTask));
    }
}
