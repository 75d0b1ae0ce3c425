/*
 * Shows a server-configured page as a pull-to-refresh list that loads more as it scrolls. The page
 * id and the isSetTask flag come from the launching intent. loadPage fetches one page of controls
 * for that id through ApiWrapper; on success it sets the toolbar title, buildItems turns each
 * control into a typed HomeItem, and showItems hands the batch to the adapter. The field pageNo is
 * shared by three paths: refresh resets it to 1, load-more increments it, and a load-more failure
 * steps it back. When isSetTask is true, both the toolbar back icon and the back key open the main
 * screen and finish this one instead of a plain back.
 */
package com.jalrero.megao.module.page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxHomeDataBean;
import com.jalrero.megao.bean.rx.RxPageListBean;
import com.jalrero.megao.module.home.HomeItem;
import com.jalrero.megao.module.home.HomeRcyAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面
 */

public class PageActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    /**
     * Created with no data in setupRecycler; showItems replaces its data on page 1 and appends to
     * it on later pages.
     */
    private HomeRcyAdapter adapter;


    /**
     * Number of the page most recently requested: 1 means a refresh that replaces the list, and 2
     * or more means load-more.
     */
    private int pageNo = 1;
    private String pageId = "";
    /**
     * Read from the intent; when true, leaving this screen opens the main screen rather than
     * returning to the previous one.
     */
    private boolean isSetTask = false;


    @Override
    public void initViews() {
        // Both the success and the failure callback of loadPage close this dialog.
        showLoadingDialog();
        pageId = getIntent().getStringExtra("page_id");
        isSetTask = getIntent().getBooleanExtra("isSetTask",false);
        // The adapter must exist before the first request, because the response is written into
        // it.
        setupRecycler();
        loadPage(pageNo);
        initPtrLayout(ptr);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showItems replace the list rather than append, and restarts
        // load-more numbering from this page.
        pageNo = 1;
        loadPage(pageNo);
    }

    private void setupRecycler() {
        adapter = new HomeRcyAdapter(null);
        rcy.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false));
        rcy.setAdapter(adapter);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // Fires when the list is scrolled to its end and asks for the next page; for example,
        // after pages 1 and 2 have loaded, pageNo becomes 3.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadPage(pageNo);
        }, rcy);

    }

    //第一次请求是刷新，需要设置adapter的数据。。。page==1；大于等于2都是加载更多
    private void loadPage(int page) {
        ApiWrapper.getInstance().getHomeData("Page.pageInfo", pageId, page)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        updateView((RxHomeDataBean) o);
                    }

                    public void updateView(RxHomeDataBean bean) {
                        // Every success, including load-more, ends the refresh indicator and
                        // closes the loading dialog before the list is built.
                        PageActivity.this.onRefreshSucceed();
                        PageActivity.this.dismissLoadingDialog();
                        mTvTitle.setText(bean.getPage_name());
                        // page is the value this request was made with, so the response is applied
                        // as a refresh or as an append according to what was asked for.
                        buildItems(bean.getPage_list(), page);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        PageActivity.this.onRefreshEnd();
                        PageActivity.this.dismissLoadingDialog();
                        // Only load-more failures adjust paging; a failed refresh leaves the
                        // adapter's data untouched.
                        if (page > 1) {
                            // pageNo is stepped back only if no newer request has changed it, so
                            // the next load-more asks for the same page again; for example, a
                            // failed page 3 sets pageNo to 2, and the retry requests 3.
                            if (pageNo == page) {
                                pageNo--;
                            }
                            // Puts the load-more footer into its failed state.
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Maps each control to a HomeItem view type from its control_name and show_type, keeping the
     * server order. goodsList, brandList and customList map show_type 1 to 5 onto five consecutive
     * types, so brandList with show_type 3 becomes type 7; any other show_type, or an unknown
     * control_name, adds nothing. The two-form controls use the first type for show_type 1 and the
     * second for every other value. list must not be null.
     */
    private void buildItems(List<RxPageListBean> list, int page) {
        List<HomeItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getControl_name()) {
                case "goodsList":
                    switch (list.get(i).getShow_type()) {
                        case 1:
                            items.add(new HomeItem(0, list.get(i).getControl_data()));
                            break;
                        case 2:
                            items.add(new HomeItem(1, list.get(i).getControl_data()));
                            break;
                        case 3:
                            items.add(new HomeItem(2, list.get(i).getControl_data()));
                            break;
                        case 4:
                            items.add(new HomeItem(3, list.get(i).getControl_data()));
                            break;
                        case 5:
                            items.add(new HomeItem(4, list.get(i).getControl_data()));
                            break;
                    }
                    break;
                case "brandList":
                    switch (list.get(i).getShow_type()) {
                        case 1:
                            items.add(new HomeItem(5, list.get(i).getControl_data()));
                            break;
                        case 2:
                            items.add(new HomeItem(6, list.get(i).getControl_data()));
                            break;
                        case 3:
                            items.add(new HomeItem(7, list.get(i).getControl_data()));
                            break;
                        case 4:
                            items.add(new HomeItem(8, list.get(i).getControl_data()));
                            break;
                        case 5:
                            items.add(new HomeItem(9, list.get(i).getControl_data()));
                            break;
                    }
                    break;
                case "customList":
                    switch (list.get(i).getShow_type()) {
                        case 1:
                            items.add(new HomeItem(10, list.get(i).getControl_data()));
                            break;
                        case 2:
                            items.add(new HomeItem(11, list.get(i).getControl_data()));
                            break;
                        case 3:
                            items.add(new HomeItem(12, list.get(i).getControl_data()));
                            break;
                        case 4:
                            items.add(new HomeItem(13, list.get(i).getControl_data()));
                            break;
                        case 5:
                            items.add(new HomeItem(14, list.get(i).getControl_data()));
                            break;
                    }
                    break;
                // This switch has only a default branch, so every carousel becomes type 15
                // whatever its show_type.
                case "carousel"://轮播
                    switch (list.get(i).getShow_type()) {
                        default:
                            items.add(new HomeItem(15, list.get(i).getControl_data()));
                            break;
                    }
                    break;
                case "customShowcase":
                    if (list.get(i).getShow_type() == 1) {
                        items.add(new HomeItem(16, list.get(i).getControl_data()));
                    } else {
                        items.add(new HomeItem(17, list.get(i).getControl_data()));
                    }
                    break;
                case "customShowcase2":
                    if (list.get(i).getShow_type() == 1) {
                        items.add(new HomeItem(18, list.get(i).getControl_data()));
                    } else {
                        items.add(new HomeItem(19, list.get(i).getControl_data()));
                    }
                    break;
                case "seckill"://秒杀
                    switch (list.get(i).getShow_type()) {
                        default:
                            items.add(new HomeItem(20, list.get(i).getControl_data()));
                            break;
                    }
                    break;
                case "title"://标题
                    if (list.get(i).getShow_type() == 1) {
                        items.add(new HomeItem(21, list.get(i).getControl_data()));
                    } else {
                        items.add(new HomeItem(22, list.get(i).getControl_data()));
                    }
                    break;
                case "auxiliaryBlank"://辅助空白
                    if (list.get(i).getShow_type() == 1) {
                        items.add(new HomeItem(23, list.get(i).getControl_data()));
                    } else {
                        items.add(new HomeItem(24, list.get(i).getControl_data()));
                    }
                    break;
                case "articleList"://文章列表
                    if (list.get(i).getShow_type() == 1) {
                        items.add(new HomeItem(25, list.get(i).getControl_data()));
                    } else {
                        items.add(new HomeItem(26, list.get(i).getControl_data()));
                    }
                    break;
                // fashion, navHyBrid and dynamicImgInfo ignore show_type, and each always maps to
                // a single type.
                case "fashion"://流行时装
                    items.add(new HomeItem(27, list.get(i).getControl_data()));
                    break;
                case "navHyBrid":
                    items.add(new HomeItem(28, list.get(i).getControl_data()));
                    break;
                case "dynamicImgInfo":  // 动态图文信息
                    items.add(new HomeItem(29, list.get(i).getControl_data()));
                    break;
            }
        }
        // Called even when no control matched, so an empty batch still updates the load-more
        // state.
        showItems(items, page);
    }

    private void showItems(List<HomeItem> items, int page) {
        if (items == null) {
            return;
        }
        if (page == 1) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
        // A batch of fewer than 15 built items ends load-more. For example, 12 items shows the end
        // footer and no further pages are requested, while 15 or more keep load-more enabled.
        // Controls that buildItems dropped are not counted.
        if (items.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-view analytics under the name "page", paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("page");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("page");
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_page;
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        // With isSetTask, the main screen is opened and this one finished; otherwise this is a
        // normal back.
        if (isSetTask) {
            Navigator.toMain(this);
            this.finish();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled the same way as the toolbar icon, and super.onKeyDown is not
        // called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回
            if (isSetTask){
                Navigator.toMain(this);
                this.finish();
            }else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
