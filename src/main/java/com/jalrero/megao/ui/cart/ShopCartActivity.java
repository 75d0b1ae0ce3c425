/*
 * Standalone cart screen reached by router path. It reads a cart type from the intent, sets the
 * top bar title, and shows either the storehouse cart or the normal cart fragment in the frame. A
 * right-side text button flips edit mode and passes the new state to the shown fragment's
 * onResult.
 */
package com.jalrero.megao.ui.cart;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 购物车Activity
 *
 */
@Route(path = "/shop/shopcart/shopcart")
public class ShopCartActivity extends VBaseA {
    @BindView(R.id.topbar)
    MUITopBar topBar;

    Fragment currentFragment;

    /**
     * Read from the "key_flag_integer_type" extra; any other value, such as 1 or a missing extra,
     * gives the normal cart.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_STOREHOUSE = 2;

    private int cartType;
    /**
     * Starts false, matching the initial "编辑商品" button text.
     */
    private boolean editMode = false;

    private TextView editButton;
    @Override
    public int getLayoutId() {
        return R.layout.include_simple_frame_layout;
    }

    @Override
    public void initParams() {

        // Without an intent cartType keeps its default 0, which equals TYPE_NORMAL.
        if (getIntent() != null) {
            cartType = getIntent().getIntExtra("key_flag_integer_type", TYPE_NORMAL);
        }

    }
    @Override
    public void initViews() {

        if(cartType == TYPE_STOREHOUSE){
            // Title text is passed through StringUtils.localize.
            topBar.setTitle(StringUtils.localize("建仓购物车"));
        }else {
            topBar.setTitle(StringUtils.localize("购物车"));
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));

        editButton = topBar.addRightTextButton("编辑商品");
        editButton.setOnClickListener(view1 -> onEditClicked(view1));

        // Created only if none exists, so a repeated initViews reuses the same fragment.
        if(currentFragment==null ){
            if(cartType == TYPE_STOREHOUSE){
                currentFragment= new StorehouseShopCartFragment();
            }else {
                currentFragment= new NormalShopCartFragment(); // 商品
            }

        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the frame held, so only one cart fragment is attached.
        transaction.replace(R.id.framelayout, currentFragment);
        // commit is asynchronous, so the fragment is not attached yet when initViews returns.
        transaction.commit();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onEditClicked(View view) {
        // 切换edit状态
        editMode = !editMode;

        // Each helper forwards only if the shown fragment has the matching class; otherwise only
        // the button text changes.
        if (cartType == TYPE_STOREHOUSE) {
            applyStorehouseEditMode();
        } else {
            applyNormalEditMode();
        }

        // Text follows the new mode: "完成" while editing.
        String text = editMode ? "完成" : "编辑商品";
        editButton.setText(text);
    }

    private void applyNormalEditMode() {
        Fragment fragment = currentFragment;

        if (fragment instanceof NormalShopCartFragment) {
            ((NormalShopCartFragment) fragment).onResult(editMode);
        }

    }

    private void applyStorehouseEditMode() {

        Fragment fragment = currentFragment;
        if (fragment instanceof StorehouseShopCartFragment) {
            ((StorehouseShopCartFragment) fragment).onResult(editMode);
        }

    }

    @Override
    protected boolean useButterKnife() {
        return true;
    }
}
