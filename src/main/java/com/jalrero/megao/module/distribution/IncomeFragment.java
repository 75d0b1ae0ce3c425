/*
 * Shows one month of income as a week list and forwards that month's totals to the hosting
 * IncomeHomeActivity. The month comes in through the fragment arguments, is read when the layout
 * id is requested, and starts one network load in initView. A successful load stores the bean,
 * marks the first listed day if it is today, fills the week adapter and pushes the data upward.
 * The same push runs again whenever the page becomes visible to the user.
 */
package com.jalrero.megao.module.distribution;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxIncomeDataBean;
import com.jalrero.megao.module.distribution.adapter.IncomWeekAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IncomeFragment extends BaseFragment {
    @BindView(R.id.rcy)
    RecyclerView rcy;

    private String month;

    IncomWeekAdapter weekAdapter;

    private RxIncomeDataBean incomeData;

    /**
     * Stores the month string under the key "month", which getLayoutId reads back.
     */
    public static Fragment newInstance(String param1) {
        Bundle bundle = new Bundle();
        bundle.putString("month", param1);
        Fragment fragment = new IncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The month is read here because this runs before initView, which needs it to start
        // loading.
        if (getArguments() != null) {
            month = getArguments().getString("month");
        }
        return R.layout.frag_income;
    }

    @Override
    public void initView() {

        // The adapter starts with no data, and rows appear only after setNewData on success.
        weekAdapter = new IncomWeekAdapter(null);
        rcy.setLayoutManager(new LinearLayoutManager(context));
        rcy.setAdapter(weekAdapter);

        // A null or empty month skips loading and leaves the list empty.
        if (!EmptyUtils.isEmpty(month))
            loadIncomeData(month);

    }

    private void loadIncomeData(String month) {

        // bindToLifecycle ties the request to the fragment's lifecycle.
        ApiWrapper.getInstance().getIncomeData(month)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        handleIncomeData((RxIncomeDataBean) o);
                    }

                    public void handleIncomeData(RxIncomeDataBean data) {

                        // The bean is stored before the push so that setUserVisibleHint can send
                        // it again later.
                        incomeData = data;

                        markToday(data);

                        weekAdapter.setNewData(data.getWeek_list());

                        pushDataToActivity();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // After the default failure handling, onRefreshEnd is called. incomeData
                        // stays unset, so nothing is pushed.
                        super.onFail(e);
                        onRefreshEnd();
                    }
                });
    }


    /**
     * 是否是当天 的 收入信息
     */
    private void markToday(RxIncomeDataBean data) {
        // Only the first day of the first week is checked, and an empty week list or day list
        // skips marking.
        if (EmptyUtils.isEmpty(data.getWeek_list()) || EmptyUtils.isEmpty(data.getWeek_list().get(0).getDay_list())) {
            return;
        }
        RxIncomeDataBean.DateIncomeBean first = data.getWeek_list().get(0).getDay_list().get(0);
        // This matches only when date_time, a dash and date together spell today's yyyy-MM-dd text
        // exactly.
        String d = first.getDate_time() + "-" + first.getDate();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(d)) {
            first.setToday(true);
            data.getWeek_list().get(0).getDay_list().get(0).setToday(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each change in pager visibility pushes the stored data again, so the activity header
        // follows the visible month.
        super.setUserVisibleHint(isVisibleToUser);
        pushDataToActivity();
    }


    private void pushDataToActivity() {
        // Both visibility and loaded data are required, so only the visible page that has a result
        // updates the header. The host must be an IncomeHomeActivity or the cast fails.
        if (getUserVisibleHint() && !EmptyUtils.isEmpty(incomeData)) {
            ((IncomeHomeActivity) getActivity()).showIncomeData(incomeData);
        }
    }
}
