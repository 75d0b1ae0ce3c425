/*
 * Binds SettingActivity's thirteen view fields and sends clicks from nine views to its single
 * onClick(View), which switches on the view id. Rows that are also fields are looked up once and
 * cast into the field. The toolbar icon and the info, phone, about and third-party rows serve only
 * as listener targets, so this class alone holds them. unbind may run once after construction: it
 * clears the activity fields, then detaches each listener through the saved views.
 */
package com.jalrero.megao.module.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call then throws IllegalStateException.
   */
  private SettingActivity target;

  /**
   * These nine saved views are the listener holders that unbind detaches. Four of them also have
   * activity fields; the other five exist only here.
   */
  private View viewRlPassword;

  private View viewRlAddress;

  private View viewRlCache;

  private View viewRlOut;

  private View viewIvToolbarLeft;

  private View viewRlInfo;

  private View viewRlPhone;

  private View viewRlAbout;

  private View viewRlThirdParty;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity window's decor view as the lookup root, so the content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field in its message, when the id is absent or the
    // view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.sdvSvip = Utils.findRequiredViewAsType(source, R.id.sdv_svip, "field 'sdvSvip'", SimpleDraweeView.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", TextView.class);
    target.ivPasswordBack = Utils.findRequiredViewAsType(source, R.id.iv_password_back, "field 'ivPasswordBack'", ImageView.class);
    // A view that is both a field and a click target is found once, cast into the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onClick'");
    target.rlPassword = Utils.castView(view, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    viewRlPassword = view;
    // Every listener calls the same onClick with the clicked view, so a row added here also needs
    // a case in the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAddressBack = Utils.findRequiredViewAsType(source, R.id.iv_address_back, "field 'ivAddressBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.ivCacheBack = Utils.findRequiredViewAsType(source, R.id.iv_cache_back, "field 'ivCacheBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onClick'");
    // A click on the cache row leads to the clear-cache dialog in SettingActivity.onClick.
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    viewRlCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out, "field 'rlOut' and method 'onClick'");
    target.rlOut = Utils.castView(view, R.id.rl_out, "field 'rlOut'", RelativeLayout.class);
    viewRlOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar icon has no field, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
    viewRlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third_party, "method 'onClick'");
    viewRlThirdParty = view;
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
    // Copied to a local before being nulled, so the fields can still be cleared through it.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sdvHead = null;
    target.tvNick = null;
    target.sdvSvip = null;
    target.tvTell = null;
    target.ivPasswordBack = null;
    target.rlPassword = null;
    target.ivAddressBack = null;
    target.rlAddress = null;
    target.tvCache = null;
    target.ivCacheBack = null;
    target.rlCache = null;
    target.rlOut = null;

    // Listeners are removed through the saved views, because rlPassword and the other row fields
    // were nulled above.
    viewRlPassword.setOnClickListener(null);
    viewRlPassword = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlCache.setOnClickListener(null);
    viewRlCache = null;
    viewRlOut.setOnClickListener(null);
    viewRlOut = null;
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewRlInfo.setOnClickListener(null);
    viewRlInfo = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlThirdParty.setOnClickListener(null);
    viewRlThirdParty = null;
  }
}
