// Stand-in for BasePopup (razerdp), which no registry serves. Written from the callers.
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Ready-made view animations. */
public class SimpleAnimationUtils {

    /** Moves a view vertically from {@code start} to {@code end} pixels (relative to itself) in {@code durationMillis}. */
    public static Animation getTranslateVerticalAnimation(int start, int end, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }
}
