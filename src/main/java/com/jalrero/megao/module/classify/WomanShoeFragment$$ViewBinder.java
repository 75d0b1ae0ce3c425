/*
 * Binds the fragment's layout views into its fields and wires clicks on six container views so
 * that each click reaches the fragment's onClick. bind looks up each view by id, casts it to the
 * field's type and stores it on the target. For each clickable container it attaches a debouncing
 * listener and keeps that view in the returned FragmentUnbinder. unbind later uses those saved
 * views to detach the listeners and null every field that bind set. The unbinder holds the target
 * only until its first unbind; a second call throws.
 */
package com.jalrero.megao.module.classify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

/**
 * Generic over subclasses of the fragment, so the same binding code serves any subtype that
 * inherits these fields and onClick.
 */
public class WomanShoeFragment$$ViewBinder<T extends WomanShoeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because each clickable view is stored in it at the
    // moment its listener is attached.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every binding is a required lookup followed by a cast, and the quoted text names the field
    // so a failed lookup or cast can report which binding broke.
    view = finder.findRequiredView(source, R.id.sdv, "field 'sdv'");
    target.sdv = finder.castView(view, R.id.sdv, "field 'sdv'");
    view = finder.findRequiredView(source, R.id.tv_11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv_11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.tv_12, "field 'tv12'");
    target.tv12 = finder.castView(view, R.id.tv_12, "field 'tv12'");
    // The description names both the field and onClick because this one view feeds the ll1 field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    // The view is kept in the unbinder so unbindViews can remove this listener later; nulling ll1
    // alone would leave the listener, and through it the target, attached to the view.
    unbinder.clickViews = view;
    // The debouncing listener drops clicks that come in quick succession; the clicks it passes are
    // forwarded to target.onClick, which picks the action by the view's id, so all six containers
    // share one handler.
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
    unbinder.clickView2 = view;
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
    unbinder.clickView3 = view;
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
    unbinder.clickView4 = view;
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
    unbinder.clickView5 = view;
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
    unbinder.clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.layout_appbar, "field 'layoutAppbar'");
    target.layoutAppbar = finder.castView(view, R.id.layout_appbar, "field 'layoutAppbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The returned unbinder keeps a reference to the target until unbind is called.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder; bind uses whatever this returns.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends WomanShoeFragment> implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the record that bindings have already been
     * cleared.
     */
    private T target;

    /**
     * Holds the ll_1 container; clickView2 to clickView6 hold ll_2 to ll_6, in the same order they
     * are bound.
     */
    View clickViews;

    View clickView2;

    View clickView3;

    View clickView4;

    View clickView5;

    View clickView6;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: once target is null, any later call throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Views are cleared while target is still set, because unbindViews writes to the target's
      // fields.
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the fields bind assigned and detaches each of the six click listeners; the
     * clickView fields are non-null only after bind has run to completion.
     */
    protected void unbindViews(T target) {
      target.sdv = null;
      target.tv11 = null;
      target.tv12 = null;
      clickViews.setOnClickListener(null);
      target.ll1 = null;
      target.tv21 = null;
      target.tv22 = null;
      clickView2.setOnClickListener(null);
      target.ll2 = null;
      target.tv31 = null;
      target.tv32 = null;
      clickView3.setOnClickListener(null);
      target.ll3 = null;
      target.tv41 = null;
      target.tv42 = null;
      clickView4.setOnClickListener(null);
      target.ll4 = null;
      target.tv51 = null;
      target.tv52 = null;
      clickView5.setOnClickListener(null);
      target.ll5 = null;
      target.tv61 = null;
      target.tv62 = null;
      clickView6.setOnClickListener(null);
      target.ll6 = null;
      target.rvGoods = null;
      target.magicIndicator = null;
      target.layoutAppbar = null;
      target.viewPager = null;
    }
  }
}
