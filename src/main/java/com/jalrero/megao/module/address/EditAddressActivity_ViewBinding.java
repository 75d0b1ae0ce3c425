/*
 * Wires the address screen's views to the activity: each view is looked up by id and assigned to
 * its field, and clickable ones get a listener that forwards to EditAddressActivity.onClick.
 * Clickable views are also kept in private fields so unbind can detach their listeners. unbind
 * clears the target, the activity's view fields and every stored view, and may run only once.
 */
package com.jalrero.megao.module.address;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private EditAddressActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the click listeners later.
   */
  private View viewEtPeople;

  private View viewEtAddress;

  private View viewLlAddress;

  private View viewEtDetails;

  private View viewTvPostcode;

  private View viewEtPostcode;

  private View viewIvFront;

  private View viewIvReverse;

  private View viewTvDelete;

  private View viewIvDef;

  private View viewTvDef;

  private View viewTvSubmit;

  private View viewIvToolbarLeft;

  private View viewTvToolbarRight;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // The title has no click handler, so it is only found and cast; a missing or wrongly typed
    // view fails at once with the given description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    // Views that have both a field and a click handler follow four steps: find the view, cast it
    // into the field, store it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.et_people, "field 'etPeople' and method 'onClick'");
    target.etPeople = Utils.castView(view, R.id.et_people, "field 'etPeople'", EditText.class);
    viewEtPeople = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClick'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    viewEtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_details, "field 'etDetails' and method 'onClick'");
    target.etDetails = Utils.castView(view, R.id.et_details, "field 'etDetails'", EditText.class);
    viewEtDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postcode, "field 'tvPostcode' and method 'onClick'");
    target.tvPostcode = Utils.castView(view, R.id.tv_postcode, "field 'tvPostcode'", TextView.class);
    viewTvPostcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_postcode, "field 'etPostcode' and method 'onClick'");
    target.etPostcode = Utils.castView(view, R.id.et_postcode, "field 'etPostcode'", EditText.class);
    viewEtPostcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    viewIvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onClick'");
    target.ivReverse = Utils.castView(view, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    viewIvReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_def, "field 'ivDef' and method 'onClick'");
    target.ivDef = Utils.castView(view, R.id.iv_def, "field 'ivDef'", ImageView.class);
    viewIvDef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_def, "field 'tvDef' and method 'onClick'");
    target.tvDef = Utils.castView(view, R.id.tv_def, "field 'tvDef'", TextView.class);
    viewTvDef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit and the two toolbar buttons have no activity field; only the view is kept, so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onClick'");
    viewTvToolbarRight = view;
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
    EditAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so later calls see the already-cleared state.
    this.target = null;

    // Nulls every view field on the activity so it no longer refers to views after unbind.
    target.tvTitle = null;
    target.etPeople = null;
    target.etTel = null;
    target.etAddress = null;
    target.ll_address = null;
    target.etDetails = null;
    target.tvPostcode = null;
    target.etPostcode = null;
    target.etIdCard = null;
    target.ivFront = null;
    target.ivReverse = null;
    target.tvDelete = null;
    target.ivDef = null;
    target.tvDef = null;

    // Each listener captures the activity, so it is detached before the stored view is dropped.
    viewEtPeople.setOnClickListener(null);
    viewEtPeople = null;
    viewEtAddress.setOnClickListener(null);
    viewEtAddress = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewEtDetails.setOnClickListener(null);
    viewEtDetails = null;
    viewTvPostcode.setOnClickListener(null);
    viewTvPostcode = null;
    viewEtPostcode.setOnClickListener(null);
    viewEtPostcode = null;
    viewIvFront.setOnClickListener(null);
    viewIvFront = null;
    viewIvReverse.setOnClickListener(null);
    viewIvReverse = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewIvDef.setOnClickListener(null);
    viewIvDef = null;
    viewTvDef.setOnClickListener(null);
    viewTvDef = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTvToolbarRight.setOnClickListener(null);
    viewTvToolbarRight = null;
  }
}
