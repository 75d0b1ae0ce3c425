/*
 * Binds the views of a BagFragment layout to the fragment's fields and detaches them again. bind
 * looks up each required id in source, casts it to the field's type and stores it on target. The
 * six clickable blocks ll_1 to ll_6 also get a debounced click listener that forwards to
 * target.onClick, and their raw views are kept on the returned unbinder. That unbinder's unbind
 * later nulls every bound field and removes those six listeners, so bind must run before unbind,
 * and unbind may run only once per bind.
 */
package com.jalrero.megao.module.classify;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Generic over BagFragment and its subclasses, so one binder can assign the package-private fields
 * of any of them.
 */
public class BagFragment$$ViewBinder<T extends BagFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is the hook that decides which unbinder class is used.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout missing any of these ids stops bind at that lookup and leaves every later field
    // unset.
    view = finder.findRequiredView(source, R.id.sdv, "field 'sdv'");
    target.sdv = finder.castView(view, R.id.sdv, "field 'sdv'");
    view = finder.findRequiredView(source, R.id.tv_11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv_11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.tv_12, "field 'tv12'");
    target.tv12 = finder.castView(view, R.id.tv_12, "field 'tv12'");
    // The description names both the field and the click method because this one view serves both;
    // the same lookup result is reused for the cast, the unbinder slot and the listener.
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    // Kept as a plain View on the unbinder so unbindViews can still detach the listener after
    // target.ll1 has been cleared.
    unbinder.tabView1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks; doClick gets the clicked view, which
    // target.onClick tells apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_21, "field 'tv21'");
    target.tv21 = finder.castView(view, R.id.tv_21, "field 'tv21'");
    view = finder.findRequiredView(source, R.id.tv_22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv_22, "field 'tv22'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
    unbinder.tabView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_31, "field 'tv31'");
    target.tv31 = finder.castView(view, R.id.tv_31, "field 'tv31'");
    view = finder.findRequiredView(source, R.id.tv_32, "field 'tv32'");
    target.tv32 = finder.castView(view, R.id.tv_32, "field 'tv32'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
    target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
    unbinder.tabView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_41, "field 'tv41'");
    target.tv41 = finder.castView(view, R.id.tv_41, "field 'tv41'");
    view = finder.findRequiredView(source, R.id.tv_42, "field 'tv42'");
    target.tv42 = finder.castView(view, R.id.tv_42, "field 'tv42'");
    view = finder.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
    target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
    unbinder.tabView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_51, "field 'tv51'");
    target.tv51 = finder.castView(view, R.id.tv_51, "field 'tv51'");
    view = finder.findRequiredView(source, R.id.tv_52, "field 'tv52'");
    target.tv52 = finder.castView(view, R.id.tv_52, "field 'tv52'");
    view = finder.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onClick'");
    target.ll5 = finder.castView(view, R.id.ll_5, "field 'll5'");
    unbinder.tabView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_61, "field 'tv61'");
    target.tv61 = finder.castView(view, R.id.tv_61, "field 'tv61'");
    view = finder.findRequiredView(source, R.id.tv_62, "field 'tv62'");
    target.tv62 = finder.castView(view, R.id.tv_62, "field 'tv62'");
    view = finder.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onClick'");
    target.ll6 = finder.castView(view, R.id.ll_6, "field 'll6'");
    unbinder.tabView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views take no listener, so nothing about them is kept on the unbinder.
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.layout_appbar, "field 'layoutAppbar'");
    target.layoutAppbar = finder.castView(view, R.id.layout_appbar, "field 'layoutAppbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The caller holds this object and calls unbind on it when the fragment's views are torn down.
    return unbinder;
  }

  /**
   * Override point: a subclass binder can return a FragmentUnbinder subclass whose unbindViews
   * clears extra state.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /** Simple unbinder that has access to the target and views for subclasses to override. */
  protected static class FragmentUnbinder<T extends BagFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind call is detected.
     */
    private T target;

      /**
       * Filled by bind with the ll_1 view; tabView2 to tabView6 hold ll_2 to ll_6 the same way.
       */
      View tabView1;

      View tabView2;

      View tabView3;

      View tabView4;

      View tabView5;

      View tabView6;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call after the bindings were cleared throws here instead of reaching unbindViews
      // with a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears the fields in the order bind set them, removing each block's listener just before its
     * field is nulled. The tabViewN slots must have been filled by bind, since setOnClickListener
     * is called on each without a null check.
     */
    protected void unbindViews(T target) {
      target.sdv = null;
      target.tv11 = null;
      target.tv12 = null;
        tabView1.setOnClickListener(null);
      target.ll1 = null;
      target.tv21 = null;
      target.tv22 = null;
        tabView2.setOnClickListener(null);
      target.ll2 = null;
      target.tv31 = null;
      target.tv32 = null;
        tabView3.setOnClickListener(null);
      target.ll3 = null;
      target.tv41 = null;
      target.tv42 = null;
        tabView4.setOnClickListener(null);
      target.ll4 = null;
      target.tv51 = null;
      target.tv52 = null;
        tabView5.setOnClickListener(null);
      target.ll5 = null;
      target.tv61 = null;
      target.tv62 = null;
        tabView6.setOnClickListener(null);
      target.ll6 = null;
      target.rvGoods = null;
      target.magicIndicator = null;
      target.layoutAppbar = null;
      target.viewPager = null;
    }
  }
}
