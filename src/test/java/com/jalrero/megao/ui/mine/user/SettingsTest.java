/*
 * Exercises the settings screen against a started test server; only the tests that need a session
 * set one up. Four tests cover the version label and the user info route, the version update
 * dialog naming a newer version, and the about page's HTML loaded into its web view. The fourth
 * covers account cancellation: its apply button stays disabled until the agreement box is checked,
 * and its request is followed by a confirmation dialog.
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.web.MWebView;
import com.jalrero.megao.ui.mine.web.WebActivity;
import com.vit.vmui.widget.dialog.MessageDialog;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** System settings open a logged-in user's info screen and about us; cancelling the account is sent only after agreeing, and its application is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final UiTestServer ui = new UiTestServer();
    /**
     * The same server object the UiTestServer started, used for its request log and stop().
     */
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        // Only starts the server; no test is logged in unless it does so itself.
        ui.start();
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
        // Polls up to 100 times at 20 ms, about two seconds; if nothing started, getComponent()
        // below throws a NullPointerException.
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
    public void versionUpdateOffersTheNewerVersion() throws Exception {
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_version_update).performClick();
        // Polls until the newest dialog is a MessageDialog; an earlier dialog of another type does
        // not satisfy the wait.
        UiTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // texts() is given an empty list to fill from the dialog's views, and its string form is
        // searched, so the version may sit inside a longer label.
        assertTrue(UiTestServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).toString().contains("版本号: 7.7.0"));
    }

    @Test
    public void aboutUsShowsTheShopIntro() throws Exception {
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_about_me).performClick();
        WebActivity about = UiTestServer.started(WebActivity.class);
        ViewGroup content = about.findViewById(R.id.ll_content);
        // Child 0 of the content layout is passed over and child 1 is cast to MWebView, so a
        // change in that order breaks the cast.
        MWebView page = (MWebView) content.getChildAt(1);
        // Waits until the shadow has recorded a loadDataWithBaseURL call before its data is read.
        UiTestServer.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<body>Stand-in shop.</body>"));
    }

    @Test
    public void cancellingNeedsTheAgreement() throws Exception {
        // This test needs a real session on the server, not just the logged-in flag.
        ui.logIn();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        UiTestServer.click(info, R.id.ll_cancel_account);
        CancelAccountActivity cancel = UiTestServer.next(CancelAccountActivity.class);
        // The apply button starts out disabled, so the request cannot be sent before the box is
        // checked.
        assertFalse(cancel.findViewById(R.id.btn_apply_cancel).isEnabled());

        ((CheckBox) cancel.findViewById(R.id.cb_check)).setChecked(true);
        assertTrue(cancel.findViewById(R.id.btn_apply_cancel).isEnabled());
        cancel.findViewById(R.id.btn_apply_cancel).performClick();
        UiTestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // The request is checked only after the dialog has appeared.
        assertTrue(ui.requested("POST /logoutapply"));
        assertTrue(UiTestServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).toString().contains("注销申请已经提交"));
    }
}
