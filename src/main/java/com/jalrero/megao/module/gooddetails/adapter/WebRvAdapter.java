/*
 * Shows each list item, a URL string, in a full-size WebView. loadWebContent reapplies all WebView
 * settings on every bind and then loads the page.
 */
package com.jalrero.megao.module.gooddetails.adapter;

import android.os.Build;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;

import java.util.List;

public class WebRvAdapter extends BaseQuickAdapter {

    public WebRvAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be String URLs, and anything else throws ClassCastException.
        String webUrl = (String) item;
        loadWebContent(helper, webUrl);
    }

    protected void loadWebContent(BaseViewHolder helper, String webUrl) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebView webView = helper.getView(R.id.web);
        webView.setLayoutParams(layoutParams);
        WebSettings settings = webView.getSettings();

        // Mixed-content mode exists only from Lollipop, so it is set behind the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //Android 5.0以上
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //启用硬件加速
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat and later render on a hardware layer, and older versions fall back to
            // software.
            webView.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        }
        settings.setLoadsImagesAutomatically(true); // 设置是否支持图片
        settings.setUseWideViewPort(true); // 支持内容重新布局
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        settings.setJavaScriptEnabled(true);
        // Replaces the whole default user agent with this short string, so pages see no WebView or
        // browser details.
        settings.setUserAgentString("Android");
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true); // 启动应用缓存
        settings.setSaveFormData(true); // 保存表单数据
        settings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE sends every load to the network and ignores any stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webView.requestFocus();
        webView.getSettings().setSupportZoom(true);
        // Each rebind of a recycled holder starts a fresh load of the current item's URL.
        webView.loadUrl(webUrl);
    }
}
