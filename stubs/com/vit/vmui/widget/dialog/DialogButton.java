// Stand-in for com.vit.vmui's dialog button (library not served), written from its callers: a
// labelled button of a MessageDialog and the listener its click calls.
package com.vit.vmui.widget.dialog;

import android.content.Context;

public class DialogButton {

    public interface DialogButtonListener {
        void onClick(MessageDialog dialog, int index);
    }

    final CharSequence text;
    final DialogButtonListener listener;

    public DialogButton(Context context, CharSequence text, DialogButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
