/*
 * Exercises the cloud-warehouse screens against the seeded server. From MineYunWarehouseActivity
 * the goods rows open their details, and the details open their matched records and the matching
 * screen. Records in turn open the allocation orders behind them. Two tests feed a hand-made later
 * page of two matches to the activity's page methods and count the rows the RecyclerView adapter
 * reports as inserted. The last test submits a warehouse order from the confirm screen and looks
 * for it in the records. Each test signs up a fresh user and stops the server afterwards.
 */
package com.jalrero.megao.ui.mine.yunwarehouse;

import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.warehouse.ApiMineYunWareHouseListBean;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.ui.mine.createwarehouse.ui.CreatehouseConfirmOrderActivity;
import com.jalrero.megao.ui.mine.yunwarehouse.ui.CreateWarehouseRecordActivity;
import com.jalrero.megao.ui.mine.yunwarehouse.ui.MineYunWarehouseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jalrero.megao.ui.UiTestServer;

import server.ShopServer;

/** The cloud warehouse: its goods open their details, records and the matching of orders; a warehouse order is confirmed, submitted and listed. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start().signUp("13800000004");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void warehouseGoodsOpenTheirDetailsAndRecords() throws Exception {
        Activity warehouse = Robolectric.buildActivity(MineYunWarehouseActivity.class).setup().get();
        RecyclerView list = warehouse.findViewById(R.id.recyclerview);
        // The first row is tapped only once the list holds more than one child, that is, once the
        // server's rows are laid out.
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.ll_container).performClick();
        Activity detail = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.YunWarehouseDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_residue_number)).getText().length() > 0);
        // The goods hold 10 on hand, and the text itself serves as the failure message.
        assertTrue(((TextView) detail.findViewById(R.id.tv_residue_number)).getText().toString(), ((TextView) detail.findViewById(R.id.tv_residue_number)).getText().toString().contains("10"));

        detail.findViewById(R.id.ll_check).performClick();
        Activity records = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.HasMatchedRecordActivity.class);
        RecyclerView logs = records.findViewById(R.id.recyclerview);
        waitFor(() -> logs.getAdapter() != null && logs.getAdapter().getItemCount() > 0);
        assertEquals(3, logs.getAdapter().getItemCount()); // stocked, and its two seeded allocation orders

        // The details screen is still usable after the records screen was started, so its submit
        // opens the matching screen.
        detail.findViewById(R.id.tv_submit).performClick();
        Activity match = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.MatchedOrderActivity.class);
        waitFor(() -> shows(match, "Plain cotton T-shirt"));
        assertTrue(shows(match, "Plain cotton T-shirt"));
    }

    @Test
    public void matchedGoodsRecordOpensItsAllocationOrder() throws Exception {
        Activity warehouse = Robolectric.buildActivity(MineYunWarehouseActivity.class).setup().get();
        RecyclerView list = warehouse.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 1);
        // Taps every laid-out row that has a cl_container. Rows without one return null from
        // findViewById and are skipped.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.cl_container) != null) list.getChildAt(i).findViewById(R.id.cl_container).performClick();
        Activity detail = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.YunWarehouseDetailActivity.class);
        waitFor(() -> shows(detail, "Striped T-shirt"));
        detail.findViewById(R.id.ll_check).performClick();
        Activity records = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.HasMatchedRecordActivity.class);
        RecyclerView logs = records.findViewById(R.id.recyclerview);
        waitFor(() -> logs.getChildCount() > 1);
        // The first record opens the order it came from, and that seeded order holds 5 striped
        // shirts.
        logs.getChildAt(0).performClick();
        Activity order = next(com.jalrero.megao.ui.mine.order.OrderDetailsActivity.class);
        waitFor(() -> shows(order, "Sun Ba"));
        assertTrue(texts(order.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(order, "Striped T-shirt") && shows(order, "x5"));
    }

    /** The Plain cotton T-shirt's 已配数量 counts both its seeded allocation orders (Chen Qi x3 waiting, Sun Ba x1 sent), and its records open them. */
    @Test
    public void matchedCountHoldsEverySeededAllocation() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        mine.getView().findViewById(R.id.ll_mine_store).performClick();
        RecyclerView list = next(MineYunWarehouseActivity.class).findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.ll_container).performClick();
        Activity detail = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.YunWarehouseDetailActivity.class);
        TextView matched = detail.findViewById(R.id.tv_has_number);
        waitFor(() -> matched.getText().length() > 0);
        assertEquals("4 (未发货*3，已发货*1)", matched.getText().toString());
        detail.findViewById(R.id.ll_check).performClick();
        RecyclerView logs = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.HasMatchedRecordActivity.class).findViewById(R.id.recyclerview);
        // Waits for more than two rows, meaning the stocking record and both seeded orders. The
        // first of them opens the waiting order.
        waitFor(() -> logs.getChildCount() > 2);
        logs.getChildAt(0).performClick();
        Activity order = next(com.jalrero.megao.ui.mine.order.OrderDetailsActivity.class);
        waitFor(() -> shows(order, "Chen Qi"));
        assertTrue(shows(order, "Plain cotton T-shirt") && shows(order, "x3"));
    }

    /**
     * Only the goods name is set, and every other field keeps its default.
     */
    private static ApiMineYunWareHouseListBean.Match match(String name) {
        ApiMineYunWareHouseListBean.Match m = new ApiMineYunWareHouseListBean.Match();
        m.goods = new ApiMineYunWareHouseListBean.OrderGoods();
        m.goods.name = name;
        return m;
    }

    /** How many rows the list is told of when a later page of two matches is shown as the presenter shows it. */
    private static int rowsInsertedBy(BiConsumer<MineYunWarehouseActivity, List<ApiMineYunWareHouseListBean.Match>> laterPage) throws Exception {
        MineYunWarehouseActivity warehouse = Robolectric.buildActivity(MineYunWarehouseActivity.class).setup().get();
        RecyclerView list = warehouse.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 1);
        int[] inserted = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        laterPage.accept(warehouse, new ArrayList<>(List.of(match("Linen shirt"), match("Denim jacket"))));
        return inserted[0];
    }

    /** A later page of two finished matches tells the list of both rows it adds, so the list lays out and animates both. */
    @Test
    public void aLaterPageOfFinishedMatchesReportsBothRows() throws Exception {
        assertEquals(2, rowsInsertedBy(MineYunWarehouseActivity::appendMatchedList));
    }

    /** So does a later page of two goods waiting to be matched. */
    @Test
    public void aLaterPageOfWaitingMatchesReportsBothRows() throws Exception {
        assertEquals(2, rowsInsertedBy(MineYunWarehouseActivity::showMatchingList));
    }

    @Test
    public void warehouseOrderIsConfirmedSubmittedAndListed() throws Exception {
        // The confirm screen gets the order as JSON in its data extra (sku 300, 3 pieces) and must
        // show that count.
        Intent intent = new Intent().putExtra("key_flag_integer_type", 0).putExtra("key_flag_data", "{\"sku_id\":\"300\",\"num\":3}");
        Activity confirm = Robolectric.buildActivity(CreatehouseConfirmOrderActivity.class, intent).setup().get();
        TextView count = confirm.findViewById(R.id.tv_goods_count);
        waitFor(() -> count.getText().length() > 0);
        assertTrue(count.getText().toString(), count.getText().toString().contains("3"));
        confirm.findViewById(R.id.tv_submit).performClick();
        // The submit is checked by the request the server recorded, not by the screen.
        waitFor(() -> server.requests().contains("POST warehouse/order"));

        Activity records = Robolectric.buildActivity(CreateWarehouseRecordActivity.class).setup().get();
        waitFor(() -> shows(records, "W"));
        // The texts(...) dump serves only as the failure message.
        assertTrue(texts(records.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(records, "W"));
    }
}
