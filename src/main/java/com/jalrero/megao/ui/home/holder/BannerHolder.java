/*
 * Binds one home-page banner block by handing the inherited bean's list of BannerItem pages to a
 * BGABanner. setupBannerAdapter installs the page filler: each page is an ImageView showing its
 * cover and forwarding taps to the inherited listener. bindBannerList then supplies the page data.
 */
package com.jalrero.megao.ui.home.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateholder.BaseDelegateHolder;
import com.jalrero.megao.entity.home.ApiHomeBannerBean;
import com.jalrero.megao.entity.home.BannerItem;
import com.jalrero.megao.image.ImageLoader;

public class BannerHolder extends BaseDelegateHolder<ApiHomeBannerBean> {

    @BindView(R.id.banner)
    BGABanner banner;

    public BannerHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void setupBannerAdapter() {
        // Every page view is an ImageView, and its cover URL is loaded into it through ImageLoader
        // using the holder's context.
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerItem model, final int position) {
                ImageLoader.create(context)
                        .setUrl(model.cover)
                        .loadInto(itemView);

                // A new listener is set on every fill, so a tap always reports the position and
                // model of the latest fill of that view.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional. A click reports the page position together
                        // with that page's BannerItem, which the banner listeners take.
                        if (listener!=null){
                            listener.onItemClick(v,position,model);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void bindBannerList() {
        // The bean's whole list becomes the page models, and no second list is supplied.
        banner.setData(data.list,null);
    }
}
