/*
 * Shows a bottom-sheet dialog where the user picks how many credits to apply to an order: none,
 * the most allowed, or a typed amount. The caller passes the starting mode, amount and credit data
 * to the constructor and a CreditsActionListener through setListener. onCreateView fills the
 * labels and selection, a TextWatcher caps typed values at the maximum and updates the deduction
 * label, and the submit click works out the final amount and reports it with the mode. Close and
 * submit only call the listener, which decides whether to dismiss.
 */
package com.jalrero.megao.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiOrderSettlementBean;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;

public class UseCreditsDialog extends DialogFragment {

    /**
     * Kept so a later onCreateView call reuses the same view and bindings instead of inflating
     * again.
     */
    View rootView;
    Unbinder unbinder;

    @BindView(R.id.iv_close)
    ImageView btnClose;
    @BindView(R.id.iv_not)
    ImageView ivNot;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.tv_use_integral)
    TextView tvUseIntegral;
    @BindView(R.id.tv_changeable)
    TextView tvChangeable;
    @BindView(R.id.linear_edit)
    LinearLayout linearEdit;

    private CreditsActionListener listener;
    /**
     * 1 for none, 2 for all, and 3 when the custom row is chosen; any value besides 1 and 2 acts
     * as custom.
     */
    private int useMode;
    /**
     * Starting amount from the caller; submit overwrites it with the amount that was reported.
     */
    private int useCredits;
    private ApiOrderSettlementBean.CreditsData creditsData;
    private int extraIntegral;

    /**
     * Used when the system recreates the fragment; onCreate then dismisses it, so these defaults
     * are never shown to the user.
     */
    public UseCreditsDialog() {
        this(1, 0, new ApiOrderSettlementBean.CreditsData());
    }

    public UseCreditsDialog(int useMode, int useCredits, ApiOrderSettlementBean.CreditsData profitData) {
        this.useMode = useMode;
        this.creditsData = profitData;
        this.useCredits = useCredits;
    }


    // 1 = no credits, 2 = all available credits, otherwise a custom amount
    private void refreshSelection() {
        if (useMode == 1) {
            ivNot.setSelected(true);
            ivAll.setSelected(false);
            ivCustom.setSelected(false);
            linearEdit.setVisibility(View.INVISIBLE);
        } else if (useMode == 2) {
            ivNot.setSelected(false);
            ivAll.setSelected(true);
            ivCustom.setSelected(false);
            linearEdit.setVisibility(View.INVISIBLE);

        } else {
            ivNot.setSelected(false);
            ivAll.setSelected(false);
            ivCustom.setSelected(true);
            linearEdit.setVisibility(View.VISIBLE);
            // Custom mode resets the field to the last stored amount and puts the caret at its
            // end, e.g. 120 gives "120" with the caret after the 0.
            etIntegral.setText(useCredits + "");
            etIntegral.setSelection(etIntegral.length());
        }
    }

    /**
     * One handler serves the three option rows, the close icon and the submit button.
     */
    @OnClick({R.id.ll_not, R.id.ll_all, R.id.ll_custom, R.id.iv_close, R.id.btn_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.onClose(UseCreditsDialog.this);
                }
                break;
            case R.id.ll_not:
                useMode = 1;
                refreshSelection();
                break;
            case R.id.ll_all:
                useMode = 2;
                refreshSelection();
                break;
            case R.id.ll_custom:
                useMode = 3;
                refreshSelection();
                break;
            case R.id.btn_submit:
                // With no listener set, submit does nothing at all.
                if (listener != null) {
                    if (useMode == 1) {
                        useCredits = 0;
                    } else if (useMode == 2) {
                        // The all mode takes the maximum straight from the credit data and ignores
                        // the field.
                        useCredits = creditsData.getMax_use_credits();
                    } else {
                        // An empty field shows a toast and returns, leaving the dialog open and
                        // useCredits unchanged.
                        if (TextUtils.isEmpty(etIntegral.getText().toString())) {
                            Toast.makeText(getContext(), "请输入积分", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The watcher caps the field at the maximum, but it cannot cap text
                        // that is too long to parse, so that case is rejected here.
                        try {
                            useCredits = Integer.parseInt(etIntegral.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(getContext(), "请输入积分", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Passes the amount and the mode, e.g. mode 2 with a maximum of 300 reports
                    // 300 and 2.
                    listener.onConfirm(UseCreditsDialog.this, useCredits, useMode);
                }
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system, the dialog has lost its mode, credits and listener, which
        // only the order screen can give, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog so the created dialog uses the
        // transparent theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogTransparent);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating and binding happen only once; the binding fills the view fields used below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_use_integral, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }

        tvUseIntegral.setText(StringUtils.localize("（可用积分：" + creditsData.getMax_use_credits() + "）"));

        // The deduction shown is the maximum times the scale, formatted as money; e.g. a maximum
        // of 300 shows 300 and the amount formatRmbRaw gives for 300 × scale.
        tvAll.setText(StringUtils.localize("最高可使用积分" + creditsData.getMax_use_credits() + "，预计抵扣 " + PriceFormatter.formatRmbRaw(getContext(), creditsData.getMax_use_credits() * creditsData.getUse_rule_scale())));


        //按钮
        refreshSelection();

        // Only amounts from 0 to the maximum fill the field and the deduction label; others leave
        // the label unchanged.
        if (useCredits >= 0 && useCredits <= creditsData.getMax_use_credits()) {
            etIntegral.setText(String.valueOf(useCredits));
            etIntegral.setSelection(etIntegral.length());
            tvChangeable.setText(StringUtils.localize("积分，" + PriceFormatter.formatRmbRaw(getContext(), useCredits * creditsData.getUse_rule_scale())));

        }
        //输入完成后如果大于最大值的样子
        etIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    //自定义的时候校验一下
                    int credits;
                    // Empty or non-numeric text throws here; the catch swallows it, so the label
                    // keeps its last value.
                    credits = Integer.parseInt(s.toString());
                    if (credits > creditsData.getMax_use_credits()) {
                        ToastUtils.showShort(StringUtils.localize("自定义使用积分不能大于最高可使用积分" + creditsData.getMax_use_credits()));
                        // Clearing and appending fires this watcher again with the maximum, which
                        // passes the check, so it goes only one level deep; e.g. with a maximum of
                        // 500, typing "5001" becomes "500".
                        s.clear();
                        s.append("" + creditsData.getMax_use_credits());
                        credits = creditsData.getMax_use_credits();
                    }
                    tvChangeable.setText(StringUtils.localize("积分，" + PriceFormatter.formatRmbRaw(getContext(), credits * creditsData.getUse_rule_scale())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return rootView;
    }


    @Override
    public void onDestroy() {
        // The unbinder is null if the view was never created, as when a recreated fragment
        // dismisses itself.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the window spans the full width, wraps its content and sits
        // at the bottom with the bottom-sheet animation.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.windowAnimations = R.style.BottomSheetDialog;
        window.setAttributes(params);
    }

    public UseCreditsDialog setListener(CreditsActionListener onItemClickLisener) {
        this.listener = onItemClickLisener;
        return this;
    }

    /**
     * onClose is called from the close icon; onConfirm is called from submit with the amount and
     * the mode it came from.
     */
    public interface CreditsActionListener {
        void onClose(UseCreditsDialog dialog);

        void onConfirm(UseCreditsDialog dialog, int useCredits, int useMode);
    }

}
