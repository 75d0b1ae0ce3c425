/*
 * Shows a paged list of requests split into five tabs, with a search box and a banner. Each tab
 * holds a RequestCargoFragement made with a status value, and the titles are added in the same
 * order so that index i of both lists describes one tab. Searching stores the keyword, switches to
 * the first tab and passes the keyword to that tab's fragment. The banner comes from one API call
 * whose subscription is disposed in onDestroy. The list callbacks from RequestCargoListView do
 * nothing here; the list itself lives in the fragments.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.goodscargo.ApiRequestCargoListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.adapter.CartFragmentViewpagerAdapter;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.fragment.RequestCargoFragement;
import com.jalrero.megao.ui.mine.cargolist.presenter.CargoListPresenter;
import com.jalrero.megao.util.StringUtils;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen under an ARouter path, so navigation by that path string opens it.
 */
@Route(path = "/request/cargo")
public class RequestCargoActivity extends MvpActivity<CargoListPresenter>
        implements RequestCargoListView {

    @BindView(R.id.topbar)
    MUITopBar topBar;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.viewpager_goods)
    ViewPager viewPager;

    @BindView(R.id.et_search)
    EditText searchEt;

    @BindView(R.id.tv_search)
    TextView searchTv;

    private CartFragmentViewpagerAdapter fragmentAdapter;
    private List<Fragment> fragments;

    /**
     * Last submitted keyword. It starts empty, so selecting the first tab before any search writes
     * "" and places the cursor at position 0.
     */
    private String searchKeyword = "";

    private ImageView bannerIv;

    /**
     * Captured in onSubscribe so onDestroy can cancel an unfinished banner request; it stays null
     * if subscription never happened.
     */
    private Disposable bannerDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_cargo;
    }

    @Override
    public CargoListPresenter createPresenter() {
        return new CargoListPresenter(this);
    }

    @Override
    public void initViews() {
        topBar.setTitle(StringUtils.localize("幫買LIST"));
        topBar.addBackButton().setOnClickListener(this::onBackClicked);

        searchEt.setHint(StringUtils.localize("商品名称/品牌"));
        searchTv.setTextSize(15);
        searchTv.setTextColor(Color.parseColor("#333333"));
        searchTv.setVisibility(View.VISIBLE);

        searchEt.setOnEditorActionListener((textView, i, keyEvent) ->
                onSearchEditorAction(textView, i, keyEvent));

        // Looked up by hand rather than with @BindView, so no binding class covers it.
        bannerIv = (ImageView) findViewById(R.id.iv_banner_request_cargo);

        fragments = new ArrayList<>();
        // Order matters: the adapter pairs fragments.get(i) with titles.get(i), so adding or
        // moving a tab means changing both lists together.
        fragments.add(RequestCargoFragement.newInstance(RequestCargoFragement.STATUS_ALL));
        fragments.add(RequestCargoFragement.newInstance("1"));
        fragments.add(RequestCargoFragement.newInstance("2"));
        fragments.add(RequestCargoFragement.newInstance("3"));
        fragments.add(RequestCargoFragement.newInstance("4"));

        List<String> titles = new ArrayList<>();

        titles.add(StringUtils.localize("全部"));
        titles.add(StringUtils.localize("待审核"));
        titles.add(StringUtils.localize("待付款"));
        titles.add(StringUtils.localize("审核关闭"));
        titles.add(StringUtils.localize("已付款"));

        fragmentAdapter = new CartFragmentViewpagerAdapter(getSupportFragmentManager()
                , fragments, titles);

        viewPager.setAdapter(fragmentAdapter);
        // With five pages and a limit of 5, every page stays attached. This keeps the first-tab
        // fragment alive for search to find from any tab.
        viewPager.setOffscreenPageLimit(5);
        tablayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first tab receives searches, so only it shows the saved keyword. For a
                // saved keyword "abc", setSelection(3) puts the cursor after the last character.
                // Other tabs just clear the box and do not reset any fragment's search.
                if (position == 0) {
                    searchEt.setText(searchKeyword);
                    searchEt.setSelection(searchKeyword.length());
                } else {
                    searchEt.setText("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        loadBanner();
    }

    private void loadBanner() {
        // Only data.banner from the response is used, as the image URL; the rest of the list
        // payload is ignored. onApiError leaves the banner unchanged.
        ApiRepository.getInstance().getRequestCargoList(1, null, null).subscribe(new BaseObserver<ApiRequestCargoListBean>() {
            @Override
            public void onSuccess(ApiRequestCargoListBean apiRequestCargoListBean) {
                ImageLoader.create(RequestCargoActivity.this)
                        .setUrl(apiRequestCargoListBean.data.banner)
                        .loadInto(bannerIv);
            }

            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                bannerDisposable = d;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
        super.onDestroy();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent keyEvent) {

        // The search runs on the IME search action, or on the done action when a key event is
        // present. Returning false leaves the event unconsumed, so the editor's default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (actionId == EditorInfo.IME_ACTION_DONE
                && keyEvent != null)) {
            search(searchEt.getText().toString());
        }
        return false;
    }

    private void search(String key) {

        // The keyword is saved before the fragment lookup, so it is kept and shown on the first
        // tab even when no fragment is found.
        searchKeyword = key;

        // Fetches the page-0 fragment through the pager adapter helper. Only when it is a
        // RequestCargoFragement does the pager jump to tab 0 and pass the key along. The keyboard
        // is hidden in either case.
        Fragment fragment = BaseFragmentPagerAdapter.shownItem(viewPager, 0);
        if (fragment != null && fragment instanceof RequestCargoFragement) {
            viewPager.setCurrentItem(0);
            RequestCargoFragement requestCargoFragement = (RequestCargoFragement) fragment;
            requestCargoFragement.search(key);
        }

        hideKeyboard();
    }

    @Override
    public void showRequestCargoList(List<ApiRequestCargoListBean.Data> mCargoList) {

    }

    @Override
    public void appendRequestCargoList(List<ApiRequestCargoListBean.Data> mCargoList) {

    }

    @Override
    public void setRefreshEnabled(boolean isEnable) {

    }

    @Override
    public void setLoadMoreEnabled(boolean isEnable) {

    }

    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void onLoadMoreFinished() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSubmitResult(boolean isTRUE) {

    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onLoadMoreStarted() {

    }

    @Override
    public void onDeleteResult(boolean isTRUE) {

    }

    @Override
    public void onEmptyData() {

    }

    /**
     * Both ids are wired by the view binding class. A tap on tv_search runs the same search as the
     * IME action, and tv_add_cargo opens the add screen with two null arguments.
     */
    @OnClick({R.id.tv_add_cargo, R.id.tv_search})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.tv_add_cargo:
                RouteNavigator.getInstance().openAddCargo(null, null);
                break;
            case R.id.tv_search:
                search(searchEt.getText().toString());
                break;
            default:
                break;
        }
    }
}
