/*
 * Binds the tab and vp fields of FashionFragment and sends clicks on the my-diary and publish
 * icons to onViewClicked; unbind clears the fields and removes both listeners.
 */
package com.jalrero.megao.module.fashion;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class FashionFragment_ViewBinding implements Unbinder {
	private FashionFragment target;

	/**
	 * The target has no fields for the two icons, so the binding keeps them itself to detach their
	 * listeners in unbind.
	 */
	private View myDiaryView;

	private View publishView;

	@UiThread
	public FashionFragment_ViewBinding(final FashionFragment target, View source) {
		this.target = target;

		View view;
		target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
		// The icon is needed only for its click; the string names the method in the error raised
		// if the view is missing.
		view = Utils.findRequiredView(source, R.id.iv_my_diary, "method 'onViewClicked'");
		myDiaryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
		publishView = view;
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
		FashionFragment target = this.target;
		// unbind may run once per binding, and a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tab = null;
		target.vp = null;

		myDiaryView.setOnClickListener(null);
		myDiaryView = null;
		publishView.setOnClickListener(null);
		publishView = null;
	}
}
