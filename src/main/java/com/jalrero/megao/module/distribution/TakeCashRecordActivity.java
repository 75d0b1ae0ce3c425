/*
 * Shows a paged list of cash withdrawal records, filtered by a month picked from a calendar once
 * one is chosen. initViews sets up the picker, the `ptr` layout and the list, then loads page 1.
 * Load-more raises page and loads again, while onRefresh and a month choice reset page to 1. Each
 * response is flattened from month groups into month header rows followed by record rows. On later
 * pages a leading header is dropped when that month is already shown. page and selectedMonth are
 * shared state read by every request, and a failed load-more moves page back so the next attempt
 * asks for the same page.
 */
package com.jalrero.megao.module.distribution;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.item.CashRecordItem;
import com.jalrero.megao.bean.rx.RxTakeCashDataBean;
import com.jalrero.megao.module.distribution.adapter.TakeCashRecordAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.EmptyViewHelper;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提现记录
 */
public class TakeCashRecordActivity extends com.jalrero.megao.base.BaseActivity {

    /**
     * Bound to the toolbar's right icon, which initViews turns into the calendar button that opens
     * the month picker.
     */
    @BindView(R.id.iv_toolbar_right)
    ImageView ivCalendar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    private TakeCashRecordAdapter adapter;//recycle适配器
    private TimePickerView datePicker;//日历选择器
    /**
     * 1-based page index sent with each request; raised before a load-more and lowered again if
     * that load fails.
     */
    private int page = 1;//当前页
    /**
     * Stays null until the user picks a month, so the first requests pass null as the month; once
     * set it is kept across refreshes and load-more.
     */
    private String selectedMonth;//月份，格式 yyyy-MM

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }

    @Override
    public void initViews() {
        tvToolbarTitle.setText(R.string.take_cash_record);
        ivCalendar.setImageResource(R.mipmap.ic_calendar);
        initDatePicker();
        initPtrLayout(ptr);
        initRecycler();
        // The dialog is shown before the first request; both the success and the failure path
        // dismiss it.
        showLoadingDialog();
        loadCashRecords();
    }

    private void initRecycler() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first successful page-1 response replaces it through
        // setNewData.
        adapter = new TakeCashRecordAdapter(null);
        rcy.setAdapter(adapter);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // page is raised before the request so loadCashRecords sends the next page; onFail lowers
        // it again when the request fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadCashRecords();
        }, rcy);
        // The position indexes the flattened list, and the detail screen is opened with the id
        // from that row's getDateCash().
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //打开该条提现记录的详情
            Navigator.toTakeCashDetail(TakeCashRecordActivity.this, ((CashRecordItem) adapter.getData().get(position)).getDateCash().getId());
        });
    }

    private void initDatePicker() {
        //注意：月份和calendar一样从0开始
        Calendar currentDate = Calendar.getInstance();//当期时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);//设起始时间为2018年1月
        Calendar endDate = Calendar.getInstance();
        // The range ends at today's year, month and day, so no month after the current one can be
        // picked.
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));//设终止时间为当前时间

        // setType turns on only the year and month columns. A selection stores the month, shows
        // the loading dialog and reloads from page 1 through onRefresh.
        datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                TakeCashRecordActivity.this.selectedMonth = formatMonth(date);
                showLoadingDialog();
                //选择日期后，执行的方法
                onRefresh();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build();
    }

    private String formatMonth(Date date) {
        // The MM pattern pads the month to two digits, giving the yyyy-MM string compared against
        // each group's getTime() in flattenData.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    @Override
    public void onRefresh() {
        // Going back to page 1 makes showItems replace the list instead of appending to it.
        page = 1;
        loadCashRecords();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_toolbar_right:
                // Opens the month picker; selecting a month fires onTimeSelect set up in
                // initDatePicker.
                datePicker.show(ivCalendar);
                break;
        }
    }

    /**
     * 请求提现记录
     */
    private void loadCashRecords() {
        // Each request reads the current page and selectedMonth, and bindToLifecycle ties the
        // subscription to the activity's lifecycle.
        ApiWrapper.getInstance()
                .getTakeCashData(page, selectedMonth)
                .compose(this.bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxTakeCashDataBean>(this) {
                    @Override
                    public void onSuccess(RxTakeCashDataBean result) {
                        handleResult(result);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        ptr.refreshComplete();
                        dismissLoadingDialog();
                        // Only a load-more failure is rolled back. Example: page 3 fails, page
                        // goes back to 2 and the next load-more asks for page 3 again. A page-1
                        // failure leaves the shown list as it was.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    public void handleResult(RxTakeCashDataBean result) {
                        ptr.refreshComplete();
                        dismissLoadingDialog();
                        List<CashRecordItem> cashRecordItemList = flattenData(result);
                        // An empty result on page 1 clears the list and shows the empty view; on a
                        // later page it only ends load-more.
                        if (cashRecordItemList.size() == 0) {
                            if (page == 1) {//第一页就无数据时显示空白页面，否则只结束加载更多
                                adapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(adapter, rcy, TakeCashRecordActivity.this,
                                        getString(R.string.no_cash_record),
                                        R.mipmap.ic_empty_takecash_record);
                            } else {
                                adapter.loadMoreEnd();
                            }
                            Log.d(tag, "Empty");
                        } else {
                            Log.d(tag, "isn't Empty");
                            //如果非首页，且当前月份的头已经存在，则去除
                            if (page > 1 && hasMonthHeader(cashRecordItemList.get(0))) {
                                cashRecordItemList.remove(0);
                            }
                            showItems(cashRecordItemList);
                        }
                    }

                });
    }

    private void showItems(List<CashRecordItem> cashRecordItemList) {
        if (page == 1) {
            adapter.setNewData(cashRecordItemList);
        } else {
            adapter.addData(cashRecordItemList);
        }
        // The size counts header rows too. Fewer than 20 rows ends load-more; 20 or more keeps it
        // enabled. Example: 1 header plus 12 records gives 13 rows, so load-more ends.
        if (cashRecordItemList.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }


    /**
     * 将按月分组的数据展开成一级列表
     */
    private List<CashRecordItem> flattenData(RxTakeCashDataBean result) {
        List<CashRecordItem> cashRecordItemList = new ArrayList<>();
        // A null result or empty data gives an empty list, which handleResult treats as an empty
        // page.
        if (EmptyUtils.isEmpty(result) || EmptyUtils.isEmpty(result.getData())) {
            return cashRecordItemList;
        }
        //这里将二级列表回调展开成一级列表
        for (RxTakeCashDataBean.MonthCashBean monthCashBean : result.getData()) {
            if (monthCashBean.getList().size() == 0) //如果某月无数据，则跳过
                continue;
            //非首页且已选月份时，遇到其他月份的数据即停止
            if (page != 1) {
                if (!EmptyUtils.isEmpty(selectedMonth) && !monthCashBean.getTime().equals(selectedMonth)) {
                    break;
                }
            }

            // One header row built from the group's month string, followed by one row per record
            // in that group.
            cashRecordItemList.add(new CashRecordItem(monthCashBean.getTime()));
            for (RxTakeCashDataBean.DateCashBean dateCashBean : monthCashBean.getList()) {
                cashRecordItemList.add(new CashRecordItem(dateCashBean));
            }
        }
        return cashRecordItemList;
    }

    /**
     * 是否已包含同月的头部
     */
    private boolean hasMonthHeader(CashRecordItem item) {
        List<CashRecordItem> temp = adapter.getData();
        // Scans backwards from the end and returns true at the first header row (type 0) whose
        // time equals the item's time. No match, including an empty list, returns false.
        for (int i = temp.size() - 1; i >= 0; i--) {
            if (temp.get(i).getItemType() == 0) {//0 为月份头部
                if (item.getTime().equals(temp.get(i).getTime())) {
                    return true;
                }
            }
        }
        return false;
    }
}
