/*
 * Drives the address screens end to end against the server from the base class. Settings opens the
 * list, the list opens the form, and the form opens three region pickers one after another.
 * Robolectric records each started Intent without launching it, so the test builds every next
 * screen by hand from the Intent its caller recorded, and it hands picker results back by hand
 * too. The one RecyclerView taken from the list at the start is read for every later check, and
 * onNewIntent is what brings new rows into that same list.
 */
package com.jalrero.megao.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.setting.SettingActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Addresses, from the settings: an empty list, a new address with province, city and district, set default, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends TradeServerTest {

    /**
     * Runs the activity up to resumed with the given Intent, usually one its caller recorded, so
     * the test can follow a navigation step that Robolectric does not perform itself.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not an EditText;
     * setText replaces whatever the field held.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the first row of a screen's list once it has rows. */
    private static void tapFirst(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rcy);
        // Rows only appear once the list's load has finished; before that getChildAt(0) would be
        // null.
        waitFor(() -> list.getChildCount() > 0);
        tap(list, list.getChildAt(0));
    }

    private static void confirm() {
        // Presses the positive button of the most recently shown dialog, so it must come right
        // after the tap that opens a confirm dialog; the cast fails if that dialog is not an
        // androidx AlertDialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void addSetDefaultEditAndDelete() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_address));
        // getNextStartedActivity removes the recorded Intent, so each started screen can be taken
        // only once.
        AddressActivity list = open(AddressActivity.class, shadowOf(settings).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rcy);
        // On a fresh account the list holds only its empty-state text.
        waitFor(() -> shows(rows, "暂无收货地址"));

        click(list.findViewById(R.id.tv_add));
        EditAddressActivity form = open(EditAddressActivity.class, shadowOf(list).getNextStartedActivity());
        // Validation runs in order: an empty consignee is reported first, then a phone of "123"
        // fails the format check, and the 11-digit number passes.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请填写收货人", toastText());
        type(form, R.id.et_people, "Ann");
        type(form, R.id.et_tel, "123");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("手机号码格式不正确", toastText());
        type(form, R.id.et_tel, "13812345678");

        // province, city and district, each screen handing its choice back to the one before
        click(form.findViewById(R.id.ll_address));
        SelectProvinceActivity province = open(SelectProvinceActivity.class, shadowOf(form).getNextStartedActivity());
        tapFirst(province);
        SelectCityActivity city = open(SelectCityActivity.class, shadowOf(province).getNextStartedActivity());
        tapFirst(city);
        SelectAreaActivity area = open(SelectAreaActivity.class, shadowOf(city).getNextStartedActivity());
        tapFirst(area);
        // Results are passed back from the innermost picker outward: area to city, city to
        // province, province to form. Each screen's result Intent is read only after that screen
        // has received the result of the next one, so this order cannot be changed.
        Intent result = shadowOf(area).getResultIntent();
        shadowOf(city).receiveResult(shadowOf(city).getNextStartedActivityForResult().intent, shadowOf(area).getResultCode(), result);
        shadowOf(province).receiveResult(shadowOf(province).getNextStartedActivityForResult().intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(province).getResultCode(), shadowOf(province).getResultIntent());
        // The three region names end up joined with no separator in the address field.
        assertEquals("LakeshireRiversideDowntown", text(form.getWindow().getDecorView(), R.id.et_address));

        type(form, R.id.et_details, "1 Main Street");
        type(form, R.id.et_id_card, "110101199001011234");
        // One temporary file serves as the photo for both ID card sides.
        File photo = File.createTempFile("idcard", ".png");
        PhotoInfo picked = new PhotoInfo();
        picked.setPhotoPath(photo.getPath());
        // Clicking a side first selects which image the gallery callback fills; the callback is
        // then called directly with request code 0 and a single picked photo.
        for (int side : new int[]{R.id.iv_front, R.id.iv_reverse}) {
            click(form.findViewById(side));   // which side the picked photo is for
            form.galleryCallback.onHanlderSuccess(0, List.of(picked));
        }
        click(form.findViewById(R.id.tv_submit));
        // The form finishes only after a successful save, and the request log shows which call was
        // made.
        waitFor(form::isFinishing);
        assertTrue(server.requests().contains("POST / Delivery.addAddress"));

        // the list (opened again by the form) shows the new address as the default one
        list.onNewIntent(shadowOf(form).getNextStartedActivity());
        waitFor(() -> shows(rows, "1 Main Street"));
        // a second address (added elsewhere) shows after a reload
        call("Delivery.addAddress", "{\"consignee\":\"Bob\",\"mobile\":\"13812345679\",\"address\":\"2 Side Road\"}");
        // An empty Intent is enough to make the list load again.
        list.onNewIntent(new Intent());
        waitFor(() -> shows(rows, "Bob") && rows.getChildCount() == 2);
        // Sets the first row as the default through the confirm dialog; the alterAddress request
        // shows that the confirm was sent.
        tap(rows, rows.getChildAt(0).findViewById(R.id.tv_def));
        confirm();
        waitFor(() -> server.requests().contains("POST / Delivery.alterAddress"));

        tap(rows, rows.getChildAt(0).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The edit Intent carries open_type 1; 0 is the fallback the test reads if the extra is
        // missing.
        assertEquals(1, edit.getIntExtra("open_type", 0));
        EditAddressActivity editing = open(EditAddressActivity.class, edit);
        // The form fills its fields after it loads, so the test waits for the stored consignee
        // before changing it.
        waitFor(() -> "Ann".equals(((EditText) editing.findViewById(R.id.et_people)).getText().toString()));
        assertEquals("LakeshireRiversideDowntown", text(editing.getWindow().getDecorView(), R.id.et_address));
        type(editing, R.id.et_people, "Anna");
        click(editing.findViewById(R.id.tv_submit));
        waitFor(editing::isFinishing);
        // The edit form starts the list again on finishing, and that Intent is passed to the list
        // that is already open.
        list.onNewIntent(shadowOf(editing).getNextStartedActivity());
        waitFor(() -> shows(rows, "Anna"));

        // Deletes the first row twice. left is the number of rows expected after each delete, 1
        // and then 0, and it is copied into remaining because the lambda needs an effectively
        // final value. After the second delete the empty-state text shows again.
        for (int left = 1; left >= 0; left--) {
            int remaining = left;
            tap(rows, rows.getChildAt(0).findViewById(R.id.tv_delete));
            confirm();
            waitFor(() -> remaining == 0 ? shows(rows, "暂无收货地址") : rows.getChildCount() == remaining);
        }
        // The toast from the last delete is still the latest one.
        assertEquals("地址已删除", toastText());
    }
}
