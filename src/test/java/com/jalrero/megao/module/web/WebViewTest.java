/*
 * Opens the web screen three ways against the shared test server: directly in customer-service
 * mode, from the mine tab's service icon, and from the about screen's logistics row. Each path
 * builds WebViewActivity from an intent and waits for the title or the loaded address. It then
 * reads what the web view was given through its Robolectric shadow.
 */
package com.jalrero.megao.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.main.MainActivity;
import com.jalrero.megao.module.setting.AboutActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web screen: customer service loads the address the server gives; a page of the shop shows what the server keeps under its key, under the top bar. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends TradeServerTest {

    @Test
    public void customerService() throws Exception {
        // With this extra set to 3 the screen loads customer service, as the title and address
        // checks below show.
        Intent intent = new Intent().putExtra("webview_url_or_html_or_service", 3);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        waitFor(() -> "在线咨询".equals(text(screen.getWindow().getDecorView(), R.id.tv_toolbar_title)));
        WebView web = screen.findViewById(R.id.webView);
        // The expected address is the base URL system property followed by service.
        assertEquals(System.getProperty("megao.baseUrl") + "service", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void servicePageFromMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        // The service icon exists only once the mine tab has been shown, so the test waits for it
        // before clicking.
        waitFor(() -> main.findViewById(R.id.iv_service_white) != null);
        click(main.findViewById(R.id.iv_service_white));
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // the page at that address, as the web view gets it (no account header)
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute()) {
            assertEquals("text/html; charset=utf-8", page.header("Content-Type"));
            assertTrue(page.body().string().contains("在线咨询"));
        }
    }

    @Test
    public void shopPageFromAbout() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about.findViewById(R.id.rl_logistics));
        Intent page = shadowOf(about).getNextStartedActivity();
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // the page the server keeps under the key, with its title
        waitFor(() -> "Shipping".equals(text(screen.getWindow().getDecorView(), R.id.tv_toolbar_title)));
        WebView web = screen.findViewById(R.id.webView);
        // Shop pages arrive as HTML data given to loadDataWithBaseURL, not as a URL to load.
        assertEquals("<p>Orders ship within two days.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // the page fills the room under the top bar
        View bar = (View) screen.findViewById(R.id.tv_toolbar_title).getParent();
        // The bar's top in the window plus its height plus the web view's height must equal the
        // content area's height, so the web view fills all space under the bar.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertEquals(screen.findViewById(android.R.id.content).getHeight(), at[1] + bar.getHeight() + web.getMeasuredHeight());
    }
}
