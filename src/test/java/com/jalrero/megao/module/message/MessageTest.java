package com.jalrero.megao.module.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre loads the user's messages and leads to customer service. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends TradeServerTest {

    @Test
    public void messagesAndCustomerService() throws Exception {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("消息中心", text(screen.getWindow().getDecorView(), R.id.tv_toolbar_title));
        waitFor(() -> server.requests().contains("GET / PushLog.getJpushLogList"));

        click(screen.findViewById(R.id.iv_toolbar_right));
        Intent service = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.web.WebViewActivity", service.getComponent().getClassName());
        assertEquals(3, service.getIntExtra("webview_url_or_html_or_service", 0));
    }
}
