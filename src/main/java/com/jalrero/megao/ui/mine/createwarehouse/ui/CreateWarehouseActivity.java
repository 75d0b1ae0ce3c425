/*
 * Lists warehouse goods page by page through WarehouseListPresenter, with the refresh and
 * load-more behaviour of MvpRefreshActivity. initParams stores the optional name filter in a
 * shared params map. Every request goes through pageParams, which writes the current page into
 * that same map, so the filter travels with every page. The presenter answers with
 * showWarehouseUpdate to replace the rows or showWarehouseList to append them, and
 * showWarehouseItem reveals a banner. Tapping a row opens that goods' details in warehouse mode,
 * and the top bar's right button opens the storehouse cart.
 */
package com.jalrero.megao.ui.mine.createwarehouse.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.goods.GoodsFilterColumn;
import com.jalrero.megao.entity.warehouse.ApiWareHouseListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.cart.ShopCartActivity;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.ui.mine.createwarehouse.adapter.WarehouseGoodsAdapter;
import com.jalrero.megao.ui.mine.createwarehouse.presenter.WarehouseListPresenter;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 建仓: the goods a store can stock its cloud warehouse with, searched by the name it was opened
 * with. A goods opens its warehouse details, where it goes into the storehouse cart; the top bar
 * leads to that cart.
 */
@Route(path = RouteNavigator.CREATE_WAREHOUSE)
public class CreateWarehouseActivity extends MvpRefreshActivity<WarehouseListPresenter> implements CreateWarehouseView {

    private ImageView bannerIv;

    private final WarehouseGoodsAdapter adapter = new WarehouseGoodsAdapter();
    /**
     * Reused for every request: name is set at most once, in initParams, and page is overwritten
     * before each call.
     */
    private final Map<String, String> params = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_warehouse;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getContentViewId() {
        return R.id.recyclerview;
    }

    @Override
    public void initParams() {
        String name = getIntent().getStringExtra("key_flag_name");
        // A missing or empty name adds no name key, so the list is not filtered.
        if (!TextUtils.isEmpty(name)) params.put("name", name);
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        bannerIv = findViewById(R.id.iv_banner);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        topBar.setTitle(R.string.create_warehouse_title);
        topBar.addBackButton().setOnClickListener(v -> onBackPressed());
        topBar.addRightTextButton(R.string.create_warehouse_cart)
                .setOnClickListener(v -> RouteNavigator.getInstance().openShopCart(ShopCartActivity.TYPE_STOREHOUSE));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                RouteNavigator.getInstance().openShopGoodsDetailsWithType(adapter.getItem(position).id, GoodsDetailsActivity.TYPE_WAREHOUSE));
        // The notice and the first page are requested together. The first page passes true, while
        // refresh and load-more pass false.
        presenter.loadWarehouseNotice();
        presenter.loadWarehouses(true, page, pageParams());
    }

    private Map<String, String> pageParams() {
        // Written just before each request: after two load-mores page is 3, so the map carries
        // page 3.
        params.put("page", String.valueOf(page));
        return params;
    }

    @Override
    protected WarehouseListPresenter createPresenter() {
        return new WarehouseListPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Refresh starts paging over from page 1 and resets the base class's load-more state.
        page = 1;
        resetLoadMore();
        presenter.loadWarehouses(false, page, pageParams());
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so the first load-more asks for page 2.
        page++;
        presenter.loadWarehouses(false, page, pageParams());
    }

    @Override
    public void showWarehouseList(List<ApiWareHouseListBean.Data> data) {
        // Appends the rows, which is how load-more results are added.
        adapter.addData(data);
    }

    @Override
    public void showWarehouseUpdate(List<ApiWareHouseListBean.Data> data) {
        // Shows the content and replaces every row, which is how refreshed results arrive.
        showContent();
        adapter.setNewData(data);
    }

    @Override
    public void showWarehouseItem(ApiWareHouseListBean.DataItem item) {
        // The banner is made visible only here, when an item arrives, and then loads that item's
        // banner url.
        bannerIv.setVisibility(View.VISIBLE);
        ImageLoader.create(this).setUrl(item.banner).loadInto(bannerIv);
    }

    @Override
    public void onCreateSuccess() {
        // A successful create closes the screen.
        finish();
    }

    /** The filter columns are not offered on this screen. */
    @Override
    public void showFilterColumns(List<GoodsFilterColumn> data) {
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
