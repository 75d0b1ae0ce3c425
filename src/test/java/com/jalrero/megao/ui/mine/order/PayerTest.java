/*
 * Robolectric tests of payers. PayerManageActivity lists payers and EditPayerActivity adds or
 * edits one. OrderSettlementActivity and OrderDetailsActivity start the list for a result to pick
 * a payer. Robolectric only records activities started for a result, so forResult builds each one
 * from its recorded intent, and save or receiveResult hands results back by hand. row lays out a
 * RecyclerView at a phone-like size so its view holders exist before they are clicked.
 */
package com.jalrero.megao.ui.mine.order;

import static com.jalrero.megao.ui.UiTestServer.click;
import static com.jalrero.megao.ui.UiTestServer.settle;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.started;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.ui.mine.adapter.MinePowerAdapter;
import com.jalrero.megao.ui.mine.order.adapter.PayerManagerListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Payers: the list opens from the mine tab, payers are added (an empty name refused) and edited; a settlement of bonded goods picks one; a placed order, whose payer gives its customs information, takes another. */
@RunWith(RobolectricTestRunner.class)
public class PayerTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        // Every test here runs as this logged-in account; a new test instance starts with no
        // payers.
        ui.start().logIn();
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    private static View row(RecyclerView list, int position) {
        // Measures the list 1080 wide exactly and up to 2400 tall, then lays it out. Without this,
        // findViewHolderForAdapterPosition finds no holder and the call below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started for a result (passing over earlier starts), created with its first requests answered. */
    private static <T extends android.app.Activity> T forResult(android.app.Activity from, Class<T> type, int requestCode) throws Exception {
        ShadowActivity shadow = shadowOf(from);
        // Each poll peeks at the next start for a result. If it is for another class, that start
        // is taken off and dropped, so only the first start for type ends the wait.
        waitFor(() -> {
            ShadowActivity.IntentForResult n = shadow.peekNextStartedActivityForResult();
            if (n != null && !n.intent.getComponent().getClassName().equals(type.getName())) shadow.getNextStartedActivityForResult();
            return n != null && n.intent.getComponent().getClassName().equals(type.getName());
        });
        // peek left the matching start in place; get takes it, so the next forResult sees later
        // starts only.
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        // Request codes seen here: 0 to add from the list, 1 to edit from the list or to pick from
        // a settlement, and 101 to pick from order details.
        assertEquals(requestCode, next.requestCode);
        T screen = Robolectric.buildActivity(type, next.intent).setup().get();
        settle();
        return screen;
    }

    /** Saves the form and hands its result back to the list. */
    private static void save(PayerManageActivity list, EditPayerActivity edit) throws Exception {
        click(edit, R.id.btn_save);
        // Waits until the form calls finish; the assertion then fails clearly if it never does.
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // Passes the form's result code and data to the list as onActivityResult would. The form's
        // own intent stands for the request.
        shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
    }

    private static void add(PayerManageActivity list, String name, String idCard) throws Exception {
        click(list, R.id.tv_add_payer);
        EditPayerActivity edit = forResult(list, EditPayerActivity.class, 0);
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_id_card)).setText(idCard);
        save(list, edit);
    }

    @Test
    public void payersAreAddedAndEdited() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        settle();
        // Shows all tools in the mine grid, so the payer tool is among its rows.
        click(mine.requireActivity(), R.id.fl_switch_util); // all tools
        RecyclerView grid = mine.getView().findViewById(R.id.rcy_mine_power);
        int tool = 0;
        while (!((MinePowerAdapter) grid.getAdapter()).getData().get(tool).getName().equals("订购人管理")) tool++;
        row(grid, tool).performClick();
        PayerManageActivity list = started(PayerManageActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // A new account has no payers.
        assertEquals(0, rows.getAdapter().getItemCount());

        // An empty name is refused before anything is sent.
        click(list, R.id.tv_add_payer);
        EditPayerActivity edit = forResult(list, EditPayerActivity.class, 0);
        ((EditText) edit.findViewById(R.id.et_id_card)).setText("110101199003070011");
        click(edit, R.id.btn_save);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Refused locally: the form stays open and no POST reached the server.
        assertFalse(ui.requested("POST /user/subscriber"));

        add(list, "Wang", "110101199003070011");
        add(list, "Zhao", "11010119900307002X");
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is Zhao, the second payer added.
        row(rows, 1).findViewById(R.id.tv_edit).performClick();
        assertTrue(shows(list, "Wang") && shows(list, "Zhao"));
        EditPayerActivity change = forResult(list, EditPayerActivity.class, 1);
        assertEquals("Zhao", ((EditText) change.findViewById(R.id.et_name)).getText().toString());
        assertEquals("11010119900307002X", ((EditText) change.findViewById(R.id.et_id_card)).getText().toString());
        ((EditText) change.findViewById(R.id.et_name)).setText("Zhou");
        save(list, change);
        // Lays the list out again so row 1 is rebound from the data reloaded after the save.
        row(rows, 1);
        // The PUT must name the id of the payer at row 1.
        assertTrue(ui.requested("PUT /user/subscriber/" + ((PayerManagerListAdapter) rows.getAdapter()).getData().get(1).id));
        assertTrue(shows(list, "Zhou"));
        assertFalse(shows(list, "Zhao"));
    }

    @Test
    public void settlementPicksAPayer() throws Exception {
        // Two payers created through the API; Li, the first, is what the settlement starts with.
        ui.post("user/subscriber", "name", "Li", "idcard_no", "110101199003070011");
        ui.post("user/subscriber", "name", "Chen", "idcard_no", "110101199003070038");
        // goods 8 is bonded: its settlement asks for a payer and starts with the default one
        OrderSettlementActivity order = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "801").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "1")).setup().get();
        settle();
        assertTrue(shows(order, "支付人:Li"));

        order.findViewById(R.id.ll_select_payer).performClick();
        // The settlement starts the payer list with request code 1.
        PayerManageActivity list = forResult(order, PayerManageActivity.class, 1);
        row(list.findViewById(R.id.recyclerview), 1).performClick();
        assertTrue(list.isFinishing());
        // Picking a row finishes the list with result code 100.
        assertEquals(100, shadowOf(list).getResultCode());

        // Delivers the list's result to the settlement by hand, with the list's intent standing
        // for the request.
        shadowOf(order).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
        assertTrue(shows(order, "支付人：Chen"));
    }

    @Test
    public void placedOrderChangesItsPayer() throws Exception {
        ui.post("user/address", "consignee", "Li", "phone", "13800000005", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        ui.post("user/subscriber", "name", "Li", "idcard_no", "110101199003070011");
        ui.post("user/subscriber", "name", "Chen", "idcard_no", "110101199003070038");
        // a bonded order placed with the default payer; the pay page (not paid) leads to its details
        OrderSettlementActivity order = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "801").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "1")).setup().get();
        settle();
        click(order, R.id.tv_submit);
        OrderPayResultActivity pay = started(OrderPayResultActivity.class);
        WebView page = pay.findViewById(R.id.webView);
        // Calls the page's WebViewClient as if the page navigated to a checkorder URL. This is the
        // way from the unpaid pay page to the order's details.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "checkorder://store.example");
        OrderDetailsActivity details = started(OrderDetailsActivity.class);
        assertTrue(shows(details, "支付人：Li"));
        // The payer's customs information is present, so no prompt to complete it shows.
        assertFalse(shows(details, "请完善清关信息"));

        click(details, R.id.ll_select_payer);
        // Order details start the payer list with request code 101.
        PayerManageActivity list = forResult(details, PayerManageActivity.class, 101);
        row(list.findViewById(R.id.recyclerview), 1).performClick();
        shadowOf(details).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
        // Picking a payer for a placed order posts updateordersubscriber before the new name
        // shows.
        assertTrue(ui.requested("POST /updateordersubscriber"));
        assertTrue(shows(details, "支付人：Chen"));
    }
}
