/*
 * Looks up CollectArticleFragment's list and refresh layout under the given root view and stores
 * them in its fields, and unbind sets both back to null. Each lookup is required, so a missing id
 * or a wrong view type fails at construction. Because target is cleared on the first unbind, a
 * second call throws.
 */
package com.jalrero.megao.module.collect;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

/**
 * 收藏夹页面
 * 文章
 */
public class CollectArticleFragment_ViewBinding implements Unbinder {
    private CollectArticleFragment target;

    @UiThread
    public CollectArticleFragment_ViewBinding(CollectArticleFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rv'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectArticleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.ptr = null;
    }
}
