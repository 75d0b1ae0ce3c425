package com.jalrero.megao.weiget.webview;

/**
 * Told which action of CustomSelectWebView's selection menu was chosen, and for which text.
 */
public interface OnActionSelectListener {

    void onActionSelected(String action, String text);
}
