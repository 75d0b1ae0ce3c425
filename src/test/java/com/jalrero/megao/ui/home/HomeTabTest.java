package com.jalrero.megao.ui.home;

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

/** The home tab's sections from the shop's index, and the index screen of one page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    private static int rows(android.app.Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void homeTabShowsBannerTitleAndModuleSections() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MHomeFragment()).commitNow();
        UiTestServer.settle();
        assertTrue(stand.requested("GET /shop/indexs"));
        assertTrue(stand.requested("GET /banners"));
        assertTrue(rows(host) > 3);
    }

    @Test
    public void indexScreenShowsThePagesFloors() throws Exception {
        android.app.Activity index = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("key_flag_id", "1")).setup().get();
        UiTestServer.settle();
        assertTrue(rows(index) > 1);
    }
}
