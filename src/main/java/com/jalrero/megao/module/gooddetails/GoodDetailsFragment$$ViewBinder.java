/*
 * Binds and releases the fragment's RecyclerView field for ButterKnife. bind looks up the required
 * view with id rv in the source, casts it, stores it in target.rv and returns an unbinder holding
 * the fragment. unbind nulls that field and then drops the target, so a second unbind throws
 * IllegalStateException instead of running twice.
 */
package com.jalrero.megao.module.gooddetails;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class GoodDetailsFragment$$ViewBinder<T extends GoodDetailsFragment> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        FragmentUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails instead of returning null when the inflated layout lacks id rv.
        target.rv = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder(target);
    }

    protected static class FragmentUnbinder<T extends GoodDetailsFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.rv = null;
        }
    }
}
