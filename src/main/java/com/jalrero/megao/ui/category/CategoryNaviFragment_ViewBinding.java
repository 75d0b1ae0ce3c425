/*
 * Binds the three views of CategoryNaviFragment from its root view. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it; unbind clears those fields.
 * After unbind the stored target is null, so a second unbind throws IllegalStateException.
 */
package com.jalrero.megao.ui.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class CategoryNaviFragment_ViewBinding implements Unbinder {
  private CategoryNaviFragment target;

  @UiThread
  public CategoryNaviFragment_ViewBinding(CategoryNaviFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name in the message if the id is absent or the view has another
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mCategoryRcy = Utils.findRequiredViewAsType(source, R.id.rcy_category, "field 'mCategoryRcy'", RecyclerView.class);
    target.mCategoryTitleRcy = Utils.findRequiredViewAsType(source, R.id.rcy_title, "field 'mCategoryTitleRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryNaviFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCategoryRcy = null;
    target.mCategoryTitleRcy = null;
  }
}
