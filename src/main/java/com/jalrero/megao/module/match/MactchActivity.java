/*
 * Shows a single MactchFragment below a toolbar whose title is set to "搭配". The fragment is found
 * by tag in initViews, or created in onResume with the launching intent's extras as its arguments,
 * and each resume commits a show for it.
 */
package com.jalrero.megao.module.match;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;

/**
 * 搭配
 */
public class MactchActivity extends BaseActivity {

    public final String TAG = MactchActivity.class.getSimpleName();

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initViews() {
        tvTitle.setText("搭配");
        // Looks up a fragment already restored under TAG, so recreating the activity does not add
        // a second copy.
        currentFragment = getSupportFragmentManager().findFragmentByTag(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added only once. Later resumes just show it, and commitAllowingStateLoss
        // lets the commit go through even after state has been saved.
        if (currentFragment == null) {
            currentFragment = new MactchFragment();
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (currentFragment != null) {
                    currentFragment.setArguments(bundle);
                }
            }
            ft.add(R.id.fl_container, currentFragment, TAG);
        }
        //展示fragment
        ft.show(currentFragment);
        ft.commitAllowingStateLoss();

    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        onBackPressed();
    }
}
