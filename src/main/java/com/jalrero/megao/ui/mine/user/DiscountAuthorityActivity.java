/*
 * Shows the discount-entry qualification screen, backed by one request made from initView. A
 * successful result fills the intro text. When can_buy_preferential_goods is 1, the progress and
 * date cards are hidden. Otherwise the traded amount is shown against the target amount, as text
 * and as a progress bar, along with the trade cycle's start and end times reformatted onto two
 * lines. The base class's showLoading and showContent switch the screen between its loading and
 * loaded states.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiDiscountAuthorityBean;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@Route(path = "/discount/authority")
public class DiscountAuthorityActivity extends VBaseA {
  @BindView(R.id.topbar)
  MUITopBar mTopBar;
  @BindView(R.id.tv_des)
  TextView tvDes;
  @BindView(R.id.tv_tab)
  TextView tvTab;
  @BindView(R.id.tv_progress)
  TextView tvProgress;
  @BindView(R.id.tv_max)
  TextView tvMax;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.tv_tips)
  View tvTips;
  @BindView(R.id.fl_progress)
  View flProgress;
  @BindView(R.id.tv_time_start)
  TextView tvTimeStart;
  @BindView(R.id.tv_time_end)
  TextView tvTimeEnd;
  @BindView(R.id.cv_progress)
  View cvProgress;
  @BindView(R.id.cv_date)
  View cvDate;

  @Override
  public void initConfig() {
    super.initConfig();

    // The view with id status_bar serves as the status-bar spacer. Dark font is off, so status
    // icons stay light over this screen's background. keyboardEnable(true) lets the bar adapt when
    // the soft keyboard resizes the window.
    immersionBar = ImmersionBar.with(this)
        .statusBarView(R.id.status_bar)
        .keyboardEnable(true)
        .statusBarDarkFont(false);
    immersionBar.init();
  }

  @Override
  public boolean isSwipeBackEnabled() {
    return false;
  }

  @Override
  public int getContentContainerId() {
    return R.id.nsv_content;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_discount_authority;
  }

  // Splits "yyyy-MM-dd HH:mm:ss" into date and time lines; returns the input unchanged if it can't be parsed
  private String formatTime(String s) {
    // Parsing and re-formatting both use the default locale and time zone, so the date and clock
    // fields come out unchanged and only the space becomes a line break.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      long time = sdf.parse(s).getTime();
      return new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss").format(time);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return s;
  }

  @Override
  public void initView() {
    tvTab.setText(StringUtils.localize("交易金额（元）"));
    // Title and back arrow are white on a transparent bar, so they sit over the screen's own
    // background.
    mTopBar.getTitleView().setTextColor(getResources().getColor(R.color.config_color_white));
    mTopBar.setTitle(StringUtils.localize("特惠爆款入场资格"));
    mTopBar.setBackgroundResource(R.color.config_color_transparent);
    mTopBar.addLeftBackButton(R.color.config_color_white).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    loadAuthority();
  }

  public void loadAuthority() {
    // Both callbacks call showContent, so a failed request also leaves the loading state.
    showLoading();
    ApiClient.getInstance().getDiscountAuthority().subscribe(new ApiSubscriber<ApiDiscountAuthorityBean>() {
      @Override
      public void handleApiError(ApiException e) {
        super.handleApiError(e);
        showContent();
      }

      @Override
      public void onSuccess(ApiDiscountAuthorityBean bean) {
        showContent();

        // A null response or missing data changes no view beyond clearing the loading state.
        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.data)) {
          tvDes.setText(bean.data.intro_content);
          // Any value other than 1 fills the progress and date cards; only exactly 1 hides them.
          if (bean.data.can_buy_preferential_goods == 1) {
            cvProgress.setVisibility(View.GONE);
            cvDate.setVisibility(View.GONE);
          } else {
            tvProgress.setText(PriceFormatter.formatYuanSmart(bean.data.trade_amount));
            tvMax.setText("/" + PriceFormatter.formatYuanSmart(bean.data.totole_money));

            // setMax comes before setProgress because ProgressBar clamps progress to the current
            // maximum; with a max of 1000 and progress of 250 the bar fills a quarter. The bar
            // takes the raw amounts, while the text goes through PriceFormatter.
            progressBar.setMax(bean.data.totole_money);
            progressBar.setProgress(bean.data.trade_amount);

            tvTimeStart.setText(formatTime(bean.data.trade_cycle_start_time));
            tvTimeEnd.setText(formatTime(bean.data.trade_cycle_end_time));
          }
        }
      }
    });
  }
}
