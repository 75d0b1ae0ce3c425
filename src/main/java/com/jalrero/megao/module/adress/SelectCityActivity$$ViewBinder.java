/*
 * Binds SelectCityActivity's back button and list by ID through ButterKnife. Back-button taps go
 * through a debouncing listener to the activity's no-argument onClick. The returned
 * SelectCityUnbinder keeps the back view so unbind can remove that listener and null both fields.
 * Calling unbind twice throws.
 */
package com.jalrero.megao.module.adress;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		SelectCityUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails with the quoted description when an ID is missing from the
		// inflated layout, so both iv_back and rcy must be present.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		unbinder.ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick();
			}
		});
		target.rcy = finder.castView(finder.findRequiredView(source, R.id.rcy, "field 'rcy'"), R.id.rcy, "field 'rcy'");
		return unbinder;
	}

	protected SelectCityUnbinder<T> createUnbinder(T target) {
		return new SelectCityUnbinder<T>(target);
	}

	protected static class SelectCityUnbinder<T extends SelectCityActivity> implements Unbinder {
		private T target;
		View ivBackView;

		protected SelectCityUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// target is nulled after the first unbind, so any repeat call throws here.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			target = null;
		}

		protected void clearViews(T target) {
			ivBackView.setOnClickListener(null);
			target.ivBack = null;
			target.rcy = null;
		}
	}
}
