/*
 * Builds a modal confirmation dialog with a tip line and two buttons. A ConfirmDialogBuilder
 * collects the texts and two click callbacks, and build() hands the builder itself to a new
 * dialog, whose constructor inflates the layout and wires it at once. Texts are copied into the
 * views at that moment, so later text changes on the builder do not show. The listeners are read
 * from the builder only when a button is clicked.
 */
package com.jalrero.megao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrero.megao.R;

public class ConfirmDialog extends Dialog {
    /**
     * Shared with every dialog this builder builds; the click handlers read their listener from it
     * at click time.
     */
    private ConfirmDialogBuilder builder;

    public ConfirmDialog(ConfirmDialogBuilder builder, Context context) {
        super(context, R.style.MUI_Dialog);
        this.builder = builder;
        initView();
    }

    private void initView() {
        // All views are looked up in this inflated tree before it becomes the content view.
        View view = View.inflate(getContext(), R.layout.dialog_confirm, null);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        tvClose.setText(builder.cancelText);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before calling back; confirm does not dismiss, so its listener
                // must close the dialog if needed.
                dismiss();
                builder.cancelListener.onClick(ConfirmDialog.this);
            }
        });
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(builder.confirmText);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.confirmListener.onClick(ConfirmDialog.this);
            }
        });
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tip);
        tvTips.setText(builder.tips);
        setContentView(view);
        // Taps outside the window do not close it; the back key still cancels, since the dialog
        // stays cancelable.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Receives the dialog so a callback can dismiss it or read from it.
     */
    public interface ConfirmClickListener {
        void onClick(Dialog dialog);
    }

    public static class ConfirmDialogBuilder {
        public String cancelText;
        public String confirmText;
        public ConfirmClickListener confirmListener;
        public ConfirmClickListener cancelListener;
        public String tips;

        public ConfirmDialogBuilder() {

        }

        /**
         * Each call makes a new dialog, and every such dialog reads the same builder's listeners.
         */
        public ConfirmDialog build(Context context) {
            return new ConfirmDialog(this, context);
        }

        public ConfirmDialogBuilder setCancelListener(ConfirmClickListener cancelClickListener) {
            this.cancelListener = cancelClickListener;
            return this;
        }

        public ConfirmDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public ConfirmDialogBuilder setConfirmListener(ConfirmClickListener confirmClickListener) {
            confirmListener = confirmClickListener;
            return this;
        }

        public ConfirmDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public ConfirmDialogBuilder setTips(String tips) {
            this.tips = tips;
            return this;
        }
    }
}
