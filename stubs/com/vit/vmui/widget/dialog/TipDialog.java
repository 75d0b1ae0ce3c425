// Stand-in for com.vit.vmui's tip dialog (library not served), written from its callers: a small
// dialog with a spinner (icon type 1, loading).
package com.vit.vmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class TipDialog extends Dialog {

    public static final int ICON_TYPE_LOADING = 1;

    public TipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int iconType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public TipDialog create() {
            TipDialog dialog = new TipDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (iconType == ICON_TYPE_LOADING) {
                root.addView(new ProgressBar(context));
            }
            dialog.setContentView(root);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
