/*
 * Binds AddressActivity's views by ID through ButterKnife. bind looks up the back and add views
 * and stores them in the activity's fields. It wires both views to the activity's onClick through
 * debouncing listeners and fills the list and pull-to-refresh fields. It returns an
 * AddressUnbinder that holds the two clickable views, so unbind can later detach their listeners
 * and null every bound field. The fields are valid only between bind and unbind, and unbind may
 * run only once.
 */
package com.jalrero.megao.module.adress;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		AddressUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails with the quoted description when the ID is absent from the
		// inflated layout, so binding stops here instead of leaving a null field behind.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		unbinder.ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
		target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
		unbinder.tvAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rcy = finder.castView(finder.findRequiredView(source, R.id.rcy, "field 'rcy'"), R.id.rcy, "field 'rcy'");
		target.ptr = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'ptr'"), R.id.ptr, "field 'ptr'");
		return unbinder;
	}

	protected AddressUnbinder<T> createUnbinder(T target) {
		return new AddressUnbinder<T>(target);
	}

	protected static class AddressUnbinder<T extends AddressActivity> implements Unbinder {
		private T target;
		/**
		 * The clickable views are kept here because clearViews needs them to remove listeners
		 * after the activity's fields are already nulled.
		 */
		View ivBackView;
		View tvAddView;

		protected AddressUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A second call finds target already null and throws, so each binding can be cleared
			// only once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			target = null;
		}

		protected void clearViews(T target) {
			ivBackView.setOnClickListener(null);
			target.ivBack = null;
			tvAddView.setOnClickListener(null);
			target.tvAdd = null;
			target.rcy = null;
			target.ptr = null;
		}
	}
}
