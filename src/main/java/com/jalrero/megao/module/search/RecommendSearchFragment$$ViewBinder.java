/*
 * Connects a RecommendSearchFragment to its layout: bind finds the required view with id rv, casts
 * it to the field's type and stores it in the fragment's rv field. It then returns an unbinder
 * that can later set that field back to null.
 */
package com.jalrero.megao.module.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class RecommendSearchFragment$$ViewBinder<T extends RecommendSearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        RecommendSearchFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error raised when the layout lacks a view
        // with id rv.
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        return unbinder;
    }

    protected RecommendSearchFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new RecommendSearchFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RecommendSearchFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // After the first unbind the target is null, so a second call throws rather than
            // clearing fields of a fragment it no longer holds.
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
