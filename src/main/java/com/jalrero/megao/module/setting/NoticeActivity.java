package com.jalrero.megao.module.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.umeng.a.c_2;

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
        // Paired with the calls in onPause() under the same "Notice" key. Keep both places
        // matching.
        c_2.a("Notice");
        c_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        c_2.b("Notice");
        c_2.a(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }
}
