/*
 * Tests 建仓 from the mine tab on a local shop server, logged in before each test. The mine fragment
 * is hosted in a plain activity and its entry opens the warehouse goods list. The first goods is
 * added to the cart through its options dialog, which must send "POST /warehouse/add/carts". The
 * cart is then pulled twice, refused at checkout with one piece, and raised to three so it opens
 * the warehouse order screen with that count.
 */
package com.jalrero.megao.ui.mine.createwarehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.cart.ShopCartActivity;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.ui.mine.createwarehouse.ui.CreateWarehouseActivity;
import com.jalrero.megao.ui.mine.createwarehouse.ui.CreatehouseConfirmOrderActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 建仓 from the mine tab: a goods picked from the list goes into the storehouse cart, which lists it, ends a pull, and holds back a checkout below the least count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
public class CreateWarehouseTest {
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
    public void pickedGoodsGoesIntoTheStorehouseCart() throws Exception {
        // A bare `AppCompatActivity` hosts the fragment, and `commitNow` with the idle makes its
        // view ready before its entry is clicked.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.ll_create_store).performClick();
        CreateWarehouseActivity warehouse = UiTestServer.started(CreateWarehouseActivity.class);
        RecyclerView goods = warehouse.findViewById(R.id.recyclerview);
        // More than one goods shows the list was loaded from the server.
        assertTrue(goods.getAdapter().getItemCount() > 1);

        goods.getChildAt(0).performClick();
        GoodsDetailsActivity details = UiTestServer.started(GoodsDetailsActivity.class);
        UiTestServer.click(details, R.id.tv_join_cart);
        Dialog sku = ShadowDialog.getLatestDialog();
        // The options dialog lists properties in rows; the first label of the first row is picked
        // so the goods can be added.
        RecyclerView rows = sku.findViewById(R.id.rcy_property);
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.fl_label_container)).getChildAt(0).performClick();
        sku.findViewById(R.id.tv_join_cart).performClick();
        UiTestServer.settle();
        assertTrue(stand.requested("POST /warehouse/add/carts"));

        UiTestServer.click(details, R.id.ll_cart_container);
        ShopCartActivity cart = UiTestServer.started(ShopCartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.recyclerview);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertTrue(UiTestServer.shows(cart, "Plain cotton T-shirt"));
        // The new line starts unselected, so the select-all click below is what puts it in the
        // checkout.
        assertFalse(lines.getChildAt(0).findViewById(R.id.iv_checkbox).isSelected());
        // a pull reloads the line and ends, twice over
        SmartRefreshLayout pull = cart.findViewById(R.id.refreshlayout);
        // Each pull must stop refreshing, and a second pull checks the first left the layout ready
        // to pull again.
        for (int i = 0; i < 2; i++) {
            UiTestServer.drag(pull, 600);
            UiTestServer.waitFor(() -> !pull.isRefreshing());
            assertFalse(pull.isRefreshing());
        }
        // Reloading replaces the line rather than adding it again.
        assertEquals(1, lines.getAdapter().getItemCount());

        // one piece is below the least count a warehouse order takes (3): no order screen opens
        UiTestServer.click(cart, R.id.rb_all_sellect);
        UiTestServer.click(cart, R.id.tv_submit);
        // The toast text is the message, so a failure shows which toast came instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("未达到起拍件数要求"));
        // Nothing was started, so the warehouse order screen stays closed below the least count.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // raised to 3 in the cart, the line checks out into a warehouse order
        for (int i = 0; i < 2; i++) {
            lines.getChildAt(0).findViewById(R.id.tv_add_num).performClick();
            UiTestServer.settle();
        }
        UiTestServer.click(cart, R.id.tv_submit);
        CreatehouseConfirmOrderActivity confirm = UiTestServer.started(CreatehouseConfirmOrderActivity.class);
        assertTrue(((TextView) confirm.findViewById(R.id.tv_goods_count)).getText().toString().contains("3"));
    }
}
