package com.jalrero.megao.ui.category;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The category tab's first-level list and sub-categories; a second-level index page; a full-reduction activity's goods. */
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
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void categoryTabListsCategoriesAndTheirChildren() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CategoryNaviFragment()).commitNow();
        UiTestServer.settle();
        assertTrue(rows(host, R.id.rcy_title) > 1);
        assertTrue(rows(host, R.id.rcy_category) > 0);
    }

    @Test
    public void secondIndexAndFullReductionShowTheirPages() throws Exception {
        android.app.Activity index = Robolectric.buildActivity(SecondIndexActivity.class, new Intent().putExtra("key_flag_id", "1")).setup().get();
        UiTestServer.settle();
        assertTrue(rows(index, R.id.recyclerview) > 1);

        android.app.Activity reduction = Robolectric.buildActivity(FullReductionActivity.class, new Intent().putExtra("key_flag_id", "1")).setup().get();
        UiTestServer.settle();
        assertTrue(rows(reduction, R.id.recyclerview) > 1);
    }
}
