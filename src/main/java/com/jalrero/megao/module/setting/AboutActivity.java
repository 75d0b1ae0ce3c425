/*
 * Shows the about screen with a fixed title and routes taps on its rows. Back closes the screen,
 * the logistics row opens a page through Navigator, and the other three rows start their own
 * activities.
 */
package com.jalrero.megao.module.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.utils.Navigator;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        tvTitle.setText("关于我们");
    }

    /**
     * This one method receives all five bound ids. An id that matches no case falls through and
     * does nothing.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.rl_logistics, R.id.rl_jalrero, R.id.rl_contact, R.id.rl_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_logistics:
                // Opens the page through Navigator with the key "logistics_explain" and the value
                // 2 rather than starting an activity directly.
                Navigator.openPage(AboutActivity.this, "logistics_explain", 2);
                break;
            case R.id.rl_jalrero:
                startActivity(new Intent(AboutActivity.this, AboutMeiStringActivity.class));
                break;
            case R.id.rl_contact:
                startActivity(new Intent(AboutActivity.this, ContactWeActivity.class));
                break;
            case R.id.rl_book:
                startActivity(new Intent(AboutActivity.this, NoticeActivity.class));
                break;
        }
    }


}
