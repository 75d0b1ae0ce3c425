/*
 * Shows whether the account is linked to QQ, Sina Weibo and WeChat, and lets the user link or
 * unlink each one. A fetch of the binding status fills bindingInfo and three state strings, and
 * refreshBindingViews draws the rows from them. A row click either starts a Umeng authorization or
 * asks to confirm unlinking, depending on that row's state. A completed authorization is sent to
 * the server as a bind request. A bind rejected with the already-linked code offers a rebind, and
 * a successful bind or rebind fetches the status again. Unbinding instead edits the cached bean
 * and redraws, and a BindingChangedEvent from the event bus triggers a fresh fetch.
 */
package com.jalrero.megao.module.login;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxThirdPartyBean;
import com.jalrero.megao.net.ApiConstants;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ThirdPartyAuthUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:第三方账号绑定界面
 */

public class ThirdPartyActivity extends BaseActivity {
    //region field
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.tv_wx_binding)
    TextView tvWxBinding;
    @BindView(R.id.tv_sina_name)
    TextView tvSinaName;
    @BindView(R.id.tv_sina_bind)
    TextView tvSinaBind;
    @BindView(R.id.tv_qq_name)
    TextView tvQqName;
    @BindView(R.id.tv_qq_bind)
    TextView tvQqBind;

    /**
     * The last status received from the server; onUnbindSuccess edits it in place, so the screen
     * can redraw without another request.
     */
    private RxThirdPartyBean bindingInfo;

    /**
     * 第三方的绑定状态 0 未绑定 1已绑定
     */
    private String qqBindState = "0";
    /**
     * These states decide both the row labels and what a row click does; with their "0" defaults,
     * a click made before the first fetch returns starts authorization.
     */
    private String sinaBindState = "0";
    private String wxBindState = "0";
    //endregion

    //region lifecircle
    @Override
    protected int getLayoutId() {
        // Registers this activity with the event bus, so onEvent can receive BindingChangedEvent.
        registerEventBus();
        return R.layout.activity_third_party;
    }

    @Override
    public void initViews() {
        tvToolbarTitle.setText("第三方账号绑定");
        lockPortrait();
    }


    //endregion

    private void lockPortrait() {
        // Fetches the binding status of all three platforms. bindToLifecycle ties the request to
        // this activity's lifecycle, and on success the bean is stored and the rows are redrawn.
        ApiWrapper.getInstance().getThirdPartyBindingData(

        ).compose(bindToLifecycle()).subscribe(new NetworkSubscriber<RxThirdPartyBean>(this) {
            @Override
            public void onSuccess(RxThirdPartyBean bean) {

                handleBindingInfo(bean);

            }

            public void handleBindingInfo(RxThirdPartyBean bean) {
                bindingInfo = bean;

                refreshBindingViews(bindingInfo);
            }
        });
    }

    private void refreshBindingViews(RxThirdPartyBean bindingInfos) {

        // The state strings are copied out first because the click handler reads them rather than
        // the bean. Below, only "1" counts as bound; any other value shows the plain bind label
        // and clears the nickname.
        qqBindState = bindingInfos.getQq().getIs_binding();
        sinaBindState = bindingInfos.getWb().getIs_binding();
        wxBindState = bindingInfos.getWx().getIs_binding();

        //绑定qq 按钮的显示
        if (StringUtils.equals(qqBindState, "1")) {
            tvQqName.setText(bindingInfos.getQq().getNike_name());
            tvQqBind.setText("已绑定");

        } else {
            tvQqBind.setText("绑定");
            tvQqName.setText("");
        }
        //绑定新浪 按钮的显示
        if (StringUtils.equals(sinaBindState, "1")) {
            tvSinaName.setText(bindingInfos.getWb().getNike_name());
            tvSinaBind.setText("已绑定");

        } else {
            tvSinaBind.setText("绑定");
            tvSinaName.setText("");
        }
        //绑定微信 按钮的显示
        if (StringUtils.equals(wxBindState, "1")) {
            tvWxName.setText(bindingInfos.getWx().getNike_name());
            tvWxBinding.setText("已绑定");
        } else {
            tvWxBinding.setText("绑定");
            tvWxName.setText("");
        }


    }

    /**
     * Each row checks its cached state. "0" starts authorization with that platform's name; any
     * other value asks to confirm unlinking with the numeric type: "2" for QQ, "3" for Sina and
     * "1" for WeChat.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.ll_qq, R.id.ll_sina, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //退出当前界面
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            //绑定qq
            case R.id.ll_qq:
                //未绑定状态,进行授权
                if (StringUtils.equals(qqBindState, "0")) {

                    ThirdPartyAuthUtils.authorize(this, "QQ", false, createAuthListener("QQ"));
                } else {
                    confirmUnbind("2");
                }


                break;
            //绑定新浪微博
            case R.id.ll_sina:
                //未绑定状态,进行授权
                if (StringUtils.equals(sinaBindState, "0")) {

                    ThirdPartyAuthUtils.authorize(this, "SINA", false, createAuthListener("SINA"));

                } else {
                    confirmUnbind("3");
                }
                break;
            //绑定微信
            case R.id.ll_wechat:

                if (StringUtils.equals(wxBindState, "0")) {
                    ThirdPartyAuthUtils.authorize(this, "WEIXIN", false, createAuthListener("WEIXIN"));
                } else {
                    confirmUnbind("1");
                }
                break;
        }
    }

    /**
     * The platform name is captured so a completed authorization is bound under the right type.
     * Every outcome except onStart closes the loading dialog, and only a cancel shows a message.
     */
    private UMAuthListener createAuthListener(String platform) {
        return new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                showLoadingDialog();
            }

            /**
             * @desc 授权完成
             * @param media 平台枚举
             */
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                dismissLoadingDialog();
                // data is the map of fields the platform returned; bindThirdParty reads it by key.
                bindThirdParty(data, platform);
            }

            /**
             * @desc 授权失败
             * @param media 平台枚举
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                dismissLoadingDialog();
            }

            /**
             * @param media 平台枚举
             * @desc 授权取消
             */
            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                dismissLoadingDialog();
                ToastUtils.showShort(R.string.cancel_authorized_t0_log_in);
            }
        };
    }

    //绑定第三方账号
    private void bindThirdParty(Map<String, String> maps, String platform) {
        Log.i(tag, "getThirdPartyData: " + maps.keySet());
        Log.i(tag, "getThirdPartyData: " + maps.get("openid"));
        Log.i(tag, "getThirdPartyData: " + maps.get("unionid"));
        Log.i(tag, "getThirdPartyData: " + maps.get("name"));
        Log.i(tag, "getThirdPartyData map.get(\"expiration\"): " + maps.get("expiration"));

        String expiration = "1495777335060";
        String expirationTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(Long.parseLong(expiration)));
        Log.i(tag, "getThirdPartyData expiration: " + expirationTime);


        dismissLoadingDialog();
        // Sends the fields of the authorization map with the bind action. Keys missing from the
        // map reach the request as null, except expiration and gender, which are turned into ""
        // first.
        ApiWrapper.getInstance().getThirdPartyUnbingOrBindingData(ApiConstants.THIRD_PARTY_BIND,
                toPlatformType(platform), maps.get("uid"), maps.get("openid")
                , maps.get("unionid"), maps.get("access_token")
                , "", formatExpiration(maps.get("expiration")), maps.get("name")
                , maps.get("profile_image_url"), toGenderCode(maps.get("gender"))
        ).compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(this, false) {
            @Override
            public void onSuccess(Object o) {
                // A successful bind fetches the full status again instead of editing the cached
                // bean.
                lockPortrait();
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                // super.onFail runs first; after that, the already-linked error code opens the
                // rebind dialog with the same platform and map.
                if (e.getCode() == ApiException.Third_PARTY_BINDIND_TO_UNBIND) {
                    confirmRebind(platform, maps);
                }
            }
        });
    }

    /**
     * Turns a millisecond timestamp string into "yyyy-MM-dd HH:mm:ss" in the device's default time
     * zone. Null or empty gives "", and Long.parseLong throws NumberFormatException for other
     * non-numeric text.
     */
    private String formatExpiration(String expiration) {
        if (StringUtils.isEmpty(expiration)) {
            return "";
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(Long.parseLong(expiration)));
        }
    }

    /**
     * Maps the platform name to the numeric type sent to the server: "QQ" gives "2", "WEIXIN"
     * gives "1", and anything else, including "SINA", gives "3".
     */
    private String toPlatformType(String type) {
        if (StringUtils.equals(type, "QQ")) {
            return "2";
        } else if (StringUtils.equals(type, "WEIXIN")) {
            return "1";
        } else {
            return "3";
        }
    }

    /**
     * Null or empty gives ""; "男" gives "1", "女" gives "2", and any other text gives "0".
     */
    private String toGenderCode(String genderDesc) {
        if (StringUtils.isEmpty(genderDesc)) return "";
        else return genderDesc.equals("男") ? "1" : (genderDesc.equals("女") ? "2" : "0");
    }

    /**
     * The negative button only closes the dialog; the positive one sends the unbind request with
     * the numeric type.
     */
    private void confirmUnbind(String type) {
        new AlertDialog.Builder(this)
                .setTitle("确认取消该账号的绑定吗？")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setPositiveButton(R.string.remove_binding, (dialog, which) -> {
                    unbindAccount(type);
                })
                .show();
    }

    /**
     * Here type holds the platform name, such as "QQ", not the numeric code; rebindAccount
     * converts it.
     */
    private void confirmRebind(String type, Map<String, String> maps) {
        TextView message = new TextView(this);
        message.setPadding(20, 15, 20, 0);
        message.setTextSize(20);
        message.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
        message.setText("当前第三方账号已与其他美街账号绑定，是否重新与本账号绑定?");
        new AlertDialog.Builder(this)
                .setCustomTitle(message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setPositiveButton(R.string.binding, (dialog, which) -> {
                    rebindAccount(type, maps);
                })
                .show();
    }

    /**
     * Repeats the bind payload with the rebind action; unlike a plain bind, success shows a toast
     * before fetching the status again.
     */
    private void rebindAccount(String platform, Map<String, String> maps) {
        ApiWrapper.getInstance().getThirdPartyUnbingOrBindingData(ApiConstants.THIRD_PARTY_REBIND,
                toPlatformType(platform), maps.get("uid"), maps.get("openid")
                , maps.get("unionid"), maps.get("access_token")
                , "", formatExpiration(maps.get("expiration")), maps.get("name")
                , maps.get("profile_image_url"), toGenderCode(maps.get("gender"))
        ).compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                showToast("绑定成功");
                lockPortrait();
            }
        });
    }

    /**
     * The loading dialog is opened here and closed on both success and failure of the request.
     */
    private void unbindAccount(String type) {
        showLoadingDialog();
        ApiWrapper.getInstance().getThirdPartyUnbindData(type
        ).compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                dismissLoadingDialog();
                onUnbindSuccess(type);
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Marks the matching platform as unbound in the cached bean and redraws: type "1" is WeChat,
     * "2" is QQ and "3" is Sina. If no bean has been fetched yet, it returns before the toast. A
     * type outside these three leaves the bean unchanged, but it still toasts and redraws.
     */
    private void onUnbindSuccess(String type) {
        dismissLoadingDialog();
        if (bindingInfo == null) return;
        if (StringUtils.equals(type, "1")) {
            bindingInfo.getWx().setIs_binding("0");
        } else if (StringUtils.equals(type, "2")) {
            bindingInfo.getQq().setIs_binding("0");
        } else if (StringUtils.equals(type, "3")) {
            bindingInfo.getWb().setIs_binding("0");
        }
        showToast("解绑成功");
        refreshBindingViews(bindingInfo);
    }


    //region system

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, which needs them to complete authorizations that return
        // through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread, so the fetch and the later view updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.BindingChangedEvent event) {
        lockPortrait();
    }
    //endregion
}
