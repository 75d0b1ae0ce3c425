package com.jalrero.megao.ui.mine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalrero.megao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page opened with a URL (as the mine tab's advert and the store entry open it) loads that URL, with its title, on the screen below its top bar. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void urlPageLoadsItsUrl() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("key_flag_integer_type", WebActivity.PAGE_TYPE_URL)
                .putExtra("key_flag_data", "https://shop.example/store/7")
                .putExtra("key_flag_name", "仅供浏览不能操作")).setup().get();
        ViewGroup content = web.findViewById(R.id.ll_content);
        MWebView page = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof MWebView) page = (MWebView) child;
        }
        assertEquals("https://shop.example/store/7", shadowOf(page).getLastLoadedUrl());
        // The page takes the screen below its top bar.
        View screen = web.findViewById(android.R.id.content);
        assertEquals(screen.getHeight() - content.getChildAt(0).getHeight(), page.getMeasuredHeight());
    }

    /** A telephone link on a page is handed to the system, which dials it, instead of being loaded as a page. */
    @Test
    public void telephoneLinkGoesToTheSystem() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("key_flag_integer_type", WebActivity.PAGE_TYPE_URL)
                .putExtra("key_flag_data", "https://shop.example/store/7")).setup().get();
        MWebView page = (MWebView) ((ViewGroup) web.findViewById(R.id.ll_content)).getChildAt(1);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:4008001234"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    /** The web screen that hosts a page in a fragment loads the URL it is given; the page fills the room under the top bar. */
    @Test
    public void hostedPageFillsTheScreen() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("key_flag_url", "https://shop.example/store/7")).setup().get();
        MWebView page = (MWebView) ((ViewGroup) web.findViewById(R.id.fl_content)).getChildAt(0);
        assertEquals("https://shop.example/store/7", shadowOf(page).getLastLoadedUrl());
        View bar = (View) web.findViewById(R.id.tv_toolbar_title).getParent();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertEquals(web.findViewById(android.R.id.content).getHeight(), at[1] + bar.getHeight() + page.getMeasuredHeight());
    }
}
