/*
 * Connects MatchActivity's annotated fields to the views in its layout and routes clicks on the
 * two tab rows and both toolbar icons to onViewClicked. The constructor looks up every required
 * view, casting where a specific type is needed. It keeps the four clickable views so unbind can
 * later detach their listeners. unbind clears the target's fields and listeners and may be called
 * once; a second call throws.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  private View llSingleView;

  private View llMatchView;

  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // Uses the window's decor view as the root to search, so every bound id must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(final MatchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type, so layout changes surface at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.viewSingle = Utils.findRequiredView(source, R.id.view_single, "field 'viewSingle'");
    // One lookup serves both the llSingle field and the click handler, so the same view is cast
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_single, "field 'llSingle' and method 'onViewClicked'");
    target.llSingle = Utils.castView(view, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    llSingleView = view;
    // Clicks go through a debouncing listener, which drops quick repeat taps before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
    target.viewMatch = Utils.findRequiredView(source, R.id.view_match, "field 'viewMatch'");
    view = Utils.findRequiredView(source, R.id.ll_match, "field 'llMatch' and method 'onViewClicked'");
    target.llMatch = Utils.castView(view, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    llMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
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
    MatchActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvSingle = null;
    target.viewSingle = null;
    target.llSingle = null;
    target.tvMatch = null;
    target.viewMatch = null;
    target.llMatch = null;
    target.vp = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;

    // Listeners are removed from the kept views so they no longer hold a reference back to the
    // activity.
    llSingleView.setOnClickListener(null);
    llSingleView = null;
    llMatchView.setOnClickListener(null);
    llMatchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
