/*
 * A single Robolectric test of self-pickup in OrderSettlementActivity. The delivery-type dialog is
 * switched to pickup, which reveals the pickup row, and its button starts PointSelectActivity for
 * a result. The test builds that activity from the recorded intent, picks the second point, and
 * feeds the result back, then checks the point's name and address show on the settlement.
 */
package com.jalrero.megao.ui.mine.order;

import static com.jalrero.megao.ui.UiTestServer.settle;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Self-pickup: the settlement offers it, the pickup points open, the picked one comes back and the settlement shows it. */
@RunWith(RobolectricTestRunner.class)
public class PointSelectTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000007");
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    @Test
    public void settlementPicksAPickupPoint() throws Exception {
        ui.post("user/address", "consignee", "Li", "phone", "13800000007", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        OrderSettlementActivity order = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "1")).setup().get();
        settle();
        // The pickup row is hidden until pickup is chosen as the delivery type.
        assertEquals(View.GONE, order.findViewById(R.id.ll_pickup_point).getVisibility());

        order.findViewById(R.id.ll_select_send_type).performClick();
        settle();
        // The delivery-type dialog is found by the tag "OrderSettlementActivity", and its view is
        // used to pick the option.
        View dialog = ((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("OrderSettlementActivity")).getView();
        ((RadioButton) dialog.findViewById(R.id.rb_send_pickup)).setChecked(true);
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_pickup_point).getVisibility());

        order.findViewById(R.id.btn_pickup_point).performClick();
        ShadowActivity shadow = shadowOf(order);
        // Robolectric records the start for a result without launching it, so the test waits for
        // the record.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        PointSelectActivity points = Robolectric.buildActivity(PointSelectActivity.class, pick.intent).setup().get();
        settle();
        RecyclerView list = points.findViewById(R.id.recyclerview);
        // Measures and lays out the list at a phone-like size so position 1 has a view holder to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2400);
        // Two pickup points; position 1 is "Hill Road store".
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(points, "Riverside store"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(points.isFinishing());

        // Not shown before the result arrives, so the check after it proves the settlement handles
        // the result.
        assertFalse(shows(order, "Hill Road store"));
        shadow.receiveResult(pick.intent, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        settle();
        assertTrue(shows(order, "Hill Road store"));
        assertTrue(shows(order, "3 Hill Road"));
    }
}
