/*
 * Binds BrandFragment's views from its inflated layout. The constructor looks up four views by id
 * and assigns them to the fragment's fields, and unbind clears them so the fragment stops holding
 * the view tree. A missing view makes the lookup throw at bind time, and the message names the
 * field.
 */
package com.jalrero.megao.module.classify;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.SideBar;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class BrandFragment_ViewBinding implements Unbinder {
    private BrandFragment target;

    @UiThread
    public BrandFragment_ViewBinding(BrandFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.anno = Utils.findRequiredViewAsType(source, R.id.anno, "field 'anno'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandFragment target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.anno = null;
        target.sideBar = null;
        target.ptr = null;
    }
}
