/*
 * Shows the distribution explanation as a vertical list. initData sends a set_shop_page request,
 * encoded like the other requests here, and sets up the RecyclerView with an empty HomeRcyAdapter
 * that has load-more enabled. When the reply arrives its explain type and id are stored; if the id
 * is non-empty and the type is "page", the id is decrypted and passed to loadPage with the current
 * page number. Reaching the list end increments page and calls loadPage with the stored pageId.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiSaleExplainBean;
import com.jalrero.megao.bean.rx.RxSaleExplainBean;
import com.jalrero.megao.module.home.HomeRcyAdapter;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.StringEncoder;

public class SaleExplainFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private HomeRcyAdapter explainAdapter;
    /**
     * 1-based page counter, raised by one on each load-more request.
     */
    private int page = 1;
    /**
     * Explain type from the last reply; only "page" leads to a loadPage call.
     */
    private String type;
    /**
     * Id from the reply as received; stays "" until a reply arrives.
     */
    private String pageId = "";

    @Override
    public int getLayoutId() {
        return R.layout.frag_sale_explain;
    }

    @Override
    public void initData() {
        requestExplain();

        initRecycler();
    }

    private void initRecycler() {

        // Passing null data starts the adapter with an empty list.
        explainAdapter = new HomeRcyAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(explainAdapter);
        explainAdapter.setLoadMoreView(getLoadMoreView());
        explainAdapter.setEnableLoadMore(true);

        explainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the call, so the first load-more passes page 2.
                page++;
                loadPage(page, pageId);
            }
        });
    }

    /**
     * 请求分销说明
     */
    private void requestExplain() {
        ApiWrapper.getInstance()
                .getSaleExplainData(buildExplainRequest())
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object data) {
                        RxSaleExplainBean bean = (RxSaleExplainBean) data;
                        handleExplain(bean);
                    }

                    public void handleExplain(RxSaleExplainBean bean) {
                        // Both reads assume the reply carries a non-null explain object.
                        type = bean.getExplain().getType();
                        pageId = bean.getExplain().getId();
                        // An empty id, or any type other than "page", leaves the list unchanged.
                        if (!StringUtils.isEmpty(pageId)) {
                            if ("page".equals(type)) {
                                String pageIds = IdUtils.decrypt(pageId);
                                loadPage(page, pageIds);
                            }
                        }
                    }
                });
    }

    private String buildExplainRequest() {
        ApiSaleExplainBean bean = new ApiSaleExplainBean();
        // "set_shop_page" names the nested object filled below; its only field is the auth token.
        bean.setType("set_shop_page");

        ApiSaleExplainBean.SetShopPage shopPage = new ApiSaleExplainBean.SetShopPage();
        shopPage.setToken(MyApplication.getAuthHeader());
        bean.setSet_shop_page(shopPage);
        Log.i(tag, "getUrlCode");
        return StringEncoder.encode(IdUtils.encrypt(getGson().toJson(bean)));
    }

    private void loadPage(int page, String pageIds) {

    }
}
