/*
 * Binds the views of the article details screen into JalreRoInstituteDetailsActivity: the toolbar
 * title and right icon, the comment list, the comment input, the like, collect and refer icons,
 * and the refer container. Clicks on the right icon, like, collect, both refer icons and the left
 * toolbar icon all go to the single onViewClicked method. onViewClicked can tell which view was
 * tapped from the view it receives. Each clickable view is also kept in a private field, so that
 * unbind can clear both the activity's fields and the listeners.
 */
package com.jalrero.megao.module.institute;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class JalreRoInstituteDetailsActivity_ViewBinding implements Unbinder {
  private JalreRoInstituteDetailsActivity target;

  private View toolbarRightView;

  private View likeView;

  private View collectView;

  private View referView;

  private View referHalfView;

  private View toolbarLeftView;

  @UiThread
  public JalreRoInstituteDetailsActivity_ViewBinding(JalreRoInstituteDetailsActivity target) {
    // The decor view is used as the search root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JalreRoInstituteDetailsActivity_ViewBinding(final JalreRoInstituteDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once. It is cast into the field,
    // and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'mIvRight'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, comment list and input are bound as fields only, with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.edtAddComment = Utils.findRequiredViewAsType(source, R.id.edt_add_comment, "field 'edtAddComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flReferContainer is kept as a plain View, so there is no type cast and any view type in the
    // layout is accepted.
    target.flReferContainer = Utils.findRequiredView(source, R.id.fl_refer_container, "field 'flReferContainer'");
    view = Utils.findRequiredView(source, R.id.iv_refer, "field 'ivRefer' and method 'onViewClicked'");
    target.ivRefer = Utils.castView(view, R.id.iv_refer, "field 'ivRefer'", ImageView.class);
    referView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refer_half, "field 'ivReferHalf' and method 'onViewClicked'");
    target.ivReferHalf = Utils.castView(view, R.id.iv_refer_half, "field 'ivReferHalf'", ImageView.class);
    referHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left toolbar icon has no field in the activity. It is held here only so its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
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
    JalreRoInstituteDetailsActivity target = this.target;
    // Unbinding works only once. A repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbinding.
    target.mIvRight = null;
    target.tvTitle = null;
    target.rvComment = null;
    target.edtAddComment = null;
    target.ivLike = null;
    target.ivCollect = null;
    target.flReferContainer = null;
    target.ivRefer = null;
    target.ivReferHalf = null;

    // The anonymous listeners capture target, so each is detached before its view reference is
    // dropped.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    referView.setOnClickListener(null);
    referView = null;
    referHalfView.setOnClickListener(null);
    referHalfView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
