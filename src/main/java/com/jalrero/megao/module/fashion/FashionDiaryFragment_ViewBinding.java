/*
 * Wires FashionDiaryFragment's annotated fields to views found in the inflated layout, and sends
 * clicks on the shade view to the fragment's onClick. unbind reverses this and may run only once
 * per binding.
 */
package com.jalrero.megao.module.fashion;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.freeze.horizontalrefreshlayout.lib.HorizontalRefreshLayout;
import com.jalrero.megao.R;

public class FashionDiaryFragment_ViewBinding implements Unbinder {
	private FashionDiaryFragment target;

	/**
	 * Kept apart from the target's vShade field so unbind can still detach the click listener
	 * after that field is cleared.
	 */
	private View shadeView;

	@UiThread
	public FashionDiaryFragment_ViewBinding(final FashionDiaryFragment target, View source) {
		this.target = target;

		View view;
		target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
		// The description string is the text used in the error when the view with that id is not
		// in the layout.
		view = Utils.findRequiredView(source, R.id.v_shade, "field 'vShade' and method 'onClick'");
		target.vShade = view;
		shadeView = view;
		// The debouncing listener drops a click that comes right after another, so one tap cannot
		// open the share screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvGoodsAlert = Utils.findRequiredViewAsType(source, R.id.tv_goods_alert, "field 'tvGoodsAlert'", TextView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", HorizontalRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FashionDiaryFragment target = this.target;
		// A second unbind finds target already null and throws instead of clearing the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rcy = null;
		target.banner = null;
		target.vShade = null;
		target.tvGoodsAlert = null;
		target.refreshLayout = null;

		shadeView.setOnClickListener(null);
		shadeView = null;
	}
}
