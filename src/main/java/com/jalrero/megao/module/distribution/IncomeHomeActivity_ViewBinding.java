/*
 * Binds the income home screen's views to fields of its activity and sends clicks to that
 * activity. The constructor looks up each required view under the given root, or under the
 * window's decor view for the one-argument form. It fills the toolbar, pager and monthly-sum
 * fields, and gives the back arrow, the right toolbar text, the share button and the take-cash
 * button each a debounced listener that calls onViewClick. Those four clickable views are kept
 * here so that unbind can later detach their listeners. unbind may run only once; it clears both
 * the activity's fields and this object's references.
 */
package com.jalrero.megao.module.distribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.verticalviewpager.VerticalViewPager;

public class IncomeHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private IncomeHomeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other three
   * view fields below.
   */
  private View backView;

  private View rightView;

  private View shareView;

  private View takeCashView;

  @UiThread
  public IncomeHomeActivity_ViewBinding(IncomeHomeActivity target) {
    // Searches from the decor view, so the layout must already be in the activity's window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeHomeActivity_ViewBinding(final IncomeHomeActivity target, View source) {
    this.target = target;

    View view;
    target.vStateBar = Utils.findRequiredView(source, R.id.v_statebar, "field 'vStateBar'");
    // This view is both stored in a field and wired to a click handler, so it is found untyped
    // first and then cast; the description string names the field and the method in the error
    // raised when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.vpIncome = Utils.findRequiredViewAsType(source, R.id.vp_income, "field 'vpIncome'", VerticalViewPager.class);
    target.tvPredict = Utils.findRequiredViewAsType(source, R.id.tv_month_predict, "field 'tvPredict'", TextView.class);
    target.tvPredictSum = Utils.findRequiredViewAsType(source, R.id.tv_month_predict_sum, "field 'tvPredictSum'", TextView.class);
    target.tvPractical = Utils.findRequiredViewAsType(source, R.id.tv_month_practical_sum, "field 'tvPractical'", TextView.class);
    // The share and take-cash buttons have no field in the activity; only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_cash, "method 'onViewClick'");
    takeCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeHomeActivity target = this.target;
    // A second call fails here instead of nulling out state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStateBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.vpIncome = null;
    target.tvPredict = null;
    target.tvPredictSum = null;
    target.tvPractical = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    takeCashView.setOnClickListener(null);
    takeCashView = null;
  }
}
