/*
 * Shows the contact screen with an underlined toolbar title. It closes on the back icon and opens
 * LeaveWordActivity when the view with id tv_title is tapped. Page start and end are reported to
 * MobclickAgent on resume and pause.
 */
package com.jalrero.megao.module.setting;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ContactWeActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initViews() {
        tvTitle.setText("联系我们");
        // setFlags replaces all paint flags rather than adding to them, so the existing flags
        // on this paint are combined with the underline flag.
        tvTitle.getPaint().setFlags(tvTitle.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "ContactWe" must be the same name in onPageStart and onPageEnd so the two analytics
        // calls pair up.
        MobclickAgent.onPageStart("ContactWe");
        MobclickAgent.onResume(ContactWeActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ContactWe");
        MobclickAgent.onPause(ContactWeActivity.this);
    }

    /**
     * R.id.tv_title is a different id from R.id.tv_toolbar_title, which is bound to tvTitle. The
     * underline in initViews is applied to tvTitle, while this click handler reacts to the
     * tv_title view.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_title:
                startActivity(new Intent(this, LeaveWordActivity.class));
                break;
        }
    }
}
