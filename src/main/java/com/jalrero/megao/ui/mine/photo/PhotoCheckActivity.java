/*
 * Shows a list of image URLs as a swipeable full-screen gallery, with pinch-zoom pages that start
 * at a chosen index. initData reads the URL list and start index from the launching intent.
 * initView builds one PhotoView per URL, hands the pages to the banner and closes the screen if no
 * list arrived. A long press on a page remembers that page's URL and offers a save action. The
 * save waits on a storage permission request, and onPermissionResult then saves the remembered
 * URL.
 */
package com.jalrero.megao.ui.mine.photo;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.utils.image.ImageSaveUtil;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.dialog.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/photo/check")
public class PhotoCheckActivity extends VBaseA {

    @BindView(R.id.bga_banner)
    PhotoBGABanner mBanner;

    @BindView(R.id.iv_close)
    ImageView closeIv;

    /**
     * Stays null when the intent has no list under "key_flag_data". initView treats null as a
     * reason to close.
     */
    private ArrayList<String> imageUrls;
    private int initialIndex;
    /**
     * Holds the URL of the last long-pressed page. The permission callback receives no URL, so
     * onPermissionResult reads the image to save from here.
     */
    private String pendingSaveUrl;

    private void bindSaveOnLongClick(String url, PhotoView photoView) {
        photoView.setOnLongClickListener(v -> {
            // The URL is stored before any dialog choice, so it changes on every long press even
            // when the user then cancels.
            pendingSaveUrl = url;
            new BottomListDialog.BottomListBuilder(PhotoCheckActivity.this)
                    .addItem("保存图片", "saveImg")
                    .setCancelText("取消")
                    .setOnItemClickListener((dialog, itemView, position, tag) -> {
                        if(tag.equals("saveImg")) {
                            // Saving only starts from onPermissionResult. If permission is denied,
                            // a toast is shown instead.
                            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        dialog.dismiss();
                    })
                    .build()
                    .show();
            // Returning true consumes the long press, so Android does not also deliver a normal
            // click for it.
            return true;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_check;
    }

    @Override
    public void initView() {
        closeIv.setOnClickListener(view -> onBackPressed());
        // A null list means initData found no extra. An empty list is not caught here and gives a
        // banner with no pages.
        if (imageUrls == null) {
            onBackPressed();
            return;
        }
        List<View> viewList = new ArrayList<>();
        for (String url : imageUrls) {
            PhotoView photoView = new PhotoView(this);
            // Each page fills the banner, and FIT_CENTER shows the whole image inside it before
            // any zoom.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setLayoutParams(lp);
            Glide.with(this).load(url)
                    .placeholder(R.drawable.shape_placeholder)
                    .error(R.drawable.shape_placeholder)
                    .into(photoView);
            bindSaveOnLongClick(url, photoView);
            viewList.add(photoView);
        }
        mBanner.setData(viewList);
        // The index is range-checked against the URL count. With 3 URLs, an index of 3 or -1 skips
        // setCurrentItem.
        if (initialIndex >= 0 && initialIndex < imageUrls.size()) {
            mBanner.setCurrentItem(initialIndex);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // init status bar
        ImmersionBar.with(this)
                .titleBar(R.id.fl_container)
                .init();
        Intent intent = getIntent();
        if (intent != null) {
            imageUrls = intent.getStringArrayListExtra("key_flag_data");
            // Defaults to 0, the first image, when the extra is absent.
            initialIndex = intent.getIntExtra("key_flag_integer_type", 0);
        }
    }

    @Override
    public void onPermissionResult(boolean granted, String... permission) {
        if(granted) {
            if(!TextUtils.isEmpty(pendingSaveUrl)) {
                ImageSaveUtil.saveImage(this, pendingSaveUrl);
            }
        } else {
            ToastUtils.showShort(StringUtils.localize("请同意相关权限，否则图片无法正常保存"));
        }
    }

    @Override
    protected boolean useDefaultImmersionBar() {
        // Opts out of the default immersion bar because initData sets one up itself, with
        // fl_container as the title bar.
        return false;
    }


}
