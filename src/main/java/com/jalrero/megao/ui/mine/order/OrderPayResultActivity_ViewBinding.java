/*
 * Looks up the activity's WebView and top bar by id and stores them in its fields, searching the
 * window's decor view unless another root is passed in. unbind nulls both fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.jalrero.megao.ui.mine.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.mine.web.MWebView;
import com.vit.vmui.widget.topbar.MUITopBar;

public class OrderPayResultActivity_ViewBinding implements Unbinder {
  private OrderPayResultActivity target;

  @UiThread
  public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, and the
    // string names the field in that error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", MWebView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mTopBar = null;
  }
}
