/*
 * Wires the address-editing screen's layout views into the activity's fields when binding happens,
 * and returns an object that later undoes that wiring. bind looks up each required view in source
 * and casts it into the matching target field. For the seven clickable views it also installs a
 * debouncing listener that forwards to target.onClick, and the unbinder keeps those seven views so
 * it can detach their listeners. Call unbind at most once: a second call throws, because the first
 * call nulls the target.
 */
package com.jalrero.megao.module.adress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class ModifyAddressActivity$$ViewBinder<T extends ModifyAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that needs both a field and a click listener, so the listener can be
    // set on the same uncast view that was cast into the field.
    View view;
    // The description string only names the field and method in the error Finder raises when this
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept on the unbinder because unbind nulls the target field, which leaves this reference as
    // the only way to remove the listener.
    unbinder.backButtonView = view;
    // All seven listeners forward to the same target.onClick, which tells the sources apart by
    // view id; the debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    unbinder.deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression and are not stored on
    // the unbinder, because there is no listener to detach later.
    target.tvPeople = finder.castView(finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'"), R.id.tv_people, "field 'tvPeople'");
    target.etPeople = finder.castView(finder.findRequiredView(source, R.id.et_people, "field 'etPeople'"), R.id.et_people, "field 'etPeople'");
    target.tvTel = finder.castView(finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
    target.etTel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'etTel'"), R.id.et_tel, "field 'etTel'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    // et_address is both a field and a click source, so tapping it opens the region picker just as
    // tapping rl_address does.
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClick'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    unbinder.addressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetails = finder.castView(finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'"), R.id.tv_details, "field 'tvDetails'");
    target.etDetails = finder.castView(finder.findRequiredView(source, R.id.et_details, "field 'etDetails'"), R.id.et_details, "field 'etDetails'");
    target.tvPostcode = finder.castView(finder.findRequiredView(source, R.id.tv_postcode, "field 'tvPostcode'"), R.id.tv_postcode, "field 'tvPostcode'");
    target.etPostcode = finder.castView(finder.findRequiredView(source, R.id.et_postcode, "field 'etPostcode'"), R.id.et_postcode, "field 'etPostcode'");
    target.tvIdCard = finder.castView(finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'"), R.id.tv_id_card, "field 'tvIdCard'");
    target.etIdCard = finder.castView(finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'"), R.id.et_id_card, "field 'etIdCard'");
    target.llIdCard = finder.castView(finder.findRequiredView(source, R.id.ll_id_card, "field 'llIdCard'"), R.id.ll_id_card, "field 'llIdCard'");
    view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
    unbinder.frontButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onClick'");
    target.ivReverse = finder.castView(view, R.id.iv_reverse, "field 'ivReverse'");
    unbinder.reverseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_address has no field on the activity, so the unbinder holds the only reference to it that
    // is needed for clearing its listener.
    unbinder.rlAddressButtonView = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    unbinder.rlAddressButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the target until unbind runs.
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * A null target marks the bindings as cleared, and unbind relies on that state.
   */
  protected static class ViewUnbinder<T extends ModifyAddressActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View deleteButtonView;

    View addressButtonView;

    View frontButtonView;

    View reverseButtonView;

    View commitButtonView;

    View rlAddressButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbind one-shot; clearViews would otherwise dereference a target that has
      // already been released.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Every listener set in bind is removed here and every field bind assigned is nulled, so the
     * activity keeps no view references after unbinding; an override must keep that pairing with
     * bind.
     */
    protected void clearViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivBack = null;
      deleteButtonView.setOnClickListener(null);
      target.tvDelete = null;
      target.tvPeople = null;
      target.etPeople = null;
      target.tvTel = null;
      target.etTel = null;
      target.tvAddress = null;
      addressButtonView.setOnClickListener(null);
      target.etAddress = null;
      target.tvDetails = null;
      target.etDetails = null;
      target.tvPostcode = null;
      target.etPostcode = null;
      target.tvIdCard = null;
      target.etIdCard = null;
      target.llIdCard = null;
      frontButtonView.setOnClickListener(null);
      target.ivFront = null;
      reverseButtonView.setOnClickListener(null);
      target.ivReverse = null;
      commitButtonView.setOnClickListener(null);
      target.tvCommit = null;
      rlAddressButtonView.setOnClickListener(null);
    }
  }
}
