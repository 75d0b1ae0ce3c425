/*
 * Wires PhotoActivity's views from a root view: the constructor assigns the back icon and photo
 * view to the activity's fields and sends icon clicks to onViewClicked. unbind undoes all of it
 * and works only once per binding.
 */
package com.jalrero.megao.module.photo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    private View viewIvBack;

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout without the back icon fails
        // here at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so
        // one quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.photoDraweeView = Utils.findRequiredViewAsType(source, R.id.photoDraweeView, "field 'photoDraweeView'", PhotoDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoActivity target = this.target;
        // The target is cleared just below, so a second unbind call fails here instead of touching
        // fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.photoDraweeView = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
