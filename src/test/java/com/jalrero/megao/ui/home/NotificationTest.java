/*
 * Checks the message screen reached from the home tab. The test logs in, launches MainActivity,
 * taps the message button and gets ShopMessageActivity. The screen's fragments are placed by their
 * "currentType" argument: slot 0 for shop messages and slot 1 for announcements. Each slot's texts
 * must hold only its own kind of entry. Tapping the first shop message must open goods 6.
 */
package com.jalrero.megao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.home.message.ShopMessageActivity;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The message screen, from the home tab: the shop's messages and the announcements, each in its tab; a message opens what it tells of. */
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
    public void shopMessagesAndAnnouncementsAreListedApartAndAMessageOpensItsGoods() throws Exception {
        stand.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UiTestServer.settle();
        UiTestServer.click(main, R.id.fl_message);
        ShopMessageActivity messages = UiTestServer.started(ShopMessageActivity.class);
        Fragment[] pages = new Fragment[2];
        // Each fragment goes into the slot given by its argument. A type outside 0 to 1 would
        // throw, and a type that never appears leaves its slot null.
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) pages[f.getArguments().getInt("currentType")] = f;
        // texts appends every text found under the view to the list passed in and returns that
        // list.
        List<String> shop = UiTestServer.texts(pages[0].getView(), new ArrayList<>()), announcements = UiTestServer.texts(pages[1].getView(), new ArrayList<>());
        assertTrue(shop.contains("New arrivals this week"));
        assertFalse(shop.contains("Holiday shipping"));
        assertTrue(announcements.contains("Holiday shipping"));
        assertFalse(announcements.contains("New arrivals this week"));

        RecyclerView list = pages[0].getView().findViewById(R.id.recyclerview);
        // Taps the content area of the first row laid out in the shop list.
        list.getChildAt(0).findViewById(R.id.cl_content).performClick();
        assertEquals("6", UiTestServer.next(GoodsDetailsActivity.class).getIntent().getStringExtra("key_flag_id"));
    }
}
