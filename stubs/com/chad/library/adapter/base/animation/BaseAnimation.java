// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves at 2.x.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

/** An item-appearance animation: the animators to run on an item view when it is first shown. */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
