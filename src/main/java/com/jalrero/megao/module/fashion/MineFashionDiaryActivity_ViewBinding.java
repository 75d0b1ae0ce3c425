/*
 * Connects MineFashionDiaryActivity to its layout. The constructor looks up the title, list and
 * refresh layout by id into the activity's fields, and routes toolbar-left clicks to the
 * activity's onClick. unbind clears those fields and the listener, and a second call throws.
 */
package com.jalrero.megao.module.fashion;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class MineFashionDiaryActivity_ViewBinding implements Unbinder {
    private MineFashionDiaryActivity target;

    private View viewIvToolbarLeft;

    @UiThread
    public MineFashionDiaryActivity_ViewBinding(MineFashionDiaryActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFashionDiaryActivity_ViewBinding(final MineFashionDiaryActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup throw; the quoted text names
        // the field in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
        viewIvToolbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFashionDiaryActivity target = this.target;
        // target doubles as the bound flag: once it is null, the bindings have been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcy = null;
        target.ptr = null;

        // Removing the listener means the toolbar view no longer calls into the activity.
        viewIvToolbarLeft.setOnClickListener(null);
        viewIvToolbarLeft = null;
    }
}
