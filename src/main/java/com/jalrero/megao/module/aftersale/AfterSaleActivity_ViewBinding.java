/*
 * Wires AfterSaleActivity's annotated fields to views and routes the three toolbar taps into its
 * onClick. The constructor looks up each required view in the source tree, assigns it to the
 * target's field, and keeps the clickable views so it can detach them later. Calling unbind once
 * clears the fields and listeners; a second call throws.
 */
package com.jalrero.megao.module.aftersale;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class AfterSaleActivity_ViewBinding implements Unbinder {
	private AfterSaleActivity target;

	private View viewRight1;
	private View viewRight;
	private View viewLeft;

	@UiThread
	public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
		// With no explicit source, the lookup runs over the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
		this.target = target;

		View view;
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitle'", TextView.class);
		// A single lookup serves both the field and the click listener, so one view object gets
		// the cast and the listener.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_right1, "field 'mIvRight1' and method 'onClick'");
		target.mIvRight1 = Utils.castView(view, R.id.iv_toolbar_right1, "field 'mIvRight1'", ImageView.class);
		viewRight1 = view;
		// The debouncing listener drops rapid repeat taps before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'mIvRight' and method 'onClick'");
		target.mIvRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'mIvRight'", ImageView.class);
		viewRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The left toolbar icon is looked up only for its click handler; it has no field on the
		// activity.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
		viewLeft = view;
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
		AfterSaleActivity target = this.target;
		// A null target means unbind already ran, so a repeated call fails here instead of
		// dereferencing the cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv = null;
		target.ptr = null;
		target.mTvTitle = null;
		target.mIvRight1 = null;
		target.mIvRight = null;

		viewRight1.setOnClickListener(null);
		viewRight1 = null;
		viewRight.setOnClickListener(null);
		viewRight = null;
		viewLeft.setOnClickListener(null);
		viewLeft = null;
	}
}
