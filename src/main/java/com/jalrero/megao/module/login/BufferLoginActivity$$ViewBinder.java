/*
 * Binds BufferLoginActivity's views. bind looks up each required view in source and casts it into
 * the matching field on target. For the back, login and register views it also installs a
 * debouncing click listener that forwards to onViewClicked, and it records those three views on
 * the returned unbinder. unbind later removes those listeners and nulls every bound field. A
 * second unbind call throws IllegalStateException.
 */
package com.jalrero.megao.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class BufferLoginActivity$$ViewBinder<T extends BufferLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    BufferLoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the id is absent from source, and this description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only cast into their fields and are not kept on the
    // unbinder, because unbinding just has to null those fields.
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    target.iv = finder.castView(finder.findRequiredView(source, R.id.iv, "field 'iv'"), R.id.iv, "field 'iv'");
    target.ll = finder.castView(finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    target.tvLogin = finder.castView(finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'"), R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegister = finder.castView(finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"), R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'onViewClicked'");
    target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a separate overridable factory so a subclass binder can return its own unbinder
   * subtype.
   */
  protected BufferLoginUnbinder<T> createUnbinder(T target) {
    return new BufferLoginUnbinder<T>(target);
  }

  /**
   * Keeps its own references to the three clickable views so their listeners can still be cleared
   * after the target fields are set to null.
   */
  protected static class BufferLoginUnbinder<T extends BufferLoginActivity> implements Unbinder {
    private T target;

    View backView;

    View loginView;

    View registerView;

    protected BufferLoginUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are removed through the stored views rather than the target fields, so this does
      // not depend on the order in which fields are nulled.
      backView.setOnClickListener(null);
      target.ivBack = null;

      target.rl = null;
      target.iv = null;
      target.ll = null;
      target.tvLogin = null;
      loginView.setOnClickListener(null);
      target.llLogin = null;
      target.tvRegister = null;
      registerView.setOnClickListener(null);
      target.llRegister = null;
    }
  }
}
