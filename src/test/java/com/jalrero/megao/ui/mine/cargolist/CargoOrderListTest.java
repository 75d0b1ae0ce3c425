package com.jalrero.megao.ui.mine.cargolist;

import static com.jalrero.megao.ui.UiTestServer.next;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.texts;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.ui.mine.cargolist.requestorder.activity.CargoOrderListActivity;
import com.jalrero.megao.ui.mine.order.OrderDetailsActivity;
import com.vit.vmui.widget.tab.MUITabSegment;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine tab's request orders and allocation orders: each opens on its first tab with all orders; a status tab lists only its own, whose goods open its details; a search that found nothing does not hide a later one's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for three orders
public class CargoOrderListTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        ui.start().logIn();
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    /** The view of the pager's tab, null before it is made. */
    private static View tab(ViewPager pager, int tab) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** Whether the list of the pager's tab shows the text. */
    private static boolean tabShows(ViewPager pager, int tab, String text) {
        View v = tab(pager, tab);
        return v != null && texts(v, new ArrayList<>()).stream().anyMatch(t -> t.contains(text));
    }

    /** Opens the orders from the mine tab's entry, checks its first tab lists both goods, that the tab lists only the first, and opens its order. */
    private void opensAndFilters(MineFragment mine, int entry, int tab, String inTab, String notInTab, String snPrefix) throws Exception {
        mine.getView().findViewById(entry).performClick();
        Activity orders = next(CargoOrderListActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewpager_goods);
        assertEquals(0, pager.getCurrentItem());
        waitFor(() -> tabShows(pager, 0, inTab) && tabShows(pager, 0, notInTab));
        assertTrue(tabShows(pager, 0, inTab) && tabShows(pager, 0, notInTab));

        ((MUITabSegment) orders.findViewById(R.id.tabsegment)).selectTab(tab);
        assertEquals(tab, pager.getCurrentItem());
        waitFor(() -> tabShows(pager, tab, inTab));
        assertTrue(tabShows(pager, tab, inTab));
        assertFalse(tabShows(pager, tab, notInTab));

        // the order's goods open its details
        ((RecyclerView) tab(pager, tab).findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        Activity details = next(OrderDetailsActivity.class);
        waitFor(() -> shows(details, "订单编号：" + snPrefix));
        assertTrue(shows(details, "订单编号：" + snPrefix));
    }

    @Test
    public void mineEntriesListTheOrdersAndTabsFilterThem() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        // request orders, "confirmed" tab
        opensAndFilters(mine, R.id.ll_request_order, 2, "Pleated skirt", "Oxford shirt", "P");
        // allocation orders, "shipped" tab
        opensAndFilters(mine, R.id.ll_allocation_order, 3, "Plain cotton T-shirt", "Striped T-shirt", "D");
    }

    /** Each request order (待确认, 已确认, 已发货) opens as its own order, in the details' state for it, with what was paid. */
    @Test
    public void requestOrderRowsOpenTheirOwnOrders() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        mine.getView().findViewById(R.id.ll_request_order).performClick();
        ViewPager pager = next(CargoOrderListActivity.class).findViewById(R.id.viewpager_goods);
        waitFor(() -> tabShows(pager, 0, "Leather boots"));
        String[][] rows = {{"Oxford shirt", "待发货", "¥258.00"}, {"Pleated skirt", "待发货", "¥149.00"}, {"Leather boots", "待收货", "¥459.00"}};
        for (int i = 0; i < rows.length; i++) {
            // each order is a title, its goods, a footer and a spacer
            ((RecyclerView) tab(pager, 0).findViewById(R.id.recyclerview)).getChildAt(4 * i + 1).performClick();
            Activity details = next(OrderDetailsActivity.class);
            String goods = rows[i][0];
            waitFor(() -> shows(details, goods)); // the screen's labels show before its order has come
            assertEquals(rows[i][1], ((TextView) details.findViewById(R.id.tv_order_status_title)).getText().toString());
            assertEquals(rows[i][2], ((TextView) details.findViewById(R.id.tv_actual_sum_price)).getText().toString());
        }
    }

    /** After a search that finds nothing, searching for all again shows the rows, not the empty status. */
    @Test
    public void emptySearchThenAllShowsTheRowsAgain() throws Exception {
        UiTestServer.mineTab().getView().findViewById(R.id.ll_request_order).performClick();
        Activity orders = next(CargoOrderListActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewpager_goods);
        waitFor(() -> tabShows(pager, 0, "Oxford shirt"));
        ((android.widget.EditText) orders.findViewById(R.id.et_search)).setText("nothing like it");
        orders.findViewById(R.id.tv_search_bar_right).performClick();
        waitFor(() -> tabShows(pager, 0, "目前没有相关订单"));
        ((android.widget.EditText) orders.findViewById(R.id.et_search)).setText("");
        orders.findViewById(R.id.tv_search_bar_right).performClick();
        waitFor(() -> tabShows(pager, 0, "Oxford shirt"));
        assertTrue(tabShows(pager, 0, "Oxford shirt"));
        assertFalse(tabShows(pager, 0, "目前没有相关订单"));
    }

    /** Made again (the phone turned), the screen's search still reaches the first tab it shows. */
    @Test
    public void searchAfterTheScreenIsMadeAgainFiltersTheShownTab() throws Exception {
        org.robolectric.android.controller.ActivityController<CargoOrderListActivity> screen = Robolectric.buildActivity(CargoOrderListActivity.class).setup();
        waitFor(() -> shows(screen.get(), "Oxford shirt"));
        CargoOrderListActivity orders = screen.recreate().get();
        waitFor(() -> shows(orders, "Oxford shirt"));
        ((android.widget.EditText) orders.findViewById(R.id.et_search)).setText("Pleated");
        orders.findViewById(R.id.tv_search_bar_right).performClick();
        View first = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_goods + ":0").getView();
        waitFor(() -> !texts(first, new ArrayList<>()).toString().contains("Oxford shirt"));
        assertTrue(texts(first, new ArrayList<>()).toString().contains("Pleated skirt"));
        assertFalse(texts(first, new ArrayList<>()).toString().contains("Oxford shirt"));
    }

    /** Dragging the list past its last row and back leaves its rows shown (RecyclerView's edge glow needs the androidx.core it was built for). */
    @Test
    public void listDraggedPastItsEndsKeepsItsRows() throws Exception {
        UiTestServer.mineTab().getView().findViewById(R.id.ll_request_order).performClick();
        ViewPager pager = next(CargoOrderListActivity.class).findViewById(R.id.viewpager_goods);
        waitFor(() -> tabShows(pager, 0, "Leather boots"));
        RecyclerView list = tab(pager, 0).findViewById(R.id.recyclerview);
        UiTestServer.drag(list, -600);
        UiTestServer.drag(list, 600);
        assertTrue(tabShows(pager, 0, "Oxford shirt") && tabShows(pager, 0, "Leather boots"));
    }
}
