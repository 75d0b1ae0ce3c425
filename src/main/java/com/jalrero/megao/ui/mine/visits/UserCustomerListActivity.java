/*
 * Customer-management screen that shows a top bar and two tabbed pages, visiting users and member
 * users, in a ViewPager tied to a tab segment. Tapping the question icon shows an explanation
 * dialog; the text is fetched from the API the first time and kept in explainText, so later taps
 * open the dialog straight away. The view fields are filled by the ButterKnife binding before
 * initView builds the pages.
 */
package com.jalrero.megao.ui.mine.visits;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.entity.ApiExplainBean;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.dialog.ExplainDialog;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.tab.MUITabSegment;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的=客户管理
 */
@Route(path = "/agency/visits/list")
public class UserCustomerListActivity extends VBaseA {
    /**
     * Used as the title of the explanation dialog.
     */
    private final String title = "会员客户";


    private List<Fragment> fragments = new ArrayList<>();
    private List<String> fragmentTitles = new ArrayList<>();
    /**
     * Starts empty, which makes the first tap on the question icon load the text from the server.
     */
    private String explainText = "";

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.tabsegment)
    MUITabSegment tabsegment;

    /**
     * 视图容器
     */
    @BindView(R.id.viewpager_goods)
    ViewPager viewpager;

    @OnClick({R.id.iv_question})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_question) {
            loadExplain();
        }
    }

    private void loadExplain() {
        if (ObjectUtils.isNotEmpty(explainText)) {
            showExplainDialog();
            return;
        }
        // The loading indicator stays up until either callback hides it.
        showLoading();
        ApiClient.getInstance().getExplain().subscribe(new ApiSubscriber<ApiExplainBean>() {
            @Override
            public void handleApiError(ApiException e) {
                // Any API error only hides the loading indicator and shows a generic error toast;
                // explainText stays empty, so the next tap tries again.
                super.handleApiError(e);
                UserCustomerListActivity.this.hideLoading();
                UserCustomerListActivity.this.showToast(("发生错误"));
            }

            @Override
            public void onSuccess(ApiExplainBean apiExplainBean) {
                UserCustomerListActivity.this.hideLoading();
                // explainText is changed only when the response carries data; if it is still empty
                // afterwards the same error toast is shown instead of the dialog.
                if (ObjectUtils.isNotEmpty(apiExplainBean) && ObjectUtils.isNotEmpty(apiExplainBean.data)) {
                    explainText = apiExplainBean.data.explain;
                }
                if (ObjectUtils.isNotEmpty(explainText)) {
                    showExplainDialog();
                } else {
                    UserCustomerListActivity.this.showToast(("发生错误"));
                }
            }
        });
    }

    private void showExplainDialog() {
        // A new dialog is created on each call, using the title constant and the cached text.
        ExplainDialog explainDialog = new ExplainDialog(title, explainText);
        explainDialog.setDismissListener(new ExplainDialog.ExplainDismissListener() {
            @Override
            public void onDismiss(ExplainDialog dialog) {
                // Closing is handled by dismissing the dialog that reported it.
                dialog.dismiss();
            }
        }).show(getSupportFragmentManager(), TAG);

    }

    @Override
    public void initView() {
        // Titles and fragments are added in the same order, so index 0 is the visiting-users page
        // and index 1 the member page.
        fragmentTitles.add("到访用户");
        fragmentTitles.add("会员用户");

        fragments.add(new UserVisitsListFragment());
        fragments.add(new UserMemberListFragment());

        mTopBar.setTitle(StringUtils.localize("客户管理"));
        mTopBar.addLeftBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        BaseFragmentPagerAdapter baseFragmentAdapter = new BaseFragmentPagerAdapter(
                getSupportFragmentManager(),
                fragments,
                fragmentTitles
        );
        // A limit of 2 keeps both pages alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(2);// 预加载页数
        viewpager.setAdapter(baseFragmentAdapter);
        // Must run after the adapter is set, so the tab segment can take its tabs from the
        // adapter's page titles.
        tabsegment.setupWithViewPager(viewpager);   // 联动TabSegment和ViewPager
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_visits_list;
    }
}
