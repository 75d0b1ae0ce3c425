/*
 * Keeps the field's text in groups of four separated by spaces, rewriting it after each edit. The
 * watcher strips every space, regroups what is left, and replaces the whole text only when the
 * result differs.
 */
package com.jalrero.megao.weiget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A card-number field that shows its digits in groups of four ("6222 0212 3456"); callers strip the spaces. */
public class SpaceEditText extends AppCompatEditText {
    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String digits = s.toString().replace(" ", "");
                // Adds a space after every four characters except at the end. "123456789" becomes
                // "1234 5678 9", and "12345678" gets no trailing space.
                String grouped = digits.replaceAll("(.{4})(?!$)", "$1 ");
                // s.replace fires this watcher again. On that second pass the text is already
                // grouped, so this check ends the recursion.
                if (!grouped.equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }
}
