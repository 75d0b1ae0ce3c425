/*
 * Wires the toolbar title TextView into the activity's tv field. Clicks on the toolbar's left and
 * right icons are routed to onViewClicked. The clicked views are kept so that unbind can detach
 * their listeners. The one-argument constructor searches the window's decor view.
 */
package com.jalrero.megao.module.institute;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class JalreRoInstituteActivity_ViewBinding implements Unbinder {
  private JalreRoInstituteActivity target;

  private View toolbarLeftView;

  private View toolbarRightView;

  @UiThread
  public JalreRoInstituteActivity_ViewBinding(JalreRoInstituteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JalreRoInstituteActivity_ViewBinding(final JalreRoInstituteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, so a layout change fails at binding time and not later.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "method 'onViewClicked'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JalreRoInstituteActivity target = this.target;
    // Unbinding works only once. A second call throws instead of silently acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;

    // Each listener captures target, so it is removed to drop the view's reference to the
    // activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
