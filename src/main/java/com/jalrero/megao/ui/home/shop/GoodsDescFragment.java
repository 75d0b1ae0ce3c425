package com.jalrero.megao.ui.home.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 商品详情/购买须知: shows a piece of HTML (the goods description, or the buyer-reading picture)
 * in a WebView. With disableScroll the WebView does not scroll itself, so it grows inside the
 * details screen's own scrolling layout.
 */
public class GoodsDescFragment extends Fragment {

    private static final String KEY_HTML = "key_flag_data";
    private boolean scrollDisabled;

    public static GoodsDescFragment newInstance(String html) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HTML, html);
        GoodsDescFragment fragment = new GoodsDescFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void disableScroll() {
        scrollDisabled = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        if (scrollDisabled) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        String html = getArguments() == null ? "" : getArguments().getString(KEY_HTML, "");
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        return webView;
    }
}
