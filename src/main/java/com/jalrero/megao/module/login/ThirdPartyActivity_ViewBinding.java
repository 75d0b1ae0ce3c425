/*
 * Wires ThirdPartyActivity's seven text fields and four clickable views to the layout, and undoes
 * that wiring on unbind. The constructor assigns each TextView field by id and type. It then gives
 * the back arrow and the three platform rows a listener that forwards to onViewClicked. It keeps
 * each of those four views, so that unbind can detach its listener after clearing the activity
 * fields.
 */
package com.jalrero.megao.module.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ThirdPartyActivity_ViewBinding implements Unbinder {
  private ThirdPartyActivity target;
  private View viewToolbarLeft;
  private View viewWechat;
  private View viewSina;
  private View viewQq;

  @UiThread
  public ThirdPartyActivity_ViewBinding(ThirdPartyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyActivity_ViewBinding(ThirdPartyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in the message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.tvWxBinding = Utils.findRequiredViewAsType(source, R.id.tv_wx_binding, "field 'tvWxBinding'", TextView.class);
    target.tvSinaName = Utils.findRequiredViewAsType(source, R.id.tv_sina_name, "field 'tvSinaName'", TextView.class);
    target.tvSinaBind = Utils.findRequiredViewAsType(source, R.id.tv_sina_bind, "field 'tvSinaBind'", TextView.class);
    target.tvQqName = Utils.findRequiredViewAsType(source, R.id.tv_qq_name, "field 'tvQqName'", TextView.class);
    target.tvQqBind = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind, "field 'tvQqBind'", TextView.class);
    // The back arrow and the rows have no fields; the binding keeps them itself only to clear
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    // The listener is debounced, so a tap that follows another too closely is dropped, and a fast
    // double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sina, "method 'onViewClicked'");
    viewSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartyActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvWxName = null;
    target.tvWxBinding = null;
    target.tvSinaName = null;
    target.tvSinaBind = null;
    target.tvQqName = null;
    target.tvQqBind = null;

    // Removing the listeners drops the references to the activity that the views hold through
    // these inner classes.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
