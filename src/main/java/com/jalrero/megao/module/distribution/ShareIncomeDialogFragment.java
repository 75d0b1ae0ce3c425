/*
 * Builds a share picture from the invite code, the stored user's nickname and a downloaded QR code
 * image, then lets the user send that picture to a social platform or save it to the device.
 * onCreate reads the arguments that newInstance packed. onCreateView binds the views and calls
 * loadShareData, which fetches the QR image on an IO thread and then, on the main thread, draws
 * the vShare layout into shareBitmap. shareBitmap is the state the parts share: the share list's
 * click handler reads it, and onDestroyView cancels the pending download and recycles it.
 */
package com.jalrero.megao.module.distribution;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.share.ShareItem;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.module.distribution.adapter.ShareAdapter;
import com.jalrero.megao.utils.user.UserUtils;
import com.jalrero.megao.utils.AccountUtils;
import com.jalrero.megao.utils.ViewSizeUtils;
import com.jalrero.megao.utils.ImageSaveUtils;
import com.jalrero.megao.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * desc: 分享圈dialog
 */

public class ShareIncomeDialogFragment extends DialogFragment {
    private String tag = ShareIncomeDialogFragment.class.getSimpleName();
    private String qrCodeText;
    private String codeImageUrl;
    /**
     * Written only on the main thread after a successful download; it is null before that, which
     * the share list's click handler checks.
     */
    private Bitmap shareBitmap;
    /**
     * Kept so onDestroyView can cancel the download when it outlives the views.
     */
    private Subscription downloadSubscription;
    private View rootView;
    private String nickName;//用户名
    /**
     * Resolved once when the class loads: the public Pictures directory followed by "/jalrero".
     */
    private static final String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/jalrero";
    /**
     * Fixed when the instance is created, so one dialog keeps one file name; the millisecond
     * timestamp separates names from instances made at different moments.
     */
    private String imagePath = picturesDir + "/" + System.currentTimeMillis() + ".jpg";
    /**
     * The layout that captureView draws into shareBitmap, so it must already have a non-zero size
     * when the capture runs.
     */
    @BindView(R.id.v_share)
    View vShare;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rcy)
    RecyclerView rcyShare;
    private ShareAdapter shareAdapter;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;

    /**
     * The cancel view closes the dialog. The explain icon only stores state 2 under
     * "relation_explain" through AccountUtils and leaves the dialog open.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_explain})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ShareIncomeDialogFragment.this.dismiss();
                break;
            case R.id.iv_explain:
                AccountUtils.saveState(getActivity(), "relation_explain", 2);
                break;
        }
    }

    /**
     * Creates the dialog with the invite code and the QR code image URL
     * as arguments.
     */
    public static ShareIncomeDialogFragment newInstance(String text, String codeImageUrl) {
        ShareIncomeDialogFragment f = new ShareIncomeDialogFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back, "qrcode" and "codeimg".
        args.putString("qrcode", text);
        args.putString("codeimg", codeImageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and loadShareData then leaves the invite code
        // text unset.
        if (getArguments() != null) {
            qrCodeText = getArguments().getString("qrcode");
            codeImageUrl = getArguments().getString("codeimg");
        }
        // The nickname comes from the stored user, not from the arguments; a null nick name leaves
        // nickName null, and the nick view keeps its layout text.
        RxUserBean bean = UserUtils.getUser(getActivity());
        if (bean.getNick_name() != null) {
            nickName = bean.getNick_name();
        }
        // Called in onCreate so the no-title translucent style is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranslucentDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is used directly, so the fragment must be shown as a dialog and not embedded
        // in a layout.
        getDialog().getWindow().setWindowAnimations(R.style.animateAlpha);
        getDialog().setCanceledOnTouchOutside(true);
        rootView = inflater.inflate(R.layout.dialog_share_income, container);
        // Binding must come before loadShareData, which writes to the bound views at once.
        ButterKnife.bind(this, rootView);
        loadShareData();
        return rootView;
    }

    private void loadShareData() {
        if (qrCodeText != null) {
            tvInviteCode.setText("邀请码：" + qrCodeText);
        }
        if (nickName != null) {
            tvNick.setText(nickName);

        }
        // download the QR code image in the background, then render the share picture on the main thread
        downloadSubscription = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                downloadImage((Subscriber) o);
            }

            // Blocks on Glide's downloadOnly future at the original size, which is why the
            // subscription runs on the IO scheduler. An interruption or failed download is only
            // logged, and null is emitted in place of the file.
            public void downloadImage(Subscriber<? super File> subscriber) {
                File imageFile = null;
                try {
                    imageFile = Glide.with(getActivity())
                            .load(codeImageUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                subscriber.onNext(imageFile);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {

                    @Override
                    public void call(Object o) {
                        setContent(o);
                    }

                    // Runs on the main thread because of observeOn, so it may touch views.
                    public void setContent(Object o) {
                        File imageFile = (File) o;
                        // A failed download gives no file: no share picture is made without the
                        // code.
                        if (imageFile == null) {
                            ToastUtils.showShort("生成分享图片失败");
                            return;
                        }
                        // The QR bitmap must be set before captureView runs, or the captured
                        // picture would not contain the code.
                        ivQrCode.setImageBitmap(ImageUtils.getBitmap(imageFile));
                        //截屏获取到分享图片
                        shareBitmap = captureView(vShare);
                        //适配图片大小[裁剪多余部分]
                        fitImageSize(shareBitmap, ivShare);
                        ivShare.setImageBitmap(shareBitmap);
                    }
                });
        rcyShare.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Share targets are worked out once, when the view is created; apps installed later do not
        // appear until the dialog is opened again.
        shareAdapter = new ShareAdapter(buildShareItems());
        rcyShare.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // shareBitmap is null until the asynchronous capture finishes, and stays null if
                // the QR download failed, so such a tap only shows the failure toast.
                if (EmptyUtils.isEmpty(shareBitmap)) {
                    ToastUtils.showShort("生成分享图片失败");
                    return;
                }
                ShareItem item = (ShareItem) adapter.getData().get(position);
                // "DOWNLOAD" is the one target handled here instead of through ShareUtils;
                // buildShareItems always adds it last.
                if (item.getPlatform().equals("DOWNLOAD")) {
                    //保存图片到本地
                    if (ImageSaveUtils.saveImage(getActivity(), shareBitmap)) {
                        ToastUtils.showShort("图片保存成功");
                    } else {
                        ToastUtils.showShort("图片保存失败");
                    }
                } else {
                    // The platform string is passed on as it stands. Only onResult reacts, by
                    // closing the dialog; an error or a cancel leaves it open for another try.
                    ShareUtils.share(getActivity(), shareBitmap, item.getPlatform(), new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            //分享成功
                            ShareIncomeDialogFragment.this.dismiss();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Scales the width so the captured bitmap keeps its aspect ratio at the image view's current
     * height. For a 720×1280 capture in a view 640 tall, finalWidth = 720 × 640 / 1280 = 360. The
     * view's measured height is passed on unchanged.
     */
    private void fitImageSize(Bitmap mBitmap, ImageView ivShare) {
        //适配图片大小[裁剪多余部分]
        float originalWidth = mBitmap.getWidth();
        float originalHeight = mBitmap.getHeight();
        float finalWidth = originalWidth * ivShare.getHeight() / originalHeight;
        ViewSizeUtils.setViewSize(ivShare, (int) finalWidth, ivShare.getMeasuredHeight());
    }

    /**
     * 截屏
     */
    public static Bitmap captureView(View view) {
        // Draws the view at its current size into a new ARGB_8888 bitmap at 4 bytes per pixel, so
        // a 720×1280 view takes about 3.7 MB. The view must be laid out first, because
        // createBitmap throws on a width or height of zero.
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        view.draw(c);
        return screenshot;
    }

    /**
     * Adds targets in a fixed order, the "WEIXIN" pair, then the "QQ" pair, then "SINA", each only
     * when ShareUtils reports its app installed. It always ends with "DOWNLOAD", so with none
     * installed the list holds just that one item.
     */
    private List<ShareItem> buildShareItems() {
        List<ShareItem> list = new ArrayList<>();
        if (ShareUtils.isAppInstalled(getActivity(), "WEIXIN")) {
            list.add(new ShareItem("WEIXIN", "微信", R.mipmap.ic_share_wechat));
            list.add(new ShareItem("WEIXIN_CIRCLE", "朋友圈", R.mipmap.ic_share_wechat_space));
        }
        if (ShareUtils.isAppInstalled(getActivity(), "QQ")) {
            list.add(new ShareItem("QQ", "QQ", R.mipmap.ic_share_qq));
            list.add(new ShareItem("QZONE", "QQ空间", R.mipmap.ic_share_qzone));
        }
        if (ShareUtils.isAppInstalled(getActivity(), "SINA")) {
            list.add(new ShareItem("SINA", "微博", R.mipmap.ic_share_webo));
        }
        list.add(new ShareItem("DOWNLOAD", "保存图片", R.mipmap.ic_share_download));
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A download still running must not capture the views that are going away.
        if (downloadSubscription != null) {
            downloadSubscription.unsubscribe();
        }
        // Frees the captured picture's pixel memory once the views that showed it are gone.
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
    }
}
