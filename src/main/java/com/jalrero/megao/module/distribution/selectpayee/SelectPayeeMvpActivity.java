/*
 * Lists the user's past payees one page at a time and hands the tapped one back to the calling
 * screen. initViews sets up the list and asks the presenter for page 1. Each load-more raises
 * pageIndex and asks for the next page, and the presenter answers through showPayees. showPayees
 * uses pageIndex to decide between replacing and appending, and uses the page size to decide
 * whether more pages remain. A tap copies the payee's bank and card fields into an Intent, sets
 * result code 1 and finishes.
 */
package com.jalrero.megao.module.distribution.selectpayee;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.mvp.BaseMvpActivity;
import com.jalrero.megao.bean.rx.RxHistoryPayeeBean;
import com.jalrero.megao.utils.EmptyViewUtils;

public class SelectPayeeMvpActivity extends BaseMvpActivity<SelectPayeePresenter, SelectPayeeModel> implements SelectPayeeContract.View {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private SelectPayeeAdapter payeeAdapter;
    /**
     * 1-based and only ever raised, so showPayees treats the value 1 as the first page.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_payee;
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this, model);
    }

    @Override
    public void initViews() {
        tvToolbarTitle.setText(R.string.select_payee);
        // Starts with no data; the list fills when the first page arrives in showPayees.
        payeeAdapter = new SelectPayeeAdapter(R.layout.item_select_payee, null);
        rv.setLayoutManager(new LinearLayoutManager(SelectPayeeMvpActivity.this));
        rv.setAdapter(payeeAdapter);

        presenter.loadPayees(pageIndex);
        payeeAdapter.setLoadMoreView(createDefaultLoadMoreView());
        payeeAdapter.setEnableLoadMore(true);
        // The index is raised before the request, so showPayees sees the number of the page it is
        // receiving.
        payeeAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            presenter.loadPayees(pageIndex);
        }, rv);
        payeeAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent data = new Intent();
            // The key names do not follow the getters: "bank_name" carries getName and "bank_code"
            // carries getExpress_card_number.
            data.putExtra("bank_name", ((RxHistoryPayeeBean.ListBean)adapter.getData().get(i)).getName());
            data.putExtra("user_name", ((RxHistoryPayeeBean.ListBean)adapter.getData().get(i)).getUser_name());
            data.putExtra("bank_id", ((RxHistoryPayeeBean.ListBean)adapter.getData().get(i)).getBank_id());
            data.putExtra("bank_img", ((RxHistoryPayeeBean.ListBean)adapter.getData().get(i)).getLogo_url());
            data.putExtra("bank_code", ((RxHistoryPayeeBean.ListBean)adapter.getData().get(i)).getExpress_card_number());
            // Result code 1 is passed as it stands, not RESULT_OK.
            setResult(1, data);
            //返回原来的Activity
            finish();
        });
    }

    @Override
    public void showEmptyView() {
        // Any exception while showing the empty view is caught and ignored, leaving the list as it
        // was.
        try {
            EmptyViewUtils.showEmpty(payeeAdapter, rv, this, getString(R.string.no_cash_record), R.mipmap.ic_empty_takecash_record);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void showPayees(RxHistoryPayeeBean result) {
        // Any exception here, including one from a null result, is caught and ignored.
        try {
            if (EmptyUtils.isEmpty(result.getRxHistoryPayees())) {
                // An empty first page shows the empty view, while an empty later page only stops
                // further loading.
                if (pageIndex == 1) {
                    EmptyViewUtils.showEmpty(payeeAdapter, rv, this, getString(R.string.no_cash_record), R.mipmap.ic_empty_takecash_record);
                } else {
                    payeeAdapter.loadMoreEnd();
                }
            } else {
                if (pageIndex == 1) {
                    payeeAdapter.setNewData(result.getRxHistoryPayees());
                } else {
                    payeeAdapter.addData(result.getRxHistoryPayees());
                }
                // a page shorter than 15 items is the last one
                if (result.getRxHistoryPayees().size() < 15) {
                    payeeAdapter.loadMoreEnd();
                } else {
                    payeeAdapter.loadMoreComplete();
                }
            }
        } catch (Exception e) {

        }
    }
}
