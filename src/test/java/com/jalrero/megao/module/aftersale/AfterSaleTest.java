package com.jalrero.megao.module.aftersale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The after-sale list: empty for a new account; its toolbar leads to the orders to evaluate. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest extends TradeServerTest {

    @Test
    public void emptyListAndOrders() throws Exception {
        AfterSaleActivity activity = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rv);
        waitFor(() -> shows(list, "暂无售后订单"));
        assertEquals(1, server.requests().stream().filter("GET / RefundOrder.refundList"::equals).count());

        click(root.findViewById(R.id.iv_toolbar_right1));
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.order.OrderCentreActivity", orders.getComponent().getClassName());
        assertEquals("3", orders.getStringExtra("id"));
    }
}
