/*
 * Connects a PriceSearchFragment to its layout: bind finds the required view with id rv, casts it
 * and stores it in the fragment's rv field. It then returns an unbinder that holds the fragment
 * and can later null that field.
 */
package com.jalrero.megao.module.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class PriceSearchFragment$$ViewBinder<T extends PriceSearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        PriceSearchFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The text argument names the field in the error reported when the layout has no view with
        // this id.
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        return unbinder;
    }

    protected PriceSearchFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PriceSearchFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PriceSearchFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target marks an unbinder that has already run, so unbinding works once and
            // any later call throws instead of doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.rv = null;
        }
    }
}
