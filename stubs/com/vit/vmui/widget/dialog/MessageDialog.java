// Stand-in for com.vit.vmui's message dialog (library not served), written from its callers: a
// title, a message and a row of buttons, each calling its listener with the button's index.
package com.vit.vmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MessageDialog extends Dialog {

    public MessageDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder extends BaseDialogBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private final List<DialogButton> buttons = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        @Override
        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        @Override
        public MessageDialogBuilder addAction(CharSequence text, DialogButton.DialogButtonListener listener) {
            return addDialogButton(new DialogButton(context, text, listener));
        }

        public MessageDialogBuilder addButton(CharSequence text, DialogButton.DialogButtonListener listener) {
            return addAction(text, listener);
        }

        public MessageDialogBuilder addDialogButton(DialogButton button) {
            buttons.add(button);
            return this;
        }

        @Override
        public MessageDialog create() {
            MessageDialog dialog = new MessageDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(17);
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(0, pad, 0, pad);
                root.addView(messageView);
            }
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < buttons.size(); i++) {
                final int index = i;
                final DialogButton dialogButton = buttons.get(i);
                Button button = new Button(context);
                button.setText(dialogButton.text);
                button.setOnClickListener(v -> {
                    if (dialogButton.listener != null) {
                        dialogButton.listener.onClick(dialog, index);
                    }
                });
                row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(row);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public MessageDialog show() {
            MessageDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
