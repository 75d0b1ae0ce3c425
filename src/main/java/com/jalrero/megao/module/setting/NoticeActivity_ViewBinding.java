/*
 * Binds NoticeActivity's title text view and makes the toolbar's left icon call onViewClicked().
 * That method takes no argument, so the clicked view is dropped. The icon has no field in the
 * activity, so only this class holds it, which lets unbind detach its listener. unbind clears the
 * title field and throws IllegalStateException if it is called twice.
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

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View viewIvToolbarLeft;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step, because the title needs no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
  }
}
