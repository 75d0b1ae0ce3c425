/*
 * Attaches SearchResultActivitiy to its layout. bind looks up six required views by id, casts each
 * one and stores it in the matching activity field, and routes taps on the back icon to the
 * activity's onClick. The returned unbinder keeps its own reference to the back icon. On unbind it
 * detaches that icon's listener and then nulls every bound field. It can run only once.
 */
package com.jalrero.megao.module.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class SearchResultActivitiy$$ViewBinder<T extends SearchResultActivitiy> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SearchResultActivitiy$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the click method, so an error about a missing
        // iv_back view mentions both uses.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The unbinder keeps this view so clearFields can still reach it to remove the listener.
        unbinder.backIconView = view;
        // The debouncing listener passes a tap on to onClick, collapsing repeated taps that come
        // too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining five views only get their fields set; none of them gets a listener here.
        view = finder.findRequiredView(source, R.id.et, "field 'et'");
        target.et = finder.castView(view, R.id.et, "field 'et'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        return unbinder;
    }

    protected SearchResultActivitiy$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SearchResultActivitiy$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SearchResultActivitiy> implements Unbinder {
        private T target;
        View backIconView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind already ran, so a second call throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            // The listener is removed first so the back icon stops calling into the activity once
            // its fields are cleared.
            this.backIconView.setOnClickListener(null);
            target.ivBack = null;
            target.et = null;
            target.tab = null;
            target.vp = null;
            target.llTitle = null;
            target.tvTitle = null;
        }
    }
}
