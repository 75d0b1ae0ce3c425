package com.jalrero.megao.ui.mine.school.model;

import androidx.fragment.app.Fragment;

import com.jalrero.megao.entity.school.ApiSchoolAdvertBean;

import java.util.ArrayList;

/**
 * 大学 学校界面组合model
 */
public class SchoolPageModel {

    /**
     * tabLayout界面
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 广告栏
     */
    public ApiSchoolAdvertBean.Data advert;
}
