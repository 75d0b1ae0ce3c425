// Stand-in for PhotoDraweeView (me.relex.photodraweeview), which no registry serves. Written from the callers.
package me.relex.photodraweeview;

import android.view.View;

/** Told about a single tap on the photo view. */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
