/*
 * Shows an article share card. onCreate reads the article from the arguments, and bindData fills
 * the user name, date, avatar, title, content and cover image, then calls loadQrcode with the
 * article's share URL so the snapshot is retaken with the code and the loaded images. The type
 * argument picks what the card shows. shareToDiary saves the snapshot to a file and uploads it
 * with the article fields, and getShareText builds length-limited text for the SINA channel.
 */
package com.jalrero.megao.module.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

/**
 * 分享文章
 */
public class ShareArticleDialog extends BaseShareImgDialogFragment {
    private String flagId;
    private String articleThumb;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String articleTitle;

    /**
     * 默认，不显示封面图
     */
    public static final int TYPE_CONTENT = 0;
    /**
     * 显示封面图、标题和内容
     */
    public static final int TYPE_TITLE = 1;
    /**
     * 只显示图片
     */
    public static final int TYPE_IMAGE = 2;

    /**
     * One of TYPE_CONTENT, TYPE_TITLE or TYPE_IMAGE; defaults to TYPE_CONTENT when the argument is
     * absent.
     */
    private int type;

    private String articleContent = "";

    /**
     * The bundle should carry flag_id, article_thumb, article_title, article_content and type, the
     * keys onCreate reads.
     */
    public static ShareArticleDialog newInstance(Bundle bundle) {
        ShareArticleDialog shareBrandDialog = new ShareArticleDialog();
        shareBrandDialog.setArguments(bundle);
        return shareBrandDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance does, or the reads below throw
        // NullPointerException. flagId and articleThumb may be null; title and content default to
        // empty strings.
        Bundle arguments = getArguments();
        flagId = arguments.getString("flag_id");
        articleThumb = arguments.getString("article_thumb");
        articleTitle = arguments.getString("article_title", "");
        articleContent = arguments.getString("article_content", "");
        type = arguments.getInt("type", TYPE_CONTENT);
    }

    @Override
    protected void bindData() {
        // The same URL is encoded in the QR code and appended by getShareText.
        String shareArticleUrl = ShareUtils.buildShareUrl(flagId, "article", "");

        tvContent.setText(articleContent);
        tvTitle.setText(articleTitle);
        if (type == ShareArticleDialog.TYPE_IMAGE) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        }
        tvName.setText(getUserName());
        tvDate.setText(getCurrentDate() + "分享");

        // The avatar is loaded only when a background picture URL exists, and its callback calls
        // loadQrcode again so a fresh snapshot includes it. With both avatar and cover present, up
        // to three captures are posted, counting the empty one from onCreateView.
        if (!EmptyUtils.isEmpty(getUserBackPicUrl())) {
            Glide.with(getActivity())
                    .load(getUserBackPicUrl())
                    .apply(new RequestOptions()
                            .circleCrop())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ivHead.setImageDrawable(resource);
                            loadQrcode(shareArticleUrl);
                        }
                    });
        }

        // The cover shows only for TYPE_TITLE or TYPE_IMAGE with a non-empty URL; otherwise it is
        // hidden and the QR code is loaded right away.
        if (type != TYPE_CONTENT && !EmptyUtils.isEmpty(articleThumb)) {
            Glide.with(getActivity())
                    .load(articleThumb)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (type == TYPE_IMAGE) {
                                // TYPE_IMAGE makes the cover square by setting its height to its
                                // measured width.
                                ViewGroup.LayoutParams layoutParams = ivThumb.getLayoutParams();
                                layoutParams.height = ivThumb.getMeasuredWidth();
                            }
                            ivThumb.setImageDrawable(resource);
                            loadQrcode(shareArticleUrl);
                        }
                    });
        } else {
            ivThumb.setVisibility(View.GONE);
            loadQrcode(shareArticleUrl);
        }
    }

    @Override
    protected void shareToDiary() {

        // Nothing happens before the first capture; the base click handler already shows a toast
        // in that case.
        if (shareBitmap == null) {
            return;
        }

        showLoading();

        // Fixed file name in Glide's photo cache directory; the file is deleted after the upload
        // either succeeds or fails.
        final String sharePath = Glide.getPhotoCacheDir((Context) getActivity()).getPath() + "/share.jpg";

        // 保存分享图到文件
        cn.finalteam.toolsfinal.BitmapUtils.saveBitmap(shareBitmap, FileUtils.getFileByPath(sharePath));

        List<String> imagePaths = new ArrayList<>();
        imagePaths.add(sharePath);

        // Form fields sent with the image: content carries the article text and join_id carries
        // flagId.
        Map<String, String> data = new HashMap<>(8);
        data.put("data[content]", articleContent);
        data.put("data[type]", "2");
        data.put("data[join_id]", flagId);

        ApiWrapper.getInstance()
                .getShare2DiaryData(getActivity(), imagePaths, data)
                .subscribe(new NetworkSubscriber<Object>(getActivity()) {
                    @Override
                    public void onSuccess(Object data) {
                        FileUtils.delete(sharePath);
                        ToastUtils.showShort("成功分享到时尚日志");
                        dismissLoading();
                        dismiss();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        FileUtils.delete(sharePath);
                        dismissLoading();
                    }
                });
    }


    @Override
    protected String getShareText() {
        // The limit is 136 characters minus the suffix length minus half the URL length. For
        // example, a 60-character URL takes 30 off what remains after the suffix.
        String shareArticleUrl = ShareUtils.buildShareUrl(flagId, "article", "");

        // 来源后缀的长度
        int blank = "（来自 @潮品 ——买鞋子，上潮品。）  ".length();

        int maxLength = 136 - blank;

        int urlLength = shareArticleUrl.length();
        // 链接长度的一半
        int length = urlLength / 2;

        int shareTextLength = maxLength - length;

        String shareText = "";
        // TYPE_CONTENT shares the article content; the other types share the title.
        if (type == ShareArticleDialog.TYPE_CONTENT) {
            shareText = articleContent;
        } else {
            shareText = articleTitle;
        }


        // Text is cut only when it is longer than the limit; shorter text is kept whole before the
        // suffix and URL are appended.
        if (shareText.length() > shareTextLength) {
            shareText = shareText.substring(0, shareTextLength);
        }

        shareText += "（来自 @潮品 ——买鞋子，上潮品。）  " + shareArticleUrl;

        return shareText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_article_layout;
    }
}
