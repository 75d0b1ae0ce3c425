package com.jalrero.megao.ui.home.adapter;

import android.content.Context;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.home.ApiHomeDataBean;

import java.util.List;

/**
 * 左二图右一图: entries 0 and 1 are stacked on the left, entry 2 fills the right half; bound as
 * LeftOneRightTwoAdapter binds its three images.
 */
public class LeftTwoRightOneAdapter extends LeftOneRightTwoAdapter {

    public LeftTwoRightOneAdapter(Context context, int viewType, List<ApiHomeDataBean.Details> datas) {
        super(context, R.layout.item_home_left_two_right_one, viewType, datas);
    }
}
