/*
 * Signs up a new account, opens the level screen, and polls until the level name arrives. It then
 * checks the description and that the grade endpoint was requested. After settling, it checks that
 * the conditions list has height and shows its first condition.
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** My level: the level name and the next level's condition show, the condition list at a phone's size. */
@RunWith(RobolectricTestRunner.class)
public class MyLevelTest {
    private final UiTestServer ui = new UiTestServer();
    /**
     * The same server object the UiTestServer started, used for its request log and stop().
     */
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000008");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void levelShows() throws Exception {
        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class, new Intent()).setup().get();
        TextView name = level.findViewById(R.id.tv_level_name);
        // The loop stops as soon as the name matches, or after 300 idle rounds.
        for (int i = 0; i < 300 && !"Member".contentEquals(name.getText()); i++) UiTestServer.idle();
        assertEquals("Member", name.getText().toString());
        assertEquals("Paid orders raise the level.", ((TextView) level.findViewById(R.id.tv_desc)).getText().toString());
        assertTrue(server.requests().contains("GET /agency/grade"));
        // The condition list is laid out after the reply, so settle before measuring it; a zero
        // height would mean it is shown with no room.
        UiTestServer.settle();
        RecyclerView conditions = level.findViewById(R.id.recyclerview);
        assertTrue(conditions.getHeight() > 0 && UiTestServer.shows(level, "条件1"));
    }
}
