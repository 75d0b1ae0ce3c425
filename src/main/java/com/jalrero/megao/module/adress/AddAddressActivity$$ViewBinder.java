/*
 * Binds the add-address screen's views to an AddAddressActivity. bind looks up each view by
 * resource ID in source, stores it in the matching field on the target and sends its clicks
 * through a debouncing listener to target.onClick. Each view it touches is also kept in a
 * ViewUnbinder made by createUnbinder, so its listener can be removed later. bind has to run
 * before any bound field is read. unbind undoes the work once, and a second call throws
 * IllegalStateException.
 */
package com.jalrero.megao.module.adress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

/**
 * Generic over T, bounded by AddAddressActivity, so the same lookups and assignments serve a
 * subclass of that activity as well.
 */
public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
  /**
   * Each view follows the same steps. findRequiredView throws if the ID is not found in source,
   * and the quoted description goes into its error message. castView converts the view to the
   * field's declared type. The raw view is stored on the unbinder, and only then is the listener
   * attached. Every listener forwards to the same target.onClick, which tells the views apart by
   * getId().
   */
  @Override public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople' and method 'onClick'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    unbinder.tvPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_people, "field 'etPeople' and method 'onClick'");
    target.etPeople = finder.castView(view, R.id.et_people, "field 'etPeople'");
    unbinder.etPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    unbinder.tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel' and method 'onClick'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    unbinder.etTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    unbinder.tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClick'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    unbinder.etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row and the et_address text both get a listener, and onClick handles both IDs in one
    // case, so tapping either one opens the region picker.
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onClick'");
    target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    unbinder.tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_details, "field 'etDetails' and method 'onClick'");
    target.etDetails = finder.castView(view, R.id.et_details, "field 'etDetails'");
    unbinder.etDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_postcode, "field 'tvPostcode' and method 'onClick'");
    target.tvPostcode = finder.castView(view, R.id.tv_postcode, "field 'tvPostcode'");
    unbinder.tvPostcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_postcode, "field 'etPostcode' and method 'onClick'");
    target.etPostcode = finder.castView(view, R.id.et_postcode, "field 'etPostcode'");
    unbinder.etPostcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard' and method 'onClick'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    unbinder.tvIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard' and method 'onClick'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    unbinder.etIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onClick'");
    target.ivFront = finder.castView(view, R.id.iv_front, "field 'ivFront'");
    unbinder.frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onClick'");
    target.ivReverse = finder.castView(view, R.id.iv_reverse, "field 'ivReverse'");
    unbinder.reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view has no field on the target, only a click handler. So nothing is assigned
    // here, and releaseViews only clears its listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder, because it is the only holder of the views needed to
    // remove the listeners.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own ViewUnbinder subclass with more views
   * to release.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and every bound view until unbind. The view fields are package-private so
   * that bind can fill them in directly.
   */
  protected static class ViewUnbinder<T extends AddAddressActivity> implements butterknife.Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View backView;
    View tvPeopleView;
    View etPeopleView;
    View tvTelView;
    View etTelView;
    View tvAddressView;
    View etAddressView;
    View rlAddressView;
    View tvDetailsView;
    View etDetailsView;
    View tvPostcodeView;
    View etPostcodeView;
    View tvIdCardView;
    View etIdCardView;
    View frontView;
    View reverseView;
    View submitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the order stays fixed: release first, then clear target. Because target is null
     * after the first call, a second call reaches the check and throws instead of touching the
     * views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears listeners and target fields in the same order bind set them. It dereferences every
     * stored view, so it relies on bind having completed. For submitView it only removes the
     * listener, because the target has no field for it.
     */
    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      tvPeopleView.setOnClickListener(null);
      target.tvPeople = null;
      etPeopleView.setOnClickListener(null);
      target.etPeople = null;
      tvTelView.setOnClickListener(null);
      target.tvTel = null;
      etTelView.setOnClickListener(null);
      target.etTel = null;
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      etAddressView.setOnClickListener(null);
      target.etAddress = null;
      rlAddressView.setOnClickListener(null);
      target.rlAddress = null;
      tvDetailsView.setOnClickListener(null);
      target.tvDetails = null;
      etDetailsView.setOnClickListener(null);
      target.etDetails = null;
      tvPostcodeView.setOnClickListener(null);
      target.tvPostcode = null;
      etPostcodeView.setOnClickListener(null);
      target.etPostcode = null;
      tvIdCardView.setOnClickListener(null);
      target.tvIdCard = null;
      etIdCardView.setOnClickListener(null);
      target.etIdCard = null;
      frontView.setOnClickListener(null);
      target.ivFront = null;
      reverseView.setOnClickListener(null);
      target.ivReverse = null;
      submitView.setOnClickListener(null);
    }
  }
}
