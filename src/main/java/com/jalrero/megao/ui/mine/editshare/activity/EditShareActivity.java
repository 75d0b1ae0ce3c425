/*
 * Shows one goods' editable share text, its share pictures and the default watermark. initParams
 * reads the goods id, and loadData asks the presenter for the share data and the watermark. The
 * presenter's callbacks store what arrives in shareData and defaultMark and fill the views. The
 * set-mark button opens the watermark screen with the first picture and the current mark.
 * onActivityResult reloads the watermark when request 500 comes back with RESULT_OK.
 */
package com.jalrero.megao.ui.mine.editshare.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.editshare.ApiDefaultMarkBean;
import com.jalrero.megao.entity.editshare.ApiEditShareBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.editshare.data.EditShareData;
import com.jalrero.megao.ui.mine.editshare.presenter.EditSharePresenter;
import com.jalrero.megao.util.StringUtils;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;

/**
 * 分享编辑: a goods' share text (editable) and share pictures, with the default watermark; the
 * watermark is set on the watermark screen (openSetMark, result 500), after which it loads again.
 */
@Route(path = RouteNavigator.EDIT_SHARE)
public class EditShareActivity extends MvpActivity<EditSharePresenter> implements EditShareView {

    /**
     * Matched in onActivityResult to tell the watermark screen's result apart from others.
     */
    private static final int REQUEST_SET_MARK = 500;

    private String goodsId;
    /**
     * Holds the last loaded share bean and picture paths; the set-mark button reads the paths from
     * here.
     */
    private final EditShareData shareData = new EditShareData();
    /**
     * Null until showDefaultWaterMark runs. It is passed on unchanged to the watermark screen,
     * which checks it for null.
     */
    private ApiDefaultMarkBean defaultMark;

    private EditText shareTextEt;
    private LinearLayout imagesLl;
    private TextView waterMarkTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_share;
    }

    @Override
    public int getContentViewId() {
        return R.id.ll_content;
    }

    @Override
    protected EditSharePresenter createPresenter() {
        return new EditSharePresenter(this);
    }

    @Override
    public void initParams() {
        goodsId = getIntent().getStringExtra("key_flag_id");
    }

    @Override
    public void initViews() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(StringUtils.localize("编辑分享"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        shareTextEt = findViewById(R.id.et_share_text);
        imagesLl = findViewById(R.id.ll_images);
        waterMarkTv = findViewById(R.id.tv_water_mark);
        // The first picture is the one the watermark screen previews.
        findViewById(R.id.tv_set_mark).setOnClickListener(v -> RouteNavigator.getInstance().openSetMark(
                shareData.imagePaths == null || shareData.imagePaths.isEmpty() ? null : shareData.imagePaths.get(0), this, defaultMark, true));
    }

    @Override
    public void loadData() {
        // The two loads are independent, and each fills its own part of the screen when it
        // answers.
        presenter.loadEditShare(goodsId);
        presenter.loadDefaultWaterMark();
    }

    @Override
    public void showLoadingStatus() {
        showLoadingView();
    }

    @Override
    public void hideLoadingStatus() {
        showContent();
    }

    @Override
    public void showShareData(ApiEditShareBean data) {
        shareData.shareBean = data;
        // The share text comes from data.list.share_content, and the user can edit it afterwards.
        shareTextEt.setText(data.list.share_content);
    }

    @Override
    public void showImages(ArrayList<String> imagePaths) {
        shareData.imagePaths = imagePaths;
        // Old pictures are cleared first, so loading again does not duplicate them.
        imagesLl.removeAllViews();
        for (String path : imagePaths) {
            ImageView image = new ImageView(this);
            // Width 0 with weight 1 splits the row evenly, so three pictures each take a third of
            // it.
            imagesLl.addView(image, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ImageLoader.create(this).setUrl(path).loadInto(image);
        }
    }

    @Override
    public void showDefaultWaterMark(ApiDefaultMarkBean data) {
        defaultMark = data;
        // With no mark data the label is cleared instead of throwing.
        waterMarkTv.setText(data.data == null ? null : data.data.content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled result, leaves the current watermark as it was.
        if (requestCode == REQUEST_SET_MARK && resultCode == RESULT_OK) {
            presenter.loadDefaultWaterMark();
        }
    }
}
