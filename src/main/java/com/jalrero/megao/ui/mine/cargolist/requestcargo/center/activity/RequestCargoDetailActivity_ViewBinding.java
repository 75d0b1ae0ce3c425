/*
 * Binds RequestCargoDetailActivity's @BindView fields and its @OnClick handler to views found
 * under a root view, and releases them in unbind. The constructor looks up each id and assigns the
 * typed view to the matching activity field. It gives the four action buttons debounced listeners
 * that forward to onViewClick, and keeps those button views in fields so unbind can detach the
 * listeners. unbind may run only once; it clears the target and every field that was set.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class RequestCargoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it and throws on a second call.
   */
  private RequestCargoDetailActivity target;

  /**
   * Raw button views, kept only so unbind can detach their listeners.
   */
  private View againRequestView;

  private View checkOrderView;

  private View payView;

  private View revocationView;

  @UiThread
  public RequestCargoDetailActivity_ViewBinding(RequestCargoDetailActivity target) {
    // Searches the whole window through the decor view, so the layout must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestCargoDetailActivity_ViewBinding(final RequestCargoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // under source; the typed form also throws when the view is not of the given class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
    // causeV is needed only as a View, so no class check is made.
    target.causeV = Utils.findRequiredView(source, R.id.v_cause, "field 'causeV'");
    target.causeTv = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'causeTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsNameTv'", TextView.class);
    target.goodsBrandTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'goodsBrandTv'", TextView.class);
    target.goodsSpecificationTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_specification, "field 'goodsSpecificationTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'goodsNumTv'", TextView.class);
    target.goodsCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'goodsCodeTv'", TextView.class);
    target.linkTv = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'linkTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'createTimeTv'", TextView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timerTv'", TextView.class);
    // Each button is looked up once and used for both the field and the click listener, so the
    // error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.bt_again_request, "field 'againRequestBt' and method 'onViewClick'");
    target.againRequestBt = Utils.castView(view, R.id.bt_again_request, "field 'againRequestBt'", Button.class);
    againRequestView = view;
    // ButterKnife's debouncing listener ignores further clicks until the re-enable it posts to the
    // main thread has run, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check_order, "field 'checkOrderBt' and method 'onViewClick'");
    target.checkOrderBt = Utils.castView(view, R.id.bt_check_order, "field 'checkOrderBt'", Button.class);
    checkOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'payBt' and method 'onViewClick'");
    target.payBt = Utils.castView(view, R.id.bt_pay, "field 'payBt'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_revocation, "field 'revocationBt' and method 'onViewClick'");
    target.revocationBt = Utils.castView(view, R.id.bt_revocation, "field 'revocationBt'", Button.class);
    revocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The optional rows are plain Views that showDetail only shows or hides.
    target.goodsCodeV = Utils.findRequiredView(source, R.id.ll_goods_code, "field 'goodsCodeV'");
    target.goodsLinkV = Utils.findRequiredView(source, R.id.ll_goods_link, "field 'goodsLinkV'");
    target.remarkV = Utils.findRequiredView(source, R.id.ll_remark, "field 'remarkV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestCargoDetailActivity target = this.target;
    // A repeat call fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.topBar = null;
    target.statusTv = null;
    target.causeV = null;
    target.causeTv = null;
    target.recyclerview = null;
    target.goodsNameTv = null;
    target.goodsBrandTv = null;
    target.goodsSpecificationTv = null;
    target.priceTv = null;
    target.goodsNumTv = null;
    target.goodsCodeTv = null;
    target.linkTv = null;
    target.remarkTv = null;
    target.createTimeTv = null;
    target.timerTv = null;
    target.againRequestBt = null;
    target.checkOrderBt = null;
    target.payBt = null;
    target.revocationBt = null;
    target.goodsCodeV = null;
    target.goodsLinkV = null;
    target.remarkV = null;

    // Each listener holds the activity as its target, so removing them lets the views stop
    // reaching it; the views are then dropped as well.
    againRequestView.setOnClickListener(null);
    againRequestView = null;
    checkOrderView.setOnClickListener(null);
    checkOrderView = null;
    payView.setOnClickListener(null);
    payView = null;
    revocationView.setOnClickListener(null);
    revocationView = null;
  }
}
