package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** System settings open a logged-in user's info screen; cancelling the account is sent only after agreeing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
    public void settingsShowTheVersionAndOpenUserInfo() throws InterruptedException {
        // User info is behind the login interceptor; a logged-in user gets it.
        MegouApplication.setLoggedIn(true);
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals("v 7.6.0", ((TextView) settings.findViewById(R.id.tv_version_update)).getText().toString());

        settings.findViewById(R.id.ll_user_info).performClick();
        Intent next = null;
        // ARouter runs its interceptors on a pool thread, then starts the screen from the main looper.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(settings.getApplication()).getNextStartedActivity();
        }
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancellingNeedsTheAgreement() throws Exception {
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        assertFalse(cancel.findViewById(R.id.btn_apply_cancel).isEnabled());

        ((CheckBox) cancel.findViewById(R.id.cb_check)).setChecked(true);
        assertTrue(cancel.findViewById(R.id.btn_apply_cancel).isEnabled());
        cancel.findViewById(R.id.btn_apply_cancel).performClick();
        for (int i = 0; i < 300 && !sent(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(sent());
    }

    /** The application reaches the server (the stand-in may not answer this path yet). */
    private boolean sent() {
        return server.requests().contains("POST /logoutapply") || server.unknown().contains("POST /logoutapply");
    }
}
