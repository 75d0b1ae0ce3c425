/*
 * Runs the debug environment screen under Robolectric and checks each switch through ApiConfig and
 * MegouApplication. Picking release must set ApiConfig's base URL to the fixed release address and
 * log the user out. A freshly built screen must then name that address as current and tick its
 * row. Picking local must restore the address read from the base URL system property, finish the
 * screen and start MainActivity.
 */
package com.jalrero.megao.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.util.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The debug screen ticks the current server and switches the api's server; its local entry is the server named by megao.baseUrl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
public class DebugSwitchEnvironmentTest {

    @Test
    public void localEnvironmentPointsTheAppAtTheServerOnThisMachineAndLogsOut() throws Exception {
        UiTestServer stand = new UiTestServer().start();
        // The local address is read once, before any switch, so the final assertion compares
        // against the value the property held at the start of the test.
        String local = System.getProperty(ApiConfig.BASE_URL_PROPERTY);
        // The user starts logged in so that the logout caused by the release tap can be seen.
        MegouApplication.setLoggedIn(true);
        DebugSwitchEnvironmentActivity activity = Robolectric.setupActivity(DebugSwitchEnvironmentActivity.class);

        activity.findViewById(R.id.ll_release).performClick();
        assertEquals("http://api.shop.example/", ApiConfig.getInstance().getBaseUrl());
        assertFalse(MegouApplication.isLoggedIn());

        // A second instance is built to check that the switch is kept in ApiConfig and shown by a
        // new screen, not only by the views of the first instance.
        activity = Robolectric.setupActivity(DebugSwitchEnvironmentActivity.class);
        assertEquals("当前环境：http://api.shop.example/", ((TextView) activity.findViewById(R.id.tv_current)).getText().toString());
        assertEquals(R.drawable.ic_megou_default_checkbox_selected, Shadows.shadowOf(((ImageView) activity.findViewById(R.id.iv_release)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.ll_local).performClick();

        assertEquals(local, ApiConfig.getInstance().getBaseUrl());
        // Choosing local finishes this screen. The started activity is then read from the shadow's
        // queue of started intents.
        assertTrue(activity.isFinishing());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stand is stopped only on the success path, so a failed assertion above leaves it
        // running.
        stand.server.stop();
    }
}
