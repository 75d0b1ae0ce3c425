/*
 * Connects CourseFragment's recyclerView field to the view with the recyclerview id under the
 * given root, and clears it again in unbind. unbind may run only once: the target is dropped on
 * the first call, so a second call throws IllegalStateException.
 */
package com.jalrero.megao.ui.mine.merchantschool.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a RecyclerView, and the message names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
