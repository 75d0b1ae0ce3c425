/*
 * Walks one matched-order allocation through the app, starting from the Mine tab. It opens the
 * warehouse and the first goods (10 held), picks a count of 8 on the matching screen, reaches the
 * settlement screen and submits it to a newly saved address. It then checks that the server
 * refuses a repeat from a stale settlement screen, that the order is listed and that the warehouse
 * counts moved. Finally it checks that cancelling the order returns the goods. The static helpers
 * find views by their text, so dialogs and rows without known ids can be tapped. toast() reads a
 * toast whether or not it carries its own view.
 */
package com.jalrero.megao.ui.mine.yunwarehouse;

import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.settle;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.texts;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.ui.mine.cargolist.requestorder.activity.CargoOrderListActivity;
import com.jalrero.megao.ui.mine.order.OrderDetailsActivity;
import com.jalrero.megao.ui.mine.order.OrderSettlementActivity;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.HasMatchedRecordActivity;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.MatchedOrderActivity;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.YunWarehouseDetailActivity;
import com.jalrero.megao.ui.mine.yunwarehouse.ui.MineYunWarehouseActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Matched orders of a cloud warehouse goods: counts picked, settled to an address, submitted; the allocation order is listed and the stock goes down. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the settlement layout lists its goods under all its rows
public class AllocationOrderTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000006");
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    /**
     * Clicks the first TextView, depth first, whose text equals the string, shown or not. It
     * returns true only when performClick reports that a listener handled the click, so the
     * assertTrue calls below fail if 确定 is absent or does nothing.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the row that holds the text, as a finger on it would. */
    private static boolean clickRow(View v, String text) {
        // Matches by contains rather than equals. It then climbs from the text to the nearest
        // ancestor with a click listener, because a row takes taps on its container rather than on
        // the label. If no ancestor has one, the climb stops at the root, and the root's click
        // result is what is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickRow(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The latest toast's text; utilcode's ToastUtils shows it in a view of its own. */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        // With no custom view, the shadow's stored text is used. A toast must already exist,
        // because getLatestToast returns null otherwise.
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void matchedGoodsAreAllocatedToAnAddress() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        mine.getView().findViewById(R.id.ll_mine_store).performClick();
        Activity warehouse = next(MineYunWarehouseActivity.class);
        RecyclerView list = warehouse.findViewById(R.id.recyclerview);
        // More than one child means the server's rows have arrived.
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.ll_container).performClick();
        Activity detail = next(YunWarehouseDetailActivity.class);
        waitFor(() -> shows(detail, "10"));
        detail.findViewById(R.id.tv_submit).performClick();

        // eight of the ten held
        Activity match = next(MatchedOrderActivity.class);
        RecyclerView goods = match.findViewById(R.id.recyclerview);
        waitFor(() -> goods.getChildCount() > 0);
        // The count starts at 1, so seven taps on add make 8 (1 + 7).
        for (int i = 1; i < 8; i++) goods.getChildAt(0).findViewById(R.id.iv_add_num).performClick();
        settle();
        assertEquals("8", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        match.findViewById(R.id.tv_submit).performClick();
        Activity settlement = next(OrderSettlementActivity.class);
        waitFor(() -> shows(settlement, "x8"));
        assertTrue(texts(settlement.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(settlement, "x8"));

        // no address yet: refused before anything is sent
        settlement.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择收货地址", toast());
        // The missing address is caught on the device, so the order endpoint was never called.
        assertFalse(ui.requested("POST /add/distribute/orders"));

        ApiAddressBean address = new ApiAddressBean();
        address.setConsignee("Zhou Jiu");
        address.setPhone("13800000007");
        address.setAddress("2 Hill Road");
        address.setIs_default(1);
        AtomicBoolean saved = new AtomicBoolean();
        // The default address is saved through the API rather than through the address screens.
        // The settlement screen is then rebuilt from the same intent so that it loads the address.
        ApiClient.getInstance().saveAddress(address).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                saved.set(true);
            }
        });
        waitFor(saved::get);
        Activity again = Robolectric.buildActivity(OrderSettlementActivity.class, settlement.getIntent()).setup().get();
        waitFor(() -> shows(again, "Zhou Jiu"));
        assertTrue(texts(again.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(again, "Zhou Jiu"));
        again.findViewById(R.id.tv_confirm).performClick();
        // Submitting asks for confirmation in a dialog, and its 确定 sends the order.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Activity order = next(OrderDetailsActivity.class);
        waitFor(() -> shows(order, "Zhou Jiu"));
        assertTrue(texts(order.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(order, "Zhou Jiu") && shows(order, "待发货") && shows(order, "¥59"));

        // the same eight again from a confirm screen left open: only two are left, so it is refused
        Activity stale = Robolectric.buildActivity(OrderSettlementActivity.class, settlement.getIntent()).setup().get();
        waitFor(() -> shows(stale, "Zhou Jiu"));
        stale.findViewById(R.id.tv_confirm).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The earlier address toast is still there, so toast() does not fail while the refusal is
        // awaited.
        waitFor(() -> toast().equals("云仓可配数量不足"));
        assertEquals("云仓可配数量不足", toast());

        // listed with the allocation orders, and two left in the warehouse
        mine.getView().findViewById(R.id.ll_allocation_order).performClick();
        Activity orders = next(CargoOrderListActivity.class);
        waitFor(() -> shows(orders, "Zhou Jiu"));
        assertTrue(shows(orders, "Zhou Jiu"));
        Activity detailAfter = Robolectric.buildActivity(YunWarehouseDetailActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> ((TextView) detailAfter.findViewById(R.id.tv_residue_number)).getText().length() > 0);
        // Remaining: 10 − 8 = 2 on hand. Matched: the four seeded pieces (3 unsent, 1 sent) plus
        // the new 8 unsent make 12, of which 11 are unsent.
        assertEquals("2 (现货*2，待采购*0)", ((TextView) detailAfter.findViewById(R.id.tv_residue_number)).getText().toString());
        assertEquals("12 (未发货*11，已发货*1)", ((TextView) detailAfter.findViewById(R.id.tv_has_number)).getText().toString());
        detailAfter.findViewById(R.id.ll_check).performClick();
        Activity records = next(HasMatchedRecordActivity.class);
        waitFor(() -> shows(records, "建仓"));
        // The records gain an allocation entry next to the stocking one, with no cancellation
        // entry yet.
        assertTrue(shows(records, "分配订单") && shows(records, "建仓") && !shows(records, "取消已配订单"));

        // cancelled from its details, opened from the list: the eight go back
        clickRow(orders.getWindow().getDecorView(), "Plain cotton T-shirt"); // the newest order, at the top
        Activity listed = next(OrderDetailsActivity.class);
        waitFor(() -> shows(listed, "取消订单"));
        listed.findViewById(R.id.btn_operate_cancel).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Cancelling opens a fresh details screen, which must show the order as cancelled.
        Activity cancelled = next(OrderDetailsActivity.class);
        waitFor(() -> shows(cancelled, "已取消"));
        assertTrue(shows(cancelled, "已取消"));
        Activity detailBack = Robolectric.buildActivity(YunWarehouseDetailActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> ((TextView) detailBack.findViewById(R.id.tv_residue_number)).getText().length() > 0);
        // The eight go back to the warehouse: 2 + 8 = 10 on hand.
        assertEquals("10 (现货*10，待采购*0)", ((TextView) detailBack.findViewById(R.id.tv_residue_number)).getText().toString());
    }
}
