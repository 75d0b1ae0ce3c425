/*
 * Shows a payment page in a WebView and steers the payment flow by the URLs that page tries to
 * open. initData reads the start URL, order id and payType from the launching intent, and
 * initViews wires the top bar and both WebView clients, then loads that URL.
 * shouldOverrideUrlLoading hands app-scheme links to other apps and starts a payment status query
 * through ApiClient when the page reaches a given address. It also maps a few custom scheme URLs
 * to navigation, with payType choosing which events and screens follow. Back presses step back
 * through the WebView history before leaving the screen.
 */
package com.jalrero.megao.ui.mine.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiPayStatusBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.mine.web.MWebView;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/megou/payresult")
public class OrderPayResultActivity extends VBaseA {
    /**
     * Start page of the WebView. Its out_trade_no query value is the key sent to the status query,
     * and the rePay link reloads it.
     */
    private String rePayUrl;
    private String orderId;
    /**
     * Selects the follow-up: 0 and 1 lead to order details, 2 leads to the warehouse screen. It
     * stays 0 when the intent carries no such extra.
     */
    private int payType = 0;
    private boolean returnToMain = false;

    @BindView(R.id.webView)
    MWebView mWebview;

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    /**
     * Both overrides only defer to the default WebChromeClient handling, so JS alerts and prompts
     * behave as with a plain chrome client.
     */
    private WebChromeClient createWebChromeClient() {
        return
            new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
                }

                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                    JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
                }
            };
    }

    /**
     * The result arrives asynchronously in the subscriber. A failure is shown as a short toast,
     * and a success changes nothing on this screen itself.
     */
    private void queryPayStatus() {
        ApiClient.getInstance()
            .getPayStatus(getQueryParam(rePayUrl, "out_trade_no"))
            .subscribe(new ApiSubscriber<ApiPayStatusBean>() {
                @Override
                public void handleApiError(ApiException exception) {
                super.handleApiError(exception);
                    ToastUtils.showShort(exception.getMessage());
                }

                @Override
                public void onSuccess(ApiPayStatusBean bean) {
                // Only pay_state 1 triggers events. payType 0 or 1 hands ScrollEvent then
                // ShowEvent to post, payType 2 hands SelectEvent, and any other type sends nothing.
                if (bean.getData().getPay_state() == 1) {
                    if (payType == 0 || payType == 1) {
                    EventBus.getDefault().post(new ParamHolders.ScrollEvent());
                    EventBus.getDefault().post(new ParamHolders.ShowEvent());
                    } else if (payType == 2) {
                    EventBus.getDefault().post(new ParamHolders.SelectEvent());
                    }
                }
            }
            });
    }

    /**
     * Takes everything after the first '?' (or the whole string when there is none, since indexOf
     * gives -1 and -1 + 1 is 0). It splits that on '&' and returns the first piece containing
     * name, with 'name=' removed, or an empty string when no piece matches. Example:
     * 'p?a=1&out_trade_no=42' gives the query 'a=1&out_trade_no=42', so it returns '42'.
     */
    public static String getQueryParam(String url, String name) {
        String query = url.substring(url.indexOf("?") + 1);
        for (String param : query.split("&")) {
            if (param.contains(name)) {
            return param.replace(name + "=", "");
            }
        }
        return "";
    }

    /**
     * 功能描述: 设置WebViewClient
     */
    private void setupWebViewClient() {
        mWebview.setWebViewClient(new WebViewClient()  {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e(TAG, "onReceivedError: ---------------------------------");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Page callbacks can still arrive while the activity closes, so the loading indicator
            // is skipped once it is finishing.
            if (!isFinishing()) {
                showLoading();
            }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            if (!isFinishing()) {
                hideLoading();
            }
            }

            /**
             * 功能描述:  拦截url
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("TAG", url);
                // Matching URLs are reloaded with a fixed Referer header, which the plain
                // navigation would not carry.
                if (url.contains("wx.tenpay")) {
                    Map<String, String> httpHeaders = new HashMap<>();
                    httpHeaders.put("Referer", "https://openapi-hk.qfapi.com/checkstand/");
                    view.loadUrl(url, httpHeaders);
                    return true;
                }
                // These schemes are handed to whatever installed app handles them. If none does,
                // startActivity throws, the exception is caught and ignored, and the page stays as
                // it is.
                if (url.startsWith("weixin://wap/pay?")
                    || url.startsWith("alipays:")
                    || url.startsWith("alipay")
                    || url.startsWith("alipayhk:")
                    || url.startsWith("upwrp:")) {
                    //启动支付宝认证授权等
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                    }
                    return true;
                }

                // There is no return here: the status query starts and the URL falls through to
                // the http branch below, so the page still loads while the query runs.
                if (url.startsWith("https://wap.store.example/")) {
                    queryPayStatus();
                }

                if (url.equals("keepshopping://store.example")) {
                    startActivity(new Intent(OrderPayResultActivity.this, MainActivity.class));
                    onBackPressed();
                    return true;
                } else if (url.equals("checkorder://store.example")) {
                    // A payType outside 0 to 2 opens nothing here and only goes back.
                    if (payType == 0 || payType == 1) {
                        RouteNavigator.getInstance().openShopOrderDetails(orderId, payType);
                    } else if (payType == 2) {
                        RouteNavigator.getInstance().openYunWarehouse();
                    }
                    onBackPressed();
                    return true;
                } else if (url.equalsIgnoreCase("rePay://store.example")) {
                    view.loadUrl(rePayUrl);
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https") ) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

        });
    }

    @Override
    public void initViews() {
        mTopBar.setTitle("支付");
        mTopBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Mirrors onKeyDown: walks back through the WebView history first and only leaves the
            // screen when there is none.
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                onBackPressed();
            }
            }
        });
        setupWebViewClient();
        mWebview.setWebChromeClient(createWebChromeClient());
        mWebview.requestFocus(View.FOCUS_DOWN);
        // Reads rePayUrl, which initData fills from the intent, so initData has to have run before
        // this.
        mWebview.loadUrl(StringUtils.localize(rePayUrl));
    }

    @Override
    public void initData() {
        Intent data = getIntent();
        if (data != null) {
            // Missing extras leave rePayUrl and orderId null.
            rePayUrl = data.getStringExtra("key_flag_data");
            orderId = getIntent().getStringExtra("key_flag_id");
            payType = getIntent().getIntExtra("key_flag_integer_type", 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (returnToMain) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after release keeps this block from running a second time on the same
        // view.
        if (mWebview != null) {
            mWebview.release();
            mWebview = null;
        }
    }

    //不这样点击返回键会直接直接finish掉
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the WebView has history; otherwise the default key
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
