package com.jalrero.megao.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.mine.user.AppSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The mine tab of a guest at a phone's size: the essential tools, and a tool that opens its screen through ARouter. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private final ShopServer server = new ShopServer();

    @Before
    public void start() throws Exception {
        System.setProperty("megao.baseUrl", server.start());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void guestToolsOpenTheirScreens() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // at a phone's size the grid has room for every tool
        RecyclerView grid = fragment.getView().findViewById(R.id.rcy_mine_power);
        assertEquals(9, grid.getAdapter().getItemCount());
        View settings = grid.findViewHolderForAdapterPosition(8).itemView;
        assertTrue(grid.getHeight() > 0 && settings.getHeight() > 0);
        assertEquals("系统设置", ((TextView) settings.findViewById(R.id.tv_power_name)).getText().toString());

        settings.performClick();
        Intent next = null;
        // ARouter runs its interceptors on a pool thread, then starts the screen from the main looper.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(AppSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
