/*
 * Checks the earnings screens against balances served by the test server. It covers the store and
 * dividend tabs of EarningActivity, a withdrawal made from the dividend tab, the dividend log
 * opened from the month and year figures, and the empty account screen. start() signs up a user,
 * fetches that user's info and stores it in MegouApplication, then waits until it is there, so
 * each test begins with the info present. stop() shuts the server down. The text helper reads a
 * TextView's current text, which stays empty until the screen's answer arrives; the waits test for
 * exactly that.
 */
package com.jalrero.megao.ui.mine.withdraw;

import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.ui.mine.withDraw.activity.DividendLogActivity;
import com.jalrero.megao.ui.mine.withDraw.activity.EarningActivity;
import com.jalrero.megao.ui.mine.withDraw.activity.WithDrawAccountActivity;
import com.jalrero.megao.ui.mine.withDraw.activity.WithDrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jalrero.megao.ui.UiTestServer;

import server.ShopServer;

/** Earnings: the store tab and the dividend tab show the server's balances, the dividend log lists its shops, the account screen offers to add one. */
@RunWith(RobolectricTestRunner.class)
public class EarningTest {
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000003");
        // The info is saved from the callback, which runs later; the waitFor below holds setup
        // until the info is stored.
        ApiClient.getInstance().getUserInfo(1).subscribe(new ApiSubscriber<ApiUserInfoBean>() {
            @Override
            public void onSuccess(ApiUserInfoBean bean) {
                MegouApplication.saveUserInfo(bean.getData());
            }
        });
        waitFor(() -> MegouApplication.getUserInfo() != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storeAndDividendTabsShowTheBalances() throws Exception {
        Activity earning = Robolectric.buildActivity(EarningActivity.class).setup().get();
        // the balance and the account's state come in two answers
        waitFor(() -> text(earning, R.id.tv_balance).length() > 0 && text(earning, R.id.tv_bank_binded).length() > 0);
        assertEquals("500.00", text(earning, R.id.tv_balance));
        // With no account bound, the account line invites the user to set one (去设置). The line's
        // own text serves as the failure message.
        assertTrue(text(earning, R.id.tv_bank_binded), text(earning, R.id.tv_bank_binded).contains("去设置"));

        earning.findViewById(R.id.tv_area_earn).performClick();
        // The dividend tab's view may not exist yet right after the click, so findViewById is
        // checked for null before its text is read.
        waitFor(() -> earning.findViewById(R.id.tv_dividends_year) != null && text(earning, R.id.tv_dividends_year).length() > 0);
        assertEquals("2", text(earning, R.id.tv_total_shopnum));
    }

    @Test
    public void dividendWithdrawalIsFrozenOnTheDividendTabAlone() throws Exception {
        // An Alipay account is added first so that the withdrawal started from the dividend tab
        // has an account to go to.
        ui.post("addalipayaccount", "alipay_account", "pay@example.com", "alipay_name", "Li Si");
        EarningActivity earning = Robolectric.buildActivity(EarningActivity.class).setup().get();
        UiTestServer.click(earning, R.id.tv_area_earn);
        // Tabs are fragments found by tag. The view is kept so that its frozen line can still be
        // read after the withdrawal screen has been used.
        View dividend = earning.getSupportFragmentManager().findFragmentByTag("tag_area_earn").getView();
        dividend.findViewById(R.id.btn_submit).performClick();
        WithDrawActivity withdraw = UiTestServer.started(WithDrawActivity.class);
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("100");
        UiTestServer.click(withdraw, R.id.btn_submit);

        TextView frozen = dividend.findViewById(R.id.tv_withdraw);
        // Withdrawing 100 freezes ¥100.00 on the dividend tab. The store tab still shows ¥0.00
        // frozen and its 500.00 total unchanged, so the two balances are kept apart.
        waitFor(() -> frozen.getText().toString().contains("100.00"));
        assertEquals("提现冻结余额：¥100.00", frozen.getText().toString());
        UiTestServer.click(earning, R.id.tv_store_earn);
        View store = earning.getSupportFragmentManager().findFragmentByTag("tag_store_earn").getView();
        assertEquals("提现冻结余额：¥0.00", ((TextView) store.findViewById(R.id.tv_withdraw)).getText().toString());
        assertEquals("500.00", ((TextView) store.findViewById(R.id.tv_order_total)).getText().toString());
    }

    @Test
    public void monthAndYearDividendsAreTheirLogsTotals() throws Exception {
        EarningActivity earning = Robolectric.buildActivity(EarningActivity.class).setup().get();
        UiTestServer.click(earning, R.id.tv_area_earn);
        View dividend = earning.getSupportFragmentManager().findFragmentByTag("tag_area_earn").getView();
        // Each pair is a row to tap and the figure it must match. The log opened from that row
        // must show the figure with ¥ in front.
        for (int[] figure : new int[][] {{R.id.ll_dividends_month, R.id.tv_dividends_month}, {R.id.ll_dividends_year, R.id.tv_dividends_year}}) {
            dividend.findViewById(figure[0]).performClick();
            Activity log = UiTestServer.started(DividendLogActivity.class);
            assertEquals("¥" + ((TextView) dividend.findViewById(figure[1])).getText(), text(log, R.id.tv_dividends));
        }
    }

    @Test
    public void dividendLogListsTheShopsOfTheMonth() throws Exception {
        Activity log = Robolectric.buildActivity(DividendLogActivity.class, new Intent().putExtra("key_flag_boolean", true)).setup().get();
        RecyclerView list = log.findViewById(R.id.recyclerview);
        // More than one item means the shops have arrived on top of the column titles.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(3, list.getAdapter().getItemCount()); // the column titles and two shops
        assertTrue(text(log, R.id.tv_dividends), text(log, R.id.tv_dividends).length() > 0);
    }

    @Test
    public void accountScreenOffersToAddAccounts() throws Exception {
        Activity accounts = Robolectric.buildActivity(WithDrawAccountActivity.class).setup().get();
        // A new user has no accounts. Once the Alipay account text is gone, both add buttons must
        // show.
        waitFor(() -> accounts.findViewById(R.id.tv_alipay_account).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.iv_alipay_add).getVisibility());
        assertEquals(View.GONE, accounts.findViewById(R.id.tv_alipay_account).getVisibility());
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.iv_band_add).getVisibility());
    }
}
