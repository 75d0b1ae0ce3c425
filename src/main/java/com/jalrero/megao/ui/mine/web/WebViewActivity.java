/*
 * Hosts a WebViewFragment in the fl_content container and passes the launching intent's extras to
 * it as arguments. initView reuses a fragment already registered under the tag, for example one
 * restored by the fragment manager, instead of adding a second copy. initData reads the flag that
 * makes back navigation also open MainActivity.
 */
package com.jalrero.megao.ui.mine.web;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.MainActivity;
import com.vit.arch.base.ui.VBaseA;

public class WebViewActivity extends VBaseA {
    private Fragment fragment;
    private String fragmentTag = "TAG_WEBVIEW_FRAGMENT";
    private boolean returnToMain = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        getIntent().getExtras();

        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by tag first prevents a duplicate fragment after the activity is
        // recreated.
        fragment = fm.findFragmentByTag(fragmentTag);

        if (fragment == null) {
            fragment = new WebViewFragment();
            if (getIntent() != null && getIntent().getExtras() != null) {
                fragment.setArguments(getIntent().getExtras());
            }
        }

        FragmentTransaction ft = fm.beginTransaction();
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_content, fragment, fragmentTag);
        }

        // No back-stack entry is added, so commitAllowingStateLoss returns a negative number and
        // the pending add or show runs immediately rather than later on the main thread.
        if (ft.commitAllowingStateLoss() < 0) {
            fm.executePendingTransactions();
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            returnToMain = getIntent().getBooleanExtra("key_flag_boolean", false);
        }
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before super.onBackPressed finishes this activity.
        if (returnToMain) {
            Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
            startActivity(intent);
        }

        super.onBackPressed();
    }

}
