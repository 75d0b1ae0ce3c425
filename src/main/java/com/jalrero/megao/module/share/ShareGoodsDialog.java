/*
 * Builds a shareable goods card from fragment arguments, showing the current user's name and back
 * picture, the brand name and the goods thumbnail. bindData starts the image loads and calls
 * loadQrcode with the goods-detail URL after each one finishes, or at once when no thumbnail is
 * given. shareToDiary uploads the rendered shareBitmap, written to a fixed file in Glide's cache,
 * with a caption naming the goods. getShareText builds the text share from the goods name and the
 * same URL.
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

public class ShareGoodsDialog extends BaseShareImgDialogFragment {


    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    private String flagId;
    private String brandName;
    private String thumbUrl;
    private String goodsName;

    public static ShareGoodsDialog newInstance(Bundle bundle) {
        ShareGoodsDialog fragment = new ShareGoodsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set through newInstance with a non-null Bundle. brandName and
        // goodsName default to "", while a missing flag_id or goods_thumb stays null.
        Bundle bundle = getArguments();
        flagId = bundle.getString("flag_id");
        thumbUrl = bundle.getString("goods_thumb");
        brandName = bundle.getString("brand_name", "");
        goodsName = bundle.getString("goods_name", "");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_goods_layout;
    }

    @Override
    protected void bindData() {
        final String shareUrl = ShareUtils.buildShareUrl(flagId, "goodsdetail", "");

        tvNick.setText(getUserName());
        tvBrand.setText(brandName);

        // The head image calls loadQrcode when it arrives. With no back picture, only the
        // thumbnail path calls it.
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
            // An empty thumbnail leaves ivThumb untouched, unlike the brand dialog's placeholder,
            // and loadQrcode is called immediately.
            loadQrcode(shareUrl);
        }

    }

    @Override
    protected void shareToDiary() {

        if (shareBitmap == null) return;

        showLoading();

        final String filePath = Glide.getPhotoCacheDir(getActivity())
                .getPath() + "/share.jpg";

        cn.finalteam.toolsfinal.BitmapUtils.saveBitmap(shareBitmap, FileUtils.getFileByPath(filePath));

        // Only goodsName goes into the caption; brandName is used for tvBrand alone. type "0"
        // below is this dialog's value.
        String content = "我种草了这件宝贝，推荐给你们："+"【"+goodsName+"】";

        List<String> filePathList = new ArrayList<>();
        filePathList.add(filePath);

        Map<String, String> paramsMap = new HashMap<>(8);
        paramsMap.put("data[content]", content);
        paramsMap.put("data[type]", "0");
        paramsMap.put("data[join_id]", flagId);

        ApiWrapper.getInstance()
                .getShare2DiaryData(getActivity(), filePathList, paramsMap)
                .subscribe(new NetworkSubscriber<Object>(getActivity()) {
                    @Override
                    public void onSuccess(Object data) {

                        // The temporary file is removed before the toast, and the dialog is
                        // dismissed only on success.
                        FileUtils.delete(filePath);
                        ToastUtils.showShort("成功分享到时尚日志");
                        dismissLoading();
                        dismiss();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // After the base failure handling, the file is deleted and the loading
                        // view hidden, while the dialog stays open.
                        super.onFail(e);
                        FileUtils.delete(filePath);
                        dismissLoading();
                    }

                });

    }

    @Override
    protected String getShareText() {
        // A null flagId still builds a URL here, and goodsName is "" when it was not passed.
        return "我在 @好物坊 种草了这款宝贝，推荐给你们：" + goodsName + "  " + ShareUtils.buildShareUrl(flagId, "goodsdetail", "");
    }


}
