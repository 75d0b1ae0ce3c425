/*
 * Tests a store owner auditing a client's after-sale on a local shop server, logged in before each
 * test. The client order "C2" is opened from an intent and its after-check button opens the
 * after-sale. A refusal without explanation is held back, an agreement goes through, and the
 * progress is opened by its route. The order is then built again from the same intent to reach the
 * audited after-sale through its goods list.
 */
package com.jalrero.megao.ui.mine.clientorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.clientorder.refund.AgentRefundDetailsActivity;
import com.jalrero.megao.ui.mine.clientorder.refund.AgentRefundGoodsListActivity;
import com.jalrero.megao.ui.mine.clientorder.refund.AgentRefundProgressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A store owner audits a client's after-sale from the client order's details. */
@RunWith(RobolectricTestRunner.class)
public class AgentRefundTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    @Test
    public void ownerRefusesOnlyWithAnExplanationThenAgrees() throws Exception {
        // "C2" is the seeded client order whose after-sale waits for audit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientOrderDetailsActivity.class).putExtra("key_flag_id", "C2");
        ClientOrderDetailsActivity order = Robolectric.buildActivity(ClientOrderDetailsActivity.class, intent).setup().get();
        // `settle` lets the order's details load before the button is clicked.
        UiTestServer.settle();
        UiTestServer.click(order, R.id.btn_operate_after_check);
        AgentRefundDetailsActivity refund = UiTestServer.started(AgentRefundDetailsActivity.class);
        assertTrue(UiTestServer.shows(refund, "待审核"));
        assertTrue(UiTestServer.shows(refund, "Wrong size"));

        UiTestServer.click(refund, R.id.btn_refund_refuse);
        // Refusing with nothing explained only shows the hint to explain.
        assertEquals(refund.getString(R.string.agent_refund_explain_hint), ShadowToast.getTextOfLatestToast());
        // `anyMatch` with `contains` checks each request line for the audit path, so no audit of
        // any kind was sent.
        assertFalse(stand.server.requests().stream().anyMatch(l -> l.contains("agency/check/refunds")));

        UiTestServer.click(refund, R.id.btn_refund_agree);
        assertTrue(UiTestServer.shows(refund, "已同意"));
        // Once agreed, the audit buttons are hidden, so no second audit can be made.
        assertEquals(View.GONE, refund.findViewById(R.id.ll_refund_audit).getVisibility());

        // nothing in the program opens the progress; its route does
        RouteNavigator.getInstance().openAgentRefundProgress(refund.getIntent().getStringExtra("key_flag_id"));
        AgentRefundProgressActivity progress = UiTestServer.started(AgentRefundProgressActivity.class);
        assertTrue(UiTestServer.shows(progress, "Client applied"));
        assertTrue(UiTestServer.shows(progress, "Store agreed"));

        // audited, the order offers the after-sale's goods, which open it again
        order = Robolectric.buildActivity(ClientOrderDetailsActivity.class, intent).setup().get();
        UiTestServer.settle();
        UiTestServer.click(order, R.id.btn_operate_after_progress);
        AgentRefundGoodsListActivity goods = UiTestServer.started(AgentRefundGoodsListActivity.class);
        RecyclerView list = goods.findViewById(R.id.recyclerview);
        // The list has no window here; measuring and laying it out makes its view holders, without
        // which `findViewHolderForAdapterPosition` returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_operate_check).performClick();
        assertTrue(UiTestServer.shows(UiTestServer.started(AgentRefundDetailsActivity.class), "已同意"));
    }
}
