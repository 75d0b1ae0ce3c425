/*
 * Hosts the category fragment in a bare activity, checks that it lists more than one first level,
 * and opens the single third level in the first second-level row. The goods screen that opens
 * lists only that third level's goods. A second test opens a full reduction by id and checks that
 * the screen says it has ended.
 */
package com.jalrero.megao.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.home.shop.GoodsFilterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The category tab's three levels, a third level's goods; a full reduction that has ended. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CategoryTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    private static int rows(android.app.Activity activity, int id) {
        // Counts the rows in a RecyclerView's adapter, whether or not they are laid out.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void categoryTabListsThreeLevelsAndAThirdLevelOpensItsGoods() throws Exception {
        // A plain AppCompatActivity hosts the fragment, so no other part of the main screen runs.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CategoryNaviFragment()).commitNow();
        UiTestServer.settle();
        // More than one first-level row shows that the category list was loaded from the stand.
        assertTrue(rows(host, R.id.rcy_title) > 1);
        // the list's first row is the category's picture, then a row for each second level with its third levels in a grid
        RecyclerView third = ((RecyclerView) host.findViewById(R.id.rcy_category)).getChildAt(1).findViewById(R.id.rcy_category);
        // The first second level holds exactly one third level.
        assertEquals(1, third.getAdapter().getItemCount());
        third.getChildAt(0).performClick();
        // started() waits for the screen the app launched, checks its class, creates it and
        // settles its first requests.
        GoodsFilterActivity goods = UiTestServer.started(GoodsFilterActivity.class);
        assertTrue(UiTestServer.shows(goods, "Striped T-shirt"));
        // The Oxford shirt belongs to another category, so it must not be listed.
        assertFalse(UiTestServer.shows(goods, "Oxford shirt"));
    }

    @Test
    public void anEndedFullReductionSaysSo() throws Exception {
        android.app.Activity reduction = Robolectric.buildActivity(FullReductionActivity.class, new Intent().putExtra("key_flag_id", "9")).setup().get();
        UiTestServer.settle();
        // 该活动已结束 means "this event has ended"; reduction 9 on the stand is expected to be over.
        assertTrue(UiTestServer.shows(reduction, "该活动已结束"));
    }
}
