/*
 * Builds a themed confirm dialog from a fixed layout and fills the title, message and both buttons
 * in the constructor. The short constructor takes the button words from string resources. Each
 * button click only calls the listener, so closing the dialog is up to the listener.
 */
package com.jalrero.megao.weiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrero.megao.R;

/**
 * Asks the user to confirm something: a title (hidden when empty), a message and the confirm and
 * cancel buttons, which call the listener.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, int theme, String title, String message, ConfirmDialogListener listener) {
        // The context is read here, before super runs, so it must not be null.
        this(context, theme, title, message, listener, context.getString(R.string.confirm_ok), context.getString(R.string.confirm_cancel));
    }

    /** With the buttons' own words. */
    public ConfirmDialog(Context context, int theme, String title, String message, ConfirmDialogListener listener,
                         String confirmText, String cancelText) {
        super(context, theme);
        // The content view must be set before the findViewById calls below, which look up its
        // views.
        setContentView(R.layout.dialog_confirm_module);
        TextView titleView = findViewById(R.id.tv_confirm_title);
        titleView.setText(title);
        // A null or empty title removes the title view from the layout instead of leaving a blank
        // row.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);
        TextView ok = findViewById(R.id.tv_confirm_ok);
        ok.setText(confirmText);
        // The listener is called without a check, so it must be non-null when either button is
        // clicked.
        ok.setOnClickListener(v -> listener.onConfirm());
        TextView cancel = findViewById(R.id.tv_confirm_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> listener.onCancel());
    }

}
