/*
 * Binds tv_introduction to the fragment's tvIntroduction field and clears it again in unbind. Only
 * the two-argument constructor exists, so the caller must pass the fragment's inflated root view
 * as source. A missing id throws.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class LevelPowerIntroductionFragment_ViewBinding implements Unbinder {
    private LevelPowerIntroductionFragment target;

    @UiThread
    public LevelPowerIntroductionFragment_ViewBinding(LevelPowerIntroductionFragment target, View source) {
        this.target = target;


        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelPowerIntroductionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntroduction = null;

    }
}
