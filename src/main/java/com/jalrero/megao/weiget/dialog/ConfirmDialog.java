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
        super(context, theme);
        setContentView(R.layout.dialog_confirm);
        TextView titleView = findViewById(R.id.tv_confirm_title);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);
        findViewById(R.id.tv_confirm_ok).setOnClickListener(v -> listener.onConfirm());
        findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> listener.onCancel());
    }

    /** The same, with the confirm and cancel buttons' words. */
    public ConfirmDialog(Context context, int theme, String title, String message, ConfirmDialogListener listener,
                         String okText, String cancelText) {
        this(context, theme, title, message, listener);
        ((TextView) findViewById(R.id.tv_confirm_ok)).setText(okText);
        ((TextView) findViewById(R.id.tv_confirm_cancel)).setText(cancelText);
    }
}
