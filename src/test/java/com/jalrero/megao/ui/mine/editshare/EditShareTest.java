/*
 * Drives the share editor against a local test server, with the Robolectric looper in paused mode,
 * from a logged-in goods details screen through the editor to the watermark screen. The server is
 * started before each test and stopped after it, so no test sees another's state. The flow checks
 * the prefilled share text and picture count, then a refused empty watermark, then an accepted
 * one. That result is passed back to the editor by hand through its shadow, because the two
 * screens are built separately.
 */
package com.jalrero.megao.ui.mine.editshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.ui.mine.editshare.activity.EditShareActivity;
import com.jalrero.megao.ui.mine.editshare.activity.WaterMarkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** A goods' share editor, opened from its details: its share text and pictures, and setting the default watermark. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditShareTest {
    /**
     * Each test instance gets one server, and JUnit makes a new instance for every test.
     */
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    @Test
    public void editsTheShareOfAGoodsAndSetsItsWatermark() throws Exception {
        stand.logIn();
        // Goods id "3" goes in under the extra key the details screen reads; the later checks
        // depend on the server's data for that id.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("key_flag_id", "3")).setup().get();
        // In paused mode, queued work runs only when the test lets the looper go, so this fills
        // the details screen before its button is clicked.
        UiTestServer.settle();
        UiTestServer.click(details, R.id.tv_edit_share);
        EditShareActivity editor = UiTestServer.started(EditShareActivity.class);
        // The share text must start with the goods name, so the editor got the details' goods.
        assertTrue(((EditText) editor.findViewById(R.id.et_share_text)).getText().toString().startsWith("Oxford shirt"));
        // its own picture and one for each of its three sizes
        assertEquals(4, ((ViewGroup) editor.findViewById(R.id.ll_images)).getChildCount());

        UiTestServer.click(editor, R.id.tv_set_mark);
        WaterMarkActivity mark = UiTestServer.started(WaterMarkActivity.class);
        // an empty watermark is refused and the screen stays
        UiTestServer.click(mark, R.id.bt_confirm);
        assertEquals("watermark text missing", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the screen open for another try.
        assertFalse(mark.isFinishing());

        ((EditText) mark.findViewById(R.id.et_water_mark)).setText("Megao shop");
        UiTestServer.click(mark, R.id.bt_confirm);
        assertTrue(mark.isFinishing());
        // The watermark screen's own intent and result code go to the editor's result handler with
        // a null data intent, so the text the editor shows after this does not come from the
        // result's extras.
        shadowOf(editor).receiveResult(mark.getIntent(), shadowOf(mark).getResultCode(), null);
        UiTestServer.settle();
        // Confirm set this result code before finishing; it is checked only after the editor has
        // handled it.
        assertEquals(Activity.RESULT_OK, shadowOf(mark).getResultCode());
        assertEquals("Megao shop", ((TextView) editor.findViewById(R.id.tv_water_mark)).getText().toString());
    }
}
