/*
 * Shows a notice screen whose layout comes from getLayoutId and whose title is fixed, and closes
 * it when the toolbar's left icon is clicked. It reports page start and end, plus resume and
 * pause, to Umeng analytics under the page name "Notice".
 */
package com.jalrero.megao.module.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;


    @Override
    public void initViews() {
        tvTitle.setText("消费者公告书");
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Notice");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Notice");
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }
}
