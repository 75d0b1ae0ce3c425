/*
 * Requests the user's level from the server and shows its description, name and icon, plus a list
 * of conditions for the next level. The top bar is transparent and sits under a custom status bar
 * area. The response is kept in levelBean, which the click handler for the two cards needs. The
 * privilege card opens the introduction screen with the whole response, and the rule card opens
 * grade_rule as web content. Until a response with data has arrived, the privilege card only shows
 * an error toast and the rule card does nothing.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiLevelBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.user.decoration.LevelCondictionDecoration;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

@Route(path = "/my/level")
public class MyLevelActivity extends VBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.tv_desc)
    TextView tvDes;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @BindView(R.id.ll_next_level)
    View llNextLevelLevel;

    @BindView(R.id.tv_next_level_tips)
    View tvNextLevelTips;

    @BindView(R.id.tv_level_name)
    TextView tvLevelName;


    /**
     * Filled from next_level; its item count decides whether the tips line stays visible.
     */
    private ConditionLevelAdapter levelAdapter;

    /**
     * Null until a response with non-empty data arrives; both card clicks check it.
     */
    ApiLevelBean levelBean;

    @Override
    public void initViews() {
        // The title and back button are white because the bar's background is set to transparent.
        mTopBar.getTitleView().setTextColor(getResources().getColor(R.color.config_color_white));
        mTopBar.setTitle(StringUtils.localize("我的等级"));
        mTopBar.setBackgroundResource(R.color.config_color_transparent);
        mTopBar.addColoredBackButton(R.color.config_color_white).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        levelAdapter = new ConditionLevelAdapter();
        recyclerView.addItemDecoration(new LevelCondictionDecoration());
        recyclerView.setAdapter(levelAdapter);
        requestLevel();
    }

    @OnClick({R.id.cv_level_power_introduction, R.id.cv_level_rule})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cv_level_power_introduction: {
                if (levelBean != null) {
                    // RouteNavigator receives the whole response, not just the privilege list.
                    RouteNavigator.getInstance().openLevelPowerIntroduction(levelBean);
                } else {
                    ToastUtils.showShort(StringUtils.localize("发生错误"));
                }
            }
            break;
            case R.id.cv_level_rule: {
                if (levelBean != null) {
                    RouteNavigator.getInstance().openWebviewContent(levelBean.data.grade_rule);
                }
            }
            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_level;
    }

    private void requestLevel() {
        // The dialog is hidden on both the error and success paths. An error leaves the layout
        // defaults in place and levelBean null.
        showLoadingDialog();
        ApiClient.getInstance().getLevel().subscribe(new ApiSubscriber<ApiLevelBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiLevelBean bean) {
                hideLoadingDialog();
                showLevelInfo(bean);
            }
        });
    }

    private void showLevelInfo(ApiLevelBean bean) {
        // A response without data is ignored entirely, so no view changes and levelBean is not
        // set.
        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.data)) {
            levelBean = bean;
            if (ObjectUtils.isNotEmpty(bean.data.desc)) {
                tvDes.setText(bean.data.desc);
            }
            // An empty or null next_level hides both the tips and the whole next-level section.
            if (ObjectUtils.isNotEmpty(bean.data.next_level)) {
                levelAdapter.setNewData(bean.data.next_level);
                // Example: next_level with one entry gives size 1, which is below 2, so only
                // tvNextLevelTips is hidden. With two or more entries both stay visible.
                if(levelAdapter.getData().size()<2){
                    tvNextLevelTips.setVisibility(View.GONE);
                }
            }else {
                tvNextLevelTips.setVisibility(View.GONE);
                llNextLevelLevel.setVisibility(View.GONE);
            }

            // Unlike the avatar and QR code loads on the invite screen, this load sets no
            // placeholder or error drawable.
            if (ObjectUtils.isNotEmpty(bean.data.icon_url)) {
                ImageLoader.create(this)
                        .setUrl(bean.data.icon_url)
                        .loadInto(ivLevel);
            }
            if (ObjectUtils.isNotEmpty(bean.data.name)) {
                tvLevelName.setText(bean.data.name);
            }
        }
    }

    @Override
    public void preInit() {
        super.preInit();
        // status_bar is the view that ImmersionBar sizes to the status bar height.
        // statusBarDarkFont(false) keeps light status icons to suit the white top bar items, and
        // keyboardEnable lets the layout adjust when the soft keyboard opens.
        immersionBar = ImmersionBar.with(this).
                statusBarView(R.id.status_bar)
                .keyboardEnable(true)
                .statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
