/*
 * Connects MerchantSchoolActivity's view fields to views found under a root, by default the
 * window's decor view, and sends clicks on the advert image to onClickView. Each lookup throws if
 * the view is missing or of the wrong type, and the message names the field. unbind clears every
 * field and the advert's click listener. It may be called only once: the target is dropped on the
 * first call, so a second call throws IllegalStateException.
 */
package com.jalrero.megao.ui.mine.merchantschool.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class MerchantSchoolActivity_ViewBinding implements Unbinder {
  private MerchantSchoolActivity target;

  private View advertView;

  @UiThread
  public MerchantSchoolActivity_ViewBinding(MerchantSchoolActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantSchoolActivity_ViewBinding(final MerchantSchoolActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    View view;
    // The advert view is kept in its own field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_advert, "field 'advertIv' and method 'onClickView'");
    target.advertIv = Utils.castView(view, R.id.iv_advert, "field 'advertIv'", ImageView.class);
    advertView = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // runs onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tabTl = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tabTl'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'viewpager'", ViewPager.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardview'", CardView.class);
    target.hasVideoIv = Utils.findRequiredViewAsType(source, R.id.iv_has_video, "field 'hasVideoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.advertIv = null;
    target.tabTl = null;
    target.viewpager = null;
    target.cardview = null;
    target.hasVideoIv = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the activity.
    advertView.setOnClickListener(null);
    advertView = null;
  }
}
