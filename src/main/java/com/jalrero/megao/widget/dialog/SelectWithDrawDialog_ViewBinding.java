/*
 * Binds the withdraw dialog's views and clicks for ButterKnife. The constructor finds each
 * required view by id and stores it in the dialog's package-visible fields. It then attaches
 * debouncing click listeners to the cancel text and both slot containers, all of which forward to
 * onViewClick. unbind reverses all of this and may run only once per binding.
 */
package com.jalrero.megao.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class SelectWithDrawDialog_ViewBinding implements Unbinder {

	private SelectWithDrawDialog target;

	private View cancelView;
	private View topContainer;
	private View bomContainer;

	@UiThread
	public SelectWithDrawDialog_ViewBinding(final SelectWithDrawDialog target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type. The
		// quoted field name appears in that error message.
		target.topAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_top_account, "field 'topAccountTv'",
				TextView.class);
		target.topAlipaySignTv = Utils.findRequiredViewAsType(source, R.id.tv_top_alipay_sign, "field 'topAlipaySignTv'",
				TextView.class);
		target.topGoCompleteTv = Utils.findRequiredViewAsType(source, R.id.tv_top_go_complete, "field 'topGoCompleteTv'",
				TextView.class);
		target.topArrowsIv = Utils.findRequiredViewAsType(source, R.id.iv_top_arrows, "field 'topArrowsIv'",
				ImageView.class);
		target.bomAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_bom_account, "field 'bomAccountTv'",
				TextView.class);
		target.bomAlipaySignTv = Utils.findRequiredViewAsType(source, R.id.tv_bom_alipay_sign, "field 'bomAlipaySignTv'",
				TextView.class);
		target.bomGoCompleteTv = Utils.findRequiredViewAsType(source, R.id.tv_bom_go_complete, "field 'bomGoCompleteTv'",
				TextView.class);
		target.bomArrowsIv = Utils.findRequiredViewAsType(source, R.id.iv_bom_arrows, "field 'bomArrowsIv'",
				ImageView.class);

		cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
		// DebouncingOnClickListener ignores further clicks until the current one has been handled,
		// so a quick double tap does not fire onViewClick twice.
		cancelView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClick(view);
			}
		});
		topContainer = Utils.findRequiredView(source, R.id.ll_top_container, "method 'onViewClick'");
		topContainer.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClick(view);
			}
		});
		bomContainer = Utils.findRequiredView(source, R.id.ll_bom_container, "method 'onViewClick'");
		bomContainer.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClick(view);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectWithDrawDialog target = this.target;
		// target is cleared first, so a second unbind call is caught here and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topAccountTv = null;
		target.topAlipaySignTv = null;
		target.topGoCompleteTv = null;
		target.topArrowsIv = null;
		target.bomAccountTv = null;
		target.bomAlipaySignTv = null;
		target.bomGoCompleteTv = null;
		target.bomArrowsIv = null;

		// Removing the listeners stops the views from keeping the dialog reachable through the
		// anonymous classes.
		cancelView.setOnClickListener(null);
		cancelView = null;
		topContainer.setOnClickListener(null);
		topContainer = null;
		bomContainer.setOnClickListener(null);
		bomContainer = null;
	}
}
