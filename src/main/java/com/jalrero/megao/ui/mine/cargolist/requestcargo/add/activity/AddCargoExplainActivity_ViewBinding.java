/*
 * Binds the top bar from the layout into AddCargoExplainActivity.topBar and clears it again on
 * unbind; the one-argument constructor searches the activity window's decor view.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.add.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class AddCargoExplainActivity_ViewBinding implements Unbinder {
    private AddCargoExplainActivity target;

    @UiThread
    public AddCargoExplainActivity_ViewBinding(AddCargoExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCargoExplainActivity_ViewBinding(AddCargoExplainActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCargoExplainActivity target = this.target;
        // target is set to null right after this check, so a second unbind throws and the binding
        // can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
    }
}
