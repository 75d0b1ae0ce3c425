package com.jalrero.megao.base.rv;

import android.view.View;

/** The app's view holder (base.BaseMegaoViewHolder) under the package most adapters import. */
public class BaseMegaoViewHolder extends com.jalrero.megao.base.BaseMegaoViewHolder {
    public BaseMegaoViewHolder(View view) {
        super(view);
    }
}
