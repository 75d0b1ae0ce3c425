package com.jalrero.megao.widget.picture;

import android.graphics.Color;

import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * The picture picker's look: a white title bar with dark text, like the app's own top bars.
 */
public class PictureStyleConfig extends PictureParameterStyle {

    public PictureStyleConfig() {
        isChangeStatusBarFontColor = true;
        pictureStatusBarColor = Color.WHITE;
        pictureTitleBarBackgroundColor = Color.WHITE;
        pictureTitleTextColor = Color.BLACK;
        pictureCancelTextColor = Color.BLACK;
        pictureRightDefaultTextColor = Color.BLACK;
    }
}
