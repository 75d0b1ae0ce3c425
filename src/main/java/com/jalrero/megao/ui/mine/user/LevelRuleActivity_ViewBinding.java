/*
 * Stores the top bar, web view and description text view of the LevelRuleActivity layout in the
 * activity's fields, and clears them in unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Each lookup is required, and a missing id
 * or a view of another type throws.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.mine.web.MWebView;
import com.vit.vmui.widget.topbar.MUITopBar;

public class LevelRuleActivity_ViewBinding implements Unbinder {
    private LevelRuleActivity target;

    @UiThread
    public LevelRuleActivity_ViewBinding(LevelRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelRuleActivity_ViewBinding(LevelRuleActivity target, View source) {
        this.target = target;


        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        // The view under webview must be an MWebView, or the typed lookup throws.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MWebView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LevelRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The second and any later unbind throw.
        this.target = null;


        target.mTopBar = null;
        target.webView = null;
        target.tvDes = null;

    }
}
