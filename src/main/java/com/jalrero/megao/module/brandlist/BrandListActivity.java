/*
 * Hosts a BrandFragment in its container and decides where back navigation leads. When the intent
 * flag isSetTask is true, the back icon and the hardware back key both open the main screen and
 * finish this activity. Otherwise both use the normal back handling.
 */
package com.jalrero.megao.module.brandlist;

import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.module.classify.BrandFragment;
import com.jalrero.megao.utils.Navigator;

public class BrandListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private BrandFragment brandFragment;

    /**
     * The true initializer only lasts until initViews overwrites it; an intent without the extra
     * yields false.
     */
    private boolean fromTask = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_communication;
    }

    @Override
    public void initViews() {
        // fromTask takes the value of the extra
        fromTask = getIntent().getBooleanExtra("isSetTask", false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        brandFragment = new BrandFragment();
        transaction.add(R.id.fragment_container, brandFragment);
        transaction.commit();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Uses the same branch as the back key in onKeyDown, so the icon and the key always behave
        // alike.
        if (fromTask) {
            Navigator.toMain(this);
            finish();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromTask) {
                Navigator.toMain(this);
                finish();
            } else {
                onBackPressed();
            }
            // The back key is handled here and false is returned without calling super.onKeyDown,
            // so only other keys reach the default handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
