/*
 * Offers the profit ratio as two radio buttons and reports the choice through
 * OnProportionListener. One button is for the default ratio, with its value in the label; the
 * other is for a custom ratio typed into a field. The ratios and the listener arrive only through
 * the constructor and the setter, never through fragment arguments, so onCreate closes a copy the
 * system recreates. Both buttons hand the dialog to the listener, which does the dismissing.
 */
package com.jalrero.megao.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalrero.megao.R;

/**
 * 调整利润比例: choose the default profit ratio or a custom one (percent above cost), then confirm.
 */
public class AdjustProportionDialog extends DialogFragment {
    private final int defaultRatio;
    private final int customRatio;
    /**
     * Compared with 1 only: 1 checks the default button, and any other value checks custom.
     */
    private final int isProfitDefault;
    private OnProportionListener listener;

    /**
     * Used when the system recreates the fragment; it gives ratios of 0 and the default choice,
     * and onCreate closes such a copy at once.
     */
    public AdjustProportionDialog() {
        this(0, 0, 1);
    }

    /**
     * @param isProfitDefault 1 when the store uses the default ratio
     */
    public AdjustProportionDialog(int defaultRatio, int customRatio, int isProfitDefault) {
        this.defaultRatio = defaultRatio;
        this.customRatio = customRatio;
        this.isProfitDefault = isProfitDefault;
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the dialog.
     */
    public AdjustProportionDialog setOnProportionListener(OnProportionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system, the dialog has lost its ratios and listener, which only
        // the store screen can give, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_adjust_proportion, container, false);
        RadioButton defaultRb = view.findViewById(R.id.rb_default);
        RadioButton customRb = view.findViewById(R.id.rb_custom);
        EditText customEt = view.findViewById(R.id.et_custom_ratio);
        defaultRb.setText(getString(R.string.mine_default_ratio, defaultRatio));
        customEt.setText(String.valueOf(customRatio));
        defaultRb.setChecked(isProfitDefault == 1);
        customRb.setChecked(isProfitDefault != 1);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel(this);
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Without a listener confirm does nothing and the dialog stays open.
            if (listener == null) return;
            if (defaultRb.isChecked()) {
                listener.onConfirm(this, defaultRatio, true);
            } else if (!TextUtils.isEmpty(customEt.getText())) {
                int ratio;
                try {
                    ratio = Integer.parseInt(customEt.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                listener.onConfirm(this, ratio, false);
            }
        });
        return view;
    }

    public interface OnProportionListener {
        /**
         * defaultVal carries the default ratio when isDefaultRadio is true, and otherwise the
         * parsed custom ratio.
         */
        void onConfirm(AdjustProportionDialog dialog, int defaultVal, boolean isDefaultRadio);

        void onCancel(AdjustProportionDialog dialog);
    }
}
