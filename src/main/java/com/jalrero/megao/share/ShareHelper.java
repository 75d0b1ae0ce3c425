/*
 * Shares links and images from an Activity to WeChat chats and Moments through the Umeng share
 * SDK, or by firing explicit intents at WeChat's own share screens. Static entry points build a
 * ShareHelper through its Builder, whose fields the private constructor copies. share2 then shows
 * a bottom sheet, and the chosen item decides the action: a Umeng web share, copying the link, or
 * nothing for the save-image item. share2 is throttled through a static timestamp, while
 * shareImageToMoments and the two intent methods act at once without the dialog or throttle.
 */
package com.jalrero.megao.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiAgentShareBean;
import com.jalrero.megao.util.ClipboardUtils;
import com.jalrero.megao.util.StringUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vit.vmui.widget.dialog.BottomListDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * <pre>
 *     desc  : 分享帮助类
 * </pre>
 */
public class ShareHelper {

    private Activity activity;

    private String shareUrl;
    private String title;
    private String description;
    private String photoToSave;
    private String smsContent;
    private String invitationCode;

    private String thumbPath;
    private int thumbResId;

    /**
     * Time in ms of the last accepted share2 call. It is shared by all instances, so calls on
     * fresh ShareHelpers are throttled too.
     */
    private static long lastClickTime = 0;

    public void share2() {
        // A null or destroyed activity makes the call a no-op, and because this is checked first
        // it also leaves the throttle timestamp unchanged.
        if (activity != null && !activity.isDestroyed()) {
            long currentClickTime = System.currentTimeMillis();
            long elapsedTime = currentClickTime - lastClickTime;
            // Only accepted calls move the timestamp: with the last accepted call at 4000 ms,
            // calls at 4500 and 4999 are dropped and one at 5000 goes through, since 1000 is not
            // below 1000.
            if (elapsedTime < 1000) {
                return;
            }
            lastClickTime = currentClickTime;

            showShareDialog();
        }
    }

    private void showShareDialog() {
        BottomListDialog.Builder builder = new BottomListDialog.Builder(activity);
        builder.setCancelText(StringUtils.localize("取消"))
                .addItem(R.drawable.ic_share_weixin, StringUtils.localize("微信好友"), 0)
                .addItem(R.drawable.ic_share_weixin_circle, StringUtils.localize("朋友圈"), 0)
                .addItem(R.drawable.ic_share_copy, StringUtils.localize("复制链接"), 0);
        // The save-image entry and the card data handed to the dialog exist only when a photo path
        // was given; the card gets the thumbnail path, the logged-in user name, the invitation
        // code (which can be null), the photo and the description.
        if (photoToSave != null) {
            builder.addItem(R.drawable.ic_share_save_code, StringUtils.localize("保存图片"), 0);
            builder.setShareInfo(
                    true,
                    thumbPath,
                    MegouApplication.getUserName(),
                    invitationCode,
                    photoToSave,
                    description
            );
        }
        builder.setOnItemClickListener((dialog, itemView) -> onShareItemClick(dialog, itemView)).build().show();
    }

    private void onShareItemClick(BottomListDialog dialog, View itemView) {
        // The dialog is closed before anything else, for every item including the save-image one.
        dialog.dismiss();

        // This local shadows the title field, which buildShareAction still reads. Items are
        // matched by their view tag against the untranslated labels, not the localized text passed
        // to addItem, and a tag matching none of them does nothing.
        String title = (String) itemView.getTag();
        if (title.equals("微信好友")) {
            buildShareAction(SHARE_MEDIA.WEIXIN).share();
        } else if (title.equals("朋友圈")) {
            buildShareAction(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        } else if (title.equals("复制链接")) {
            // Without a share URL the copy item does nothing and shows no toast.
            if (shareUrl != null) {
                ClipboardUtils.copyText(activity, shareUrl);
                ToastUtils.showShort(StringUtils.localize("复制成功"));
            }
        } else if (title.equals("保存图片")) {
            // 保存图片不做处理
        }
    }

    /**
     * Wraps the share URL, title, thumbnail and description into one web card for the given
     * platform; the returned action still needs share() to send it.
     */
    private ShareAction buildShareAction(SHARE_MEDIA media) {

        UMWeb web = new UMWeb(shareUrl);

        if (!TextUtils.isEmpty(title)) {
            web.setTitle(title);
        }
        // A drawable resource takes priority: the path is used only when thumbResId is 0, its
        // default, and no thumbnail is set when both are absent.
        if (thumbResId != 0) {
            web.setThumb(new UMImage(activity, thumbResId));
        } else if (!TextUtils.isEmpty(thumbPath)) {
            web.setThumb(new UMImage(activity, thumbPath));
        }

        if (!TextUtils.isEmpty(description)) {
            web.setDescription(description);
        }

        ShareAction action = new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {

                    // This and the three callbacks below are empty, so success, failure and
                    // cancellation give the user no feedback from this class.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
        return action;
    }

    private ShareHelper(Builder builder) {
        activity = builder.activity;
        shareUrl = builder.shareUrl;
        title = builder.title;
        invitationCode = builder.invitationCode;
        thumbResId = builder.thumbResId;
        thumbPath = builder.thumbPath;
        description = builder.description;
        smsContent = builder.smsContent;
        photoToSave = builder.photoToSave;
    }

    public static class Builder {

        Activity activity;

        private String shareUrl;
        private String title;
        private String description;
        private String smsContent;
        private String photoToSave;
        private String invitationCode;

        private String thumbPath;
        private int thumbResId;

        /**
         * The activity is required up front because share2 ignores calls when it is null or
         * destroyed; every other field is optional and starts as null or 0.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public ShareHelper build() {
            return new ShareHelper(this);
        }

        public Builder setDescription(String val) {
            description = val;
            return this;
        }

        public Builder setInvitationCode(String val) {
            invitationCode = val;
            return this;
        }

        public Builder setPhotoToSave(String val) {
            photoToSave = val;
            return this;
        }

        public Builder setSmsContent(String val) {
            smsContent = val;
            return this;
        }

        public Builder setThumbPath(String val) {
            thumbPath = val;
            return this;
        }

        public Builder setThumbResId(@DrawableRes int val) {
            thumbResId = val;
            return this;
        }

        public Builder setTitle(String val) {
            title = val;
            return this;
        }

        public Builder setShareUrl(String val) {
            shareUrl = val;
            return this;
        }
    }

    /**
     * 分享商品
     *
     * @param activity            上下文
     * @param goodsId             商品ID
     * @param goodsBrandInfo      商品品牌名称
     * @param sharePersonShopCode 分享人的店铺码(可空)
     * @param goodsPictuerUrl     商品图片
     * @param type                商品类型，为 2 时使用 build_goods_details 页面
     */
    public static void shareGoods(Activity activity, String goodsId, String goodsBrandInfo, String sharePersonShopCode, String goodsPictuerUrl, int type, ApiAgentShareBean apiAgentShareBean) {
        // Base address; the page name and id query are appended, and later parameters join with
        // '&' because the id query already opened the query string.
        String url = "https://wap.shop.example/";

        if (type == 2) {
            url += String.format("build_goods_details?id=%s", goodsId);
        } else {
            url += String.format("goods_detail?id=%s", goodsId);
        }

        String des = goodsBrandInfo;
        String title = "";

        // 游客
        if (!MegouApplication.isLoggedIn()) {
            title = "【来自示例商城】";
        } else {
            title = "【来自" + MegouApplication.getUserName() + "】";
            // Each part is added only if non-empty, in a fixed order: with id 42, type 1, shop
            // code S1 and invitation code U7 the link ends in
            // goods_detail?id=42&shop=S1&share_uidcode=U7.
            if (ObjectUtils.isNotEmpty(apiAgentShareBean) && ObjectUtils.isNotEmpty(apiAgentShareBean.data)) {
                // 如果有分享的店铺码
                if (ObjectUtils.isNotEmpty(apiAgentShareBean.data.share_shopcode)) {
                    url += "&shop=" + apiAgentShareBean.data.share_shopcode;
                }
                // 如果有分享的邀请码
                if (ObjectUtils.isNotEmpty(apiAgentShareBean.data.share_uidcode)) {
                    url += "&share_uidcode=" + apiAgentShareBean.data.share_uidcode;//分享链接带邀请码参数
                }

                // A shop name replaces the user name in the title.
                if (ObjectUtils.isNotEmpty(apiAgentShareBean.data.shop_name)) {
                    // 有店铺名时使用店铺名
                    title = "【来自" + apiAgentShareBean.data.shop_name + "】";
                }
            }


        }

        // The brand text becomes the description and the goods picture URL the thumbnail path; no
        // photo is set, so the dialog offers no save-image item.
        new Builder(activity)
                .setTitle(title)
                .setDescription(des)
                .setShareUrl(url)
                .setThumbPath(goodsPictuerUrl)
                .build()
                .share2();
    }

    /**
     * 分享图片到朋友圈
     *
     * @param imgfile     图片文件
     * @param description 描述
     */
    public static void shareImageToMoments(Activity activity, File imgfile, String description) {
        // Shares straight to Moments without the dialog or the share2 throttle, so repeated taps
        // each start a share.
        UMImage image = new UMImage(activity, imgfile);

        // 描述
        if (!TextUtils.isEmpty(description)) {
            image.setDescription(description);
        }

        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .share();
    }

    public static void shareInvitation(Activity activity, boolean isShopCode, String staffName, String invitationCode, String shareUrl, String imgfile, String thumbPath, String description) {
        // Both branches pass the image path as the photo to save, so the dialog shows the
        // save-image item and its card whenever imgfile is non-null; only the other branch
        // supplies the invitation code, so the shop-code card gets null for it.
        if (isShopCode) {
            new Builder(activity)
                    .setTitle("来自【" + staffName + "】")
                    .setShareUrl(shareUrl)
                    .setDescription(description)
                    .setPhotoToSave(imgfile)
                    .setThumbPath(thumbPath)
                    .build()
                    .share2();
        } else {
            new Builder(activity)
                    .setTitle("申请开店")
                    .setInvitationCode(invitationCode)
                    .setShareUrl(shareUrl)
                    .setDescription(description)
                    .setPhotoToSave(imgfile)
                    .setThumbPath(thumbPath)
                    .build()
                    .share2();
        }
    }

    /**
     * 分享到微信
     */
    public static void shareImagesToWeChat(Activity activity, ArrayList<File> images) {
        Intent intent = new Intent();
        // An explicit component targets WeChat's multi-image share screen; if that app or activity
        // is missing, startActivity throws ActivityNotFoundException, which is not caught here.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (File file : images) {
            // Before Android 7 a file URI can be handed to another app; from Android 7 on,
            // exposing file URIs raises FileUriExposedException, so each image is copied into the
            // shared media store and its content URI is sent instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                //android 7以前
                imageUris.add(Uri.fromFile(file));
            } else {
                //android 7开始
                try {
                    String addImgPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null);
                    // Images that fail to insert, by returning null or throwing
                    // FileNotFoundException, are left out, so the list can be shorter than the
                    // input or empty and the intent is still sent; each successful insert adds a
                    // new entry to the device gallery.
                    if (addImgPath != null) {
                        imageUris.add(Uri.parse(addImgPath));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        //加入列表
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);

        activity.startActivity(intent);
    }

    /**
     * 分享到朋友圈
     */
    public static void shareImagesToTimeline(Activity activity, ArrayList<File> images, String description) {
        Intent intent = new Intent();
        // The description rides in a custom extra, Kdescription, beside the images; no standard
        // intent extra carries it.
        intent.putExtra("Kdescription", description);
        // Same flow as shareImagesToWeChat but aimed at the Moments share screen, with the same
        // version split, skipping of failed images and uncaught launch failure.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");

        ArrayList<Uri> imageUris = new ArrayList<>();
        for (File file : images) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                //android 7以前
                imageUris.add(Uri.fromFile(file));
            } else {
                //android 7开始
                try {
                    String addImgPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null);
                    if (addImgPath != null) {
                        imageUris.add(Uri.parse(addImgPath));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        //加入列表
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);

        activity.startActivity(intent);
    }

    /**
     * 分享网页链接
     *
     * @param activity 活动
     * @param h5Route  H5路由
     * @param title    标题
     * @param desc     描述
     */
    public static void shareWebLink(Activity activity, String h5Route, String title, String desc) {
        // The route is appended as is, so "item/5" yields the base address followed by item/5, and
        // a leading slash would give a double slash.
        String url = "https://wap.shop.example/" + h5Route;
        // No thumbnail or photo is set, so the web card has no image and the dialog omits the
        // save-image item.
        new Builder(activity)
                .setTitle(title)
                .setDescription(desc)
                .setShareUrl(url)
                .build()
                .share2();
    }
}
