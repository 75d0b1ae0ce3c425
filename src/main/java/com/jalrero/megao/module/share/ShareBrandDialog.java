/*
 * Builds a shareable brand card from values in the fragment arguments, then offers either a
 * text-and-link share or an upload of the rendered image to the diary endpoint. onCreate copies
 * the arguments into fields, and bindData later fills the views and starts the image loads. Each
 * finished load calls loadQrcode with the brand share URL. shareToDiary does nothing until
 * shareBitmap is non-null. The file it writes has a fixed name in Glide's photo cache and is
 * deleted on both success and failure.
 */
package com.jalrero.megao.module.share;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrero.megao.R;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareBrandDialog extends BaseShareImgDialogFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    /**
     * flagId goes into the share URL and is also sent as data[join_id] in the diary upload.
     */
    private String flagId;
    private String logoUrl;
    private String brandName;
    private String content;
    private String thumbUrl;

    /**
     * Callers must put flag_id and the brand_* keys in the Bundle; it is kept as the fragment's
     * arguments.
     */
    public static ShareBrandDialog newInstance(Bundle bundle) {
        ShareBrandDialog fragment = new ShareBrandDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is used without a check, so the fragment must come from newInstance with
        // a non-null Bundle. A missing key leaves its field null.
        Bundle bundle = getArguments();
        flagId = bundle.getString("flag_id");
        thumbUrl = bundle.getString("brand_thumb");
        logoUrl = bundle.getString("brand_logo");
        brandName = bundle.getString("brand_name");
        content = bundle.getString("brand_content");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_brands_layout;
    }

    @Override
    protected void bindData() {

        // getShareText rebuilds this URL with the same "brandgoodslist" and empty third argument,
        // so the link passed to loadQrcode and the text link match.
        final String shareUrl = ShareUtils.buildShareUrl(flagId, "brandgoodslist", "");

        tvName.setText(brandName);
        tvContent.setText(content);
        tvNick.setText(getUserName());

        // loadQrcode runs once for each image that finishes loading, plus once right away when
        // there is no thumbnail. For example, with a back picture and a logo but an empty
        // thumbUrl, there is one immediate call and two more as the images arrive, three in total.
        // A failed load adds no call.
        if (!EmptyUtils.isEmpty(getUserBackPicUrl())) {
            Glide.with(this)
                    .load(getUserBackPicUrl())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                            ivHead.setImageDrawable(resource);
                            loadQrcode(shareUrl);
                        }
                    });
        }
        if (!EmptyUtils.isEmpty(logoUrl)) {
            Glide.with(this)
                    .load(logoUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                            ivLogo.setImageDrawable(resource);
                            loadQrcode(shareUrl);
                        }
                    });
        }
        if (!EmptyUtils.isEmpty(thumbUrl)) {
            Glide.with(this)
                    .load(thumbUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                            ivThumb.setImageDrawable(resource);
                            loadQrcode(shareUrl);
                        }
                    });
        } else {
            // Without a thumbnail the placeholder drawable is shown, and loadQrcode is called now
            // because no callback will call it.
            ivThumb.setImageResource(R.drawable.blank_bg);
            loadQrcode(shareUrl);
        }

    }

    @Override
    protected void shareToDiary() {

        // Before an image has been rendered, the upload is skipped silently with no toast.
        if (shareBitmap == null) return;

        showLoading();

        // The same share.jpg path is used on every share, so each share overwrites the previous
        // file.
        final String filePath = Glide.getPhotoCacheDir(getActivity())
                .getPath() + "/share.jpg";

        cn.finalteam.toolsfinal.BitmapUtils.saveBitmap(shareBitmap, FileUtils.getFileByPath(filePath));

        String content = "我种草了【"+brandName+"】的宝贝，推荐给你们";

        List<String> filePathList = new ArrayList<>();
        filePathList.add(filePath);

        Map<String, String> paramsMap = new HashMap<>(8);
        paramsMap.put("data[content]", content);
        paramsMap.put("data[type]", "1");
        // type "1" is this dialog's value; the diary and goods dialogs send "3" and "0".
        paramsMap.put("data[join_id]", flagId);

        ApiWrapper.getInstance()
                .getShare2DiaryData(getActivity(), filePathList, paramsMap)
                .subscribe(new NetworkSubscriber<Object>(getActivity()) {
                    @Override
                    public void onSuccess(Object data) {

                        // The dialog is dismissed only on success, after the temporary file is
                        // removed.
                        FileUtils.delete(filePath);
                        ToastUtils.showShort("成功分享到时尚日志");
                        dismissLoading();
                        dismiss();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // Base failure handling runs first. The file is then deleted and the
                        // loading view hidden, while the dialog stays open.
                        super.onFail(e);
                        FileUtils.delete(filePath);
                        dismissLoading();
                    }

                });

    }

    @Override
    protected String getShareText() {
        // A null brandName shows up as "null" through string concatenation.
        return "买鞋子，上好物坊。我在 @好物坊 发现了正品"+brandName+"，推荐给你，  "+ ShareUtils.buildShareUrl(flagId, "brandgoodslist", "");
    }


}
