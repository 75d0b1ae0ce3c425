package com.jalrero.megao.weiget.banner;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * The app's BGABanner, declared by class name in layouts.
 */
public class BGAMegoBanner extends BGABanner {

    public BGAMegoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
