/*
 * Wires MShopCartFragment's annotated view fields to its inflated layout and sends edit button
 * taps to onViewClicked. unbind clears those fields and the listener. It must be built after the
 * layout exists, and unbind works only once.
 */
package com.jalrero.megao.ui.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class MShopCartFragment_ViewBinding implements Unbinder {
    private MShopCartFragment target;

    private View editView;

    @UiThread
    public MShopCartFragment_ViewBinding(final MShopCartFragment target, View source) {
        this.target = target;

        View view;
        // The description goes into the exception if tv_edit is missing, so a bad layout fails
        // here at bind time.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'editTv' and method 'onViewClicked'");
        target.editTv = Utils.castView(view, R.id.tv_edit, "field 'editTv'", TextView.class);
        // Kept here so unbind can detach the listener after the fragment's fields are nulled.
        editView = view;
        // The debouncing listener drops rapid repeat taps, so one burst toggles edit mode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType also checks the view class and throws naming the field on
        // mismatch.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.containerFl = Utils.findRequiredView(source, R.id.fl_container, "field 'containerFl'");
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_cart, "field 'viewpager'", ViewPager.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MShopCartFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editTv = null;
        target.backIv = null;
        target.containerFl = null;
        target.viewpager = null;
        target.titleTv = null;

        // Detaches the listener so the view no longer references the fragment.
        editView.setOnClickListener(null);
        editView = null;
    }
}
