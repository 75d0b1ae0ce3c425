/*
 * Builds the dialog's row of pictures from the given URLs and wires its two buttons. A confirmed
 * flag makes sure the listener hears only one of its two calls for a confirm, never both.
 */
package com.jalrero.megao.module.main;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

/**
 * Shows a new start-page ad's pictures and asks whether to keep them for the next launches:
 * "保存" calls onConfirm, closing it any other way calls onDismiss.
 */
public class StartAdDialog extends Dialog {

    public interface Listener {
        void onConfirm();

        void onDismiss();
    }

    private boolean confirmed;

    public StartAdDialog(Context context, List<String> imgs, Listener listener) {
        super(context);
        setContentView(R.layout.dialog_start_ad);
        LinearLayout pictures = findViewById(R.id.ll_start_ad_imgs);
        // Each picture is a quarter of the screen wide and 5/3 of that tall, in whole pixels. For
        // example, a 1080 pixel screen gives 270 by 450.
        int size = MyApplication.screenWidth / 4;
        for (String img : imgs) {
            SimpleDraweeView view = new SimpleDraweeView(context);
            pictures.addView(view, new LinearLayout.LayoutParams(size, size * 5 / 3));
            ImageLoader.getInstance().loadImage(view, img, size, size * 5 / 3);
        }
        findViewById(R.id.tv_start_ad_confirm).setOnClickListener(v -> {
            // This is set before dismiss() because dismiss runs the listener below, which then
            // skips onDismiss.
            confirmed = true;
            listener.onConfirm();
            dismiss();
        });
        findViewById(R.id.tv_start_ad_cancel).setOnClickListener(v -> dismiss());
        // Runs on every close, including the confirm button's. A later setOnDismissListener call
        // on this dialog would replace it, and onDismiss would then stop being called.
        setOnDismissListener(d -> {
            if (!confirmed) listener.onDismiss();
        });
    }
}
