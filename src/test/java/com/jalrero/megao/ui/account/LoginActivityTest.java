package com.jalrero.megao.ui.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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

/** Logging in by password against the server stand-in; an empty password keeps the button off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {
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
    public void logsInWithPhoneAndPassword() throws Exception {
        stand.register("13800000001", "secret88");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UiTestServer.settle(); // area codes
        ((EditText) activity.findViewById(R.id.et_phone_input)).setText("13800000001");
        // The protocol switch is already clicked when the button is checked, so its disabled state
        // comes from the empty password and not from that switch.
        UiTestServer.click(activity, R.id.tv_protocol_switch);
        // An empty password is a mistake the screen catches: login stays disabled.
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());

        ((EditText) activity.findViewById(R.id.et_code_pwd_input)).setText("secret88");
        UiTestServer.click(activity, R.id.btn_submit);

        // click() has already settled the looper, so the login answer has arrived before this
        // check runs.
        assertTrue(stand.requested("POST /logins"));
        assertTrue(MegouApplication.isLoggedIn());
        // On a successful login the screen finishes itself instead of staying open.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void areaCodeSheetNamesEachCountry() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UiTestServer.settle();
        // The area codes were loaded by the settle() above; without it the sheet could open before
        // they are there.
        UiTestServer.click(activity, R.id.tv_area_number);
        android.view.View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // contains() on the list needs one text that matches exactly, including the two spaces
        // between the country and its code.
        assertTrue(UiTestServer.texts(sheet, new java.util.ArrayList<>()).contains("China  +86"));
    }
}
