// Stand-in for com.vit.vmui's alpha text view (library not served), written from its callers: a
// text view that fades while pressed or disabled.
package com.vit.vmui.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MUIAlphaTextView extends AppCompatTextView {

    public MUIAlphaTextView(Context context) {
        this(context, null);
    }

    public MUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.7f : 1f);
    }
}
