/*
 * Shows a static description page whose text comes from the about_jalrero string resource. It
 * reports page start and end to MobclickAgent as the activity resumes and pauses.
 */
package com.jalrero.megao.module.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class AboutMeiStringActivity extends BaseActivity {

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_jalrero;
    }

    @Override
    public void initViews() {
        tvTitle.setText("关于 JALRERO");
        // The description is prefixed with two full-width spaces before the resource text.
        tvDes.setText("　　" + getResources().getString(R.string.about_jalrero));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics calls
        // pair up.
        MobclickAgent.onPageStart("AboutJalreRo");
        MobclickAgent.onResume(AboutMeiStringActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutJalreRo");
        MobclickAgent.onPause(AboutMeiStringActivity.this);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        onBackPressed();
    }
}
