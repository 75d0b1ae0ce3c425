package com.jalrero.megao.module.main;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;

/**
 * Screen that only inflates activity_fix_main; initViews sets nothing up.
 */
public class FixMainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_main;
    }

    @Override
    public void initViews() {
    }
}
