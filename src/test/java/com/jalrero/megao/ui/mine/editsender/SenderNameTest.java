/*
 * Tests the sender name screens on a local shop server, logged in before each test. `add` fills
 * the add form, confirms it and polls until the screen finishes with RESULT_OK. `openList` builds
 * the list screen and waits until it holds enough rows. The tests check the confirm button follows
 * the input, that each name makes one "POST /agency/sender", that a name is edited from the list
 * through the route the list starts, and that a pull shows a name added after the list was opened.
 */
package com.jalrero.megao.ui.mine.editsender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.editsender.activity.AddOrEditSenderNameActivity;
import com.jalrero.megao.ui.mine.editsender.activity.SenderNameListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sender names: an empty name can't be sent, from a fresh form on; names typed are added on the server, one request each, and the list screen shows them; a name is edited from the list. */
@RunWith(RobolectricTestRunner.class)
public class SenderNameTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    private static void idle() throws InterruptedException {
        // The short sleep lets background threads post their replies before the main looper is
        // drained, so a loop of these waits at least 10 ms a round.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void add(String name) throws Exception {
        Activity add = Robolectric.buildActivity(AddOrEditSenderNameActivity.class,
                new Intent().putExtra("key_flag_integer_type", AddOrEditSenderNameActivity.TYPE_ADD)).setup().get();
        EditText input = add.findViewById(R.id.et_input_name);
        input.setText(name);
        add.findViewById(R.id.bt_confirm).performClick();
        // At most 300 rounds, at least three seconds in all; the result code is checked once the
        // form finishes or the rounds run out.
        for (int i = 0; i < 300 && !add.isFinishing(); i++) idle();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    /** Opens the sender list and waits until it holds the rows. */
    private static RecyclerView openList(int rows) throws InterruptedException {
        RecyclerView names = Robolectric.buildActivity(SenderNameListActivity.class).setup().get().findViewById(R.id.recyclerview);
        // `>=` since the list may hold more than asked, as long as it has at least that many.
        UiTestServer.waitFor(() -> names.getAdapter().getItemCount() >= rows);
        return names;
    }

    @Test
    public void emptyNameCannotBeSentAndNamesAreAdded() throws Exception {
        // Built without the type extra, the form's button is off while the name is empty and comes
        // on once text is typed.
        Activity add = Robolectric.buildActivity(AddOrEditSenderNameActivity.class).setup().get();
        assertFalse(add.findViewById(R.id.bt_confirm).isEnabled());
        ((EditText) add.findViewById(R.id.et_input_name)).setText("王五");
        assertTrue(add.findViewById(R.id.bt_confirm).isEnabled());

        add("王五");
        add("Mall B");
        // Counting whole lines gives one request for each name, so two names make exactly 2.
        assertEquals(2, stand.server.requests().stream().filter(r -> r.equals("POST /agency/sender")).count());

        // The list loads both names from the server.
        assertEquals(2, openList(2).getAdapter().getItemCount());
    }

    @Test
    public void nameIsEditedFromTheList() throws Exception {
        add("王五");
        Activity list = Robolectric.buildActivity(SenderNameListActivity.class).setup().get();
        RecyclerView names = list.findViewById(R.id.recyclerview);
        // Polls until the list has loaded the name, at most 300 rounds.
        for (int i = 0; i < 300 && names.getAdapter().getItemCount() < 1; i++) idle();
        // Measured and laid out, the list makes its view holders so the first row's edit button
        // can be found.
        names.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        names.layout(0, 0, 1080, 2400);
        names.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sender_edit).performClick();
        Intent edit = null;
        // ARouter runs its interceptors on a pool thread, then starts the screen from the main looper.
        for (int i = 0; i < 300 && edit == null; i++) {
            idle();
            edit = shadowOf(list).getNextStartedActivity();
        }
        // The editor is built from the intent the list started, so the name arrives with it.
        Activity editor = Robolectric.buildActivity(AddOrEditSenderNameActivity.class, edit).setup().get();
        assertEquals("王五", ((EditText) editor.findViewById(R.id.et_input_name)).getText().toString());
        assertTrue(editor.findViewById(R.id.bt_confirm).isEnabled());
        ((EditText) editor.findViewById(R.id.et_input_name)).setText("Mall C");
        editor.findViewById(R.id.bt_confirm).performClick();
        for (int i = 0; i < 300 && !editor.isFinishing(); i++) idle();

        // A new list loads from the server, so the renamed first row shows that the edit was saved
        // there.
        RecyclerView renamed = openList(1);
        renamed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        renamed.layout(0, 0, 1080, 2400);
        assertEquals("Mall C", ((TextView) renamed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sender_name)).getText().toString());
    }

    /** A pull on the sender list reloads it and ends, with the senders shown. */
    @Test
    public void pullReloadsTheSendersAndEnds() throws Exception {
        add("王五");
        RecyclerView names = openList(1);
        add("Mall B");
        // The pull layout is the list's direct parent.
        SmartRefreshLayout pull = (SmartRefreshLayout) names.getParent();
        UiTestServer.drag(pull, 600);
        UiTestServer.waitFor(() -> !pull.isRefreshing());
        assertFalse(pull.isRefreshing());
        // The list opened with one name; two after the pull shows it reloaded the name added
        // later.
        assertEquals(2, names.getAdapter().getItemCount());
    }
}
