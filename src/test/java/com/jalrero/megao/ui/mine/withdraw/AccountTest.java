/*
 * Drives the withdrawal-account screens through Robolectric against the server that UiTestServer
 * holds. Each test opens the account list, taps an add button, fills the form that starts, submits
 * it, and waits for the list to show what was saved. It then reopens the form through the edit
 * link and checks that the form comes back filled. start() signs up a fresh user before every test
 * and stop() shuts the server down after it, so the two tests share no accounts. find and
 * confirmPicker let the bank test answer picker dialogs by their visible 确定 button.
 */
package com.jalrero.megao.ui.mine.withdraw;

import static com.jalrero.megao.ui.UiTestServer.click;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.started;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.withDraw.activity.AlipayAccountActivity;
import com.jalrero.megao.ui.mine.withDraw.activity.BankAccountActivity;
import com.jalrero.megao.ui.mine.withDraw.activity.WithDrawAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawal accounts: an Alipay account and a bank card are added from 提现账户, listed there and edited. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000005");
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    /**
     * Searches depth first, in child order, for the first shown TextView whose text equals the
     * given string exactly. A hidden view fails isShown, so it is passed over. Returns null when
     * nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Presses 确定 in whichever dialog is latest. If that dialog shows no such button, find returns
     * null and the call fails with a NullPointerException.
     */
    private static void confirmPicker() {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void alipayAccountIsAddedListedAndEdited() throws Exception {
        Activity accounts = Robolectric.buildActivity(WithDrawAccountActivity.class).setup().get();
        waitFor(() -> accounts.findViewById(R.id.iv_alipay_add).isShown());
        click(accounts, R.id.iv_alipay_add);
        Activity alipay = started(AlipayAccountActivity.class);
        ((EditText) alipay.findViewById(R.id.et_alipay_account)).setText("pay@example.com");
        // With only the account filled in, the form refuses the submit with a toast and stays
        // open.
        click(alipay, R.id.btn_submit);
        assertEquals("信息未填写完全", ShadowToast.getTextOfLatestToast());
        assertFalse(alipay.isFinishing());

        ((EditText) alipay.findViewById(R.id.et_alipay_name)).setText("Wang Wu");
        click(alipay, R.id.btn_submit);
        // The list is filled from the server after the form closes, so the test waits for the new
        // account instead of asserting at once.
        waitFor(() -> shows(accounts, "pay@example.com"));
        assertTrue(alipay.isFinishing());
        assertTrue(shows(accounts, "Wang Wu"));
        // Once an Alipay account exists, its add button no longer shows.
        assertFalse(accounts.findViewById(R.id.iv_alipay_add).isShown());

        click(accounts, R.id.tv_edit_apliay);
        Activity edit = started(AlipayAccountActivity.class);
        // The edit form is prefilled with the saved account. Only the account is changed here, and
        // the name shown before must survive the save.
        assertEquals("pay@example.com", ((EditText) edit.findViewById(R.id.et_alipay_account)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_alipay_account)).setText("wu@example.com");
        click(edit, R.id.btn_submit);
        waitFor(() -> shows(accounts, "wu@example.com"));
        assertTrue(shows(accounts, "Wang Wu"));
    }

    @Test
    public void bankCardIsAddedListedAndEdited() throws Exception {
        Activity accounts = Robolectric.buildActivity(WithDrawAccountActivity.class).setup().get();
        waitFor(() -> accounts.findViewById(R.id.iv_band_add).isShown());
        click(accounts, R.id.iv_band_add);
        BankAccountActivity bank = started(BankAccountActivity.class);
        click(bank, R.id.tv_area);
        // The area field is filled only after two confirmations, each pressing 确定 on the dialog
        // that is latest at that moment.
        confirmPicker();
        confirmPicker();
        assertEquals("Lakeshire Riverside", ((TextView) bank.findViewById(R.id.tv_area)).getText().toString());
        click(bank, R.id.tv_bank);
        confirmPicker();
        ((EditText) bank.findViewById(R.id.et_account_holder)).setText("Zhao Liu");
        EditText card = bank.findViewById(R.id.et_card_number);
        card.setText("6222020200112233");
        // The card field groups the digits in fours as they are set, so 6222020200112233 shows as
        // 6222 0202 0011 2233. The list below expects the digits unbroken, so the spaces live on
        // screen only.
        assertEquals("6222 0202 0011 2233", card.getText().toString());
        click(bank, R.id.btn_submit);
        waitFor(() -> shows(accounts, "工商银行: 6222020200112233"));
        assertTrue(bank.isFinishing());
        assertTrue(shows(accounts, "Zhao Liu"));

        click(accounts, R.id.tv_edit_band);
        BankAccountActivity edit = started(BankAccountActivity.class);
        // Editing keeps the chosen area. Only the holder is changed, and the bank-and-card line
        // must stay as it was.
        assertEquals("Lakeshire Riverside", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_account_holder)).setText("Zhao Qi");
        click(edit, R.id.btn_submit);
        waitFor(() -> shows(accounts, "Zhao Qi"));
        assertTrue(shows(accounts, "工商银行: 6222020200112233"));
    }
}
