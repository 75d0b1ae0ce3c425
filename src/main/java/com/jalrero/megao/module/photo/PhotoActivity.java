/*
 * Shows one image full screen in a zoomable photo view; initViews loads the URL from the
 * "imageView_url" extra, and the back icon leaves through onBackPressed.
 */
package com.jalrero.megao.module.photo;

import android.net.Uri;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.photoDraweeView)
    PhotoDraweeView photoDraweeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initViews() {
        String imageUrl = getIntent().getStringExtra("imageView_url");
        // A missing or empty extra leaves the view blank rather than parsing an empty string into
        // a URI.
        if (!StringUtils.isEmpty(imageUrl)){
            photoDraweeView.setPhotoUri(Uri.parse(imageUrl));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
