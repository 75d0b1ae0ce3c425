/*
 * Shows the account settings screen. Nickname, avatar and sex arrive as intent extras, the phone
 * number comes from preferences, and the cache size is read from Fresco's main disk cache. Clicks
 * on the toolbar icon and on eight rows go through one onClick switch, which navigates elsewhere,
 * clears image caches behind a confirm dialog, or logs out. The activity registers with EventBus
 * in getLayoutId, and its two MAIN-thread subscribers keep the shown profile in step with
 * UserInfoEvent and finish the screen on a matching ActivityCloseEvent. Page timing goes to Umeng
 * under the name "Setter".
 */
package com.jalrero.megao.module.setting;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.EmptyUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.utils.cache.PreferenceUtils;
import com.jalrero.megao.utils.glide.GlideCacheHelper;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.dialog.ConfirmDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;

    @BindView(R.id.tv_nick)
    TextView tvNick;


    @BindView(R.id.sdv_svip)
    SimpleDraweeView sdvSvip;



    @BindView(R.id.tv_tell)
    TextView tvTell;

    @BindView(R.id.iv_password_back)
    ImageView ivPasswordBack;

    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;

    @BindView(R.id.iv_address_back)
    ImageView ivAddressBack;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.tv_cache)
    TextView tvCache;

    @BindView(R.id.iv_cache_back)
    ImageView ivCacheBack;

    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;

    @BindView(R.id.rl_out)
    RelativeLayout rlOut;
    /**
     * Kept as a field so the dialog's own listener callbacks can dismiss it.
     */
    private ConfirmDialog clearCacheDialog;
    /**
     * initViews replaces both of these with getStringExtra, which returns null when the extra is
     * absent, so the empty default does not survive.
     */
    private String nickName = "";
    private String avatarUrl = "";

    private int sex;

    @Override
    protected int getLayoutId() {
        // EventBus registration happens as a side effect of this call; without it, neither
        // @Subscribe method below would receive events.
        registerEventBus();
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        this.tvTitle.setText("设置");

        avatarUrl = getIntent().getStringExtra("head");
        nickName = getIntent().getStringExtra("name");
        sex = getIntent().getIntExtra("sex", 0);

        tvNick.setText(nickName);

        //判断是否vip
        if (MyApplication.isMerchant()) {
            ImageLoader2.getInstance().displayResource(this, sdvSvip, R.mipmap.ic_mine_svip, true);
        } else {
            sdvSvip.setVisibility(View.GONE);
        }

        // The phone number is read from preferences twice; when the stored value is empty, the
        // label keeps its layout text.
        if (!EmptyUtils.isEmpty(PreferenceUtils.getString(this, "user_tel"))) {
            this.tvTell.setText(PreferenceUtils.getString(this, "user_tel"));
        }

        // Shows only the Fresco disk cache size, although the confirm handler below clears both
        // the Fresco and the Glide caches.
        this.tvCache.setText(GlideCacheHelper.getInstance().formatSize(Fresco.getImagePipelineFactory().getMainFileCache().getSize()));

        // The avatar edge scales 130 units of a 750-wide design to the screen width. On a
        // 1080-pixel screen, 130 * 1080 / 750 = 187, because integer division drops the .2.
        // Multiplying before dividing keeps the precision.
        ImageLoader.getInstance().displayImage(sdvHead, avatarUrl, String.valueOf(130 * com.jalrero.megao.MyApplication.screenWidth / 750), String.valueOf(130 * MyApplication.screenWidth / 750));

    }

    private void lockPortrait() {
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_password, R.id.rl_address, R.id.rl_cache, R.id.rl_out, R.id.rl_info, R.id.rl_phone, R.id.rl_about, R.id.rl_third_party})
    public void onClick(View view) {
        // Each case matches one id from the @OnClick list; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_toolbar_left://退出当前界面
                onBackPressed();
                break;

            case R.id.rl_password://修改密码

                Navigator.toChangePassword(this);
                break;

            case R.id.rl_address://地址管理
                Navigator.toAddressList(this);

                break;

            case R.id.rl_cache://清除缓存
                clearCacheDialog = new ConfirmDialog(SettingActivity.this, R.style.Customdialog, "", getString(R.string.dialog_clear_cache), new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Any exception from either clear step shows a failure toast. If Fresco
                        // throws, the dialog stays open because dismiss is skipped.
                        try {
                            Fresco.getImagePipeline().clearCaches();
                            clearCacheDialog.dismiss();

                            GlideCacheHelper.getInstance().clearCache();

                            tvCache.setText("0.0MB");
                        } catch (Exception e) {
                            showToast("缓存清除失败");
                        }
                    }

                    @Override
                    public void onCancel() {
                        clearCacheDialog.dismiss();
                    }
                }, getString(R.string.ok), getString(R.string.cancel));
                clearCacheDialog.show();
                break;

            case R.id.rl_out://退出登录
                new AlertDialog.Builder(this)
                        .setTitle(R.string.exit_login)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        })
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // The stored uid string must parse as an int. A missing or non-numeric
                            // value throws, the alias calls are skipped silently, and logout
                            // continues below.
                            try {
                                int id = Integer.valueOf(PreferenceUtils.getString(this, "user_uid"));
                                JPushInterface.deleteAlias(this, id);
                                JPushInterface.getAlias(this, id);
                            } catch (Exception e) {
                            }
                            AccountUtils.clearAccount(this);
                            PreferenceUtils.putString(this, "cookies", "");
                            // Posted after the account and cookies are cleared, so any subscriber
                            // that reacts to it sees the logged-out state.
                            org.greenrobot.eventbus.EventBus.getDefault().post(Integer.valueOf(5));
                            Navigator.toLogin(this, false);
                            // Passes an empty URL to reset the avatar view, using the same 130/750
                            // sizing as initViews.
                            ImageLoader.getInstance().displayImage(sdvHead, "", String.valueOf(130 * com.jalrero.megao.MyApplication.screenWidth / 750), String.valueOf(130 * MyApplication.screenWidth / 750));
                        })
                        .show();

                break;

            case R.id.rl_info:
                // Passes the current values, which onEvent(UserInfoEvent) may have replaced since
                // initViews ran.
                Navigator.toUserInfo(this, this.nickName, this.avatarUrl, this.sex);
                break;

            case R.id.rl_phone:
                Navigator.toPhone(this);
                break;

            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case R.id.rl_third_party:
                Navigator.toThirdParty(this);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("Setter");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("Setter");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.UserInfoEvent event) {
        // Refreshes nick, sex and avatar, so a later tap on the info row forwards the new values.
        if (event != null) {
            this.nickName = event.getNickName();
            this.tvNick.setText(event.getNickName());
            this.sex = event.getSex();
            this.avatarUrl = event.getAvatarUrl();
            ImageLoader.getInstance().displayImage(sdvHead, this.avatarUrl, String.valueOf(130 * com.jalrero.megao.MyApplication.screenWidth / 750), String.valueOf(130 * MyApplication.screenWidth / 750));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.ActivityCloseEvent event) {
        // Matches by simple class name, so only events that name SettingActivity close this
        // screen; a null activity name would throw here.
        if (event != null && event.getActivityName().equals(SettingActivity.class.getSimpleName())) {
            finish();
        }
    }

}
