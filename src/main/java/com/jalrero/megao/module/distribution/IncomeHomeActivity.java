/*
 * Hosts a vertical pager of monthly income pages, a header with the visible month's totals, and
 * buttons for details, cash-out and sharing. The pager starts with only the current month. Each
 * time a visible IncomeFragment delivers data through showIncomeData, the header updates, the
 * bound month replaces the lower limit, and loadPreviousMonth appends at most one earlier month.
 * Months therefore grow backwards one page at a time until the earliest page reaches the bound
 * month. Sharing fetches a QR code bean and opens a share dialog with the invitation code and
 * image.
 */
package com.jalrero.megao.module.distribution;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxIncomeDataBean;
import com.jalrero.megao.bean.rx.RxMineQrCodeBean;
import com.jalrero.megao.module.share.ShareIncomeDialog;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.verticalviewpager.VerticalViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncomeHomeActivity extends BaseActivity {
    @BindView(R.id.v_statebar)
    View vStateBar;
    @BindView(R.id.tv_month_predict_sum)
    TextView tvPredictSum;
    @BindView(R.id.vp_income)
    VerticalViewPager vpIncome;
    @BindView(R.id.tv_month_practical_sum)
    TextView tvPractical;
    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_month_predict)
    TextView tvPredict;

    private String currentMonthTitle;

    private String currentMonth;

    /**
     * These are the lower limits for page scale and alpha in the transformer, so a page at its
     * smallest is also at its faintest.
     */
    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.75f;

    /**
     * The same list object is handed to MonthPagerAdapter, so both see every added month.
     */
    List<String> months;

    MonthPagerAdapter monthAdapter;
    /**
     * 沉浸式开关
     */
    @Override
    protected boolean isImmersionEnabled() {
        // Returning false leaves status bar setup to initViews, which uses the ImmersionBar
        // created in getLayoutId.
        return false;
    }


    @Override
    protected int getLayoutId() {
        // mImmersionBar is created here so initViews can configure it.
        mImmersionBar = ImmersionBar.with(this);
        return R.layout.activity_income;
    }

    @Override
    public void initViews() {

        // Makes the status bar transparent and pads it with vStateBar.
        mImmersionBar.transparentStatusBar()
                .statusBarView(vStateBar)
                .statusBarColor(R.color.transparent)
                .init();

        months = new ArrayList<>();
        monthAdapter = new MonthPagerAdapter(getSupportFragmentManager(), months);

        vpIncome.setAdapter(monthAdapter);
        // Scale shrinks with distance from the centre down to MIN_SCALE, and alpha follows scale
        // linearly. Position 0.1 gives scale 0.9 and alpha 0.75 + 0.15/0.25*0.25 = 0.9. Position
        // 0.5 or beyond gives 0.75 for both.
        vpIncome.setVerticalPageTransformer(true, (page, position) -> {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen.
                page.setAlpha(0);
            } else if (position <= 1) { // [-1,1]

                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // The margins are the space freed by scaling, split between the two sides. The Y
                // shift moves the page above down and the page below up.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    page.setTranslationY(vertMargin - horzMargin / 2);
                } else {
                    page.setTranslationY(-vertMargin + horzMargin / 2);
                }
                // Scale the page down (between MIN_SCALE and 1)
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                page.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));


            } else { // (1,+Infinity]
                // This page is way off-screen.
                page.setAlpha(0);
            }
        });
        // The first page is added only after the adapter has been set on the pager.
        initCurrentMonth();
    }

    @OnClick({ R.id.iv_toolbar_left ,R.id.tv_toolbar_right ,R.id.btn_take_cash,R.id.btn_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                this.onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                Navigator.toIncomeDetail(this);
                break;
            case R.id.btn_take_cash:
                Navigator.toTakeCash(this);
                break;

            case R.id.btn_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    private void initCurrentMonth()
    {
        // currentMonth starts as today's yyyy-MM text, the format loadPreviousMonth splits. The
        // title is the month number plus the month suffix, and showIncomeData later compares it
        // with month_time.
        String currentMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        monthAdapter.addMonth(currentMonth);
        this.currentMonth=currentMonth;
        currentMonthTitle=new SimpleDateFormat("M").format(new Date())+"月";

    }



    private void loadPreviousMonth(){
        // There is nothing to extend from when no page exists.
        if (monthAdapter.getMonths().size()<=0)return;
        // The last entry is the earliest month shown so far, because months are only ever appended
        // going backwards.
        String last=monthAdapter.getMonths().get(monthAdapter.getMonths().size()-1);
        //当前开始月份 <  最后月份
        String [] currents=currentMonth.split("-");
        String [] lastMonths=last.split("-");
        int currentY=Integer.parseInt(currents[0]);
        int currentM=Integer.parseInt(currents[1]);
        int lastY=Integer.parseInt(lastMonths[0]);
        int lastM=Integer.parseInt(lastMonths[1]);

        // Comparing year*100+month orders the months. A page is added only while the earliest page
        // is still later than currentMonth, which showIncomeData may have set to the bound month.
        if (lastY*100+lastM>currentY*100+currentM){
            //需要加一个月份
            String newMonth;
            // Steps back one month and keeps two-digit month text: month 1 of year Y becomes
            // (Y-1)-12, month 10 becomes Y-09, and month 12 becomes Y-11.
            if (lastM==1){
                newMonth=(lastY-1)+"-12";
            }else {
                if (lastM>10){
                    newMonth=lastY+"-"+(lastM-1);
                }else {
                    newMonth=lastY+"-0"+(lastM-1);
                }
            }
            List<String> months=new ArrayList<>();
            months.add(newMonth);
            monthAdapter.addMonths(months);
        }
    }


    public void showIncomeData(RxIncomeDataBean data){
        // Called by the visible IncomeFragment. Empty data changes nothing and adds no month.
        if(EmptyUtils.isEmpty(data))return;
        if (!EmptyUtils.isEmpty(data.getMonth_time()))
        {
            // The header says this month's income only when month_time equals the title built in
            // initCurrentMonth.
            if (currentMonthTitle.equals(data.getMonth_time())){
                tvTitle.setText("本月收入");
            }else {
                tvTitle.setText(data.getMonth_time()+"收入");
            }
            tvPredict.setText(data.getMonth_time()+"预计收入");
        }

        if (!EmptyUtils.isEmpty(data.getPredict_money())){
            // Money values go through the ren_ming_bi format string, and empty values leave the
            // old text in place.
            tvPredictSum.setText(getResources().getString(R.string.ren_ming_bi,data.getPredict_money()));
        }

        if (!EmptyUtils.isEmpty(data.getPractical_money())){
            tvPractical.setText("实际收入："+getResources().getString(R.string.ren_ming_bi,data.getPractical_money()));
        }

        // binded_time must be yyyy-MM text, since loadPreviousMonth parses it with split and
        // parseInt.
        if (!EmptyUtils.isEmpty(data.getBinded_time())){
            currentMonth=data.getBinded_time();
        }
        // This runs on every delivery, so each visible page can unlock one earlier page.
        loadPreviousMonth();
    }


    /**
     * Builds a new IncomeFragment for each month string. The adapter keeps the list it is given
     * rather than a copy of it.
     */
    public class MonthPagerAdapter extends FragmentPagerAdapter {
        List<String> months;

        public MonthPagerAdapter(FragmentManager fm, List<String> months) {
            super(fm);
            this.months = months;
        }

        @Override
        public Fragment getItem(int position) {
            return IncomeFragment.newInstance(months.get(position));
        }

        @Override
        public int getCount() {
            return months.size();
        }

        public void addMonths(List<String> months) {
            this.months.addAll(months);
            // notifyDataSetChanged makes the pager count the pages again after appending.
            notifyDataSetChanged();
        }

        public void addMonth(String month) {
            this.months.add(month);
            notifyDataSetChanged();
        }

        public List<String> getMonths() {
            return months;
        }
    }

    /**
     * Opens the share dialog, the same as the share button does.
     */
    public void lockPortrait() {
        showShareDialog();
    }

    //获取分享二维码
    private void showShareDialog() {
        // The loading dialog is dismissed on both success and failure.
        showLoadingDialog();
        ApiWrapper.getInstance().getMineQrCodeData()
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        showQrCode((RxMineQrCodeBean) data);
                    }

                    public void showQrCode(RxMineQrCodeBean data) {
                        dismissLoadingDialog();
                        // A null bean only dismisses the loading dialog and opens no share dialog.
                        if (data != null) {
                            ShareIncomeDialog.newInstance(data.getInvitation_code(), data.getQr_code_img())
                                    .show(getSupportFragmentManager(), tag);

                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }
}
