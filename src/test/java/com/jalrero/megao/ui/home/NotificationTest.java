package com.jalrero.megao.ui.home;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.home.message.ShopMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The message screen lists the shop's notices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    @Test
    public void messageScreenListsNotices() throws Exception {
        ShopMessageActivity messages = Robolectric.setupActivity(ShopMessageActivity.class);
        UiTestServer.settle();
        assertTrue(stand.requested("GET /newnotices"));
        assertTrue(((RecyclerView) messages.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 1);
    }
}
