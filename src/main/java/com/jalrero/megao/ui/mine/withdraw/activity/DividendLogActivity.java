/*
 * Lists dividend records for one period, either a month or a year, depending on the boolean intent
 * extra read in initParams. initData sets the current period as selectedTime, builds a header row
 * and loads page 1. onRefresh and onLoadMore reset or advance the inherited page counter and
 * reload, and showDividendList either replaces or appends rows. Alongside this, the allowed period
 * range is fetched once and stored as minDate and maxDate, which the date picker needs before it
 * can open. Picking a date rewrites selectedTime and triggers a refresh.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.agent.ApiDividendListBean;
import com.jalrero.megao.entity.agent.ApiDividendTimeBean;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.withDraw.adapter.DividendLogAdapter;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.Calendar;

/**
 * Describe: 分红明细
 */
@Route(path = "/agent/dividendlog")
public class DividendLogActivity extends VRefreshBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_selected_time)
    TextView mSelectedTimeTv;
    @BindView(R.id.tv_dividends)
    TextView mDividendsTv;

    private DividendLogAdapter adapter;

    /**
     * Epoch millis parsed from the server range. Both stay 0 until loadTimeRange succeeds, and
     * showDatePicker does nothing while either is 0.
     */
    private long minDate;
    private long maxDate;
    private DatePickerDialog datePickerDialog;

    /**
     * The period sent to getDividendList, as year or year-month text depending on monthMode.
     */
    private String selectedTime = "";
    private boolean monthMode = false;

    /**
     * On failure the page counter is stepped back when above 1, so a failed load-more retries the
     * same page. For example, page 3 fails and drops to 2, and the next onLoadMore asks for 3
     * again. Both the refresh and load-more indicators are finished on either outcome, because
     * either one may have started the call.
     */
    private void loadLog() {
        ApiClient.getInstance().getDividendList(selectedTime, page).subscribe(new ApiSubscriber<ApiDividendListBean>() {
            @Override
            public void handleApiError(ApiException ex) {
                super.handleApiError(ex);
                hideLoading();
                finishRefresh();
                finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(ApiDividendListBean response) {
                hideLoading();
                finishRefresh();
                finishLoadMore();
                showDividendList(response.getList());
            }
        });
    }

    /**
     * Called from initData with false, so the range loads without a progress view or error toast;
     * the flag gates only those UI pieces. Both bounds are parsed with the yyyy-MM pattern.
     */
    private void loadTimeRange(final boolean showProgress) {
        if (showProgress) {
            showProgress();
        }
        ApiClient.getInstance().getDividendTime().subscribe(new ApiSubscriber<ApiDividendTimeBean>() {
            @Override
            public void handleApiError(ApiException ex) {
                if (showProgress) {
                    showToast("获取起始结束时间失败");
                }
            }

            @Override
            public void onSuccess(ApiDividendTimeBean response) {
                String startStr = response.getData().getStart_time();
                String endStr = response.getData().getEnd_time();

                minDate = PriceFormatter.parseTimestamp("yyyy-MM", startStr);
                maxDate = PriceFormatter.parseTimestamp("yyyy-MM", endStr);

                if (showProgress) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * The total is shown only when the server sends one. Page 1 replaces the adapter data and
     * shows the empty view if the list is empty, while later pages append. When current_page
     * reaches last_page, for example 2 of 2, further load-more is turned off.
     */
    private void showDividendList(ApiDividendListBean.Data dividend) {
        if (dividend.getDividends() != null) {
            mDividendsTv.setText(getString(R.string.format_rmb_text, dividend.getDividends()));
        }
        if (page == 1) {
            adapter.setNewData(dividend.getList());
            if (dividend.getList().size() == 0) {
                showEmpty();
            }
        } else {
            adapter.addData(dividend.getList());
        }

        if (dividend.getCurrent_page() >= dividend.getLast_page()) {
            setNoMoreData();
        }
    }

    @Override
    public void initData() {
        mTopBar.setTitle(StringUtils.localize("收入管理"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new DividendLogAdapter();

        // The header reuses the row layout with grey column titles, so the labels line up with the
        // data columns. It is inflated without a parent.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_earning_log_layout, null);
        TextView storename = headerView.findViewById(R.id.tv_store_name);
        storename.setText("店铺名称");
        storename.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        TextView tv_sale = headerView.findViewById(R.id.tv_sale_sum);
        tv_sale.setText("销售额");
        tv_sale.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        TextView tv_count = headerView.findViewById(R.id.tv_dividends);
        tv_count.setText("分红");
        tv_count.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        adapter.addHeaderView(headerView);

        mRecyclerView.setAdapter(adapter);

        // The label uses a Chinese date pattern for display, while selectedTime uses the plain
        // yyyy-MM or yyyy pattern sent to the API.
        long currentTime = System.currentTimeMillis();
        String timeText;
        if (monthMode) {
            timeText = PriceFormatter.formatWithPattern("yyyy年MM月", currentTime);
            selectedTime = PriceFormatter.formatWithPattern("yyyy-MM", currentTime);
        } else {
            timeText = PriceFormatter.formatWithPattern("yyyy年", currentTime);
            selectedTime = PriceFormatter.formatWithPattern("yyyy", currentTime);
        }
        mSelectedTimeTv.setText(timeText);

        showLoading();

        loadLog();

        // Fetched quietly after the first list request; until it returns, the time button has no
        // effect.
        loadTimeRange(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dividend_log;
    }

    @Override
    public int getScrollViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initParams() {
        super.initParams();

        // monthMode stays false, meaning yearly periods, when the extra is absent.
        if (getIntent() != null) {
            monthMode = getIntent().getBooleanExtra("key_flag_boolean", false);
        }
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showDividendList replace rows rather than append them.
        page = 1;

        loadLog();
    }

    @Override
    public void onLoadMore() {
        page++;

        loadLog();
    }

    private void showDatePicker() {
        if (minDate == 0 || maxDate == 0) {

            return;
        }

        // The dialog is built once and reused, so its min and max dates are those known at the
        // first open. It opens on the current year and month, with day 1.
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = 1;
            datePickerDialog = new DatePickerDialog(DividendLogActivity.this, AlertDialog.THEME_HOLO_LIGHT, dateSetListener, year, month, day) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // hide the system day spinner, and the month spinner in year mode
                    View dayPicker = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    // getIdentifier looks up the platform spinner ids by name, and the null checks
                    // leave a picker without such a child unchanged.
                    if (dayPicker != null) {
                        dayPicker.setVisibility(View.GONE);
                    }

                    if (!monthMode) {
                        View monthPicker = findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                        if (monthPicker != null) {
                            monthPicker.setVisibility(View.GONE);
                        }
                    }
                }
            };

            datePickerDialog.getDatePicker().setMinDate(minDate);
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
            // The title is cleared and the title feature removed before show, so the dialog
            // appears without a header.
            datePickerDialog.setTitle("");
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        datePickerDialog.show();
    }

    /**
     * month is zero-based, so index 8 is shown and sent as 9, and the month is not zero-padded
     * here. selectedTime is updated before autoRefresh so the reload asks for the new period.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String dateText = String.valueOf(year);
            String monthText = String.valueOf(month + 1);
            if (monthMode) {
                selectedTime = dateText + "-" + monthText;
                mSelectedTimeTv.setText(dateText + "年" + monthText + "月");
            } else {
                selectedTime = dateText;
                mSelectedTimeTv.setText(dateText + "年");
            }

            autoRefresh();
        }
    };

    /**
     * Only the time button is bound, and the default branch does nothing.
     */
    @OnClick(R.id.btn_selecte_time)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_selecte_time:
                showDatePicker();
                break;
            default:
        }
    }
}
