/*
 * Connects SelectCityActivity's views by id: the constructor finds the back ImageView and the
 * RecyclerView under source, stores them in the activity's fields and sends debounced back clicks
 * to onClick(); unbind undoes this once.
 */
package com.jalrero.megao.module.address;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    private View ivBackView;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // Uses the window's decor view as root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method, if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can remove the listener after the activity's field is cleared.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // A second unbind throws here, since the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rcy = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
