/*
 * Connects ShareMakeMoneyActivity's fields to the views in its layout and sends clicks from its
 * eight clickable views to onViewClicked. Display-only views, such as the name, phone, money and
 * icon views, are just looked up and stored. For each clickable view, the constructor also keeps a
 * reference and attaches a listener. unbind nulls the activity's fields, removes every listener
 * and may run only once.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class ShareMakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run and serves as its guard against a second call.
   */
  private ShareMakeMoneyActivity target;

  /**
   * There is one reference per clickable view, kept only so unbind can remove its listener after
   * the activity field is cleared. Adding a clickable view needs a new field here, a listener in
   * the constructor and a removal in unbind.
   */
  private View viewBack;
  private View viewSetting;
  private View viewPeople;
  private View viewMoney;
  private View viewStatistics;
  private View viewManager;
  private View viewPopularize;
  private View viewExplain;

  @UiThread
  public ShareMakeMoneyActivity_ViewBinding(ShareMakeMoneyActivity target) {
    // The one-argument form binds against the window's decor view, so every id must be present
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMakeMoneyActivity_ViewBinding(final ShareMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted description names
    // the field and method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Every listener forwards to the same onViewClicked, which picks an action by view id. The
    // debouncing listener ignores a quick repeat tap, so a double tap does not start the same
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and get no kept reference.
    target.sdvUser = Utils.findRequiredViewAsType(source, R.id.sdv_user, "field 'sdvUser'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTakeMoney, tvSaleMoney, tvPeople and, later, tvShop are the TextViews that showSaleInfo
    // fills from each reply.
    target.tvTakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_money, "field 'tvTakeMoney'", TextView.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
    // The clickable row is the RelativeLayout, not its icon, so a tap anywhere on the row reaches
    // onViewClicked with id rl_people.
    view = Utils.findRequiredView(source, R.id.rl_people, "field 'rlPeople' and method 'onViewClicked'");
    target.rlPeople = Utils.castView(view, R.id.rl_people, "field 'rlPeople'", RelativeLayout.class);
    viewPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatistics = Utils.findRequiredViewAsType(source, R.id.iv_statistics, "field 'ivStatistics'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_statistics, "field 'rlStatistics' and method 'onViewClicked'");
    target.rlStatistics = Utils.castView(view, R.id.rl_statistics, "field 'rlStatistics'", RelativeLayout.class);
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager, "field 'rlManager' and method 'onViewClicked'");
    target.rlManager = Utils.castView(view, R.id.rl_manager, "field 'rlManager'", RelativeLayout.class);
    viewManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPopularize = Utils.findRequiredViewAsType(source, R.id.iv_popularize, "field 'ivPopularize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_popularize, "field 'rlPopularize' and method 'onViewClicked'");
    target.rlPopularize = Utils.castView(view, R.id.rl_popularize, "field 'rlPopularize'", RelativeLayout.class);
    viewPopularize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_explain, "field 'rlExplain' and method 'onViewClicked'");
    target.rlExplain = Utils.castView(view, R.id.rl_explain, "field 'rlExplain'", RelativeLayout.class);
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvShop is bound last and is display-only, so it has no listener to remove in unbind.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMakeMoneyActivity target = this.target;
    // The guard throws IllegalStateException on a second unbind, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the display-only ones, so the activity no longer
    // holds any view from its layout.
    target.ivBack = null;
    target.sdvUser = null;
    target.tvName = null;
    target.tvTel = null;
    target.ivSetting = null;
    target.tvTakeMoney = null;
    target.tvSaleMoney = null;
    target.tvPeople = null;
    target.ivPeople = null;
    target.rlPeople = null;
    target.ivMoney = null;
    target.rlMoney = null;
    target.ivStatistics = null;
    target.rlStatistics = null;
    target.ivManager = null;
    target.rlManager = null;
    target.ivPopularize = null;
    target.rlPopularize = null;
    target.ivExplain = null;
    target.rlExplain = null;
    target.tvShop = null;

    // Each listener is removed before its reference is dropped. Otherwise, the views would keep
    // listeners that still point at the target activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewPeople.setOnClickListener(null);
    viewPeople = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
    viewManager.setOnClickListener(null);
    viewManager = null;
    viewPopularize.setOnClickListener(null);
    viewPopularize = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
  }
}
