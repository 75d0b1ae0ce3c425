/*
 * Loads each String item as a URL into the WebView of its row. Every time a row is bound, the
 * WebView's layout size and settings are set again before the load starts.
 */
package com.jalrero.megao.module.goodDetails;

import android.os.Build;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;

import java.util.List;

/**
 * Describe: <p>  网页数据填充 >
 */

public class WebRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        setupWebView(helper, item);
    }

    public WebRvAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    //加载网页
    protected void setupWebView(BaseViewHolder helper, String url) {

        // Match-parent on both axes replaces the params from the layout file, sizing the page to
        // the row's parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //获取webview
        WebView item_web = helper.getView(R.id.web);
        item_web.setLayoutParams(params);
        //设置webview属性
        WebSettings s = item_web.getSettings();

        // On API 21 and up, compatibility mode lets a secure page load some insecure subresources,
        // such as images, instead of blocking them all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            item_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Hardware layers are used from KitKat on; older versions fall back to a software layer
        // for drawing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            item_web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            item_web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        s.setLoadsImagesAutomatically(true);    //自动加载图片
        s.setUseWideViewPort(true);      //将图片调整到适合webview的大小
        s.setLoadWithOverviewMode(true); // 缩放至屏幕的大小


        CookieManager.getInstance().setAcceptCookie(true);

        s.setAllowFileAccess(true);
        s.setJavaScriptEnabled(true);
        // The whole user agent is replaced by this one word, so servers see only that value.
        s.setUserAgentString("Android");
        s.setAllowFileAccess(true);
        s.setAppCacheEnabled(true);
        s.setSaveFormData(true);
        s.setDefaultTextEncodingName("utf-8");
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);//开启数据库存储
        s.setSupportZoom(true);//支持缩放


        item_web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        item_web.requestFocus();

        item_web.getSettings().setSupportZoom(true);  // 设置支持缩放
        // Called on every bind, so a recycled row starts loading its new URL from scratch.
        item_web.loadUrl(url);
    }
}
