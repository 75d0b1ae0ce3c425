/*
 * Shows a delete control only while the field has text and, when grouping is on, rewrites the text
 * into blocks of four characters separated by single spaces. onTextChanged sets the control's
 * visibility on every edit, and afterTextChanged rewrites the text and moves the cursor to the
 * end.
 */
package com.jalrero.megao.ui.mine.card.format;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框文本监听，用于控制是否显示删除按钮以及每四位加空格格式化文本
 */
public class CardNumberWatcher implements TextWatcher {
    private View deleteView;
    private EditText editText;
    /**
     * When false, as with the one-argument constructor, afterTextChanged never touches the text,
     * so editText may stay null.
     */
    private boolean hasFourAddSpace;

    public CardNumberWatcher(View deleteView) {
        this.deleteView = deleteView;
    }

    public CardNumberWatcher(boolean hasFourAddSpace, View deleteView,EditText editText) {
        this.hasFourAddSpace = hasFourAddSpace;
        this.deleteView = deleteView;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero length alike, so clearing the field hides the
        // delete view.
        if (TextUtils.isEmpty(s)) {
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (hasFourAddSpace) {
            String content = s.toString().trim();
            String digits = content.replace(" ", "");
            if (digits.length() >= 4) {
                String grouped = "";
                // Detaching first keeps setText from calling afterTextChanged again in a loop; the
                // listener is attached again right after.
                editText.removeTextChangedListener(this);
                for (int i = 0; i < digits.length(); i++) {
                    grouped += digits.charAt(i);
                    // Example: "12345678" builds "1234 5678 " here, and the trailing space is
                    // removed below.
                    if ((i + 1) % 4 == 0) {
                        grouped += " ";
                    }
                }
                if (grouped.endsWith(" ")) {
                    grouped = grouped.substring(0, grouped.length() - 1);
                }
                editText.setText(grouped);
                editText.addTextChangedListener(this);
                editText.setSelection(editText.length());
            }
        }
    }
}
