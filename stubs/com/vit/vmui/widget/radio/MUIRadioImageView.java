// Stand-in for com.vit.vmui's radio image (library not served), written from its callers: an image
// whose selected state is its checked state (the drawable's state list shows it).
package com.vit.vmui.widget.radio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MUIRadioImageView extends AppCompatImageView {

    public MUIRadioImageView(Context context) {
        super(context);
    }

    public MUIRadioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
