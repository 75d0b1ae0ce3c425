/*
 * Connects AddFashionDiaryActivity's annotated view fields and its onClick handler to views inside
 * a root view. The constructor looks up each required view in source and assigns it to the
 * matching field on target. It also attaches a debouncing click listener to the six clickable
 * views, all routing to target.onClick. The click-bound views are kept in fields so unbind can
 * detach their listeners. unbind may run once: it clears target first and throws on any later
 * call.
 */
package com.jalrero.megao.module.fashion;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class AddFashionDiaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private AddFashionDiaryActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the five view fields below serve
   * the same purpose.
   */
  private View viewTvPublic;

  private View viewTvPrivate;

  private View viewIvBack;

  private View viewTxtGallery;

  private View viewRlLink;

  private View viewTvSubmit;

  @UiThread
  public AddFashionDiaryActivity_ViewBinding(AddFashionDiaryActivity target) {
    // Uses the activity window's decor view as the root that views are searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFashionDiaryActivity_ViewBinding(final AddFashionDiaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is absent or the view has
    // another type.
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
    // tv_public is both a field and a click target, so it is looked up once, cast for the field
    // and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onClick'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    viewTvPublic = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    viewTvPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", RecyclerView.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    target.txtSelectedNum = Utils.findRequiredViewAsType(source, R.id.txt_selected_num, "field 'txtSelectedNum'", TextView.class);
    // Views bound only for clicks are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gallery, "method 'onClick'");
    viewTxtGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_link, "method 'onClick'");
    viewRlLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be cleared before the fields are nulled, so a second call hits
    // the exception.
    AddFashionDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgStatus = null;
    target.rbPublic = null;
    target.rbPrivate = null;
    target.tvPublic = null;
    target.tvPrivate = null;
    target.edtContent = null;
    target.tvGoods = null;
    target.rvGallery = null;
    target.rvSelected = null;
    target.txtSelectedNum = null;

    // Listeners are removed so the views no longer reference the activity through them.
    viewTvPublic.setOnClickListener(null);
    viewTvPublic = null;
    viewTvPrivate.setOnClickListener(null);
    viewTvPrivate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTxtGallery.setOnClickListener(null);
    viewTxtGallery = null;
    viewRlLink.setOnClickListener(null);
    viewRlLink = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
