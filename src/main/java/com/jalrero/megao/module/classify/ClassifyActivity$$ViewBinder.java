/*
 * Binds the category screen's toolbar icons, four tab rows with their labels and indicator views,
 * and the content frame into a ClassifyActivity. Each of the six clickable views gets a debouncing
 * listener: the back and bag icons plus the four tab rows. Every listener forwards the clicked
 * view to the target's single onClick(View), which branches on the view's id. The unbinder stores
 * those six views so unbind can detach their listeners before nulling every bound field. A second
 * unbind throws.
 */
package com.jalrero.megao.module.classify;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any binding so each clickable view can be recorded on it as
    // soon as it is found.
    ClassifyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is passed so that a missing id produces an error naming the field and
    // method involved.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell the six sources apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bag, "field 'ivBag' and method 'onClick'");
    target.ivBag = finder.castView(view, R.id.iv_bag, "field 'ivBag'");
    // bagView is the toolbar bag icon. The bag tab row is held separately as bagTabView, and the
    // two must not be confused when unbinding.
    unbinder.bagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWoman = finder.castView(finder.findRequiredView(source, R.id.tv_woman, "field 'tvWoman'"), R.id.tv_woman, "field 'tvWoman'");
    // The indicator views are declared as plain View on the target, so they are stored without
    // castView.
    target.viewWoman = finder.findRequiredView(source, R.id.view_woman, "field 'viewWoman'");
    view = finder.findRequiredView(source, R.id.ll_woman, "field 'llWoman' and method 'onClick'");
    target.llWoman = finder.castView(view, R.id.ll_woman, "field 'llWoman'");
    unbinder.womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMan = finder.castView(finder.findRequiredView(source, R.id.tv_man, "field 'tvMan'"), R.id.tv_man, "field 'tvMan'");
    target.viewMan = finder.findRequiredView(source, R.id.view_man, "field 'viewMan'");
    view = finder.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onClick'");
    target.llMan = finder.castView(view, R.id.ll_man, "field 'llMan'");
    unbinder.manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBoy = finder.castView(finder.findRequiredView(source, R.id.tv_boy, "field 'tvBoy'"), R.id.tv_boy, "field 'tvBoy'");
    target.viewBoy = finder.findRequiredView(source, R.id.view_boy, "field 'viewBoy'");
    view = finder.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onClick'");
    target.llBoy = finder.castView(view, R.id.ll_boy, "field 'llBoy'");
    unbinder.boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBag = finder.castView(finder.findRequiredView(source, R.id.tv_bag, "field 'tvBag'"), R.id.tv_bag, "field 'tvBag'");
    target.viewBag = finder.findRequiredView(source, R.id.view_bag, "field 'viewBag'");
    view = finder.findRequiredView(source, R.id.ll_bag, "field 'llBag' and method 'onClick'");
    target.llBag = finder.castView(view, R.id.ll_bag, "field 'llBag'");
    unbinder.bagTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // switchFragment places the tab fragments into this frame by its id.
    target.tabContent = finder.castView(finder.findRequiredView(source, R.id.tab_content, "field 'tabContent'"), R.id.tab_content, "field 'tabContent'");
    return unbinder;
  }

  protected ClassifyUnbinder<T> createUnbinder(T target) {
    return new ClassifyUnbinder<>(target);
  }

  protected static class ClassifyUnbinder<T extends ClassifyActivity> implements Unbinder {
    private T target;

    View backView;

    View bagView;

    View womanView;

    View manView;

    View boyView;

    View bagTabView;

    protected ClassifyUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after unbindViews, which is what makes a repeated call throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed from the view stored on the unbinder before the fields are cleared.
     * The anonymous listeners capture target, so this stops the views from holding the activity.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      bagView.setOnClickListener(null);
      target.ivBag = null;
      target.tvWoman = null;
      target.viewWoman = null;
      womanView.setOnClickListener(null);
      target.llWoman = null;
      target.tvMan = null;
      target.viewMan = null;
      manView.setOnClickListener(null);
      target.llMan = null;
      target.tvBoy = null;
      target.viewBoy = null;
      boyView.setOnClickListener(null);
      target.llBoy = null;
      target.tvBag = null;
      target.viewBag = null;
      bagTabView.setOnClickListener(null);
      target.llBag = null;
      target.tabContent = null;
    }
  }
}
