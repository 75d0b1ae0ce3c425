/*
 * Binds MainActivity's bottom navigation view to its field by view id and clears that field on
 * unbind.
 */
package com.jalrero.megao.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.widget.nav.HomeBtmNavView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound, which is what guards against a second unbind.
     */
    private MainActivity boundTarget;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, which contains the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.boundTarget;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundTarget = null;
            target.mHomeBtmNavView = null;
        }
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        boundTarget = target;
        // Throws if the id is missing or the view is not a HomeBtmNavView; the string names the
        // field in that error.
        target.mHomeBtmNavView = Utils.findRequiredViewAsType(source, R.id.v_btm_nav, "field 'mHomeBtmNavView'", HomeBtmNavView.class);
    }
}
