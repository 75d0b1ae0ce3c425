/*
 * Shows web content in a single WebView and picks the source from an int extra read in initViews:
 * a server path added to a fixed host, an article's HTML fetched through ApiWrapper, or a service
 * URL fetched the same way. configWebView sets up the view and a WebViewClient before anything
 * loads. A loading dialog is shown at the start and is closed by whichever path finishes: the page
 * finishing, or the request succeeding or failing. The back key and the toolbar's left button
 * share one branch: with the isSetTask extra set they call Navigator.toMain and finish, and
 * otherwise they call onBackPressed.
 */
package com.jalrero.megao.module.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxHtmlBean;
import com.jalrero.megao.bean.rx.RxServiceBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.Navigator;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;


    private String articleHtmlKey;
    private int webViewType;
    private String urlParameter;
    private String url = "";
    private String title;
    /**
     * Set from the isSetTask extra. When true, back and the toolbar button call Navigator.toMain
     * and finish instead of onBackPressed.
     */
    private boolean isSetTask = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        // Runs before any load, so the WebViewClient that closes the loading dialog is already
        // attached when the first page starts.
        configWebView(mWebView);
        showLoadingDialog();

        articleHtmlKey = getIntent().getStringExtra("acticle_html_key");
        // A missing extra gives -1, which matches no case below, so nothing is loaded.
        webViewType = getIntent().getIntExtra("webview_url_or_html_or_service", -1);
        urlParameter = getIntent().getStringExtra("parameter");
        title = getIntent().getStringExtra("title");
        isSetTask = getIntent().getBooleanExtra("isSetTask", false);

        Log.i(tag, "initView htmlType: " + articleHtmlKey);
        Log.i(tag, "initView webViewType: " + webViewType);
        Log.i(tag, "initView strParameter: " + urlParameter);

        switch (webViewType) {
            case 1:
                // The parameter is appended right after the fixed host with no separator added, so
                // a parameter "/item/7" ends up as the path. On this path only onPageFinished
                // closes the loading dialog.
                url = "https://api.shop.example" + urlParameter;
                mWebView.loadUrl(url);
                break;
            case 2:
                loadArticleHtml(articleHtmlKey);
                break;
            case 3:
                lockPortrait();
                break;
        }
    }

    /**
     * Fetches the article for htmlKey. On success it sets the toolbar title to the article's name
     * and renders its HTML body inline. On failure the base onFail reports the error and then the
     * dialog is closed.
     */
    private void loadArticleHtml(String htmlKey) {
        ApiWrapper.getInstance()
                .getArticleHtmlData(htmlKey)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        // The subscriber is raw-typed, so data arrives as Object and must be an
                        // RxHtmlBean, or this cast throws ClassCastException.
                        showHtml((RxHtmlBean) data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }

                    public void showHtml(RxHtmlBean data) {
                        dismissLoadingDialog();
                        mTvTitle.setText(data.getArt_name());
                        // A null base URL makes WebView use about:blank as the base, so relative
                        // links and resources in the content do not resolve against the server.
                        mWebView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
                    }
                });

    }


    /**
     * Fetches the service URL, loads the result of IdUtils.buildServiceUrl for it and sets a fixed
     * toolbar title. Failure handling matches loadArticleHtml.
     */
    private void lockPortrait() {
        ApiWrapper.getInstance()
                .getServiceUrlData()
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        showService((RxServiceBean) data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }

                    public void showService(RxServiceBean data) {
                        dismissLoadingDialog();
                        mTvTitle.setText("在线咨询");
                        mWebView.loadUrl(IdUtils.buildServiceUrl(data.getService_url()));
                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. It runs the same branch as the toolbar button and
        // returns false afterwards, while other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isSetTask) {
                    Navigator.toMain(this);
                    finish();
                } else {
                    onBackPressed();
                }
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Same branch as the back key, so the toolbar arrow and hardware back behave alike.
     */
    @OnClick({R.id.iv_toolbar_left})
    public void onViewClicked() {
        if (isSetTask) {
            Navigator.toMain(this);
            finish();
        } else {
            onBackPressed();
        }
    }

    private void configWebView(WebView view) {
        WebSettings settings = view.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content instead of blocking all of it.
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        settings.setLoadsImagesAutomatically(true);
        // Together with the next setting, pages follow a viewport meta tag and open zoomed out to
        // fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptEnabled(true);

        // Replaces the whole user-agent string rather than appending to it, so pages see only this
        // value.
        settings.setUserAgentString("Android");
        //启用或禁止WebView访问文件数据
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);//是否使用缓存
        // true表明支持DOM storage API  即：让H5支持缓存等功能
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(true);
        // 开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        // Page loads go to the network rather than to the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);//是否支持缩放，默认为true.是下面那个的前提。
        view.getSettings().setSupportZoom(true);
        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        view.requestFocus();

        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the only place the dialog closes for type 1 loads. For types 2 and 3 it
                // is also closed once the request returns.
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
    }
}
