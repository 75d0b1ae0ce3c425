/*
 * Binds VipCardActivity's layout through Butter Knife: it assigns five views to the activity's
 * fields and wires the rule and detail buttons to target.onViewClick through debouncing listeners.
 * The binding keeps those two buttons so that unbind can null the fields, detach both listeners,
 * and throw if it is called again.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class VipCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private VipCardActivity target;

  /**
   * Held only so unbind can remove this button's listener, since the activity has no field for it.
   */
  private View integralRuleView;

  private View integralDetailView;

  @UiThread
  public VipCardActivity_ViewBinding(VipCardActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardActivity_ViewBinding(final VipCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or its view has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    // Both buttons forward to the same onViewClick, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_integral_rule, "method 'onViewClick'");
    integralRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_integral_detail, "method 'onViewClick'");
    integralDetailView = view;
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
    VipCardActivity target = this.target;
    // A second unbind throws here rather than failing on the already-nulled button references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvCardNumber = null;
    target.recyclerView = null;
    target.tvIntegral = null;
    target.img_code = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    integralRuleView.setOnClickListener(null);
    integralRuleView = null;
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
  }
}
