/*
 * Binds ContactWeActivity's toolbar title field and connects the back icon and the tv_title view
 * to onViewClicked, passing the clicked view so the switch can tell them apart. Both click views
 * are kept so unbind can detach their listeners.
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

public class ContactWeActivity_ViewBinding implements Unbinder {
  private ContactWeActivity target;

  private View viewToolbarLeft;

  private View viewTitle;

  @UiThread
  public ContactWeActivity_ViewBinding(ContactWeActivity target) {
    // Looks up views under the window's decor view, which works only once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactWeActivity_ViewBinding(final ContactWeActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle is bound to tv_toolbar_title; the tv_title view below gets only a click listener and
    // is not stored in a field of the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredView throws if activity_contact has no tv_title view, so the layout must define
    // both click ids.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactWeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The listeners are removed before the fields are cleared; the stored views must still be
    // non-null at this point.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
