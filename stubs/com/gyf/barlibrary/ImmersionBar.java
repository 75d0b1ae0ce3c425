// Stand-in for the old ImmersionBar API (com.gyf.barlibrary), which no registry serves: it passes each call on
// to the served ImmersionBar 3.x (com.gyf.immersionbar, com.geyifeng.immersionbar:immersionbar 3.2.2).
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;

/** Status bar set-up of an activity or fragment: colour, dark font, fitting, full screen, tagged set-ups. */
public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        mBar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    /** For a fragment of this activity: the set-up belongs to the fragment. */
    public static ImmersionBar with(Activity activity, Fragment fragment) {
        return with(fragment);
    }

    public ImmersionBar transparentStatusBar() {
        mBar.transparentStatusBar();
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mBar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mBar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mBar.keyboardEnable(enable);
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mBar.fullScreen(isFullScreen);
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        mBar.statusBarView(view);
        return this;
    }

    public ImmersionBar addTag(String tag) {
        mBar.addTag(tag);
        return this;
    }

    /** The set-up saved under this tag, or null. */
    public ImmersionBar getTag(String tag) {
        com.gyf.immersionbar.ImmersionBar bar = mBar.getTag(tag);
        return bar == null ? null : new ImmersionBar(bar);
    }

    public void init() {
        mBar.init();
    }

    /** ImmersionBar 3.x releases itself with its activity or fragment; nothing is left to release. */
    public void destroy() {
    }
}
