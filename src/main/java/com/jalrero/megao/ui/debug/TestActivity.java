/*
 * A screen on MvpActivity with an InitDataPresenter. When init data arrives, it parses a fixed
 * date string, keeps no result, and toasts the data's expires_time. Its one button routes clicks
 * through onViewClick to onChangeClicked.
 */
package com.jalrero.megao.ui.debug;

import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.init.InitDataBean;
import com.jalrero.megao.ui.debug.presenter.InitDataPresenter;
import com.jalrero.megao.ui.debug.view.InitDataView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TestActivity extends MvpActivity<InitDataPresenter> implements InitDataView {

    @BindView(R.id.btn_change)
    Button btn_change;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void loadData() {

    }

    @Override
    public InitDataPresenter createPresenter() {
        return new InitDataPresenter(this);
    }

    @Override
    public void  showInitData(InitDataBean dataBean) {
        {
            String sd = "2012-09-08 12:12:11";
            // A parse failure only prints a stack trace, and the toast below still runs.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                sdf.parse(sd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The toast's text is the expires_time field of the delivered bean.
        ToastUtils.showShort( dataBean.expires_time);
    }

    @OnClick({ R.id.btn_change})
    public void onViewClick(View id) {
        switch (id.getId()) {
            case R.id.btn_change:
                onChangeClicked();
                break;
        }

    }
    private void onChangeClicked() {
    }
}
