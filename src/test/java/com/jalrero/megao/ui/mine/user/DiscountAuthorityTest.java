/*
 * Signs up a new account, opens the discount authority screen, and polls until the progress bar's
 * maximum is set. It then checks that the preferential endpoint was requested and that progress is
 * zero for the new account. It also checks the description text and the maximum text.
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** Discount authority: a new account's trade of this month shows against the amount that unlocks preferential goods. */
@RunWith(RobolectricTestRunner.class)
public class DiscountAuthorityTest {
    private final UiTestServer ui = new UiTestServer();
    /**
     * The same server object the UiTestServer started, kept as a field for its request log and for
     * stop().
     */
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000010");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tradeProgressShows() throws Exception {
        DiscountAuthorityActivity screen = Robolectric.buildActivity(DiscountAuthorityActivity.class, new Intent()).setup().get();
        ProgressBar progress = screen.findViewById(R.id.progress_bar);
        // Polls for at most 300 idle rounds; if the maximum never changes, the loop ends and the
        // assertions below fail instead of hanging.
        for (int i = 0; i < 300 && progress.getMax() != 100000; i++) UiTestServer.idle();
        assertTrue(server.requests().contains("GET /user/buy/preferential"));
        // 100000 fen is 1000 yuan at 100 fen a yuan, the amount named in the description.
        assertEquals(100000, progress.getMax());
        assertEquals(0, progress.getProgress());
        assertEquals("Trade 1000 yuan in a month to buy preferential goods.", ((TextView) screen.findViewById(R.id.tv_des)).getText().toString());
        // the figure the text names, in the fen the screen reads
        assertEquals("/1000", ((TextView) screen.findViewById(R.id.tv_max)).getText().toString());
    }
}
