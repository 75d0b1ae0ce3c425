/*
 * Connects a SingleCollectMvpActivity to its layout. bind looks up the required back button, list
 * and refresh layout by id and stores them in the activity's fields. It also makes back taps call
 * onViewClicked through a debounced listener. The returned unbinder keeps the back view so that
 * unbind can later detach its listener and null the fields. unbind may be called only once.
 */
package com.jalrero.megao.module.collect.singleCollect;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

public class SingleCollectMvpActivity$$ViewBinder<T extends SingleCollectMvpActivity> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so the view that gets a listener can be recorded on it during binding.
        SingleCollectUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.ptr = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'ptr'"), R.id.ptr, "field 'ptr'");
        return unbinder;
    }

    protected SingleCollectUnbinder<T> createUnbinder(T target) {
        return new SingleCollectUnbinder(target);
    }

    protected static class SingleCollectUnbinder<T extends SingleCollectMvpActivity> implements Unbinder {
        private T activity;
        View backView;

        protected SingleCollectUnbinder(T target) {
            this.activity = target;
        }

        public final void unbind() {
            // A null activity means releaseViews already ran, so a second unbind fails instead of
            // touching cleared fields.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.activity);
                this.activity = null;
            }
        }

        protected void releaseViews(T target) {
            // Clearing the listener drops the anonymous listener, which holds the activity.
            this.backView.setOnClickListener(null);
            target.ivBack = null;
            target.rv = null;
            target.ptr = null;
        }
    }
}
