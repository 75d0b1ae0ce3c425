/*
 * Drives the mine tab's after-sales entry against a local test server after logging in. It checks
 * that both refunds of the account show in the list with their status and type labels, then opens
 * the second row and checks its details screen. JUnit makes a new instance for each test, so each
 * test gets its own UiTestServer, started and logged in before the test and stopped after it.
 */
package com.jalrero.megao.ui.mine.order.refund;

import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.ui.mine.order.refund.activity.RefundDetailsActivity;
import com.jalrero.megao.ui.mine.order.refund.activity.RefundListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine tab's 售后 lists the account's after-sales; a row opens its details with its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for both refunds
public class RefundListTest {
    /**
     * One UiTestServer per test instance; stop() shuts down its server field.
     */
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        ui.start().logIn();
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    @Test
    public void mineRefundsListAndOpenDetails() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        mine.getView().findViewById(R.id.ll_mine_refund).performClick();
        Activity list = next(RefundListActivity.class);
        // The list fills from a server reply after the screen opens, so wait until both status
        // labels show; asserting at once could see an empty list.
        waitFor(() -> shows(list, "待审核") && shows(list, "退款成功"));
        assertTrue(shows(list, "待审核") && shows(list, "仅退款") && shows(list, "Oxford shirt"));
        assertTrue(shows(list, "退款成功") && shows(list, "退货退款"));

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The tap goes to the goods area of the second child shown, and the details checked below
        // carry the same status and type labels as the second refund in the list.
        rows.getChildAt(1).findViewById(R.id.fl_goods_container).performClick();
        Activity details = next(RefundDetailsActivity.class);
        // Details also fill in from the server, so wait on one goods name before checking the
        // rest.
        waitFor(() -> shows(details, "Pleated skirt"));
        assertTrue(shows(details, "退款成功") && shows(details, "退货退款") && shows(details, "Striped T-shirt"));
        assertTrue(shows(details, "退款原因：Not as described") && shows(details, "1 Warehouse Road"));
    }
}
