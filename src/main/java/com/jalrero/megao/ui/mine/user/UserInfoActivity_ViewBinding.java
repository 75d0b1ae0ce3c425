/*
 * Binds UserInfoActivity's layout through Butter Knife: the two-argument constructor looks up each
 * view by id in the source view, stores it in a field of the activity, and gives ten clickable
 * views debouncing listeners that all forward to target.onViewClick. The binding keeps its own
 * references only to those clickable views so that unbind can detach their listeners. The intended
 * order is one constructor call once the layout is in place, then one unbind call. unbind clears
 * the activity's fields and the listeners, and a second unbind throws.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.radio.MUIRadioImageView;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * Bindings are made in the constructor and undone in unbind, so the fields below stay set between
 * those two calls.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, and unbind uses it to tell whether the bindings were already
   * cleared.
   */
  private UserInfoActivity target;

  /**
   * Only views with a click handler are kept here, because unbind needs them to remove their
   * listeners after the activity's own fields are nulled.
   */
  private View bindWechatView;

  private View bindWeiboView;

  private View bindQqView;

  private View phoneView;

  private View headImgContainerView;

  private View nickContainerView;

  private View logoutView;

  private View editPwdView;

  private View senderNameView;

  private View cancelAccountView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups throw when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a MUITopBar; the quoted
    // field description is used only to build that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mHeadImgIv = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'mHeadImgIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    target.mBindPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mBindPhoneTv'", TextView.class);
    target.mUserNameTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name_title, "field 'mUserNameTitleTv'", TextView.class);
    target.mBindWechatTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'mBindWechatTv'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, cast separately for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_bind_wechat, "field 'mBindWechatIv' and method 'onViewClick'");
    target.mBindWechatIv = Utils.castView(view, R.id.iv_bind_wechat, "field 'mBindWechatIv'", MUIRadioImageView.class);
    bindWechatView = view;
    // Butter Knife's debouncing listener ignores further clicks until its reset has run on the
    // main thread, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method, so
        // UserInfoActivity.onViewClick must branch on v.getId() to tell the ten views apart.
        target.onViewClick(v);
      }
    });
    target.mBindWeiboTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_weibo, "field 'mBindWeiboTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_weibo, "field 'mBindWeiboIv' and method 'onViewClick'");
    target.mBindWeiboIv = Utils.castView(view, R.id.iv_bind_weibo, "field 'mBindWeiboIv'", MUIRadioImageView.class);
    bindWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mBindQqTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'mBindQqTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bind_qq, "field 'mBindQqIv' and method 'onViewClick'");
    target.mBindQqIv = Utils.castView(view, R.id.iv_bind_qq, "field 'mBindQqIv'", MUIRadioImageView.class);
    bindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mUserIdTv'", TextView.class);
    target.mSenderNameTv = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'mSenderNameTv'", TextView.class);
    // The phone row has no field in the activity; it is bound only for clicks, so the binding's
    // own reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_img_container, "method 'onViewClick'");
    headImgContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_container, "method 'onViewClick'");
    nickContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_pwd, "method 'onViewClick'");
    editPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mll_sender_name, "method 'onViewClick'");
    senderNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_account, "method 'onViewClick'");
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice fails fast here instead of dereferencing the view references that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // After these resets, any code in the activity that still touches these fields gets a
    // NullPointerException.
    target.mTopBar = null;
    target.mHeadImgIv = null;
    target.mUserNameTv = null;
    target.mBindPhoneTv = null;
    target.mUserNameTitleTv = null;
    target.mBindWechatTv = null;
    target.mBindWechatIv = null;
    target.mBindWeiboTv = null;
    target.mBindWeiboIv = null;
    target.mBindQqTv = null;
    target.mBindQqIv = null;
    target.mUserIdTv = null;
    target.mSenderNameTv = null;

    // Removing each listener drops the anonymous class, which holds the final target parameter, so
    // the views no longer reference the activity.
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
    bindWeiboView.setOnClickListener(null);
    bindWeiboView = null;
    bindQqView.setOnClickListener(null);
    bindQqView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    headImgContainerView.setOnClickListener(null);
    headImgContainerView = null;
    nickContainerView.setOnClickListener(null);
    nickContainerView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    editPwdView.setOnClickListener(null);
    editPwdView = null;
    senderNameView.setOnClickListener(null);
    senderNameView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
