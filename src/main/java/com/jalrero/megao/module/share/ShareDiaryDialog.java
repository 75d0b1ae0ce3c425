/*
 * Builds a shareable diary card from argument values: poster name, avatar, text, optional
 * thumbnail and image count, plus the current user's name and today's date. bindData fills the
 * views and decides whether to show the "more" hint, using the image count and the measured line
 * count of a hidden copy of the text. It calls loadQrcode after the avatar and thumbnail loads,
 * and again after the delayed measurement when the text is long. shareToDiary saves shareBitmap to
 * a fixed cache file and uploads it with a caption naming the diary's author. The file is deleted
 * whatever the outcome.
 */
package com.jalrero.megao.module.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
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

public class ShareDiaryDialog extends BaseShareImgDialogFragment {

    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.ll_share_info)
    View llShareInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content_false)
    TextView tvContentFalse;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private String flagId;
    private String diaryUser;
    private String userHeadUrl;
    private String content;
    private String thumbUrl;
    /**
     * imgNums and userFlag default to 0 when absent. With those defaults neither of their
     * visibility changes in bindData happens.
     */
    private int imgNums;
    private int userFlag;

    public static ShareDiaryDialog newInstance(Bundle bundle) {
        ShareDiaryDialog fragment = new ShareDiaryDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike the brand and goods dialogs, missing arguments leave the fields at null or 0
        // instead of throwing here.
        if (getArguments() != null) {

            Bundle bundle = getArguments();

            flagId = bundle.getString("flag_id");
            diaryUser = bundle.getString("diary_user", "");
            userHeadUrl = bundle.getString("diary_user_head", "");

            // thumbUrl stays null unless a non-empty value is given, so an empty string and a
            // missing key both reach the hidden-thumbnail branch.
            if (!EmptyUtils.isEmpty(bundle.getString("diary_thumb"))) {
                thumbUrl = bundle.getString("diary_thumb");
            }

            imgNums = bundle.getInt("imgNums", 0);

            content = bundle.getString("diary_content", "");

            userFlag = bundle.getInt("isUser", 0);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_diary_layout;
    }

    @Override
    protected void bindData() {

        final String shareUrl = ShareUtils.buildShareUrl(flagId, "diary", "");

        tvMe.setText(getUserName());
        String currentDate = getCurrentDate();
        String time = currentDate + "分享";
        tvTime.setText(time);

        tvName.setText(diaryUser);
        tvContent.setText(content);

        // Only isUser equal to 1 hides the share-info block; the default 0 leaves it shown.
        if (userFlag == 1) {
            llShareInfo.setVisibility(View.GONE);
        }

        // More than one image shows the hint at once. For example, imgNums 2 shows it, while 1 or
        // 0 leaves the decision to the line-count check.
        if (imgNums > 1) {
            tvMore.setVisibility(View.VISIBLE);
        }

        // The hidden copy of the text is measured after layout to decide whether the "more" hint is needed
        tvContentFalse.setText(content);
        // new Handler() uses the calling thread's looper. After 300 ms, a copy longer than 5 lines
        // shows the hint and adds a loadQrcode call; for example, 6 lines adds a call and 5 lines
        // adds none.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvContentFalse.getLineCount() > 5) {
                    tvMore.setVisibility(View.VISIBLE);
                    loadQrcode(shareUrl);
                }
            }
        }, 300);

        // The avatar is requested even when userHeadUrl is the "" default, and it is cropped to a
        // circle. loadQrcode follows only if the load succeeds.
        Glide.with(this)
                .load(userHeadUrl)
                .apply(new RequestOptions().circleCrop())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                        ivHead.setImageDrawable(resource);
                        loadQrcode(shareUrl);
                    }
                });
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
            // With no thumbnail the image view is set to GONE, and loadQrcode is called now
            // because no callback will call it.
            ivThumb.setVisibility(View.GONE);
            loadQrcode(shareUrl);
        }

    }

    @Override
    protected void shareToDiary() {

        if (shareBitmap == null) return;

        showLoading();

        final String filePath = Glide.getPhotoCacheDir((Context) getActivity())
                .getPath() + "/share.jpg";

        cn.finalteam.toolsfinal.BitmapUtils.saveBitmap(shareBitmap, FileUtils.getFileByPath(filePath));

        // The caption names the diary's author. type "3" below is this dialog's value.
        String content = "时尚日志分享" + "  " + "来自" + diaryUser;

        List<String> filePathList = new ArrayList<>();
        filePathList.add(filePath);

        Map<String, String> paramsMap = new HashMap<>(8);
        paramsMap.put("data[content]", content);
        paramsMap.put("data[type]", "3");
        paramsMap.put("data[join_id]", flagId);

        ApiWrapper.getInstance()
                .getShare2DiaryData(getActivity(), filePathList, paramsMap)
                .subscribe(new NetworkSubscriber<Object>(getActivity()) {
                    @Override
                    public void onSuccess(Object data) {

                        // The dialog closes only here, after the temporary file is removed and the
                        // success toast is shown.
                        FileUtils.delete(filePath);
                        ToastUtils.showShort("成功分享到时尚日志");
                        dismissLoading();
                        dismiss();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // On failure the file is still deleted and the loading view hidden, but
                        // the dialog stays open.
                        super.onFail(e);
                        FileUtils.delete(filePath);
                        dismissLoading();
                    }

                });

    }

    @Override
    protected String getShareText() {
        // The text share has a fixed caption and the diary URL, without the author or the content.
        return "时尚日志分享（来自 @好物坊 ——买鞋子，上好物坊。）  " + ShareUtils.buildShareUrl(flagId, "diary", "");
    }
}
