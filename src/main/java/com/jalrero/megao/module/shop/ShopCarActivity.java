/*
 * Hosts the shopping cart screen: initViews adds a new ShopCarFragment into the fl container, and
 * the toolbar's left icon acts as back.
 */
package com.jalrero.megao.module.shop;

import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;

public class ShopCarActivity extends BaseActivity {


    @BindView(R.id.fl)
    FrameLayout fl;
    private ShopCarFragment carFragment;

    @Override
    public void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        carFragment = new ShopCarFragment();
        // Every call adds another fragment to fl, so this must run only once per activity
        // instance.
        transaction.add(R.id.fl, carFragment);
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }


    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        onBackPressed();
    }
}
