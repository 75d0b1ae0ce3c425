/*
 * Binds WithDrawAccountActivity to its layout. Twelve views are stored into activity fields. Five
 * of them also get debouncing click listeners that forward to onClickView, and those five are kept
 * so unbind can detach them. unbind clears target first, so a second call throws.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class WithDrawAccountActivity_ViewBinding implements Unbinder {
  private WithDrawAccountActivity target;

  private View editBandView;

  private View editApliayView;

  private View bandGoCompleteView;

  private View alipayAddView;

  private View bandAddView;

  @UiThread
  public WithDrawAccountActivity_ViewBinding(WithDrawAccountActivity target) {
    // The one-argument form looks views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAccountActivity_ViewBinding(final WithDrawAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    // Views that are both fields and click targets are found once, then cast. The message text
    // names both uses for error reports.
    view = Utils.findRequiredView(source, R.id.tv_edit_apliay, "field 'editApliayTv' and method 'onClickView'");
    // castView fails with the quoted field name if the view is not a TextView.
    target.editApliayTv = Utils.castView(view, R.id.tv_edit_apliay, "field 'editApliayTv'", TextView.class);
    editApliayView = view;
    // Debouncing drops repeat taps that arrive before the listener re-enables, so one tap opens
    // one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.alipayAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'alipayAccountTv'", TextView.class);
    target.alipayNameTv = Utils.findRequiredViewAsType(source, R.id.alipay_name, "field 'alipayNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay_add, "field 'alipayAddIv' and method 'onClickView'");
    target.alipayAddIv = Utils.castView(view, R.id.iv_alipay_add, "field 'alipayAddIv'", ImageView.class);
    alipayAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_band, "field 'editBandTv' and method 'onClickView'");
    target.editBandTv = Utils.castView(view, R.id.tv_edit_band, "field 'editBandTv'", TextView.class);
    editBandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.bandAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_band_account, "field 'bandAccountTv'", TextView.class);
    target.bandSubTv = Utils.findRequiredViewAsType(source, R.id.tv_band_sub, "field 'bandSubTv'", TextView.class);
    target.bandNameTv = Utils.findRequiredViewAsType(source, R.id.tv_band_name, "field 'bandNameTv'", TextView.class);
    // The right-hand prompt text is only stored, not clickable; only tv_band_go_complete forwards
    // clicks.
    target.bandGoCompleteRightTv = Utils.findRequiredViewAsType(source, R.id.tv_band_go_complete_right, "field 'bandGoCompleteRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_band_go_complete, "field 'bandGoCompleteTv' and method 'onClickView'");
    target.bandGoCompleteTv = Utils.castView(view, R.id.tv_band_go_complete, "field 'bandGoCompleteTv'", TextView.class);
    bandGoCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_band_add, "field 'bandAddIv' and method 'onClickView'");
    target.bandAddIv = Utils.castView(view, R.id.iv_band_add, "field 'bandAddIv'", ImageView.class);
    bandAddView = view;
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
    WithDrawAccountActivity target = this.target;
    // Nulling target before clearing fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.editApliayTv = null;
    target.alipayAccountTv = null;
    target.alipayNameTv = null;
    target.alipayAddIv = null;
    target.editBandTv = null;
    target.bandAccountTv = null;
    target.bandSubTv = null;
    target.bandNameTv = null;
    target.bandGoCompleteRightTv = null;
    target.bandGoCompleteTv = null;
    target.bandAddIv = null;

    // Each stored clickable view loses its listener before its reference is dropped, so it no
    // longer calls into the activity.
    editApliayView.setOnClickListener(null);
    editApliayView = null;
    alipayAddView.setOnClickListener(null);
    alipayAddView = null;
    editBandView.setOnClickListener(null);
    editBandView = null;
    bandGoCompleteView.setOnClickListener(null);
    bandGoCompleteView = null;
    bandAddView.setOnClickListener(null);
    bandAddView = null;
  }
}
