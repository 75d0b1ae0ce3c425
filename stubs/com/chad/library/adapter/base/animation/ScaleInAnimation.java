// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves at 2.x.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Grows an item view from half size. */
public class ScaleInAnimation implements BaseAnimation {
    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f)};
    }
}
