/*
 * Shows the user's collected pages in a pull-to-refresh list and lets them remove one. initPage
 * builds the adapter and requests page 1; the response goes through showCollectList, which
 * replaces or appends rows and tells the adapter whether more pages exist. Tapping a row navigates
 * by the item's page_url type and id; tapping its iv_like view asks for confirmation, then sends a
 * cancel request and removes the row on success. Each request is built from a bean serialized to
 * JSON, encoded, and its subscription added to the inherited subscriptions.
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
import com.jalrero.megao.bean.rx.RxCollectPageBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.weiget.ConfirmDialog;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CollectPageActivity extends BaseActivity {


    /**
     * The bound fields are package-private because the generated binder assigns them directly from
     * the same package.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CollectPageRvAdapter adapter;
    private ConfirmDialog confirmDialog;
    /**
     * Page number sent with the list request; onRefresh resets it to 1 before reloading.
     */
    private int page =1;
    @BindView(R.id.ptr)
    CustomPtrLayout ptr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_page;
    }

    @Override
    public void initPage() {
        // The loading state stays up until the list request succeeds or fails, since both
        // callbacks call hideLoading.
        showLoading();
        initRecyclerView();
        loadCollectList(page);
        initPtrLayout(ptr);
    }
    @Override
    public void onRefresh() {
        page =1;
        loadCollectList(page);
    }
    private void initRecyclerView() {
        adapter = new CollectPageRvAdapter(R.layout.rv_collect_page_item,null);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RxCollectPageBean> list = adapter.getData();
                Navigator.navigate(CollectPageActivity.this,list.get(position).getPage_url().getType(), UrlUtils.formatId(list.get(position).getPage_url().getId()),"");

            }
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                final RxCollectPageBean bean = (RxCollectPageBean) adapter.getData().get(position);
                // Only iv_like, the child view registered by CollectPageRvAdapter, is handled;
                // clicks on other child views are ignored.
                switch (view.getId()){
                    case R.id.iv_like:
                        // The dialog is kept in a field so its listener can dismiss it; each tap
                        // replaces it with a new dialog.
                        confirmDialog = new ConfirmDialog(CollectPageActivity.this, R.style.Customdialog, "", getString(R.string.dialog_collect_goods_detele),
                                new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The row is not removed here; cancelCollect removes it
                                        // only when the server call succeeds.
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

    //取消收藏
    private void cancelCollect(final BaseQuickAdapter adapter, final int position, RxCollectPageBean bean) {
        subscriptions.add(ApiWrapper.getInstance().getString(buildCancelUrl(bean.getPage_id())).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object baseResult) {
                onCancelSuccess((String) baseResult);
            }
            public void onCancelSuccess(String s){
                // position was captured when the row was tapped, and the row at that index is
                // removed.
                adapter.remove(position);
                showToast(R.string.cancle_collect_suceess);
                // Removing the last row leaves the adapter empty, so the empty view is shown in
                // its place.
                if (adapter.getData().size() == 0){
                    EmptyViewHelper.showEmptyView(adapter,rv,CollectPageActivity.this,getString(R.string.null_content),R.mipmap.null_content);
                }
            }
        }));
    }
    //加载收藏专题数据
    private void loadCollectList(final int page){
        // The callbacks read the final page argument, not the field, so each response is placed by
        // the page it asked for.
        subscriptions.add(ApiWrapper.getInstance().getCollectPageListData(buildCollectListUrl(page)).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object baseResult) {
                onListLoaded((List<RxCollectPageBean>) baseResult);
            }
            public void onListLoaded(List<RxCollectPageBean > list){
                hideLoading();
                showContent();
                showCollectList(list,page);
            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                super.onFail(e);
                hideLoading();
                // On failure, both the error state and the empty view are shown, whatever rows
                // were already listed.
                showError();
                EmptyViewHelper.showEmptyView(adapter,rv,CollectPageActivity.this,getString(R.string.null_content),R.mipmap.null_content);
            }
        }));
    }
    private void showCollectList(List<RxCollectPageBean> list,int page){
        // A null or empty result shows the empty view; an empty list still goes on to replace the
        // data, while null leaves the adapter untouched.
        if (list == null || list.size() == 0){
            EmptyViewHelper.showEmptyView(adapter,rv,this,getString(R.string.null_content),R.mipmap.null_content);
        }
        if (list != null) {
            // Page 1 replaces all rows, as after a pull-to-refresh; any later page appends.
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // 15 matches the maxperpage sent in buildCollectListUrl: a full page of 15 calls
            // loadMoreComplete, while a short page such as 9 rows calls loadMoreEnd.
            if (list.size() < 15) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }
    /**
     * Builds the cancel request as a "collect" bean whose inner Collect has type "page", the
     * current token, a one-element id list and value "0". It serializes the bean to JSON and
     * passes it through UrlUtils.encodeParams, then StringEncoder.encode.
     */
    private String buildCancelUrl(String brandId) {
        ApiCollectJoinOrCancelBean goodurl = new ApiCollectJoinOrCancelBean();
        goodurl.setType("collect");
        ApiCollectJoinOrCancelBean.Collect goodlist = new ApiCollectJoinOrCancelBean.Collect();
        goodlist.setType("page");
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

    /**
     * Builds the list request the same way, with type "collect_list", inner type "page", the
     * token, the page number and a page size of 15, all as strings.
     */
    private String buildCollectListUrl(int pageNumber) {
        ApiSingleCollectBean goodurl = new ApiSingleCollectBean();
        goodurl.setType("collect_list");
        ApiSingleCollectBean.CollectList goodlist = new ApiSingleCollectBean.CollectList();
        goodlist.setType("page");
        goodlist.setToken(MyApplication.getToken());
        goodlist.setPages(String.valueOf(pageNumber));
        goodlist.setMaxperpage(String.valueOf(15));
        goodurl.setCollect_list(goodlist);
        String result = getGson().toJson(goodurl);
        Log.i(TAG, "getDataUrlCode");
        return StringEncoder.encode(UrlUtils.encodeParams(result));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
    @Override
    protected void onResume() {
        // The analytics page start here pairs with the page end in onPause under the same name,
        // "CollectArticle".
        super.onResume();
        MobclickAgent.onPageStart("CollectArticle");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CollectArticle");
        MobclickAgent.onPause(this);
    }
}
