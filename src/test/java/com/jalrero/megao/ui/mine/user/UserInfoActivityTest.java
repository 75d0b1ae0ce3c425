/*
 * Starts a ShopServer directly and points the app at it through the megao.baseUrl system property.
 * It registers the test on the default EventBus to catch the login state event, then logs out from
 * the user info screen through its confirmation dialog. It checks that the application flag is
 * off, that the posted event reports logged out, and that the screen is finishing.
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.holder.ParamHolders;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** Logging out from the user info screen ends the session and tells the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private final ShopServer server = new ShopServer();
    /**
     * The last LoginStateHolder delivered on the bus; it stays null until one is posted, and the
     * polling loop relies on that.
     */
    private ParamHolders.LoginStateHolder posted;

    /**
     * EventBus finds this method through the annotation once start() has called register(this).
     */
    @Subscribe
    public void onEvent(ParamHolders.LoginStateHolder holder) {
        posted = holder;
    }

    @Before
    public void start() throws Exception {
        // start() returns the server's base URL, which is set here before any screen is built in
        // the test.
        System.setProperty("megao.baseUrl", server.start());
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // Unregisters before stopping so this instance is not left on the shared default bus when
        // later tests run.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        MegouApplication.setLoggedIn(true);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        activity.findViewById(R.id.btn_logout).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出"));
        // Up to 50 rounds of 20 ms, about one second; if no event arrives, posted stays null and
        // the check below throws.
        for (int i = 0; i < 50 && posted == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(MegouApplication.isLoggedIn());
        assertFalse(posted.isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns performClick's result for the first exact text match, searching depth first, or
     * false if nothing matches; the caller asserts that the dialog's button was found and clicked.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
