package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.widget.autoadjust.AutoAdjustImageView;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * Binds the detail screen's top bar, cover image, text fields and submit text onto the activity.
 * It routes clicks on the submit text and the check row to the same onClickView, which tells them
 * apart by view id. On unbind it clears every field and detaches both listeners.
 */
public class YunWarehouseDetailActivity_ViewBinding implements Unbinder {
  private YunWarehouseDetailActivity target;

  /**
   * Kept so unbind can remove the submit listener; the field on the activity is nulled separately.
   */
  private View submitView;

  /**
   * Only a reference for unbind, because the check row has a click binding but no field on the
   * activity.
   */
  private View checkView;

  @UiThread
  public YunWarehouseDetailActivity_ViewBinding(YunWarehouseDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunWarehouseDetailActivity_ViewBinding(final YunWarehouseDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view is of
    // another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverIv'", AutoAdjustImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.tv_sepcification, "field 'specificationTv'", TextView.class);
    target.createPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_create_price, "field 'createPriceTv'", TextView.class);
    target.residueNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_residue_number, "field 'residueNumberTv'", TextView.class);
    target.hasNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_has_number, "field 'hasNumberTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.tipTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tipTitleTv'", TextView.class);
    // tv_submit is both a field and a click target, so it is found once as a View and then cast
    // for the field.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'onClickView'");
    target.submitTv = Utils.castView(view, R.id.tv_submit, "field 'submitTv'", TextView.class);
    submitView = view;
    // The debouncing listener drops clicks that come straight after one just handled, so a double
    // tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The same local variable is reused; the submit view is already saved in submitView.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onClickView'");
    checkView = view;
    // Both listeners pass the clicked view to onClickView, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunWarehouseDetailActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call fails on the check above.
    this.target = null;

    target.topBar = null;
    target.coverIv = null;
    target.titleTv = null;
    target.specificationTv = null;
    target.createPriceTv = null;
    target.residueNumberTv = null;
    target.hasNumberTv = null;
    target.tipTv = null;
    target.tipTitleTv = null;
    target.submitTv = null;

    // Both listeners are removed, so neither view can call the activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
