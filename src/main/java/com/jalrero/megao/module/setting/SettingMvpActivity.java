/*
 * Settings screen that attaches its presenter to this view and its model, then copies the "head",
 * "name" and "modifyname" intent extras into fields during init.
 */
package com.jalrero.megao.module.setting;

import com.jalrero.megao.R;
import com.jalrero.megao.base.mvp.BaseMvpActivity;

public class SettingMvpActivity extends BaseMvpActivity<SettingPresenter, SettingModel> implements SettingContract.SettingView {


    private String headUrl = "";
    private String nickName = "";
    private String modifyName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void init() {
        readIntentExtras();
    }

    private void readIntentExtras() {
        // getStringExtra returns null for an absent extra, so these fields can become null despite
        // their "" initial values.
        headUrl = getIntent().getStringExtra("head");
        nickName = getIntent().getStringExtra("name");
        modifyName = getIntent().getStringExtra("modifyname");
    }


}
