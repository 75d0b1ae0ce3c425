/*
 * Builds a share sheet around a card of subclass content: onCreateView inflates the dialog frame,
 * places the subclass layout inside it, binds views, then calls loadQrcode, bindData and
 * initShareList in that order. loadQrcode draws the QR code and, 400 ms later, snapshots the card
 * view into shareBitmap and shows it scaled in ivShare. Subclasses call it again once their images
 * load, and each call takes a fresh snapshot. The channel list built by buildShareItems sends
 * shareBitmap to a platform, saves it, or hands it to shareToDiary. Protected hooks let subclasses
 * choose the layout, bottom QR visibility, fill direction, dismissal after sharing and an explain
 * button.
 */
package com.jalrero.megao.module.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.share.ShareItem;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.module.distribution.adapter.ShareAdapter;
import com.jalrero.megao.utils.BannerSizer;
import com.jalrero.megao.utils.ImageSaveUtils;
import com.jalrero.megao.utils.ShareUtils;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.weiget.LoadingDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 分享图片弹窗
 */
public abstract class BaseShareImgDialogFragment extends DialogFragment {
    @BindView(R.id.view_btm_logo)
    View vBtmLogoContainer;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rcy)
    RecyclerView rcyShare;
    @BindView(R.id.fl_shrae_img_container)
    View flShareImgContainre;
    @BindView(R.id.ll_share_container)
    View shareContainer;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    /**
     * Created anew by each showLoading call; dismissLoading acts on the one stored last.
     */
    private LoadingDialog loadingDialog;

    /**
     * Snapshot of shareContainer; null until the first delayed capture in loadQrcode runs, and
     * replaced by each later capture.
     */
    protected Bitmap shareBitmap;

    /**
     * Runtime class name of the concrete subclass, set in onCreate.
     */
    protected String simpleName;

    private Unbinder unbinder;

    protected View rootView;

    protected ShareAdapter shareAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleName = getClass().getSimpleName();
        setStyle(STYLE_NO_TITLE, R.style.TranslucentDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getDialog().getWindow().setWindowAnimations(R.style.animateAlpha);
        getDialog().setCanceledOnTouchOutside(true);
        rootView = inflater.inflate(R.layout.dialog_share_img, container);

        // A return of 0 means the subclass adds no content, so fl_container stays empty.
        if (getLayoutId() != 0) {
            View contentView = inflater.inflate(getLayoutId(), null, false);
            ViewGroup fl = (ViewGroup) rootView.findViewById(R.id.fl_container);
            fl.addView(contentView);
        }

        // Binding comes after the subclass content is added so that bindings looking up subclass
        // views by id in rootView can find them.
        unbinder = ButterKnife.bind(BaseShareImgDialogFragment.this, rootView);

        // The first capture runs with empty QR content; ivQrcode is bound by now, and subclasses
        // call loadQrcode again from bindData with their real content.
        loadQrcode("");

        bindData();
        initShareList();
        return rootView;
    }


    /**
     * 初始化分享到具体渠道的适配器
     */
    private void initShareList() {

        // A non-null listener both reveals the explain container and is attached directly to
        // iv_explain, replacing the listener the binding set there, so onViewClick no longer
        // receives explain clicks.
        if (getExplainClickListener() != null) {
            View explainContainer = rootView.findViewById(R.id.fl_explain_container);
            explainContainer.setVisibility(View.VISIBLE);

            View explain = rootView.findViewById(R.id.iv_explain);
            explain.setOnClickListener(getExplainClickListener());
        }

        rcyShare.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shareAdapter = new ShareAdapter(buildShareItems());
        rcyShare.setAdapter(shareAdapter);

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap before the first delayed capture finishes finds shareBitmap null and only
                // shows a toast.
                if (EmptyUtils.isEmpty(shareBitmap)) {
                    ToastUtils.showShort("生成分享图片失败");
                    return;
                }

                ShareItem item = (ShareItem) adapter.getData().get(position);
                // Keys come from buildShareItems: SHARE_DIARY and DOWNLOAD are handled here, and
                // every other key is passed to ShareUtils.shareImage as the platform name.
                if (item.getKey().equals("SHARE_DIARY")) {
                    shareToDiary();
                } else if (item.getKey().equals("DOWNLOAD")) {
                    // Closes the dialog only when saving succeeds; on failure it stays open.
                    if (ImageSaveUtils.saveImage(getActivity(), shareBitmap)) {
                        ToastUtils.showShort("图片保存成功");
                        dismiss();
                    } else {
                        ToastUtils.showShort("图片保存失败");
                    }
                } else {

                    // Only the SINA key gets text from getShareText; other platforms receive the
                    // image with null text.
                    String shareText = null;

                    if (item.getKey().equals("SINA")) {
                        shareText = getShareText();
                    }

                    ShareUtils.shareImage(getActivity(), shareBitmap, shareText, item.getKey(), new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // Only a result can close the dialog, if isDismissOnShare allows. Errors and cancels leave it open.
                            if (isDismissOnShare()) {
                                dismiss();
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 根据View生成一张Bitmap
     */
    private Bitmap captureView(View shareView) {
        // The view must already be laid out, since Bitmap.createBitmap throws for a zero width or
        // height; this runs from the delayed runnable in loadQrcode, after layout has had time to
        // happen.
        int w = shareView.getWidth();
        int h = shareView.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // White fill first, so transparent areas of the card come out white in the bitmap.
        c.drawColor(Color.WHITE);
        // Lays the view out at the origin with its own size so drawing starts at the bitmap's
        // top-left corner.
        shareView.layout(0, 0, w, h);
        shareView.draw(c);

        return bmp;
    }


    /**
     * 加载二维码
     */
    protected void loadQrcode(String qrcode) {
        // When the hook hides the logo, no QR bitmap is built and qrcodeContent keeps its previous
        // value.
        if (isBottomLogoHidden()) {
            vBtmLogoContainer.setVisibility(View.GONE);
        } else {
            this.qrcodeContent = qrcode;
            ivQrcode.setImageBitmap(createQrcode(qrcode));
            vBtmLogoContainer.setVisibility(View.VISIBLE);
        }

        // Each call posts its own capture; when several are pending, the last to run leaves its
        // snapshot in shareBitmap and ivShare. new Handler() binds to the calling thread's Looper,
        // so callers must be on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // unbind clears shareContainer in onDestroyView, so a capture that fires after the
                // view is gone returns here instead of drawing it.
                if (!EmptyUtils.isNotEmpty(shareContainer)) {
                    return;
                }

                shareBitmap = captureView(shareContainer);
                resizeShareImage(shareBitmap);
                ivShare.setImageBitmap(shareBitmap);
            }
        }, 400);


    }

    /**
     * 修改分享图大小适配屏幕
     */
    private void resizeShareImage(Bitmap shareBitmap) {
        float bitmapWidth = shareBitmap.getWidth();
        float bitmapHeight = shareBitmap.getHeight();

        float w, h;

        // For example, filling width with ivShare 900 px wide and a 1080 by 1920 bitmap gives h =
        // 1920 * 900 / 1080 = 1600; filling height with a 1400 px container and 50 px top and
        // bottom margins gives h = 1300 and w = 1080 * 1300 / 1920 = 731.25, cast to 731.
        if (isFillHeight()) {
            // ivShare's layout params must be margin params, or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivShare.getLayoutParams();
            h = flShareImgContainre.getMeasuredHeight() - layoutParams.topMargin - layoutParams.bottomMargin;
            w = bitmapWidth * h / bitmapHeight;
        } else {
            w = ivShare.getMeasuredWidth();
            h = bitmapHeight * w / bitmapWidth;
        }

        BannerSizer.setSize(ivShare, (int) w, (int) h);
    }

    /**
     * 构造分享渠道
     */
    private List<ShareItem> buildShareItems() {

        // The list order is the display order: the installed WEIXIN pair, the QQ pair, SINA, then
        // SHARE_DIARY when logged in, and DOWNLOAD always last, so the list is never empty.
        List<ShareItem> shareItems = new ArrayList<>();

        if (ShareUtils.isPlatformInstalled(getActivity(), "WEIXIN")) {
            shareItems.add(new ShareItem("WEIXIN", "微信", R.mipmap.ic_share_wechat));
            shareItems.add(new ShareItem("WEIXIN_CIRCLE", "朋友圈", R.mipmap.ic_share_wechat_space));
        }

        if (ShareUtils.isPlatformInstalled(getActivity(), "QQ")) {
            shareItems.add(new ShareItem("QQ", "QQ", R.mipmap.ic_share_qq));
            shareItems.add(new ShareItem("QZONE", "QQ空间", R.mipmap.ic_share_qzone));
        }

        if (ShareUtils.isPlatformInstalled(getActivity(), "SINA")) {
            shareItems.add(new ShareItem("SINA", "微博", R.mipmap.ic_share_webo));
        }

        if (MyApplication.isLoggedIn()) {
            shareItems.add(new ShareItem("SHARE_DIARY", "时尚日志", R.mipmap.ic_share_diary));
        }

        shareItems.add(new ShareItem("DOWNLOAD", "保存图片", R.mipmap.ic_share_download));

        return shareItems;
    }

    /**
     * 分享图片到时尚日志
     * 具体实现由子类提供
     */
    protected void shareToDiary() {

    }

    /**
     * 获取内容分享的文字,子类可复写该方法获取特定内容
     */
    protected String getShareText() {
        // The default gives no text, so SINA shares send only the image unless a subclass
        // overrides this.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, which is what stops a pending capture in
        // loadQrcode.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (shareBitmap != null && shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.iv_explain})
    public void onViewClick(View view) {
        // Only tv_cancel closes the dialog here.
        switch (view.getId()) {
            case R.id.iv_explain:
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    /**
     * 获取用户名
     */
    protected String getUserName() {

        // Falls back to the same placeholder name when logged out or when the nickname is empty.
        if (MyApplication.isLoggedIn()) {
            RxUserBean rxUserBean = AccountUtils.getUserInfo(getActivity());
            if (!EmptyUtils.isEmpty(rxUserBean.getNick_name())) {
                return rxUserBean.getNick_name();
            } else {
                return "我";
            }
        } else {
            return "我";
        }
    }

    /**
     * 获取用户头像
     */
    protected String getUserBackPicUrl() {

        // Returns an empty string when logged out or when no background picture is set;
        // ShareArticleDialog tests for empty before loading it.
        if (MyApplication.isLoggedIn()) {
            RxUserBean rxUserBean = AccountUtils.getUserInfo(getActivity());
            if (!EmptyUtils.isEmpty(rxUserBean.getBack_pic())) {
                return rxUserBean.getBack_pic();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 获取当前日期
     */
    protected String getCurrentDate() {
        // Formats today's date as year, month and day with two-digit month and day, using the
        // default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(new Date());
    }


    /**
     * 显示加载框
     */
    protected void showLoading() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoading() {
        // No-op when showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Last QR content set by loadQrcode while the bottom logo is shown.
     */
    private String qrcodeContent;

    private Bitmap createQrcode(String qrContentText) {
        // Fixed 600 by 600 size, whatever size ivQrcode is drawn at.
        int LOGO_WIDTH = 600;
        int LOGO_HEIGHT = 600;

        // The bg_qrcode_logo drawable is decoded on every call and passed to CodeUtils.createImage
        // along with the text.
        Bitmap qrcode = BitmapFactory.decodeResource(getResources(), R.drawable.bg_qrcode_logo);

        Bitmap qrCodeBitmapWithLogo = CodeUtils.createImage(qrContentText, LOGO_WIDTH, LOGO_HEIGHT, qrcode);
        return qrCodeBitmapWithLogo;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed to UMShareAPI so share flows that return through an activity
        // result reach the share SDK.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    ///////子类定义///////////////////////////////////////////

    /**
     * 绑定数据
     */
    protected abstract void bindData();

    /**
     * 获取子View布局
     */
    protected abstract int getLayoutId();

    /**
     * 是否隐藏底部二维码
     */
    protected boolean isBottomLogoHidden() {
        // Returning true hides the bottom QR area and skips QR generation in loadQrcode.
        return false;
    }

    /**
     * 分享完成后是否关闭弹窗
     */
    protected boolean isDismissOnShare() {
        // Read only in the share listener's onResult; DOWNLOAD closes on a successful save
        // regardless of this.
        return true;
    }

    /**
     * 分享图填充高还是宽度
     *
     * @return true，填充高度，false，填充宽度
     */
    protected boolean isFillHeight() {
        // Chooses which branch of resizeShareImage sizes ivShare.
        return false;
    }

    /**
     * 说明按钮的点击事件，返回null时不显示说明按钮
     */
    protected View.OnClickListener getExplainClickListener() {
        // Read twice in initShareList, once to decide visibility and once to get the listener to
        // attach.
        return null;
    }

}
