/*
 * Shows FashionInfoFragment inside the shared fragment layout, below a toolbar titled for fashion
 * news. initViews reads the isSetTask flag from the launching intent and looks up any fragment
 * already attached under this class's simple name. onResume creates and adds a new fragment only
 * when that lookup found nothing, and passes all intent extras along as the fragment's arguments.
 * The toolbar's left icon and the hardware back key follow the same rule: when isSetTask is true
 * they open the main screen and finish, and otherwise they fall back to normal back handling.
 */
package com.jalrero.megao.module.institute;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.module.fashion.FashionInfoFragment;
import com.jalrero.megao.utils.Navigator;

/**
 * 时尚资讯
 */
public class JalreRoInstituteActivity extends BaseActivity {

    /**
     * The fragment is attached under this tag. After the activity is recreated, findFragmentByTag
     * returns the restored fragment, so a second copy is not added to the container.
     */
    public final String tag = JalreRoInstituteActivity.class.getSimpleName();

    @BindView(R.id.tv_toolbar_title)
    TextView tv;

    private Fragment fragment;
    private boolean isSetTask = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initViews() {
        tv.setText("时尚资讯");

        // The flag is false when the extra is absent. It decides whether leaving this screen goes
        // to the main screen or to the previous one.
        isSetTask = getIntent().getBooleanExtra("isSetTask",false);

        fragment = getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the screen. The add happens only on the first pass,
        // while show is applied each time.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = new FashionInfoFragment();
            Intent intent = getIntent();
            if (intent != null) {
                Bundle b = intent.getExtras();
                if (fragment != null)
                    fragment.setArguments(b);
            }
            transaction.add(R.id.fl_container, fragment, tag);
        }
        transaction.show(fragment);
        // commitAllowingStateLoss does not throw when the activity's state has already been saved,
        // which a plain commit would do.
        transaction.commitAllowingStateLoss();

    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // A launch flagged with isSetTask is sent to the main screen instead of being
                // popped.
                if (isSetTask) {
                    Navigator.toMain(JalreRoInstituteActivity.this);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (isSetTask) {
                    Navigator.toMain(JalreRoInstituteActivity.this);
                    finish();
                    finish();
                } else {
                    onBackPressed();
                }
                // The back key is handled in both branches, so the superclass handler is reached
                // only for other keys.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
