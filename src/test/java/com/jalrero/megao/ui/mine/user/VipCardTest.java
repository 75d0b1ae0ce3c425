/*
 * Signs up a new account, opens the VIP card screen, and polls until the card number arrives. It
 * checks that the card number endpoint was requested and that credits read zero for this account.
 * The points rule button should then open a web screen whose loaded HTML holds the rule text.
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The VIP card shows the member's card number and credits from the server, and leads to the points rule. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest {
    private final UiTestServer ui = new UiTestServer();
    /**
     * The same server object the UiTestServer started, used for its request log and stop().
     */
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000007");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void cardNumberShows() throws Exception {
        VipCardActivity card = Robolectric.buildActivity(VipCardActivity.class, new Intent()).setup().get();
        TextView number = card.findViewById(R.id.tv_card_number);
        // Only the leading digits are checked, so the rest of the number may be anything; polling
        // stops after 300 idle rounds.
        for (int i = 0; i < 300 && !number.getText().toString().startsWith("8800"); i++) UiTestServer.idle();
        assertTrue(server.requests().contains("GET /mycardno"));
        assertTrue(number.getText().toString().startsWith("8800"));
        assertEquals("0", ((TextView) card.findViewById(R.id.tv_integral)).getText().toString());

        UiTestServer.click(card, R.id.btn_integral_rule);
        WebActivity rule = UiTestServer.started(WebActivity.class);
        // Child 1 of the content layout is cast to WebView, and its HTML is checked through the
        // shadow's record of loadDataWithBaseURL.
        WebView page = (WebView) ((ViewGroup) rule.findViewById(R.id.ll_content)).getChildAt(1);
        UiTestServer.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("A paid order earns a point"));
    }
}
