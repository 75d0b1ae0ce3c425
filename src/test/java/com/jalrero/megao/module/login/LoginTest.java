/*
 * Walks the sign-in screens against the test server: registration by SMS code, password login, the
 * forgotten-password reset, the error state after a wrong password, the offer to register an
 * unknown phone, and the WeChat button. Each test starts signed out. It builds the next screen
 * from the intent the previous one started, so extras pass along as in the app. Text is set with
 * setText, which fires the screens' text watchers. Those watchers turn the action buttons on and
 * off, and the assertFalse checks on isEnabled rely on that.
 */
package com.jalrero.megao.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Register with phone, SMS code and password, then log in with it; a wrong password and an unknown phone are told. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TradeServerTest {

    /**
     * Static so it survives JUnit's new instance per test. It is added to a per-test base so
     * repeated runs in one JVM register different phones.
     */
    private static int next;

    /** These jobs start signed out. */
    @Before
    public void signOut() {
        // An empty token is the signed-out state; later checks test the token with isEmpty.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // The first use gives "1391234" + 5000 = "13912345000", an 11-digit number.
        String phone = "1391234" + (5000 + next++);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_tel, phone);
        click(register.findViewById(R.id.tv_verify));
        // Both the request in the server log and the toast are needed: the request alone does not
        // show that the answer has reached the screen.
        waitFor(() -> server.requests().contains("POST / Sms.sendCode") && "验证码已发送".equals(toastText()));
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_password, "secret12");
        // iv_select toggles the tick.
        click(register.findViewById(R.id.iv_select));   // the protocol is no longer accepted
        assertFalse(register.findViewById(R.id.tv_register).isEnabled());
        // Ticked again, so register can be pressed.
        click(register.findViewById(R.id.iv_select));
        click(register.findViewById(R.id.tv_register));
        // The register screen finishes on success; only then is its started login intent read.
        waitFor(register::isFinishing);
        Intent login = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Switches to password login, whose fields are et_password_tell and et_password.
        click(screen.findViewById(R.id.ll_password_head));
        type(screen, R.id.et_password_tell, phone);
        type(screen, R.id.et_password, "12345");   // too short: login stays off
        assertFalse(screen.findViewById(R.id.tv_password_login).isEnabled());
        type(screen, R.id.et_password, "wrong12");
        click(screen.findViewById(R.id.tv_password_login));
        // A wrong password shows the inline error and does not finish the screen.
        waitFor(() -> screen.findViewById(R.id.tv_password_code_error).getVisibility() == View.VISIBLE);

        type(screen, R.id.et_password, "secret12");
        click(screen.findViewById(R.id.tv_password_login));
        waitFor(screen::isFinishing);
        // A successful login stores a non-empty token and the phone under user_tel.
        assertFalse(PreferenceUtils.getString(screen, "token").isEmpty());
        assertEquals(phone, PreferenceUtils.getString(screen, "user_tel"));
    }

    @Test
    public void forgottenPasswordIsSetAgain() throws Exception {
        String phone = "1391234" + (6000 + next++);
        // Registers straight through the server API, skipping the SMS steps this test is not
        // about.
        call("register.submit", "{\"mobile\":\"" + phone + "\",\"password\":\"old\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_password_head));
        // The forgotten-password link is reached from the password login mode.
        click(login.findViewById(R.id.tv_forgive_password));
        VerifyTellPhoneNumberActivity verify = Robolectric.buildActivity(VerifyTellPhoneNumberActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(verify, R.id.et_tell, phone);
        click(verify.findViewById(R.id.tv_verification_code));
        // the code's id is kept once the answer reaches the screen, which then says the code was sent
        waitFor(() -> server.requests().contains("POST / Sms.sendCode") && "验证码已发送".equals(toastText()));
        type(verify, R.id.et_code, "123456");
        click(verify.findViewById(R.id.tv_next));
        // The verify screen finishes once the code is accepted, and the intent it started opens
        // the new-password screen.
        waitFor(verify::isFinishing);

        SettingNewPasswordActivity reset = Robolectric.buildActivity(SettingNewPasswordActivity.class,
                shadowOf(verify).getNextStartedActivity()).setup().get();
        type(reset, R.id.et_password, "new pass");   // a space: not taken
        assertFalse(reset.findViewById(R.id.tv_sure).isEnabled());
        type(reset, R.id.et_password, "newpass1");
        click(reset.findViewById(R.id.tv_sure));
        waitFor(reset::isFinishing);
        Intent back = shadowOf(reset).getNextStartedActivity();
        assertEquals(phone, back.getStringExtra("phone_number"));   // the login screen, phone filled in

        // Only the password is typed here; the phone arrives through the intent's phone_number
        // extra.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        type(again, R.id.et_password, "newpass1");
        click(again.findViewById(R.id.tv_password_login));
        waitFor(again::isFinishing);
    }

    @Test
    public void editingThePhoneAfterAWrongPasswordAllowsLoginAgain() throws Exception {
        String phone = "1391234" + (7000 + next++);
        call("register.submit", "{\"mobile\":\"" + phone + "\",\"password\":\"secret12\"}");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(screen.findViewById(R.id.ll_password_head));
        type(screen, R.id.et_password_tell, phone);
        type(screen, R.id.et_password, "wrong12");
        click(screen.findViewById(R.id.tv_password_login));
        // The error must be on screen before editing the phone, so the check below shows that the
        // edit is what clears it.
        waitFor(() -> screen.findViewById(R.id.tv_password_code_error).getVisibility() == View.VISIBLE);

        type(screen, R.id.et_password_tell, phone);   // the phone is typed again: the error goes, login is on
        // INVISIBLE rather than GONE, so the error keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_password_code_error).getVisibility());
        assertTrue(screen.findViewById(R.id.tv_password_login).isEnabled());
    }

    @Test
    public void unknownPhoneOffersRegistration() throws Exception {
        // The test relies on this number being registered by no test.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(screen.findViewById(R.id.ll_password_head));
        type(screen, R.id.et_password_tell, "13900000001");
        type(screen, R.id.et_password, "secret12");
        click(screen.findViewById(R.id.tv_password_login));
        // The offer to register is an appcompat AlertDialog; waiting on that type keeps framework
        // dialogs out.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button leads to the register screen.
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(RegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatSignInFailsQuietly() {
        // Checked right after the click with no wait: the screen must still be open and no token
        // stored.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(screen.findViewById(R.id.iv_wechat));
        assertTrue(!screen.isFinishing() && PreferenceUtils.getString(screen, "token").isEmpty());
    }
}
