/*
 * A dialog built from R.layout.dialog_loading whose message text can be changed while it shows; a
 * touch outside does not close it, but the back key still can.
 */
package com.jalrero.megao.weiget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jalrero.megao.R;

/**
 * The "loading" dialog shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        message = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }
}
