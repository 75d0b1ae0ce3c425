/*
 * Butter Knife binding: the constructor finds rv and ptr in the source view by id and writes them
 * into the fragment's fields. unbind clears those fields and its own target, so a second unbind
 * throws IllegalStateException.
 */
package com.jalrero.megao.module.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class EvaluateFragment_ViewBinding implements Unbinder {
    private EvaluateFragment target;

    @UiThread
    public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
        this.target = target;

        // A required lookup throws, naming the field, if the id is missing or the view has another
        // type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.ptr = null;
    }
}
