/*
 * Shows collected goods with pull-to-refresh and load-more paging, and lets the user remove one.
 * Each list request carries the page number; showCollectList replaces rows for page 1 and appends
 * them otherwise, then ends or continues load-more. A failed load-more rolls the page counter
 * back, so the next attempt asks for the same page. Removing an item asks for confirmation, sends
 * a cancel request and removes the row on success.
 */
package com.jalrero.megao.module.collect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.EmptyViewHelper;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiCollectJoinOrCancelBean;
import com.jalrero.megao.bean.api.ApiSingleCollectBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.weiget.ConfirmDialog;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SingleCollectActivity extends BaseActivity {


    /**
     * These fields are package-private because the generated binder assigns them directly from the
     * same package.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    private SingleCollectAdapter adapter;
    private ConfirmDialog confirmDialog;
    @BindView(R.id.ptr)
    CustomPtrLayout ptr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_collect;
    }

    /**
     * Current page; load-more increments it before requesting, onRefresh resets it to 1, and a
     * failed load-more may roll it back.
     */
    int page =1;
    @Override
    public void initPage() {
        showLoading();
        loadCollectList(page);
        initRecyclerView();
        initPtrLayout(ptr);
    }
    @Override
    public void onRefresh() {
        page =1;
        loadCollectList(page);
    }

    private void initRecyclerView() {
        adapter = new SingleCollectAdapter(R.layout.rv_single_collect_item,null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        //列表加载更多
        adapter.setLoadMoreView(getLoadMoreView());
        // Load-more stays enabled; showCollectList calls loadMoreEnd when a short page shows the
        // last page was reached.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is incremented first, so the request and any rollback in onFail refer
                // to the same number.
                page++;
                loadCollectList(page);
            }
        });
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
                // The navigation type here is the fixed "goods"; only the id comes from the item.
                Navigator.navigate(SingleCollectActivity.this, "goods", UrlUtils.formatId(bean.getGoods_url().getId()),"");
            }
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                final RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
                switch (view.getId()){
                    // Only iv_like is handled; clicks on any other registered child view fall
                    // through the switch.
                    case R.id.iv_like:
                        confirmDialog = new ConfirmDialog(SingleCollectActivity.this, R.style.Customdialog, "", getString(R.string.dialog_collect_goods_detele),
                                new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The row stays until cancelCollect's request succeeds;
                                        // dismissing the dialog does not wait for it.
                                        cancelCollect(adapter, position, bean);
                                        confirmDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {
                                        confirmDialog.dismiss();
                                    }
                                },getString(R.string.ok),getString(R.string.cancel));
                        confirmDialog.show();
                        break;
                }
            }
        });
    }

    //加载单品数据
    private void loadCollectList(final int page){
        // The parameter page shadows the field; callbacks use the requested page and reach the
        // field only through SingleCollectActivity.this.page.
        subscriptions.add(ApiWrapper.getInstance().getSingleCollectData(buildCollectListUrl(page)).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object baseResult) {
                onListLoaded((List<RxGoodBean>) baseResult);
            }
            public void onListLoaded(List<RxGoodBean> list){
                hideLoading();
                showContent();
                showCollectList(list,page);
            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                super.onFail(e);
                hideLoading();
                // Suppose page 3 fails while the field is still 3: it drops to 2, so the next
                // load-more asks for 3 again. If a refresh already reset the field to 1, it is
                // left alone. loadMoreFail keeps the existing rows, and return skips the error
                // screen.
                if (page > 1) {
                    if (SingleCollectActivity.this.page == page) {
                        SingleCollectActivity.this.page--;
                    }
                    adapter.loadMoreFail();
                    return;
                }
                // Only a failed first page reaches here, showing the error state and the empty
                // goods view.
                showError();
                EmptyViewHelper.showEmptyView(adapter,rv,SingleCollectActivity.this,getString(R.string.null_single),R.mipmap.null_single);
            }
        }));
    }
    private void showCollectList(List<RxGoodBean> list,int page){
        // A null or empty result shows the empty view; an empty list still replaces the data,
        // while null leaves the adapter as it was.
        if (list == null || list.size() == 0){
            EmptyViewHelper.showEmptyView(adapter,rv,this,getString(R.string.null_single),R.mipmap.null_single);
        }
        if (list != null) {
            // Page 1 replaces all rows, as after a refresh; later pages append to them.
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // 15 matches maxperpage in buildCollectListUrl: 15 rows call loadMoreComplete so
            // paging can continue, while fewer, e.g. 7, call loadMoreEnd.
            if (list.size() < 15) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }
    private void cancelCollect(final BaseQuickAdapter adapter, final int position, RxGoodBean bean) {
        subscriptions.add(ApiWrapper.getInstance().getString(buildCancelUrl(bean.getGoods_id())).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object baseResult) {
                onCancelSuccess((String) baseResult);
            }
            public void onCancelSuccess(String s){
                // position was captured when the row was tapped and is used as the index to
                // remove.
                adapter.remove(position);
                showToast(R.string.cancle_collect_suceess);
                // After the last row is removed, the empty goods view replaces the list.
                if (adapter.getData().size() == 0){
                    EmptyViewHelper.showEmptyView(adapter,rv,SingleCollectActivity.this,getString(R.string.null_single),R.mipmap.null_single);
                }
            }
        }));
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Builds the list request with type "collect_list", inner type "goods", the token, the page
     * number and a size of 15. It serializes the bean to JSON and passes it through
     * UrlUtils.encodeParams and StringEncoder.encode.
     */
    private String buildCollectListUrl(int pageNumber) {
        ApiSingleCollectBean goodurl = new ApiSingleCollectBean();
        goodurl.setType("collect_list");
        ApiSingleCollectBean.CollectList goodlist = new ApiSingleCollectBean.CollectList();
        goodlist.setType("goods");
        goodlist.setToken(MyApplication.getToken());
        goodlist.setPages(String.valueOf(pageNumber));
        goodlist.setMaxperpage(String.valueOf(15));
        goodurl.setCollect_list(goodlist);
        String result = getGson().toJson(goodurl);
        Log.i(TAG, "getDataUrlCode");
        return StringEncoder.encode(UrlUtils.encodeParams(result));
    }

    /**
     * Builds the cancel request with type "collect", inner type "goods", the token, a one-element
     * list holding the given goods id and value "0". It is encoded the same way as the list
     * request.
     */
    private String buildCancelUrl(String brandId) {
        ApiCollectJoinOrCancelBean goodurl = new ApiCollectJoinOrCancelBean();
        goodurl.setType("collect");
        ApiCollectJoinOrCancelBean.Collect goodlist = new ApiCollectJoinOrCancelBean.Collect();
        goodlist.setType("goods");
        goodlist.setToken(MyApplication.getToken());
        List<String> list = new ArrayList<String>();
        list.add(brandId);
        goodlist.setGb_id(list);
        goodlist.setValue("0");
        goodurl.setCollect(goodlist);
        String result = getGson().toJson(goodurl);
        Log.i(TAG, "getCancelGoodUrlCode");
        return StringEncoder.encode(UrlUtils.encodeParams(result));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This page start pairs with the page end in onPause under the same name, "CollectGoods".
        MobclickAgent.onPageStart("CollectGoods");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectGoods");
        MobclickAgent.onPause(this);
    }
}
