/*
 * Tests address management through the screens themselves, with a logged-in user against the
 * UiTestServer's shop server. The helpers find a shown TextView by its text, gather the WheelViews
 * in a dialog, and lay out a RecyclerView so a row can be reached. add() walks the edit screen
 * through picking a region and saving. The main test chains its steps on one list, so each step
 * depends on the rows the earlier steps left. The settlement test seeds two addresses through
 * ui.post and hands the picker's result back by hand. The last test drives CascadePickerPopup
 * directly with an inline area tree.
 */
package com.jalrero.megao.ui.mine.address;

import static com.jalrero.megao.ui.UiTestServer.click;
import static com.jalrero.megao.ui.UiTestServer.settle;
import static com.jalrero.megao.ui.UiTestServer.shows;
import static com.jalrero.megao.ui.UiTestServer.started;
import static com.jalrero.megao.ui.UiTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.category.ApiCategoryBean;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.ui.mine.address.adapter.AddressAdapter;
import com.jalrero.megao.ui.mine.address.activity.AddressEditActivity;
import com.jalrero.megao.ui.mine.address.activity.AddressListActivity;
import com.jalrero.megao.ui.mine.order.OrderSettlementActivity;
import com.jalrero.megao.ui.mine.store.picker.CascadePickerPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/** Addresses: the list opens from the mine tab, addresses are added (an empty name refused), made default, deleted and edited; an order picks one. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * A new server per test instance, started and logged in before each test and stopped after it.
     */
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        // start returns the UiTestServer, so logIn chains on it, and each test here runs as a
        // logged-in user.
        ui.start().logIn();
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    /**
     * Searches depth-first and returns the first shown TextView whose text equals the string
     * exactly, or null. Views that are not shown are skipped, so a hidden copy of the same text is
     * never returned.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Collects every WheelView under v into out in depth-first order. The cascade test relies on
     * that order being province, city, district.
     */
    private static List<WheelView> wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Measures the list 1080 wide and at most 2400 tall, then lays it out so view holders exist. A
     * position left unbound after layout makes the lookup return null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Adds one address through the edit screen. It returns only after the screen has finished and
     * the list has settled.
     */
    private void add(AddressListActivity list, String name, boolean asDefault) throws Exception {
        click(list, R.id.tv_add_address);
        AddressEditActivity edit = started(AddressEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_consignee)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.et_address)).setText("9 Hill Road");
        ((CheckBox) edit.findViewById(R.id.cb_default)).setChecked(asDefault);
        click(edit, R.id.tv_region);
        // Clicking "确定" in the latest dialog accepts the wheels as they first open. That choice
        // must give the three names joined by spaces, as checked below.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("Lakeshire Riverside Downtown", ((TextView) edit.findViewById(R.id.tv_region)).getText().toString());
        click(edit, R.id.btn_save);
        // A save counts as done only when the edit screen finishes; waitFor gives the request
        // time, and the assert fails if it never does.
        waitFor(edit::isFinishing);
        assertTrue(edit.isFinishing());
        settle();
    }

    @Test
    public void addressesAreAddedMadeDefaultDeletedAndEdited() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        settle();
        RecyclerView grid = mine.getView().findViewById(R.id.rcy_mine_power);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 2400);
        // The grid is laid out first so its tools exist as views. The "收货地址" label is then found,
        // and the loop climbs to the grid's direct child, which is the item that gets clicked.
        View tool = find(grid, "收货地址");
        while (tool.getParent() != grid) tool = (View) tool.getParent();
        tool.performClick();
        AddressListActivity list = started(AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The list starts empty for this user, so the positions below count only the addresses
        // added here.
        assertEquals(0, rows.getAdapter().getItemCount());

        // An empty name is refused before anything is sent.
        click(list, R.id.tv_add_address);
        AddressEditActivity edit = started(AddressEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800000001");
        // Only the phone number is filled. The save must show the name toast, keep the screen
        // open, and send no POST /user/address.
        click(edit, R.id.btn_save);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertFalse(ui.requested("POST /user/address"));

        // Wang is added as the default and Zhao is not, and row 0 is expected to carry the default
        // mark.
        add(list, "Wang", true);
        add(list, "Zhao", false);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(row(rows, 0).findViewById(R.id.iv_default).isSelected());

        // Pressing tv_default on the second row moves the mark, so afterwards only row 1 is
        // selected.
        row(rows, 1).findViewById(R.id.tv_default).performClick();
        settle();
        assertTrue(row(rows, 1).findViewById(R.id.iv_default).isSelected());
        assertFalse(row(rows, 0).findViewById(R.id.iv_default).isSelected());

        // Deleting needs the "删除" button in the confirm dialog. Afterwards only Zhao's row
        // remains, now at position 0.
        row(rows, 0).findViewById(R.id.tv_delect).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(shows(list, "Zhao"));
        assertFalse(shows(list, "Wang"));

        // The form opens filled with the row's consignee. For a row with id 7, the save must be
        // PUT /user/address/7, and the list then shows the new name.
        row(rows, 0).findViewById(R.id.tv_edit).performClick();
        AddressEditActivity change = started(AddressEditActivity.class);
        assertEquals("Zhao", ((EditText) change.findViewById(R.id.et_consignee)).getText().toString());
        ((EditText) change.findViewById(R.id.et_consignee)).setText("Zhou");
        click(change, R.id.btn_save);
        waitFor(change::isFinishing);
        settle();
        assertTrue(ui.requested("PUT /user/address/" + ((AddressAdapter) rows.getAdapter()).getData().get(0).getId()));
        assertTrue(shows(list, "Zhou"));
    }

    @Test
    public void settlementPicksAnAddress() throws Exception {
        // Two addresses are seeded on the server, Li as the default and Chen not, so the
        // settlement screen first shows Li.
        ui.post("user/address", "consignee", "Li", "phone", "13800000005", "province", "P", "city", "C", "district", "D", "address", "Road 1", "is_default", "1");
        ui.post("user/address", "consignee", "Chen", "phone", "13800000006", "province", "P", "city", "C", "district", "D", "address", "Road 2", "is_default", "0");
        OrderSettlementActivity order = Robolectric.buildActivity(OrderSettlementActivity.class, new Intent()
                .putExtra("key_flag_id", "301").putExtra("key_flag_integer_type", 1).putExtra("key_flag_second_id", "1")).setup().get();
        settle();
        assertTrue(shows(order, "Li"));

        order.findViewById(R.id.ll_selecte_address_container).performClick();
        ShadowActivity shadow = shadowOf(order);
        // Tapping the address container starts the list for a result. The test waits for that
        // intent and checks that it carries key_flag_boolean as true.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra("key_flag_boolean", false));
        // The list is built from the very intent settlement sent, so it runs with the same extras.
        // Clicking row 1 must finish it with RESULT_OK.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        settle();
        row(list.findViewById(R.id.recyclerview), 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // Robolectric does not pass results between activities by itself, so the list's code and
        // intent are delivered to settlement here. After that it must show Chen.
        shadow.receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle();
        assertTrue(shows(order, "Chen"));
    }

    /** A province whose city has no district list: turning to it empties the district wheel. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCityWithoutDistrictsIsPicked() throws Exception {
        // Lakeshire has a city with one district. Hillcrest's only city, Stonebridge, has no
        // children list at all.
        List<ApiCategoryBean.CategoryItem> areas = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"Lakeshire\",\"children\":[{\"id\":\"2\",\"name\":\"Riverside\","
                + "\"children\":[{\"id\":\"3\",\"name\":\"Downtown\"}]}]},{\"id\":\"4\",\"name\":\"Hillcrest\",\"children\":[{\"id\":\"5\",\"name\":\"Stonebridge\"}]}]",
                new TypeToken<List<ApiCategoryBean.CategoryItem>>() {}.getType());
        // The popup is shown over a bare activity, so no server data is involved.
        new CascadePickerPopup(Robolectric.buildActivity(Activity.class).setup().get(), areas).show();
        settle();
        List<WheelView> wheels = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // one item up: a wheel shows five (its items are measured from the font)
        wheels.get(0).measure(0, 0);
        // If the wheel measures 250 pixels, the drag is -50, one row upward, which turns the first
        // wheel from Lakeshire to Hillcrest.
        UiTestServer.drag(wheels.get(0), -wheels.get(0).getMeasuredHeight() / 5f);
        assertEquals("Stonebridge", wheels.get(1).getSelectedItem());
        // Once the chosen city has no districts, the district wheel reports null rather than
        // keeping Downtown.
        assertNull(wheels.get(2).getSelectedItem());
    }
}
