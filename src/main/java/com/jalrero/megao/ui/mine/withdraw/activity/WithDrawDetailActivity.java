/*
 * Paged list of withdrawal records with pull-to-refresh and load-more. initData reads a type flag
 * from the intent, and initView sets up the list and requests the first page. The presenter
 * returns each page through showDetailList, which replaces the list on page 1 and appends
 * otherwise. The page counter shared by these methods is reset by onRefresh and advanced by
 * onLoadMore.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.withdraw.ApiWithDrawDetailBean;
import com.jalrero.megao.ui.mine.withDraw.adapter.WithdrawDetailAdapter;
import com.jalrero.megao.ui.mine.withdraw.presenter.WithdrawDetailPresenter;
import com.jalrero.megao.util.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * @describe  提现详情页
 */
@Route(path = "/agent/withdrawlog")
public class WithDrawDetailActivity extends MvpRefreshActivity<WithdrawDetailPresenter> implements WithdrawDetailView {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private WithdrawDetailAdapter adapter;

    /**
     * Passed with every request. It is read in initData and defaults to 0 when the intent lacks
     * the extra.
     */
    private int flagType;

    @Override
    public int getLayoutId() {
        return R.layout.include_comm_topber_refreshlayout_recylerview_layout;
    }

    @Override
    public int getContentViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.refreshlayout;
    }

    @Override
    protected WithdrawDetailPresenter createPresenter() {
        return new WithdrawDetailPresenter(this);
    }

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("提现明细"));

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawDetailAdapter();
        mRecyclerView.setAdapter(adapter);

        // Adds a 15 dp gap above the first item and an 8 dp gap below every item.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DensityUtil.dp2px(15);
                }

                outRect.bottom = DensityUtil.dp2px(8);

            }
        });

        // The first load uses the current page and flagType, so initData must have set flagType
        // before this runs or the request carries 0.
        presenter.loadWithdrawDetails(page, flagType, true);

    }

    @Override
    public void initData() {
        // The base setup runs before flagType is read from the intent.
        super.initData();

        if(getIntent() != null) {
            flagType = getIntent().getIntExtra("key_flag_integer_type", 0);
        }
    }

    @Override
    public void showDetailList(List<ApiWithDrawDetailBean.Data> data) {
        // Page 1 comes from the first load or a refresh, so the old list is replaced; later pages
        // are appended.
        if (page == 1) {
            adapter.replaceData(data);
        }else {
            adapter.addData(data);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next showDetailList replace the list instead of appending
        // to it.
        page = 1;
        presenter.loadWithdrawDetails(page, flagType, false);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request, so the reply to it is appended.
        page++;
        presenter.loadWithdrawDetails(page, flagType, false);
    }
}
