/*
 * Binds ModifyNameActiviy's four views by resource id and routes clicks on three of them to its
 * single onClick. The binder returns a holder that later undoes the binding. bind looks up each
 * required view, casts it into the matching target field, and keeps each clickable view in the
 * holder so its listener can be removed again. unbind must follow bind exactly once: it clears
 * listeners and fields, then drops the target so that a second call throws.
 */
package com.jalrero.megao.module.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class ModifyNameActiviy$$ViewBinder<T extends ModifyNameActiviy> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> holder = createUnbinder(target);
    // The description string names both the field and the method, so a missing view is reported
    // together with what depended on it.
    final View view1 = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view1, R.id.iv_back, "field 'ivBack'");
    holder.view1 = view1;
    // Clicks pass through a debouncing listener, so closely spaced taps are dropped before they
    // reach target.onClick. All three clickable views share that one handler, which tells them
    // apart by view id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvName only gets a field and no listener, so the holder keeps no reference to it.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    final View view2 = finder.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onClick'");
    target.etName = finder.castView(view2, R.id.et_name, "field 'etName'");
    holder.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    final View view3 = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view3, R.id.tv_save, "field 'tvSave'");
    holder.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return holder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder(target);
  }

  protected static class BindingHolder<T extends ModifyNameActiviy> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns a repeated unbind into an
      // exception instead of a second pass over cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      view1.setOnClickListener(null);
      target.ivBack = null;
      target.tvName = null;
      view2.setOnClickListener(null);
      target.etName = null;
      view3.setOnClickListener(null);
      target.tvSave = null;
    }
  }
}
