/*
 * Covers the after-sale list and one refund's return shipment, each test building its screens from
 * the Intents that earlier screens recorded. The first test counts list loads before and after
 * opening the screen, so requests left in the shared server's log by earlier tests do not change
 * the result. The second feeds raw MotionEvents to the pull-to-refresh layout. The third goes from
 * the list to the refund details, on to the tracking form, and back to the details, then asks the
 * server directly whether the number was stored.
 */
package com.jalrero.megao.module.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.refund.FillTrackingNumsActivity;
import com.jalrero.megao.module.refund.RefundDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

/**
 * The after-sale list: empty for a new account; its toolbar leads to the orders to evaluate. The seeded
 * account's approved refund: its details ask for the return's tracking number, which is refused empty, then sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest extends TradeServerTest {

    @Test
    public void emptyListAndOrders() throws Exception {
        // The server's request log is shared by earlier tests, so loads made before this screen
        // opens are counted first.
        long loads = server.requests().stream().filter("GET / RefundOrder.refundList"::equals).count();
        AfterSaleActivity activity = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rv);
        waitFor(() -> shows(list, "暂无售后订单"));
        // Opening the screen triggers exactly one refund list request.
        assertEquals(loads + 1, server.requests().stream().filter("GET / RefundOrder.refundList"::equals).count());

        click(root.findViewById(R.id.iv_toolbar_right1));
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.order.OrderCentreActivity", orders.getComponent().getClassName());
        // The orders screen is opened with id "3".
        assertEquals("3", orders.getStringExtra("id"));
    }

    @Test
    public void pullAfterACancelledSideSwipeRefreshes() throws Exception {
        AfterSaleActivity activity = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        MSRefreshPtrLayout ptr = activity.findViewById(R.id.ptr);
        waitFor(() -> shows(activity.findViewById(R.id.rv), "暂无售后订单"));
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; both
        // gestures are timed from this base.
        long t = SystemClock.uptimeMillis();
        // a side swipe that a parent takes over ends with a cancel; the next gesture pulls down
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 105, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_CANCEL, 300, 105, 0));
        // Second gesture from t+30: down at y=100, then ten moves 50 px lower each, 10 ms apart,
        // reaching y=600 at i=10.
        for (int i = 0; i <= 10; i++)
            ptr.dispatchTouchEvent(MotionEvent.obtain(t + 30, t + 30 + 10 * i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, 100 + 50 * i, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t + 30, t + 140, MotionEvent.ACTION_UP, 100, 600, 0));
        // A 500 px pull must start a refresh, so the cancelled gesture before it must not leave
        // the layout ignoring touches.
        assertTrue(ptr.isRefreshing());
    }

    @Test
    public void refundDetailsAndTrackingNumber() throws Exception {
        signInSeeded();
        AfterSaleActivity activity = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The first row is the seeded refund, shown as in progress.
        waitFor(() -> list.getChildCount() > 0 && shows(list.getChildAt(0), "退款中"));
        click(list.getChildAt(0));
        Intent shown = shadowOf(activity).getNextStartedActivity();
        RefundDetailsActivity details = Robolectric.buildActivity(RefundDetailsActivity.class, shown).setup().get();
        View root = details.getWindow().getDecorView();
        // The details screen loads asynchronously; its title asks for the return's tracking
        // number.
        waitFor(() -> "请填写退货物流单号".equals(text(root, R.id.tv_state_title)));
        assertEquals("收件人：Stand-in shop", text(root, R.id.tv_address_name));

        click(root.findViewById(R.id.tv_fill_tracking_nums));
        FillTrackingNumsActivity form = Robolectric.buildActivity(FillTrackingNumsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        click(form.findViewById(R.id.btn_submit));
        // An empty form is refused, and the carrier company is checked first.
        assertEquals("请填写物流公司", toastText());
        ((EditText) form.findViewById(R.id.et_company)).setText("SF Express");
        ((EditText) form.findViewById(R.id.et_code)).setText("SF1234567");
        click(form.findViewById(R.id.btn_submit));
        waitFor(() -> "提交运单信息成功".equals(toastText()));
        // After submitting, the form starts the details screen again; the new screen must show the
        // changed state.
        View again = Robolectric.buildActivity(RefundDetailsActivity.class, shadowOf(form).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> "等待商家收货".equals(text(again, R.id.tv_state_title)));
        // The rec_id passed to the details screen is used to read the refund from the server and
        // confirm that the tracking number was stored.
        assertTrue(call("RefundOrder.refundInfo", "{\"rec_id\":\"" + shown.getStringExtra("rec_id") + "\"}").contains("SF1234567"));
    }
}
