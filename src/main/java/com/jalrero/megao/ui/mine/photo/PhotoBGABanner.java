/*
 * A ViewPager whose built-in adapter pages through a list of ready-made views. setData swaps that
 * list and tells the adapter to rebuild its pages.
 */
package com.jalrero.megao.ui.mine.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo checker's pager: one page per given view, swiped through in order.
 */
public class PhotoBGABanner extends ViewPager {
    private final List<View> views = new ArrayList<>();

    public PhotoBGABanner(@NonNull Context context) {
        this(context, null);
    }

    public PhotoBGABanner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each page object is the view itself. That is why isViewFromObject compares by identity
        // and destroyItem can remove the object directly.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                // A view can have only one parent, so a view must not already be attached
                // elsewhere when its page is created.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning POSITION_NONE makes every existing page be destroyed and recreated on
                // notifyDataSetChanged, so views dropped from the list leave the pager.
                return POSITION_NONE;
            }
        });
    }

    public void setData(List<View> data) {
        views.clear();
        views.addAll(data);
        getAdapter().notifyDataSetChanged();
    }
}
