/*
 * Tests the request-cargo form as a logged-in user. openForm builds the request centre, opens the
 * form from it and fills every text field. pick() puts one picture into the form's grid by
 * answering the picture selector's intent with a small file from the cache directory. The centre
 * is kept in a field so a test can read its list after the form submits. The tests cover a
 * two-picture submit and its listing, paging after an added request, and the refusals for a
 * cleared name, a cleared price and a missing picture.
 */
package com.jalrero.megao.ui.mine.cargolist;

import static com.jalrero.megao.ui.UiTestServer.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.add.activity.AddCargoExplainActivity;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.add.activity.AddRequestCargoActivity;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.RequestCargoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Request cargo: the form opened from the request centre, two pictures picked, submitted and listed; no picture is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddCargoRequestTest {
    private final UiTestServer ui = new UiTestServer();

    @Before
    public void start() throws Exception {
        // start returns the server helper, so logIn chains on it, and every test here runs as a
        // logged-in user.
        ui.start().logIn();
    }

    @After
    public void stop() {
        ui.server.stop();
    }

    /**
     * Set by openForm; read after a submit, when the new request must show in this centre's list.
     */
    private Activity centre;

    private Activity openForm() throws Exception {
        centre = Robolectric.buildActivity(RequestCargoActivity.class).setup().get();
        UiTestServer.click(centre, R.id.tv_add_cargo);
        // Every text field is filled valid here, so each test's form lacks only pictures until it
        // changes a field itself.
        Activity form = next(AddRequestCargoActivity.class);
        ((EditText) form.findViewById(R.id.et_goods_name)).setText("Wool coat");
        ((EditText) form.findViewById(R.id.et_brand)).setText("Brand C");
        ((EditText) form.findViewById(R.id.et_goods_sepcification)).setText("grey, M");
        ((EditText) form.findViewById(R.id.et_goods_number)).setText("3");
        ((EditText) form.findViewById(R.id.et_price)).setText("88.5");
        return form;
    }

    /** The add tile opens the picker; the picker's answer puts the picture in the grid. */
    private void pick(Activity form, String name) throws Exception {
        RecyclerView grid = form.findViewById(R.id.recyclerview);
        // The grid's last child is the add tile, which must start PictureSelectorActivity for a
        // result.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Three bytes give a file that exists; its path is set as both the path and the real path
        // of the LocalMedia.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The result is built from a one-item list and returned with RESULT_OK; settle then lets
        // the grid add the picture.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(media))));
        UiTestServer.settle();
    }

    @Test
    public void requestWithTwoPicturesIsSubmittedAndListed() throws Exception {
        // The permissions are granted before the add tile is used; the no-picture test never taps
        // the tile and grants nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = openForm();
        // Opening the explanation screen in between must leave the filled form usable.
        UiTestServer.click(form, R.id.tv_explain);
        next(AddCargoExplainActivity.class);
        pick(form, "a.png");
        pick(form, "b.png");
        // The counter reads "2/4张" after two of four pictures.
        assertEquals("2/4张", ((TextView) form.findViewById(R.id.tv_iamage_num)).getText().toString());

        UiTestServer.click(form, R.id.tv_confirm);
        assertEquals("寻货商品信息已提交，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Each picture is uploaded on its own, so two pictures give exactly two upload requests.
        assertEquals(2, ui.server.requests().stream().filter("POST /upload/common/file"::equals).count());

        // the centre the form was opened from shows it on top
        UiTestServer.settle();
        RecyclerView list = centre.findViewById(R.id.recyclerview);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Wool coat", first.getText().toString());
        // The 88.5 typed in openForm is shown with two decimals as ¥88.50.
        assertEquals("¥88.50", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    /** With one full page listed, a request added by the form leaves the next page reachable at the list's end. */
    @Test
    public void addedRequestLeavesTheNextPageReachable() throws Exception {
        // One upload id is read from the reply's data.upload_id and reused for all 18 seeded
        // requests.
        String upload = JsonParser.parseString(ui.post("upload/common/file")).getAsJsonObject().getAsJsonObject("data").get("upload_id").getAsString();
        for (int i = 0; i < 18; i++) ui.post("pushase/goods/apply", "name", "Cap " + i, "brand", "Brand D", "property", "blue", "num", "1", "price", "10", "pushase_goods_apply_img[]", upload);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = openForm();
        pick(form, "a.png");
        UiTestServer.click(form, R.id.tv_confirm);
        UiTestServer.settle();
        RecyclerView list = centre.findViewById(R.id.recyclerview);
        // After the form's request the list holds 20 rows, taken as one full page.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        UiTestServer.settle();
        // With the last row in view, dragging the SmartRefreshLayout up by 600 pixels asks for
        // more, and a 21st row must arrive.
        UiTestServer.drag((SmartRefreshLayout) list.getParent(), -600);
        UiTestServer.waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(21, list.getAdapter().getItemCount());
    }

    /** A price cleared after a refused try is refused in its turn, not sent at the price typed before. */
    @Test
    public void clearedPriceIsRefusedNotSentAtTheEarlierOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = openForm();
        pick(form, "a.png");
        pick(form, "b.png");
        ((EditText) form.findViewById(R.id.et_goods_name)).setText("");
        UiTestServer.click(form, R.id.tv_confirm);
        assertEquals("请填写商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_goods_name)).setText("Wool coat");
        ((EditText) form.findViewById(R.id.et_price)).setText("");
        UiTestServer.click(form, R.id.tv_confirm);
        assertEquals("请填写商品报价", ShadowToast.getTextOfLatestToast());
        // Neither refused try reaches the server.
        assertFalse(ui.requested("POST /pushase/goods/apply"));
    }

    @Test
    public void requestWithoutPictureIsRefused() throws Exception {
        Activity form = openForm();
        // Without pick() the grid holds no picture, so confirm shows the picture message and the
        // form stays open.
        UiTestServer.click(form, R.id.tv_confirm);
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertFalse(ui.requested("POST /pushase/goods/apply"));
    }
}
