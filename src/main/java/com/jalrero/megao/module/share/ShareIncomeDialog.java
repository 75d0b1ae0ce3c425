/*
 * Shows an income-sharing dialog built on the base share-image fragment. The factory methods put
 * an invite code and an image URL into the arguments, onCreate copies them into fields, and the
 * bindData override fills the bound views from those fields. The image is fetched with Glide into
 * a simple target. Only when it arrives is the share container resized to the screen size, the
 * image shown and loadQrcode called, so all three steps wait on a successful load. The other
 * overrides answer the base class's layout and display questions with fixed values.
 */
package com.jalrero.megao.module.share;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.BannerSizer;
import com.jalrero.megao.utils.Navigator;

/**
 * 收益分享
 */
public class ShareIncomeDialog extends BaseShareImgDialogFragment {


    @BindView(R.id.v_share)
    View vShareContainer;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;

    private String codeImageUrl;
    private String inviteCode;

    public ShareIncomeDialog() {
    }

    /**
     * The qrcode argument is read back as the invite code, not as an image; codeimg is the URL
     * that Glide loads.
     */
    public static ShareIncomeDialog newInstance(String qrcode,String codeimg) {
        Bundle args = new Bundle();
        args.putString("qrcode", qrcode);
        args.putString("codeimg", codeimg);
        ShareIncomeDialog fragment = new ShareIncomeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes a prepared bundle as is; it must use the keys qrcode and codeimg, or both fields end
     * up as empty strings.
     */
    public static ShareIncomeDialog newInstance(Bundle args) {
        ShareIncomeDialog fragment = new ShareIncomeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, so bindData would show 邀请码：null and pass Glide
        // a null model.
        if (getArguments() != null) {
            inviteCode = getArguments().getString("qrcode", "");
            codeImageUrl = getArguments().getString("codeimg", "");
        }
    }

    @Override
    protected void bindData() {
        tvMe.setText(getUserName());
        tvInviteCode.setText("邀请码："+inviteCode);
        // The callback runs only after a successful load; on failure the container keeps its size
        // and loadQrcode is not called.
        Glide.with(this).load(codeImageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                //设置图片
                BannerSizer.setSize(vShareContainer, MyApplication.screenWidth, MyApplication.screenHeight);
                ivQrCode.setImageDrawable(resource);
                loadQrcode("");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.share_income_layout;
    }

    @Override
    protected boolean isBottomLogoHidden() {
        return true;
    }

    @Override
    protected boolean isFillHeight() {
        return true;
    }

    @Override
    protected View.OnClickListener getExplainClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page keyed relation_explain; the 2 is passed to Navigator
                // unchanged.
                Navigator.toWebPage(getActivity(), "relation_explain", 2);
            }
        };
    }

    @Override
    protected boolean isDismissOnShare() {
        return false;
    }
}
