/*
 * Connects an AddFashionLogActivity to its layout. bind finds the gallery list, the selected list
 * and the count text by id and stores them in the activity. It then sends taps on the back button
 * and the gallery text to the activity's onClick through debounced listeners. The unbinder keeps
 * both clickable views so that unbind can clear their listeners and the fields. A second unbind
 * throws.
 */
package com.jalrero.megao.module.fashionlog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class AddFashionLogActivity$$ViewBinder<T extends AddFashionLogActivity> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder exists before the clickable views are found because they are stored
        // straight on it.
        AddFashionLogUnbinder<T> unbinder = createUnbinder(target);
        target.rvGallery = finder.castView(finder.findRequiredView(source, R.id.rv_gallery, "field 'rvGallery'"), R.id.rv_gallery, "field 'rvGallery'");
        target.rvSelected = finder.castView(finder.findRequiredView(source, R.id.rv_selected, "field 'rvSelected'"), R.id.rv_selected, "field 'rvSelected'");
        target.txtSelectedNum = finder.castView(finder.findRequiredView(source, R.id.txt_selected_num, "field 'txtSelectedNum'"), R.id.txt_selected_num, "field 'txtSelectedNum'");
        // These views are kept only on the unbinder, since the activity has no fields for them.
        unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                // Both listeners pass the tapped view, so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        unbinder.galleryView = finder.findRequiredView(source, R.id.txt_gallery, "method 'onClick'");
        unbinder.galleryView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected AddFashionLogUnbinder<T> createUnbinder(T target) {
        return new AddFashionLogUnbinder<T>(target);
    }

    protected static class AddFashionLogUnbinder<T extends AddFashionLogActivity> implements Unbinder {
        private T activity;
        View backView;
        View galleryView;

        protected AddFashionLogUnbinder(T target) {
            this.activity = target;
        }

        public final void unbind() {
            // A null activity marks a binding that is already released.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.activity);
                this.activity = null;
            }
        }

        protected void releaseViews(T target) {
            target.rvGallery = null;
            target.rvSelected = null;
            target.txtSelectedNum = null;
            // Listener removal relies on the views recorded during bind.
            this.backView.setOnClickListener(null);
            this.galleryView.setOnClickListener(null);
        }
    }
}
