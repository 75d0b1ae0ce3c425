/*
 * Shows one web page chosen by an integer page type in the launching intent. initData reads the
 * type and its extras, then initView builds a top bar and an MWebView inside ll_content and
 * dispatches to one loader. Loaders either open a URL directly, wrap HTML passed in the intent, or
 * fetch HTML or a chat token from ApiClient and render it in onSuccess. The WebViewClient shows
 * the loading indicator when a page starts and hides it when the page finishes, and most loaders
 * also hide it on success or error. onDestroy releases and nulls the view, and the null-checking
 * loaders then skip late responses.
 */
package com.jalrero.megao.ui.mine.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiAboutMeBean;
import com.jalrero.megao.entity.ApiCustomerServiceDetailBean;
import com.jalrero.megao.entity.ApiExpressDescBean;
import com.jalrero.megao.entity.ApiIntegralRuleDataBean;
import com.jalrero.megao.entity.ApiOnlineServiceBean;
import com.jalrero.megao.entity.ApiPrivacyPolicyDataBean;
import com.jalrero.megao.entity.ApiSeniorAgencyIntroductionBean;
import com.jalrero.megao.entity.ApiServiceTokenBean;
import com.jalrero.megao.entity.ApiShopNoticsBean;
import com.jalrero.megao.entity.account.ApiLogoutProtocolBean;
import com.jalrero.megao.entity.account.ApiRegisterProtocolDataBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.api.ApiConstants;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.share.ShareHelper;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * Registered with ARouter under this path, so other screens can open it by route with the extras
 * read in initData.
 */
@Route(path = "/megou/webview")
public class WebActivity extends VBaseA {
    /**
     * These values are stored under key_flag_integer_type. A missing extra defaults to
     * PAGE_TYPE_URL, and a value with no case in initView's switch leaves the web view empty under
     * a bar with only a back button.
     */
    public static final int PAGE_TYPE_URL = 1;
    public static final int PAGE_TYPE_ONLINE_SERVICE = 2;
    public static final int PAGE_TYPE_CUSTOMER_MESSAGE = 3;
    public static final int PAGE_TYPE_ABOUT_US = 4;
    public static final int PAGE_TYPE_SHOP_NOTICE = 5;
    public static final int PAGE_TYPE_USER_AGREEMENT = 6;
    public static final int PAGE_TYPE_PRIVACY_POLICY = 7;
    public static final int PAGE_TYPE_LEVEL_RULES = 8;
    public static final int PAGE_TYPE_SENIOR_AGENCY = 9;
    public static final int PAGE_TYPE_LOGOUT_NOTICE = 10;
    public static final int PAGE_TYPE_CUSTOMER_SERVICE = 11;
    public static final int PAGE_TYPE_POINTS_RULES = 12;
    public static final int PAGE_TYPE_FREIGHT_DESC = 13;

    private int pageType;
    /**
     * When true, leaving the page by back also starts MainActivity.
     */
    private boolean returnToMain = false;

    private String url;
    private String title;
    private String content;
    /**
     * Shop-notice bar title and share text, shortened in initData.
     */
    private String titleText = "";
    /**
     * Used when sharing: with an id the shared route carries school_id, otherwise it carries
     * is_banner=1.
     */
    private String schoolId;
    /**
     * Set only for PAGE_TYPE_CUSTOMER_MESSAGE. It is sent with the chat token request and appended
     * to the chat URL.
     */
    private String userId;

    /**
     * Set only for the shop-notice type. When true, loadShopContent adds a share button to the
     * bar.
     */
    private boolean showShare = false;

    private MUITopBar topBar;
    /**
     * Created in initView and nulled in onDestroy. loadUrlPage and loadHtmlData return early when
     * it is null.
     */
    private MWebView webView;

    /**
     * Bound by WebActivity_ViewBinding. Every other view on this screen is added into this
     * container at runtime.
     */
    @BindView(R.id.ll_content)
    LinearLayout mContentLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        // Added to ll_content before the web view, so it comes first in that container.
        topBar = new MUITopBar(this);
        LinearLayout.LayoutParams topBarParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        topBar.setLayoutParams(topBarParams);
        mContentLl.addView(topBar);

        // Built from the application context rather than the activity. A weight of 1 gives it the
        // space in ll_content left after the bar and, on the about-us page, after the link row
        // added later.
        webView = new MWebView(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        webView.setLayoutParams(layoutParams);
        mContentLl.addView(webView);

        // Both clients are attached before any loader runs, so onPageStarted and onPageFinished
        // fire for the first page as well.
        webView.setWebViewClient(createViewClient());
        webView.setWebChromeClient(createChromeClient());

        // 使webView可以获取焦点 获取输入事件
        webView.requestFocus(View.FOCUS_DOWN);

        // pageType comes from initData, which must run before this switch. The URL, about-us and
        // shop-notice types set their titles elsewhere; every other type sets a fixed localized
        // title here.
        switch (pageType){
            case PAGE_TYPE_URL:
                // An empty or missing title leaves the bar's title untouched.
                if(!TextUtils.isEmpty(title)){
                    topBar.setTitle(title);
                }
                loadUrlPage(url);
                break;
            case PAGE_TYPE_ONLINE_SERVICE:
                topBar.setTitle(StringUtils.localize("在线客服"));
                loadWapChat();
                break;
            case PAGE_TYPE_CUSTOMER_MESSAGE:
                topBar.setTitle(StringUtils.localize("客户消息"));
                loadServiceChat();
                break;
            case PAGE_TYPE_USER_AGREEMENT:
                topBar.setTitle(StringUtils.localize("星河用户协议"));
                loadUserAgreement();
                break;
            case PAGE_TYPE_ABOUT_US:
                initAboutUsLinks();
                break;
            case PAGE_TYPE_SHOP_NOTICE:
                loadShopContent();
                break;
            case PAGE_TYPE_PRIVACY_POLICY:
                topBar.setTitle(StringUtils.localize("隐私政策"));
                loadPrivacyPolicy();
                break;
            case PAGE_TYPE_LEVEL_RULES:
                topBar.setTitle(StringUtils.localize("等级变动规则"));
                // Renders HTML passed in the intent instead of fetching it from the server.
                loadHtmlData(content);
                break;
            case PAGE_TYPE_SENIOR_AGENCY:
                topBar.setTitle(StringUtils.localize("高级分销商简介"));
                loadSeniorAgencyIntro();
                break;
            case PAGE_TYPE_LOGOUT_NOTICE:
                topBar.setTitle(StringUtils.localize("注销须知"));
                loadLogoutNotice();
                break;
            case PAGE_TYPE_CUSTOMER_SERVICE:
                topBar.setTitle(StringUtils.localize("在线客服"));
                loadCustomerServiceDetail();
                break;
            case PAGE_TYPE_POINTS_RULES:
                topBar.setTitle(StringUtils.localize("积分规则"));
                loadIntegralRule();
                break;
            case PAGE_TYPE_FREIGHT_DESC:
                topBar.setTitle(StringUtils.localize("运费税费说明"));
                loadExpressDesc();
                break;
        }


        // Added after the switch, so the back button exists for every page type.
        topBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // key_flag_data means something different per type: a URL, a user id, or HTML content.
            pageType = intent.getIntExtra("key_flag_integer_type", PAGE_TYPE_URL);
            returnToMain = intent.getBooleanExtra("key_flag_boolean", false);

            if (pageType == PAGE_TYPE_URL) {
                url = intent.getStringExtra("key_flag_data");
                title = intent.getStringExtra("key_flag_name");
            } else if (pageType == PAGE_TYPE_CUSTOMER_MESSAGE) {
                userId = intent.getStringExtra("key_flag_data");
            } else if (pageType == PAGE_TYPE_SHOP_NOTICE) {
                content = intent.getStringExtra("key_flag_data");
                titleText = intent.getStringExtra("key_flag_name");
                showShare = intent.getBooleanExtra("key_flag_status", false);
                schoolId = intent.getStringExtra("key_flag_id");

                // A 15-character title keeps its first 12 characters and gains "...", so it is 15
                // characters long again. Titles of 12 characters or fewer stay as they are.
                if(!TextUtils.isEmpty(titleText) && titleText.length()>12){
                    titleText = titleText.substring(0,12)+"...";
                }
            } else if (pageType == PAGE_TYPE_LEVEL_RULES) {
                content = intent.getStringExtra("key_flag_data");
            }
        }
    }


    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed: ===========================");
        // The base call finishes this activity first, and MainActivity is then started when the
        // intent asked for it. The chat loaders also call this on a token failure to leave the
        // page.
        super.onBackPressed();
        if (returnToMain) {
            Intent intent = new Intent(WebActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after release(), so release runs once and later loader callbacks
        // skip loading.
        if (webView != null) {
            webView.release();
            webView = null;
        }
    }

    // 创建chromeClient
    private WebChromeClient createChromeClient() {
        // Both JavaScript dialog hooks only defer to the default WebChromeClient handling.
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        };
    }

    // 创建viewClient
    private WebViewClient createViewClient() {
        return new WebViewClient() {

            // Left empty, so individual resource loads trigger nothing.
            @Override
            public void onLoadResource(WebView view, String url) {}

            @Override
            public void onPageFinished(WebView view, String url) {

                // The isFinishing guard leaves the indicator alone once the activity is closing,
                // for example after a token error has called onBackPressed.
                if (!isFinishing()) {
                    hideLoading();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!isFinishing()) {
                    showLoading();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                Log.e(TAG, "onReceivedError: ---------------------------------");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the load on any certificate error, so such pages are not
                // shown.
                handler.cancel();
            }

            // 只在当前WebView中加载http/https链接，其他协议交给系统处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links load inside this view, through an explicit loadUrl.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                // Other schemes go to the system as an ACTION_VIEW intent. If no app handles the
                // link, the error is logged and the current page stays. The method returns true in
                // every branch, so WebView never navigates on its own here.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "shouldOverrideUrlLoading: " + e.getMessage());
                }
                return true;
            }

        };
    }

    /**
     * 判断是否为 platformapi/startapp 链接
     */
    public boolean isStartAppUrl(String url) {
        // The exact substring matches on every platform version. From API 24 (above M) the two
        // words anywhere in the URL also count, so "platformapi/x?startapp" is false on 23 and
        // true on 24 and later.
        if (url.contains("platformapi/startapp")) {
            return true;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && url.contains("platformapi")
                && url.contains("startapp")) {
            return true;
        }

        return false;
    }

    private void loadUrlPage(String url) {
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
    }

    private void loadRegistDoc() {
        // Loads a page bundled in the app's assets folder.
        webView.loadUrl("file:///android_asset/registDoc.html");
    }

    private void loadHtmlData(String data) {
        if (webView == null) {
            return;
        }

        // The body is wrapped with the viewport and image-fitting style first. A null base URL
        // gives relative links in the HTML no site to resolve against.
        webView.loadDataWithBaseURL(null, wrapHtmlBody(data), "text/html", "utf-8", null);
    }

    private void loadFittedHtml(String content) {
        // Every numeric width or height attribute, on any tag, is rewritten. For example,
        // width="640" height="360" becomes width="100%" height="auto". Values with units, such as
        // "640px", do not match the pattern and stay as they are.
        String videoRegex = "width=\"\\d+\"";
        content = content.replaceAll(videoRegex, "width=\"100%\"");
        String heightRegex = "height=\"\\d+\"";
        content = content.replaceAll(heightRegex, "height=\"auto\"");
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * The indicator shown here is hidden on either outcome. Loading the fetched intro then starts
     * a page cycle that shows and hides it again.
     */
    private void loadAboutMe() {

        showLoading();
        ApiClient.getInstance().getAboutMe()
                .subscribe(new ApiSubscriber<ApiAboutMeBean>() {
                    @Override
                    public void onSuccess(ApiAboutMeBean apiAboutMeBean) {
                        hideLoading();
                        String html = apiAboutMeBean.getData()
                                                    .getIntro();

                        loadHtmlData(html);
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        hideLoading();
                        super.handleApiError(exp);
                    }
                });

    }

    private void loadServiceChat() {
        // A missing user id is sent as an empty string.
        if(userId==null){
            userId = "";
        }
        ApiClient.getInstance().getServiceToken(userId)
                .subscribe(new ApiSubscriber<ApiServiceTokenBean>() {
                    @Override
                    public void onSuccess(ApiServiceTokenBean apiServiceTokenBean) {
                        hideLoading();
                        // The token is concatenated straight after the prefix returned by
                        // ApiConfig, and is_app=1 is then added with &.
                        String url = ApiConfig.getInstance().getChatUrl(ApiConstants.SERVICE_CHAT_URL_PREFIX)+apiServiceTokenBean.getData().getToken() + "&is_app=1";
                        if(userId!=null){
                            url = url+"&user_id="+userId;
                        }
                        loadUrlPage(url);
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        super.handleApiError(exp);
                        // Without a token there is nothing to load, so the page reports the
                        // failure and closes through onBackPressed, honoring returnToMain.
                        showToast("token 获取失败");
                        onBackPressed();
                    }
                });

    }

    /**
     * Follows the same fetch pattern as loadAboutMe, rendering the rules message as HTML.
     */
    private void loadIntegralRule() {

        showLoading();
        ApiClient.getInstance().getIntegralRule()
                .subscribe(new ApiSubscriber<ApiIntegralRuleDataBean>() {
                    @Override
                    public void onSuccess(ApiIntegralRuleDataBean apiIntegralRuleDataBean) {
                        hideLoading();
                        String html = apiIntegralRuleDataBean.getData()
                                                             .getMessage();
                        loadHtmlData(html);
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        hideLoading();
                        super.handleApiError(exp);
                    }
                });
    }

    private void loadExpressDesc() {
        showLoading();
        ApiClient.getInstance().getExpressDesc()
                .subscribe(new ApiSubscriber<ApiExpressDescBean>() {
                    @Override
                    public void onSuccess(ApiExpressDescBean apiExpressDescBean) {
                        hideLoading();
                        // A null response or data block only hides the indicator and leaves the
                        // view empty.
                        if (apiExpressDescBean != null && apiExpressDescBean.getData() != null) {
                            loadHtmlData(apiExpressDescBean.getData().getExpress_desc());
                        }
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        super.handleApiError(exp);
                        hideLoading();
                    }
                });
    }

    private void loadOnlineService() {
        showLoading();
        ApiClient.getInstance().getOnlineService()
                .subscribe(new ApiSubscriber<ApiOnlineServiceBean>() {
                    @Override
                    public void onSuccess(ApiOnlineServiceBean apiOnlineServiceBean) {
                        hideLoading();
                        // An empty or null URL leaves the view unloaded. On failure, the
                        // exception's error message is shown as a toast after the base handler
                        // runs.
                        if (!com.blankj.utilcode.util.StringUtils.isEmpty(apiOnlineServiceBean.getData().getUrl())) {
                            webView.loadUrl(apiOnlineServiceBean.getData().getUrl());
                        }
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        super.handleApiError(exp);
                        hideLoading();
                        ToastUtils.showShort(exp.getError_msg());
                    }
                });
    }

    private void loadSeniorAgencyIntro(){
        showLoading();
        ApiClient.getInstance().getSeniorAgencyIntroduction().subscribe(new ApiSubscriber<ApiSeniorAgencyIntroductionBean>() {
            @Override
            public void onSuccess(ApiSeniorAgencyIntroductionBean apiSeniorAgencyIntroductionBean) {
                // When a page is loaded, its onPageFinished hides the indicator.
                if(apiSeniorAgencyIntroductionBean!=null && apiSeniorAgencyIntroductionBean.getData()!=null){
                    loadHtmlData(apiSeniorAgencyIntroductionBean.getData().getDesc());
                } else {
                    // With no data no page load starts, so onPageFinished would never hide the
                    // indicator; it is hidden here instead.
                    hideLoading();
                }
            }

            @Override
            public void handleApiError(ApiException exp) {
                super.handleApiError(exp);
                hideLoading();
            }
        });
    }

    /**
     * Fetches the registration agreement HTML. A null body or null data is ignored once the
     * indicator is hidden.
     */
    private void loadUserAgreement() {

        showLoading();
        ApiClient.getInstance().getRegisterProtocol()
                .subscribe(new ApiSubscriber<ApiRegisterProtocolDataBean>() {
                    @Override
                    public void onSuccess(ApiRegisterProtocolDataBean apiRegisterProtocolDataBean) {
                        hideLoading();
                        if (apiRegisterProtocolDataBean != null && apiRegisterProtocolDataBean.getData() != null) {
                            String html = apiRegisterProtocolDataBean.getData()
                                                                     .getContent();
                            loadHtmlData(html);
                        }
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        hideLoading();
                        super.handleApiError(exp);
                    }
                });

    }

    /**
     * Fetches the service message without showing the indicator first. The page cycle started by
     * loadHtmlData still shows and hides it.
     */
    private void loadCustomerServiceDetail(){
        ApiClient.getInstance().getCustomerServiceDetail()
                .subscribe(new ApiSubscriber<ApiCustomerServiceDetailBean>() {
                    @Override
                    public void onSuccess(ApiCustomerServiceDetailBean apiCustomerServiceDetailBean) {
                        if(apiCustomerServiceDetailBean!=null && apiCustomerServiceDetailBean.getData()!=null){
                            String html = apiCustomerServiceDetailBean.getData().getMessage();
                            loadHtmlData(html);
                        }
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        super.handleApiError(exp);
                    }
                });
    }

    private void loadPrivacyPolicy() {

        /**
         * 隐私政策
         * */

        showLoading();
        // The privacy policy content is handled exactly like the user agreement.
        ApiClient.getInstance().getPrivacyPolicy()
                .subscribe(new ApiSubscriber<ApiPrivacyPolicyDataBean>() {
                    @Override
                    public void onSuccess(ApiPrivacyPolicyDataBean apiPrivacyPolicyDataBean) {
                        hideLoading();
                        if (apiPrivacyPolicyDataBean != null && apiPrivacyPolicyDataBean.getData() != null) {
                            String html = apiPrivacyPolicyDataBean.getData()
                                                                  .getContent();
                            loadHtmlData(html);
                        }
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        hideLoading();
                        super.handleApiError(exp);
                    }
                });

    }

    /**
     * Renders HTML passed in the intent, fitted by loadFittedHtml, and optionally adds a share
     * button to the bar.
     */
    private void loadShopContent() {
        topBar.setTitle(titleText);

        if (showShare) {
            topBar.addRightImageButton(R.drawable.ic_navigation_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String routePath = "";
                    // For example, schoolId "7" shares message_detail?school_id=7, and an empty or
                    // missing id shares message_detail?is_banner=1. The shortened titleText
                    // becomes the share text.
                    if(!TextUtils.isEmpty(schoolId)){
                        routePath = "message_detail?"+"school_id="+schoolId;
                    }else{
                        routePath = "message_detail?"+"is_banner="+"1";
                    }
                    ShareHelper.shareWebLink(WebActivity.this,routePath,"商家学堂",titleText);
                }
            });
        }

        // The HTML is wrapped before fitting, so the regexes also scan the wrapper. The wrapper's
        // width=device-width has no quoted digits, so it is left unchanged.
        loadFittedHtml(wrapHtmlBody(content));
    }

    /**
     * Fetches one notice by id and puts its title in the bar when non-empty. It then renders the
     * title, formatted creation time and content as one HTML body.
     */
    private void loadShopNotice(String noticId) {
        showLoading();
        ApiClient.getInstance().getShopNotice(noticId)
                .subscribe(new ApiSubscriber<ApiShopNoticsBean>() {
                    @Override
                    public void onSuccess(ApiShopNoticsBean apiShopNoticsBean) {
                        hideLoading();
                        String title = "";
                        // A null or empty title leaves the bar unchanged and produces an empty
                        // bold line in the HTML.
                        if (apiShopNoticsBean.getData()
                                             .getTitle() != null && apiShopNoticsBean.getData()
                                                                                     .getTitle()
                                                                                     .length() > 0) {
                            topBar.setTitle(apiShopNoticsBean.getData().getTitle());
                            title = apiShopNoticsBean.getData().getTitle();
                        }

                        String time = PriceFormatter.formatDateTime(apiShopNoticsBean.getData().getCreated_at());

                        String content = apiShopNoticsBean.getData().getContent();

                        String html = buildNoticeHtml(title,time,content);
                        loadHtmlData(html);
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        hideLoading();
                    }
                });


    }

    /**
     * Concatenates the raw strings in order: a break, the bold title, a break and the time, two
     * breaks, then the content.
     */
    private String buildNoticeHtml(String title,String time,String content){
        String html = "<br /><p><strong>"+title+"</strong></p><p><br />"+time+"</p><br /><br />"+content;
        return html;
    }

    private String wrapHtmlBody(String bodyHTML) {
        // The viewport fixes the width to the device and disables zoom. The style caps images at
        // the view width with automatic height and removes the vertical margins of paragraphs.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}p{ margin:0 auto} </style></head><body>" + bodyHTML + "</body></html>";
    }

    private void loadWapChat() {
        showLoading();
        ApiClient.getInstance().getServiceTokenRequest()
                .subscribe(new ApiSubscriber<ApiServiceTokenBean>() {
                    @Override
                    public void onSuccess(ApiServiceTokenBean apiServiceTokenBean) {
                        hideLoading();
                        // Uses the WAP prefix instead of the service prefix and sends no user id.
                        // The token request takes no arguments.
                        String url = ApiConfig.getInstance().getChatUrl(ApiConstants.WAP_CHAT_URL_PREFIX)+apiServiceTokenBean.getData().getToken();
                        url = url + "&is_app=1";
                        loadUrlPage(url);
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        super.handleApiError(exp);
                        showToast("token 获取失败");
                        onBackPressed();
                    }
                });

    }

    private void loadLogoutNotice(){
        showLoading();
        // Requests the notice with a fixed identifier string and renders its message as HTML.
        ApiClient.getInstance().getLogoutProtocol("xinghevip")
                .subscribe(new ApiSubscriber<ApiLogoutProtocolBean>() {
                    @Override
                    public void onSuccess(ApiLogoutProtocolBean apiLogoutProtocolBean) {
                        hideLoading();
                        if(apiLogoutProtocolBean!=null && apiLogoutProtocolBean.getData()!=null){
                            loadHtmlData(apiLogoutProtocolBean.getData().getMessage());
                        }
                    }

                    @Override
                    public void handleApiError(ApiException exp) {
                        super.handleApiError(exp);
                        hideLoading();
                    }
                });
    }

    private void initAboutUsLinks(){
        topBar.setTitle(StringUtils.localize("关于我们"));

        // Paddings of 5dp and 10dp are converted to pixels for the current screen density.
        int textPadding = DensityUtil.dp2px(5f);
        int layoutPadding = DensityUtil.dp2px(10f);

        // A horizontal, centered row of two blue 12sp links is appended to ll_content after the
        // web view.
        LinearLayout container = new LinearLayout(this);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setPadding(layoutPadding,layoutPadding,layoutPadding,layoutPadding);

        TextView userAgreement = new TextView(this);
        LinearLayout.LayoutParams userAgreementParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        userAgreement.setLayoutParams(userAgreementParams);
        userAgreement.setText("《星河用户协议》");
        userAgreement.setTextSize(12);
        userAgreement.setTextColor(Color.parseColor("#1E89F6"));
        userAgreement.setPadding(0,textPadding,0,textPadding);
        container.addView(userAgreement);

        TextView privacyPolicy = new TextView(this);
        LinearLayout.LayoutParams privacyPolicyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        privacyPolicy.setLayoutParams(privacyPolicyParams);
        privacyPolicy.setText("《隐私政策》");
        privacyPolicy.setTextSize(12);
        privacyPolicy.setTextColor(Color.parseColor("#1E89F6"));
        privacyPolicy.setPadding(0,textPadding,0,textPadding);
        container.addView(privacyPolicy);

        mContentLl.addView(container);

        // The links open other pages through RouteNavigator instead of reloading this view.
        userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.getInstance().openWebviewType6();
            }
        });
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.getInstance().openWebviewType7();
            }
        });
        // The about text is fetched after the link row is in place.
        loadAboutMe();
    }


}
