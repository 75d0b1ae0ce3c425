/*
 * Wires LeaveWordActivity's layout views into its fields and sends clicks on all six of them to
 * its onViewClicked(View), then undoes that wiring in unbind. The constructor looks up each view
 * by id under the source view, casts it into the activity's field, keeps its own reference to the
 * view and attaches a debouncing click listener. unbind may run once after construction; it clears
 * the activity fields and detaches every listener. The one-argument constructor uses the window's
 * decor view as the source, so the activity's content view must already be set when it is called.
 */
package com.jalrero.megao.module.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class LeaveWordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null so that a second unbind call can be detected.
   */
  private LeaveWordActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after it has
   * nulled that field.
   */
  private View viewIvBack;

  private View viewEtName;

  private View viewEtTel;

  private View viewEtAddress;

  private View viewEtContent;

  private View viewTvNext;

  @UiThread
  public LeaveWordActivity_ViewBinding(LeaveWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveWordActivity_ViewBinding(final LeaveWordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and appears in the error thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each of the six listeners passes the clicked view through, so onViewClicked must tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    viewEtName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_tel, "field 'etTel' and method 'onViewClicked'");
    target.etTel = Utils.castView(view, R.id.et_tel, "field 'etTel'", EditText.class);
    viewEtTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    viewEtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    viewEtContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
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
    LeaveWordActivity target = this.target;
    // A second unbind call stops here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.etContent = null;
    target.tvNext = null;

    // Listeners are detached through the saved views, since the activity fields were nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtName.setOnClickListener(null);
    viewEtName = null;
    viewEtTel.setOnClickListener(null);
    viewEtTel = null;
    viewEtAddress.setOnClickListener(null);
    viewEtAddress = null;
    viewEtContent.setOnClickListener(null);
    viewEtContent = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
