/*
 * Builds its view as a single MWebView in code, loads the URL passed in the key_flag_url argument
 * and releases the web view when the fragment's view is torn down.
 */
package com.jalrero.megao.ui.mine.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The page WebViewActivity hosts: an MWebView that loads the "key_flag_url" argument.
 */
public class WebViewFragment extends Fragment {
    private MWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new MWebView(inflater.getContext());
        // With a WebViewClient set, links load inside this view instead of being handed to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString("key_flag_url");
        // Without arguments or without that key, the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after release, so a second pass through here skips it.
        if (webView != null) {
            webView.release();
            webView = null;
        }
    }
}
