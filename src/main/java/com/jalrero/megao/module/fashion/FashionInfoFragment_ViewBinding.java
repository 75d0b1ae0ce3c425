/*
 * Binds FashionInfoFragment's rcy and ptr fields to views in the inflated layout; unbind sets them
 * to null and throws if called a second time.
 */
package com.jalrero.megao.module.fashion;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class FashionInfoFragment_ViewBinding implements Unbinder {
	private FashionInfoFragment target;

	@UiThread
	public FashionInfoFragment_ViewBinding(FashionInfoFragment target, View source) {
		this.target = target;

		// Required bindings fail right away if the id is missing or the view is not of the
		// expected type.
		target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
		target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FashionInfoFragment target = this.target;
		// A cleared target means unbind already ran, so a second call throws rather than nulling
		// the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rcy = null;
		target.ptr = null;
	}
}
