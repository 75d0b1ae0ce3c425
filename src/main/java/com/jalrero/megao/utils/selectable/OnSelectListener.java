package com.jalrero.megao.utils.selectable;

/**
 * Told the text the user selected in a text view.
 */
public interface OnSelectListener {
    void onTextSelected(CharSequence selectedText);
}
