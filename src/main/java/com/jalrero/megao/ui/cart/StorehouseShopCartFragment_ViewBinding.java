/*
 * Binds the fragment's views from the inflated layout and sends clicks on the submit text and the
 * all-select button to onClickView through debouncing listeners. unbind releases them all and may
 * run only once.
 */
package com.jalrero.megao.ui.cart;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class StorehouseShopCartFragment_ViewBinding implements Unbinder {
  private StorehouseShopCartFragment target;

  private View submitView;

  private View allSelectView;

  @UiThread
  public StorehouseShopCartFragment_ViewBinding(final StorehouseShopCartFragment fragment, View source) {
    this.target = fragment;

    // Each required view is looked up by id and cast to its field type; the text names the field
    // for the error raised when the view is missing.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onClickView'");
    fragment.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", TextView.class);
    submitView = view;
    // Debouncing drops clicks that come in too fast after an earlier one, so a double tap does not
    // start checkout or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClickView(view);
      }
    });
    fragment.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPriceTv'", TextView.class);
    fragment.mTotalTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'mTotalTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_all_sellect, "field 'allSellectRb' and method 'onClickView'");
    fragment.allSellectRb = Utils.castView(view, R.id.rb_all_sellect, "field 'allSellectRb'", RadioButton.class);
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClickView(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorehouseShopCartFragment target = this.target;
    // A second unbind fails, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSubmitTv = null;
    target.mTotalPriceTv = null;
    target.mTotalTitleTv = null;
    target.allSellectRb = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
  }
}
