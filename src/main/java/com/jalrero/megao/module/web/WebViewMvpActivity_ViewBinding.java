/*
 * Connects WebViewMvpActivity's title view and WebView to views in its layout by id. unbind clears
 * both fields once, and a second call throws.
 */
package com.jalrero.megao.module.web;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class WebViewMvpActivity_ViewBinding implements Unbinder {
    private WebViewMvpActivity target;

    @UiThread
    public WebViewMvpActivity_ViewBinding(WebViewMvpActivity target) {
        // Looks up views in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewMvpActivity_ViewBinding(WebViewMvpActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewMvpActivity target = this.target;
        // A second unbind is rejected instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mWebView = null;

    }
}
