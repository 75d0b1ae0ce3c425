/*
 * Account cancellation screen: the apply button stays disabled until the agreement checkbox is
 * ticked. The checkbox label contains a tappable notice link that opens a web page. Applying shows
 * a loading state, sends the cancellation request, and on success shows a dialog that cannot be
 * cancelled. Closing that dialog finishes the activity. On an API error, the loading state is
 * hidden and the error message is shown as a toast.
 */
package com.jalrero.megao.ui.mine.user;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.account.ApiLogoutApplyBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.util.StringUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.dialog.BaseDialogBuilder;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 注销账号
 */
@Route(path = "/shop/user/cancelaccount")
public class CancelAccountActivity extends VBaseA {

    private MUITopBar topBar;
    private CheckBox agreeCheckBox;

    private TextView applyButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initView() {
        topBar = findViewById(R.id.topbar);
        agreeCheckBox = findViewById(R.id.cb_check);
        applyButton = findViewById(R.id.btn_apply_cancel);

        topBar.addLeftBackButton().setOnClickListener(v -> onBackClick(v));
        topBar.setTitle(StringUtils.localize("注销账户"));

        // 默认按钮禁用
        applyButton.setEnabled(false);
        // The button stays disabled until onAgreeChecked enables it.
        applyButton.setOnClickListener(v -> onApplyClick(v));

        // The clickable span runs from the first 《 to the end of the text, so the localized string
        // must contain that mark.
        SpannableString spanString = new SpannableString(
                StringUtils.localize("自愿放弃帐号内所有资产，并同意《注销须知》"));
        spanString.setSpan(new ClickableSpan() {// 添加点击事件
            @Override
            public void onClick(@NonNull View widget) {
                widget.cancelPendingInputEvents(); // 不执行其它点击事件
                RouteNavigator.getInstance().openWebviewType10();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The color is read from the global context given by ContextUtil, not from this
                // activity.
                ds.setColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.mui_config_color_blue));// 设置文本颜色
                ds.setUnderlineText(false);// 是否显示下划线
            }
        }, spanString.toString().indexOf("《"), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 添加点击事件的区域
        agreeCheckBox.setText(spanString);// 设置文本和点击事件
        // Without a movement method, a ClickableSpan in a TextView does not respond to taps.
        agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());// 开始响应点击事件

        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChecked(buttonView, isChecked));
    }

    private void onBackClick(View view) {
        onBackPressed();

    }

    /**
     * Loading is hidden on both the error path and the success path, so it does not stay on screen
     * after the reply.
     */
    private void onApplyClick(View view) {
        showLoading();
        ApiClient.getInstance().getLogoutApply().subscribe(new ApiSubscriber<ApiLogoutApplyBean>() {
            @Override
            public void handleApiError(ApiException error) {
                super.handleApiError(error);
                hideLoading();
                ToastUtils.showShort(error.getError_msg());
            }

            @Override
            public void onSuccess(ApiLogoutApplyBean apiLogoutApplyBean) {
                hideLoading();
                showApplySubmittedDialog();
            }
        });
    }

    private void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        applyButton.setEnabled(isChecked);
    }

    /**
     * Not cancelable, so the only way out is the close action, which also finishes this activity.
     */
    private void showApplySubmittedDialog() {
        BaseDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        builder.setMessage(StringUtils.localize("您的帐户注销申请已经提交，请等待示例APP平台审核。\n如需加急处理，请联系平台客服。"));
        builder.addAction("关闭", (dialog, which) -> onDialogConfirm(dialog, which));
        builder.setCancelable(false);
        builder.create().show();
    }

    private void onDialogConfirm(MessageDialog dialog, int which) {
        dialog.dismiss();
        finish();
    }
}
