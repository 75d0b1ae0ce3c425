/*
 * Drives the cash-out form and the screens around it against the test trade server. One test runs
 * the whole path: the income page, the form, the complete page, the withdrawals list and one
 * withdrawal's details. Screens started for a result (payee list, bank search) are built from the
 * requested intent, and their result is fed back to the form by hand with receiveResult. The
 * card-number tests show that typing a number asks the server to look up its bank. They also show
 * that an unknown number leaves the bank placeholder, and that a second number replaces the first
 * one's bank.
 */
package com.jalrero.megao.module.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.distribution.details.TakeCashDetailsActivity;
import com.jalrero.megao.module.distribution.searchbank.SearchBankActivity;
import com.jalrero.megao.module.distribution.selectpayee.SelectPayeeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cashing out from the income page: the form shows what can be cashed out, too much is refused, 200 yuan go to the card and show in the withdrawals and their details;
 * a payee cashed out to before (its bank by name) fills the form again; a card number names its bank, and another card after it its own; a bank is picked from the list. */
@RunWith(RobolectricTestRunner.class)
public class TakeCashTest extends TradeServerTest {

    /**
     * The seeded balance is 500 yuan. 600 is over the limit and is flagged; 200 is accepted, which
     * leaves 500 − 200 = 300 shown by the server as "practical".
     */
    @Test
    public void withdrawToACard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IncomeHomeActivity home = Robolectric.buildActivity(IncomeHomeActivity.class).setup().get();
        click(home.findViewById(R.id.btn_take_cash));
        Intent intent = shadowOf(app).getNextStartedActivity();
        TakeCashOperationActivity activity = Robolectric.buildActivity(TakeCashOperationActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waiting for the loaded amount ensures the amount check below compares against the real
        // balance of 500.
        waitFor(() -> "¥500.00".equals(text(root, R.id.tv_take_money)));
        ((EditText) root.findViewById(R.id.et_name)).setText("Ann");
        ((EditText) root.findViewById(R.id.et_bank_code)).setText("6222021234567890");
        // The field groups digits in fours as the text is set: 16 digits become "6222 0212 3456
        // 7890".
        assertEquals("6222 0212 3456 7890", text(root, R.id.et_bank_code));
        waitFor(() -> "中国工商银行".equals(text(root, R.id.tv_select_bank)));
        ((EditText) root.findViewById(R.id.et_money)).setText("600");
        // 600 exceeds the 500 available, so the flag text appears at once, without any server
        // call.
        assertEquals("提现金额超额", text(root, R.id.tv_flag));
        ((EditText) root.findViewById(R.id.et_money)).setText("200");
        click(root.findViewById(R.id.tv_take_cash));
        // The lambda cannot assign a local variable, so a one-slot array carries the intent out of
        // waitFor.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Reading the server's data confirms the 200 was deducted there: 500 − 200 = 300.00.
        assertTrue(call("TakeCash.takeCashData", "{}").contains("\"practical\":\"300.00\""));
        TakeCashCompleteActivity done = Robolectric.buildActivity(TakeCashCompleteActivity.class, next[0]).setup().get();
        click(done.findViewById(R.id.tv_complete));
        TakeCashRecordActivity record = Robolectric.buildActivity(TakeCashRecordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The new row shows the amount as negative, and its label uses the card number without the
        // spaces the form added.
        waitFor(() -> shows(record.getWindow().getDecorView(), "-200.00"));
        assertTrue(shows(record.getWindow().getDecorView(), "银行卡 6222021234567890 Ann"));
        RecyclerView rows = record.findViewById(R.id.rcy);
        // The view at index 1 is clicked, not index 0.
        click(rows.getChildAt(1));
        TakeCashDetailsActivity details = Robolectric.buildActivity(TakeCashDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> "¥200.00".equals(text(details.getWindow().getDecorView(), R.id.tv_money)));
        // A fresh withdrawal is still being processed, so its details show the pending state.
        assertEquals("处理中", text(details.getWindow().getDecorView(), R.id.tv_state));
    }

    /**
     * The earlier payee is created by a direct server submit. The payee list then holds exactly
     * one entry, with bank id 3 shown as 中国农业银行 and the card masked to its last four digits.
     */
    @Test
    public void choosePastPayee() throws Exception {
        call("TakeCash.takeCashSubmit", "{\"user_name\":\"Bob\",\"card_number\":\"62220299\",\"bank_id\":\"3\",\"withdraw_cash\":\"100\"}");
        TakeCashOperationActivity form = Robolectric.buildActivity(TakeCashOperationActivity.class).setup().get();
        click(form.findViewById(R.id.iv_payee_list));
        // The payee list is started for a result, so its intent comes from
        // getNextStartedActivityForResult, and the same intent is passed back with the result.
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectPayeeActivity payees = Robolectric.buildActivity(SelectPayeeActivity.class, intent).setup().get();
        RecyclerView list = payees.findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("**** 0299", text(list, R.id.tv_bank_code));
        assertEquals("中国农业银行", text(list, R.id.tv_bank_name));
        click(list.getChildAt(0));
        // Robolectric does not deliver results between separately built activities, so the payee
        // screen's result code and data are handed to the form explicitly.
        shadowOf(form).receiveResult(intent, shadowOf(payees).getResultCode(), shadowOf(payees).getResultIntent());
        assertEquals("Bob", text(form.getWindow().getDecorView(), R.id.et_name));
        // The eight-digit stored number is reformatted in fours when put back: "62220299" becomes
        // "6222 0299".
        assertEquals("6222 0299", text(form.getWindow().getDecorView(), R.id.et_bank_code));
        assertEquals("中国农业银行", text(form.getWindow().getDecorView(), R.id.tv_select_bank));
    }

    @Test
    public void cardNumberNamesItsBank() throws Exception {
        TakeCashOperationActivity form = Robolectric.buildActivity(TakeCashOperationActivity.class).setup().get();
        View root = form.getWindow().getDecorView();
        // a number of no bank the card lookup knows leaves the choice to the list
        long asked = server.requests().stream().filter(l -> l.contains("validateAndCacheCardInfo")).count();
        ((EditText) root.findViewById(R.id.et_bank_code)).setText("6200000000000");
        waitFor(() -> server.requests().stream().filter(l -> l.contains("validateAndCacheCardInfo")).count() > asked);
        // The lookup request has been seen but its reply may not have reached the screen yet. The
        // pause and the main-looper idle let any reply land before checking that the placeholder
        // stayed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.please_select_bank), text(root, R.id.tv_select_bank));
        // an ICBC number fills the bank's name and logo
        ((EditText) root.findViewById(R.id.et_bank_code)).setText("6222021234567890");
        waitFor(() -> "中国工商银行".equals(text(root, R.id.tv_select_bank)));
        // A known bank also makes the logo view visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.sdv_bank).getVisibility());
    }

    @Test
    public void anotherCardNamesItsOwnBank() throws Exception {
        TakeCashOperationActivity form = Robolectric.buildActivity(TakeCashOperationActivity.class).setup().get();
        View root = form.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_bank_code)).setText("6222021234567890");
        waitFor(() -> "中国工商银行".equals(text(root, R.id.tv_select_bank)));
        // After clearing, the second number must change the bank to its own; a first lookup that
        // stuck would fail this wait.
        click(root.findViewById(R.id.iv_clear));
        ((EditText) root.findViewById(R.id.et_bank_code)).setText("6217001234567890");
        waitFor(() -> "中国建设银行".equals(text(root, R.id.tv_select_bank)));
    }

    @Test
    public void chooseBank() throws Exception {
        TakeCashOperationActivity form = Robolectric.buildActivity(TakeCashOperationActivity.class).setup().get();
        click(form.findViewById(R.id.tv_select_bank));
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        SearchBankActivity banks = Robolectric.buildActivity(SearchBankActivity.class, intent).setup().get();
        waitFor(() -> shows(banks.getWindow().getDecorView(), "中国工商银行"));
        RecyclerView list = banks.findViewById(R.id.rv);
        // The row showing 中国工商银行 is found by its text, because its position in the list is not
        // fixed here.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "中国工商银行")) click(list.getChildAt(i));
        }
        // The bank picked in the search screen reaches the form only through this hand-delivered
        // result.
        shadowOf(form).receiveResult(intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", text(form.getWindow().getDecorView(), R.id.tv_select_bank));
    }
}
