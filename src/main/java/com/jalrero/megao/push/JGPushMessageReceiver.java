/*
 * Handles JPush callbacks in two ways. An alias operation that fails with one specific error code
 * triggers a server call to prune the device bindings. A tapped notification is turned into an
 * in-app page: the notice id is read from the notification's JSON extras, the notice is fetched
 * from the server, and its type string picks which RouteNavigator screen to open with the notice's
 * fields. Arrival and dismissal go straight to the base receiver, and a separate helper fetches
 * user info to set the app badge to the unread message count.
 */
package com.jalrero.megao.push;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jalrero.megao.entity.ApiJpusCleanBindingBean;
import com.jalrero.megao.entity.ApiShopNoticsBean;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.util.badge.BadgeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JGPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Tag for the Log calls in the subscribers below; it equals the simple class name.
     */
    private String logTag = JGPushMessageReceiver.class.getSimpleName();

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // A null message carries no error code, so nothing is checked.
        if (jPushMessage == null) {
            return;
        }
        int errorCode = jPushMessage.getErrorCode();
        if (errorCode == 6017) {
            // 错误码6017时清理推送绑定设备
            clearPushBindings();
        }
    }

    /**
     * 清除推送设备
     */
    private void clearPushBindings() {
        // Fire-and-forget request whose result is only logged: on failure after the base error
        // handling, and on success with the count of bound devices before pruning taken from the
        // response.
        ApiClient.getInstance().getJpusCleanBinding()
                .subscribe(new ApiSubscriber<ApiJpusCleanBindingBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        Log.d(logTag, "清除消息推送设备失败");
                    }

                    @Override
                    public void onSuccess(ApiJpusCleanBindingBean bean) {
                        // Reads bean.data directly, so this line expects the response body to hold
                        // a data object; the text goes through StringUtils.localize before
                        // logging.
                        Log.d(logTag, StringUtils.localize("清除消息推送设备成功  削减前绑定设备数量:" + bean.data.before_prune_binding_device_num));
                    }
                });

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Arrival and dismissal add nothing to the base receiver's handling.
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // If the extras cannot be parsed or lack "notice_id", the JSON error is printed and
        // no notice lookup is made.
        String notify_extra = notificationMessage.notificationExtras;
        // Stays empty only until parsing succeeds; on failure the method returns before the value
        // is used.
        String noticeId = "";
        try {
            JSONObject jsonObject = new JSONObject(notify_extra);
            noticeId = jsonObject.getString("notice_id");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Only reached with a notice_id string taken from the extras.
        handleNotice(context, noticeId);
    }

    /**
     * Looks up the notice by id and, on success, routes by its type, each case reading only the
     * field its screen needs, such as getGoods_id for goods details or getLink for a web page. A
     * failed lookup shows the server's error message as a short toast.
     */
    private void handleNotice(Context context, String notice_id) {
        ApiClient.getInstance().getShopNotice(notice_id)
                .subscribe(new ApiSubscriber<ApiShopNoticsBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        ToastUtils.showShort(e.getError_msg());
                    }

                    @Override
                    public void onSuccess(ApiShopNoticsBean bean) {
                        // A response missing data or type opens nothing and shows nothing.
                        if (bean == null || bean.getData() == null || bean.getData().getType() == null) {
                            return;
                        }
                        // Matches the type string exactly; a type not listed here matches no case
                        // and opens nothing.
                        switch (bean.getData().getType()) {
                            case "goods_list":
                                // Goods list filtered by this notice's id, under a localized
                                // title; label_goods_list uses the same screen with an empty
                                // title.
                                RouteNavigator.getInstance().openShopGoodsFilterByNoticeId(bean.getData().getId(), false, StringUtils.localize("美购国际"));
                                break;
                            case "new_goods_list":
                                // These three list types call RouteNavigator methods with no
                                // arguments, so nothing from the notice is passed on.
                                RouteNavigator.getInstance().noOpP();
                                break;
                            case "adjust_price_goods_list":
                                RouteNavigator.getInstance().noOpT();
                                break;
                            case "rep_goods_list":
                                RouteNavigator.getInstance().noOpS();
                                break;
                            // Four single-goods types fall through to one detail page keyed by the
                            // notice's goods id.
                            case "adjust_price_goods":
                            case "rep_goods":
                            case "new_goods":
                            case "single_goods":
                                RouteNavigator.getInstance().openShopGoodsDetails(bean.getData().getGoods_id());
                                break;
                            case "label_goods_list":
                                RouteNavigator.getInstance().openShopGoodsFilterByNoticeId(bean.getData().getId(), false, "");
                                break;
                            case "activity_area":
                                RouteNavigator.getInstance().openShopGoodsFilterActivity(bean.getData().getActivity_id(), false);
                                break;
                            case "full_reduction_area":
                                RouteNavigator.getInstance().openFullReduction(bean.getData().getFra_id(), false);
                                break;
                            case "jalrero_credits":
                                RouteNavigator.getInstance().openUserIntegralDetail();
                                break;
                            case "jalrero_card":
                                RouteNavigator.getInstance().openUserVipInfo();
                                break;
                            case "link":
                                RouteNavigator.getInstance().openWebviewUrl(bean.getData().getLink());
                                break;
                            case "tuwen":
                                RouteNavigator.getInstance().openWebviewType5(bean.getData().getContent());
                                break;
                            case "other_page":
                                RouteNavigator.getInstance().openShopMainIndex(bean.getData().getLink_shop_page_id(), "");
                                break;
                            case "no_rel":
                                // Uses the context handed to onNotifyMessageOpened, because no
                                // screen is opened for a notice with no link.
                                Toast.makeText(context, "此通知没有关联", Toast.LENGTH_SHORT).show();
                                break;
                            case "today_rec_goods":
                                RouteNavigator.getInstance().openShopGoodsFilterByNoticeId(bean.getData().getId(), false, StringUtils.localize("今日推荐"));
                                break;
                            case "warehouse_goods":
                                // Opens the warehouse screen with fixed arguments; nothing from
                                // the notice is passed.
                                RouteNavigator.getInstance().openCreateWarehouseSimple("",true,false);
                                break;
                            case "warehouse_goods_stock":
                                RouteNavigator.getInstance().openYunDetail(bean.getData().getWarehouse_goods_id());
                                break;
                            case "adjust_price_auto_on_bracket":
                                // Same agency goods list as the un-bracket group below, but with
                                // first argument 0 where that group passes 1.
                                RouteNavigator.getInstance().openAgencyGoodsList(0,bean.getData().getGoods_id());
                                break;
                            case "adjust_sku_auto_un_bracket":
                            case "adjust_price_auto_un_bracket":
                            case "agency_shop_not_auth_un_bracket_goods":      //自己的代理店没有这个授权,下架商品
                            case "platform_un_bracket_goods":
                                RouteNavigator.getInstance().openAgencyGoodsList(1,bean.getData().getGoods_id());
                                break;
                            // Both purchase types open the detail for the notice's purchase apply
                            // id; as the last case it needs no break.
                            case "purchase_goods_payment":          //采购商品待支付
                            case "purchase_goods_rejected":         //采购商品拒绝
                                RouteNavigator.getInstance().openAddcargoDetail(bean.getData().getPurchase_apply_id());
                        }
                    }
                });
    }

    /**
     * 刷新未读消息角标
     */
    private void refreshUnreadBadge(Context context) {
        // Asks for user info with argument 0 and mirrors its unread message count onto the app
        // badge through BadgeUtil.
        ApiClient.getInstance()
                .getUserInfo(0)
                .subscribe(new ApiSubscriber<ApiUserInfoBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        // Any error clears the badge, so an old count is not left showing.
                        BadgeUtil.clearBadge(context);
                        super.handleApiError(e);
                    }

                    @Override
                    public void onSuccess(ApiUserInfoBean bean) {
                        // Only a positive count is set; for example 3 shows 3, while 0 or less
                        // clears the badge.
                        if (bean.getData().getMsg_num() > 0) {
                            BadgeUtil.setBadgeCount(context, bean.getData().getMsg_num());
                        } else {
                            BadgeUtil.clearBadge(context);
                        }
                    }
                });
    }
}
