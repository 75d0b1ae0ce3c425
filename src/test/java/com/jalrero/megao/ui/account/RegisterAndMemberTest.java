package com.jalrero.megao.ui.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/** Registering a phone, and a logged-in user adding a member (a mismatched password is caught first). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterAndMemberTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    /** Picks the +86 row of the area-code sheet the screen opened. */
    private static void pickChina() throws InterruptedException {
        // The sheet is the latest dialog because the area-number click has just opened it; the
        // result of click() is ignored, so a missing +86 row only shows up in later assertions.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+86");
        UiTestServer.settle();
    }

    /**
     * Searches depth first and clicks the first TextView whose text contains the given string,
     * returning performClick's result.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            // A matching view with no click listener makes performClick return false, so the
            // search goes on to its later siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // False means no view both matched and took the click.
        return false;
    }

    /** The screen asks before adding; the test confirms. */
    private static void submitAndConfirm(android.app.Activity activity) throws InterruptedException {
        UiTestServer.click(activity, R.id.btn_submit);
        // 确认 means "confirm"; without this click the screen does not send the add request.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        UiTestServer.settle();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registersAPhoneWithCodeAndPassword() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        UiTestServer.settle();
        // 手机号注册 means "phone registration", which tells the test the right screen is showing.
        assertTrue(UiTestServer.shows(activity, "手机号注册"));
        UiTestServer.click(activity, R.id.tv_area_number);
        // An area code has to be picked before the phone number and code requests.
        pickChina();
        type(activity, R.id.et_phone_input, "13700000002");
        UiTestServer.click(activity, R.id.btn_get_code);
        // The code request has already been answered here, because click() settles the looper.
        assertTrue(stand.requested("POST /register/sms"));

        type(activity, R.id.et_code_input, "123456");
        type(activity, R.id.et_pwd_input, "secret77");
        UiTestServer.click(activity, R.id.tv_protocol_switch);
        UiTestServer.click(activity, R.id.btn_submit);

        assertTrue(stand.requested("POST /register/phones"));
        // After a successful registration the screen closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addsAMemberOnceBothPasswordsMatch() throws Exception {
        // Registers and logs in 13900000009, so the add request carries that user's token.
        stand.logIn();
        AddMemberActivity activity = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        UiTestServer.settle();
        UiTestServer.click(activity, R.id.tv_area_number);
        pickChina();
        type(activity, R.id.et_name, "Member One");
        type(activity, R.id.et_phone_input, "13600000003");
        UiTestServer.click(activity, R.id.btn_get_code);
        type(activity, R.id.et_code_input, "123456");
        type(activity, R.id.et_password, "secret666");
        // The confirmation differs from the password by one character, so the screen must stop
        // before sending anything.
        type(activity, R.id.et_password_comfirm, "secret667");
        submitAndConfirm(activity);
        assertFalse(stand.requested("POST /add/user/customer"));

        // With both passwords now equal, the same submit-and-confirm steps have to send the
        // request.
        type(activity, R.id.et_password_comfirm, "secret666");
        submitAndConfirm(activity);
        assertTrue(stand.requested("POST /add/user/customer"));
        // The finished panel becomes visible only once the add request has succeeded.
        assertTrue(activity.findViewById(R.id.ll_add_finish).getVisibility() == View.VISIBLE);
    }

    @Test
    public void getCodeStaysOffWhileItsCountdownRuns() throws Exception {
        stand.logIn();
        AddMemberActivity activity = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        UiTestServer.settle();
        UiTestServer.click(activity, R.id.tv_area_number);
        pickChina();
        type(activity, R.id.et_phone_input, "13600000004");
        UiTestServer.click(activity, R.id.btn_get_code);
        // The code request starts a countdown that keeps the button disabled.
        assertFalse(activity.findViewById(R.id.btn_get_code).isEnabled());

        type(activity, R.id.et_name, "Member Two");
        // Editing another field makes the screen check its input again; the button still has to
        // stay disabled while the countdown runs.
        assertFalse(activity.findViewById(R.id.btn_get_code).isEnabled());
    }
}
