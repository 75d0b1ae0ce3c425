/*
 * Connects SaleCentreActivity's @BindView fields and its @OnClick method to the layout. The
 * constructor looks up each required view by id under the source view, stores it in the activity
 * field and wires the back icon to onViewClicked; unbind clears those fields and the listener.
 * unbind may run only once, since a second call finds target null and throws.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class SaleCentreActivity_ViewBinding implements Unbinder {
  private SaleCentreActivity target;

  private View ivBackView;

  @UiThread
  public SaleCentreActivity_ViewBinding(SaleCentreActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCentreActivity_ViewBinding(final SaleCentreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind can detach the click listener from this view.
    ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so one burst of taps triggers one
    // back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if the view is missing or not of the given class.
    target.sdvUser = Utils.findRequiredViewAsType(source, R.id.sdv_user, "field 'sdvUser'", SimpleDraweeView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvTakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_money, "field 'tvTakeMoney'", TextView.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCentreActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.sdvUser = null;
    target.tvShop = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvTakeMoney = null;
    target.tvSaleMoney = null;
    target.tvPeople = null;
    target.tab = null;
    target.vp = null;

    // The listener is removed before the reference is dropped so the view no longer points back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
