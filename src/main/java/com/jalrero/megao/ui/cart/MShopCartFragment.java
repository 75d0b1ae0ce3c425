/*
 * Cart tab that hosts cart pages in a ViewPager, with only NormalShopCartFragment added in
 * initView, under an immersive status bar. The edit button flips an editing flag and sends it to
 * every page implementing BoolCallback. initData sets up the status bar and records login state.
 * When the fragment is shown again it reapplies the status bar and refreshes the pager only if
 * login state changed since the last check.
 */
package com.jalrero.megao.ui.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.base.fragment.BaseFragment;
import com.jalrero.megao.callback.BoolCallback;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.adapter.CartFragmentViewpagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MShopCartFragment extends BaseFragment{
    /**
     * Key for the stored status bar setup, so onHiddenChanged can reapply it after other screens
     * changed the bar.
     */
    private final String immersionTag = "MShopCartFragment";

    @BindView(R.id.tv_edit)
    TextView editTv;

    @BindView(R.id.iv_back)
    ImageView backIv;

    @BindView(R.id.fl_container)
    View containerFl;

    @BindView(R.id.vp_cart)
    ViewPager viewpager;

    private CartFragmentViewpagerAdapter pagerAdapter;

    @BindView(R.id.tv_title)
    TextView titleTv;

    private ImmersionBar immersionBar;

    /**
     * Last seen login state, compared each time the fragment is shown.
     */
    private boolean loggedIn = false;
    private boolean editing = false;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private StorehouseShopCartFragment storehouseFragment;
    @Override
    public int getLayoutId() {
        return R.layout.mfragment_cart_two;
    }

    @OnClick({R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_edit:
                // Each tap flips the mode; the button reads "完成" while editing and "编辑商品"
                // otherwise.
                editing = !editing;
                if (editing) {
                    editTv.setText("完成");
                } else {
                    editTv.setText("编辑商品");
                }

                int count = fragments.size();
                for (int i = 0; i < count; i++) {
                    Fragment fragment = fragments.get(i);
                    // Pages without BoolCallback are skipped, so only those pages learn the new
                    // mode.
                    if (fragment instanceof BoolCallback) {
                        ((BoolCallback) fragment).onResult(editing);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // containerFl is adjusted as the title bar so the header clears the status bar, with dark
        // status bar text.
        immersionBar = ImmersionBar.with(this)
                .titleBar(containerFl)
                .statusBarDarkFont(true, 0.2f)
                .addTag(immersionTag);
        immersionBar.init();

        // Baseline for the change check in onHiddenChanged.
        loggedIn = MegouApplication.isLoggedIn();
    }

    @Override
    public void initView() {



        fragments.add(new NormalShopCartFragment());

        refreshViewPager();

    }

    private void refreshViewPager() {
        // With more than one page, the storehouse page is dropped before the adapter refreshes.
        if (fragments.size() > 1 && storehouseFragment != null) {
            fragments.remove(storehouseFragment);
        }
        titleTv.setVisibility(View.VISIBLE);

        // The adapter is created once; later calls only notify it, reusing the same child fragment
        // manager.
        if (pagerAdapter == null) {
            pagerAdapter = new CartFragmentViewpagerAdapter(getChildFragmentManager(), fragments, null);
            viewpager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public void refreshNormalFragments() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof NormalShopCartFragment) {
                ((NormalShopCartFragment) fragment).scrollToTop();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Only runs once initData has stored the tagged setup, and the login check is nested
            // inside, so it too waits for that.
            if (immersionBar != null && immersionBar.getTag(immersionTag) != null) {
                immersionBar.getTag(immersionTag).init();

                boolean newLogin = MegouApplication.isLoggedIn();
                // Only a change in login state rebuilds the pager.
                if (loggedIn != newLogin) {
                    loggedIn = newLogin;

                    refreshViewPager();
                }
            }
        }
    }
}
