/*
 * Binds AboutActivity's title text view and connects five click targets to its onClick, passing
 * each clicked view so the switch can tell them apart. The view references are kept in fields
 * because unbind needs them to detach the listeners. findRequiredView and findRequiredViewAsType
 * throw if the layout lacks an id, so every id in the activity's @OnClick must exist in
 * activity_about.
 */
package com.jalrero.megao.module.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewToolbarLeft;

  private View viewLogistics;

  private View viewJalrero;

  private View viewBook;

  private View viewContact;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The one-argument form looks up views under the window's decor view, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewToolbarLeft = view;
    // The debouncing listener filters repeated fast clicks before doClick forwards the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logistics, "method 'onClick'");
    viewLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jalrero, "method 'onClick'");
    viewJalrero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book, "method 'onClick'");
    viewBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Binding state can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing each listener drops the reference to the activity held by the listener's closure.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewLogistics.setOnClickListener(null);
    viewLogistics = null;
    viewJalrero.setOnClickListener(null);
    viewJalrero = null;
    viewBook.setOnClickListener(null);
    viewBook = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
