/*
 * Shows one category tab of the merchant school as a two-column grid of courses, paged through a
 * refresh layout. initParams reads the category id and tab title from the arguments before
 * initView builds the grid and asks the presenter for page one. Refresh and load-more both change
 * the inherited page counter, and showCourses reads that counter to replace the list on page 1 and
 * append to it on later pages. Tapping a course writes the tab title onto it; a skip type 1 course
 * first has its detail fetched, and the course then goes to the host's openSkipTarget, but only
 * when the host is a MerchantSchoolActivity.
 */
package com.jalrero.megao.ui.mine.merchantschool.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrero.megao.R;
import com.jalrero.megao.base.fragment.MvpRefreshFragment;
import com.jalrero.megao.entity.school.ApiCourseDetailBean;
import com.jalrero.megao.entity.school.ApiCourseListBean;
import com.jalrero.megao.ui.mine.merchantschool.adapter.MerchantSchoolAdapter;
import com.jalrero.megao.ui.mine.school.presenter.MerchantCoursePresenter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 商家学堂单个界面
 */
public class CourseFragment extends MvpRefreshFragment<MerchantCoursePresenter> implements MerchantCourseView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private MerchantSchoolAdapter adapter;
    private String categoryId;
    private String tabTitle;

    public CourseFragment() {
    }

    /**
     * The category id drives every list request, and the tab title is copied onto each course the
     * user taps. Both go into the arguments, so a fragment the system makes again through the empty
     * constructor gets them back in initParams.
     */
    public CourseFragment(String categoryId, String tabTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("key_flag_id", categoryId);
        bundle.putString("key_flag_title", tabTitle);
        setArguments(bundle);
    }

    @Override
    public void initParams() {
        super.initParams();
        // Without arguments both fields stay null, and the first list request is sent with a null
        // category.
        if (getArguments() != null) {
            categoryId = getArguments().getString("key_flag_id");
            tabTitle = getArguments().getString("key_flag_title");
        }
    }

    @Override
    protected MerchantCoursePresenter createPresenter() {
        return new MerchantCoursePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_course_school;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even adapter positions fall in the left column and odd ones in the right, so
                // each card gets 15dp on its outer edge and 6dp toward its neighbour; for example,
                // position 3 gets 6dp on the left and 15dp on the right.
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = DensityUtil.dp2px(10);
                if (position % 2 == 0) {
                    outRect.left = DensityUtil.dp2px(15);
                    outRect.right = DensityUtil.dp2px(6);
                } else {
                    outRect.right = DensityUtil.dp2px(15);
                    outRect.left = DensityUtil.dp2px(6);
                }

                // Only the first row, positions 0 and 1, gets a top margin, which matches the 10dp
                // gap left below every card.
                if (position == 0 || position == 1) {
                    outRect.top = DensityUtil.dp2px(10);
                }
            }
        });

        // The adapter starts empty; the first showCourses call fills it.
        adapter = new MerchantSchoolAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MerchantSchoolAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ApiCourseListBean.Data data) {
                // The title is written onto the list item object itself, so openSkipTarget can
                // show it as the page title.
                data.title = tabTitle;
                // For type 1 the detail request supplies the content field that the web view
                // shows, and showCourseDetail continues the flow once it arrives.
                if (data.skip_type == 1) {
                    presenter.loadCourseDetail(data.id, data);
                } else if (getActivity() instanceof MerchantSchoolActivity) {
                    ((MerchantSchoolActivity) getActivity()).openSkipTarget(data, data.id);
                }
            }
        });

        presenter.loadCourseList(page, categoryId);
    }

    @Override
    public void showCourses(List<ApiCourseListBean.Data> courses) {
        // Page 1 means a first load or a pull-to-refresh, so the old rows are dropped; any later
        // page comes from load-more and is appended.
        if (page == 1) {
            adapter.replaceData(courses);
        } else
            adapter.appendData(courses);
    }

    @Override
    public void showCourseDetail(ApiCourseDetailBean.Data detailDate, ApiCourseListBean.Data data) {
        // Copies the detail's content onto the tapped list item so that the type 1 case in
        // openSkipTarget has something to show.
        data.content = detailDate.content; //补充webContent信息
        if (getActivity() instanceof MerchantSchoolActivity) {
            ((MerchantSchoolActivity) getActivity()).openSkipTarget(data, data.id);
        }
    }

    @Override
    public void onRefresh() {
        // The counter is reset to 1 before the request so that showCourses replaces the rows
        // instead of appending to them.
        page = 1;
        presenter.loadCourseList(page, categoryId);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, so the reply arrives with page above 1 and
        // is appended.
        presenter.loadCourseList(++page, categoryId);
    }

}
