/*
 * Covers withdrawing store earnings from end to end. Setup signs up a user and binds an Alipay
 * account through ApiRepository. The tests then open WithDrawActivity and try amounts against the
 * server's 500.00 balance. After that they read back the withdrawal list, the transaction log and
 * the remaining balance. The second test checks that the sheet for choosing an account survives
 * the activity being recreated. stop() shuts the server down after each test.
 */
package com.jalrero.megao.ui.mine.withdraw;

import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.ui.mine.withDraw.activity.TransactionDetailActivity;
import com.jalrero.megao.ui.mine.withDraw.activity.WithDrawActivity;
import com.jalrero.megao.ui.mine.withDraw.activity.WithDrawDetailActivity;
import com.jalrero.megao.widget.dialog.SelectWithDrawDialog;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.jalrero.megao.ui.UiTestServer;

import server.ShopServer;

/** Withdrawing store earnings: the balance and the account show, 0 can't be sent, too much is refused, a fit amount is booked and listed. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000002");
        AtomicBoolean added = new AtomicBoolean();
        // API errors are ignored here; added turns true only on success.
        ApiRepository.getInstance().updateAccount("pay@example.com", "Li Si").subscribe(new BaseObserver<NetEmptyDataBean>() {
            @Override
            public void onSuccess(NetEmptyDataBean response) {
                added.set(true);
            }

            @Override
            public void onApiError(ApiException e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
        // Idles at most 300 times. If the account was never added, the loop just ends, and the
        // later wait for the account line fails instead of setup hanging.
        for (int i = 0; i < 300 && !added.get(); i++) UiTestServer.idle();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withdrawChecksTheAmountAndBooksIt() throws Exception {
        Activity withdraw = Robolectric.buildActivity(WithDrawActivity.class, new Intent().putExtra("key_flag_integer_type", 1)).setup().get();
        TextView account = withdraw.findViewById(R.id.tv_account);
        waitFor(() -> account.getText().toString().contains("pay@example.com"));
        assertTrue(account.getText().toString(), account.getText().toString().contains("pay@example.com"));
        TextView balance = withdraw.findViewById(R.id.tv_balance);
        assertTrue(balance.getText().toString(), balance.getText().toString().contains("500.00"));

        EditText amount = withdraw.findViewById(R.id.et_amount);
        amount.setText("0");
        // An amount of 0 disables submit, so no request is even tried.
        assertFalse(withdraw.findViewById(R.id.btn_submit).isEnabled());

        amount.setText("600");
        // 600 is more than the 500.00 balance, so the refusal arrives as a toast and the screen
        // stays open.
        withdraw.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(withdraw.isFinishing());

        amount.setText("200");
        withdraw.findViewById(R.id.btn_submit).performClick();
        // 200 fits within the balance, so the screen finishes once the server accepts it.
        waitFor(withdraw::isFinishing);
        assertTrue(withdraw.isFinishing());

        Activity details = Robolectric.buildActivity(WithDrawDetailActivity.class, new Intent().putExtra("key_flag_integer_type", 1)).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Only the 200 withdrawal is listed; the refused 600 left no entry in the list or in the
        // log.
        assertEquals(1, list.getAdapter().getItemCount());
        Activity log = Robolectric.buildActivity(TransactionDetailActivity.class).setup().get();
        RecyclerView logs = log.findViewById(R.id.recyclerview);
        waitFor(() -> logs.getAdapter() != null && logs.getAdapter().getItemCount() > 0);
        assertEquals(1, logs.getAdapter().getItemCount());
        Activity again = Robolectric.buildActivity(WithDrawActivity.class, new Intent().putExtra("key_flag_integer_type", 1)).setup().get();
        TextView left = again.findViewById(R.id.tv_balance);
        // The new screen fetches the balance again: 500.00 − 200 = 300.00.
        waitFor(() -> left.getText().toString().contains("300.00"));
        assertTrue(left.getText().toString(), left.getText().toString().contains("300.00"));
    }

    @Test
    public void theAccountSheetOutlivesARotation() throws Exception {
        ActivityController<WithDrawActivity> withdraw = Robolectric.buildActivity(WithDrawActivity.class, new Intent().putExtra("key_flag_integer_type", 1)).setup();
        TextView account = withdraw.get().findViewById(R.id.tv_account);
        waitFor(() -> account.getText().toString().contains("pay@example.com"));
        // Opens the sheet for choosing the withdrawal account. settle lets the sheet appear before
        // the activity is recreated.
        withdraw.get().findViewById(R.id.ll_add_withdraw).performClick();
        UiTestServer.settle();
        withdraw.recreate();
        UiTestServer.settle();
        // recreate builds a new activity, and withdraw.get() returns that one. The sheet must be
        // restored into the new activity's fragment manager rather than lost.
        assertTrue(withdraw.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectWithDrawDialog));
    }
}
