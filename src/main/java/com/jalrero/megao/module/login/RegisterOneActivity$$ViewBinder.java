/*
 * Binds RegisterOneActivity's views. bind finds each required view in source and casts it into the
 * target's field. Six of the seven views get a debouncing click listener that forwards to onClick:
 * back, both input fields, change, next and read. Each of those six views is recorded on the
 * returned unbinder; sdvVerify is only assigned to its field. unbind clears the six listeners
 * through the stored views and nulls all seven fields. It throws IllegalStateException if called a
 * second time. The listener on each view and its unbinder slot must stay paired, or unbinding will
 * leave a listener attached or hit a null view.
 */
package com.jalrero.megao.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class RegisterOneActivity$$ViewBinder<T extends RegisterOneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it right after lookup.
    RegisterOneUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears in the error that findRequiredView raises when the id is
    // missing from source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields also receive click listeners, so onClick is called for them too.
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel' and method 'onClick'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    unbinder.etTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onClick'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    unbinder.etCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The captcha image has no click handler, so it is neither stored on the unbinder nor given a
    // listener to clear.
    target.sdvVerify = finder.castView(finder.findRequiredView(source, R.id.sdv_verify, "field 'sdvVerify'"), R.id.sdv_verify, "field 'sdvVerify'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    unbinder.tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onClick'");
    target.llRead = finder.castView(view, R.id.ll_read, "field 'llRead'");
    unbinder.llReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable factory so a subclass binder can supply its own unbinder subtype.
   */
  protected RegisterOneUnbinder<T> createUnbinder(T target) {
    return new RegisterOneUnbinder<T>(target);
  }

  /**
   * Keeps the six clickable views because their listeners must be removed after the target's
   * fields have been nulled.
   */
  protected static class RegisterOneUnbinder<T extends RegisterOneActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View etTelView;

    View etCodeView;

    View tvChangeView;

    View tvNextView;

    View llReadView;

    protected RegisterOneUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag; null means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // Each listener is removed before its field is nulled, one pair per clickable view.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      etTelView.setOnClickListener(null);
      target.etTel = null;

      etCodeView.setOnClickListener(null);
      target.etCode = null;

      // sdvVerify had no listener, so only its field is cleared.
      target.sdvVerify = null;

      tvChangeView.setOnClickListener(null);
      target.tvChange = null;

      tvNextView.setOnClickListener(null);
      target.tvNext = null;

      llReadView.setOnClickListener(null);
      target.llRead = null;
    }
  }
}
