/*
 * Shows one of three kinds of web content, chosen by the "webview_url_or_html_or_service" extra.
 * Type 1 is a path appended to BASE_URL, type 2 is an article fetched by the presenter, and type 3
 * is a service page. initViews sets up the WebView, shows the loading indicator, reads the extras
 * and sends the matching request to the presenter. The presenter answers through showUrl,
 * showHtmlArticle or showService, each of which hides the loading indicator and fills the WebView.
 * The WebViewClient also hides the indicator whenever a page finishes loading.
 */
package com.jalrero.megao.module.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrero.megao.R;
import com.jalrero.megao.base.mvp.BaseMvpActivity;
import com.jalrero.megao.bean.rx.RxHtmlBean;
import com.jalrero.megao.bean.rx.RxServiceBean;
import com.jalrero.megao.utils.ScanResultParser;

public class WebViewMvpActivity extends BaseMvpActivity<WebViewPresenter, WebViewModel> implements WebViewContract.WebView2 {

    /**
     * Prefix for type 1 URLs; isOnBaseHost compares only its authority.
     */
    private static final String BASE_URL = "https://api.shop.example";

    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    private String title; //标题

    /**
     * Defaults to -1 when the extra is absent; values other than 1, 2 and 3 start no load.
     */
    private int urlOrHtmlType; // 1 url

    private String url = "";
    private String articleHtml;

    private String parameter; //拼接在接口地址后的路径

    private boolean isSetTask = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this, model);
    }

    @Override
    public void initViews() {
        // The WebView is configured before any request, so its settings and client are in place
        // when a show callback loads content.
        initWebView(mWebView);
        showLoadingInContext();
        articleHtml = getIntent().getStringExtra("acticle_html_key");
        urlOrHtmlType = getIntent().getIntExtra("webview_url_or_html_or_service", -1);
        parameter = getIntent().getStringExtra("parameter");
        title = getIntent().getStringExtra("title");
        Log.i(tag, "initView: " + urlOrHtmlType);
        isSetTask = getIntent().getBooleanExtra("isSetTask", false);
        switch (urlOrHtmlType) {
            case 1:
                // The parameter is appended with no separator, so text such as ":8080/x" or
                // "@other" would change the authority. The check below lets only URLs whose
                // authority matches BASE_URL reach the presenter.
                url = BASE_URL + parameter;
                if (isOnBaseHost(url)) {
                    presenter.loadUrl(url);
                } else {
                    // A rejected URL is never requested; onError only hides the loading indicator.
                    onError();
                }
                break;
            case 2:
                presenter.loadArticle(articleHtml);
                break;
            case 3:
                presenter.loadService();
                break;
        }
    }

    @Override
    public void showHtmlArticle(RxHtmlBean article) {
        hideLoadingInContext();
        mTvTitle.setText(article.getArt_name());
        // With a null base URL, the WebView uses about:blank as the base, so relative links in the
        // article content do not resolve against any server.
        mWebView.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void showService(RxServiceBean service) {
        hideLoadingInContext();
        mTvTitle.setText("在线咨询");
        mWebView.loadUrl(ScanResultParser.parseUrl(service.getService_url()));
    }

    @Override
    public void showUrl(String url) {
        hideLoadingInContext();
        mWebView.loadUrl(url);
    }

    @Override
    public void onError() {
        hideLoadingInContext();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; the null check covers a field that was never bound or
        // has been cleared.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private static boolean isOnBaseHost(String fullUrl) {
        String expected = Uri.parse(BASE_URL).getAuthority();
        String actual = Uri.parse(fullUrl).getAuthority();
        return expected != null && expected.equals(actual);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Mixed-content mode exists only from Lollipop. COMPATIBILITY_MODE stops an HTTPS page from
        // loading HTTP scripts.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Hardware layer from KitKat on, software layer before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webSettings.setLoadsImagesAutomatically(true);
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);

        // 设置可以被显示的屏幕控制
        webSettings.setLoadWithOverviewMode(true);
        // 设置此属性，支持js
        webSettings.setJavaScriptEnabled(true);
        // 维持不变
        webSettings.setUserAgentString("Android");
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 设置支持离线缓存
        webSettings.setAppCacheEnabled(true);
        // 支持保存表单数据
        webSettings.setSaveFormData(true);
        // 设置默认字符编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Enables localStorage and database storage for pages that use them.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webView.requestFocus();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading indicator is hidden both here and in the show callbacks, so it
                // disappears at the first of these for any load.
                hideLoadingInContext();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Only calls super; no work happens when a page starts.
                super.onPageStarted(view, url, favicon);
            }
        });
    }

}
