/*
 * Binds PhotosActivity's back icon and banner from a root view and sends icon clicks to
 * onViewClicked. unbind clears both fields and the listener so the binding stops holding the
 * activity's views.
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
import com.jalrero.megao.weiget.banner.BGAMegoBanner;

public class PhotosActivity_ViewBinding implements Unbinder {
    private PhotosActivity target;

    private View viewIvBack;

    @UiThread
    public PhotosActivity_ViewBinding(PhotosActivity target) {
        // The decor view is the lookup root, so the activity's layout must be in place before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotosActivity_ViewBinding(final PhotosActivity target, View source) {
        this.target = target;

        View view;
        // A layout without this id throws here, at bind time, rather than failing later with a
        // null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Clicks are debounced, so a rapid second tap is dropped until the main thread re-enables
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGAMegoBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosActivity target = this.target;
        // A repeated unbind throws, because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.banner = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
