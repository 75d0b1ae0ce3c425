/*
 * Hosts a CategoryFragment in a screen whose toolbar is titled 分类, and the toolbar's left button
 * goes back. initViews looks for a fragment already added under TAG. onResume creates and adds one
 * only when none was found, passing the launching intent's extras as its arguments, and then shows
 * it.
 */
package com.jalrero.megao.module.classify;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;

public class CategoryActivity extends BaseActivity {
    public final String TAG = CategoryActivity.class.getSimpleName();
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initViews() {
        tvTitle.setText("分类");
        // A fragment found under TAG is reused, so onResume does not add a second copy into the
        // container.
        currentFragment = getSupportFragmentManager().findFragmentByTag(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (currentFragment == null) {
            currentFragment = new CategoryFragment();
            //设置参数
            Intent intent = getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (currentFragment != null) {
                    currentFragment.setArguments(extras);
                }
            }
            trans.add(R.id.fl_container, currentFragment, TAG);
        }
        trans.show(currentFragment);
        // Unlike commit, this does not throw if the activity has already saved its state.
        trans.commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        onBackPressed();
    }
}
