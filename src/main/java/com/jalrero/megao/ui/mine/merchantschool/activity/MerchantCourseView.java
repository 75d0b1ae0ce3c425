/*
 * Callbacks a course list presenter uses to hand one page of courses, or a course's detail paired
 * with the item that was tapped, back to its screen.
 */
package com.jalrero.megao.ui.mine.merchantschool.activity;

import com.jalrero.megao.entity.school.ApiCourseDetailBean;
import com.jalrero.megao.entity.school.ApiCourseListBean;
import com.jalrero.megao.mvp.view.BaseListView;

import java.util.List;

public interface MerchantCourseView extends BaseListView {
    void showCourses(List<ApiCourseListBean.Data> data);

    void showCourseDetail(ApiCourseDetailBean.Data detailDate, ApiCourseListBean.Data data);
}
