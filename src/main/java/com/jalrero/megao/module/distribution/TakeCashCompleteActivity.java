/*
 * Confirms a submitted bank withdrawal request. The complete button moves on through
 * Navigator.toAfterTakeCashComplete and then calls finish, so this screen is closed after leaving.
 */
package com.jalrero.megao.module.distribution;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.utils.Navigator;

/**
 * 提现到银行卡 申请完成
 */
public class TakeCashCompleteActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_cash_complete;
    }

    @Override
    public void initViews() {
        tvToolbarTitle.setText(R.string.take_cash_complete);
    }


    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        Navigator.toAfterTakeCashComplete(this);
        finish();
    }
}
