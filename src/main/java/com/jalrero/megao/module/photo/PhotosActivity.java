/*
 * Shows a swipeable gallery of images in a banner. initViews reads the URL list and start index
 * from the intent and closes at once if the list is missing or empty. Otherwise it gives the URLs
 * to the banner, whose adapter fills each page through bindPhotoView. A tap on a page's photo, or
 * on the back icon, leaves the screen.
 */
package com.jalrero.megao.module.photo;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.weiget.banner.BGAMegoBanner;

import java.util.ArrayList;

import me.relex.photodraweeview.PhotoDraweeView;
import me.relex.photodraweeview.OnViewTapListener;

public class PhotosActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner)
    BGAMegoBanner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photos;
    }

    @Override
    public void initViews() {
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageView_url");
        int currentIndex = getIntent().getIntExtra("base_index", 0);
        // With no images there is nothing to show, so the screen closes and the return skips the
        // banner setup below.
        if (imageUrls == null || imageUrls.size() <= 0) {
            onBackPressed();
            return;
        }


        banner.setData(R.layout.item_detail_photos, imageUrls, null);
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                // Both casts hold only if the page layout's root is a FrameLayout and each model
                // is a String, which follows from setData receiving the list of URLs.
                bindPhotoView(banner, (FrameLayout) view, (String) model, position);
            }
        });
        // An index past the end is ignored; for example, base_index 5 with 3 URLs keeps the banner
        // on its default page.
        if (currentIndex < imageUrls.size()) {
            banner.setCurrentItem(currentIndex);
        }

    }


    /**
     * 装配图片item
     */
    protected void bindPhotoView(BGABanner banner, final FrameLayout itemView, final String feedImageUrl, final int position) {
        me.relex.photodraweeview.PhotoDraweeView photoDraweeView = (me.relex.photodraweeview.PhotoDraweeView) itemView.findViewById(R.id.photoDraweeView);
        photoDraweeView.setPhotoUri(Uri.parse(feedImageUrl));
        photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Tapping the photo itself closes the gallery without going through onBackPressed.
                finish();
            }

        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
