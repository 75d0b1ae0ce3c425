package com.jalrero.megao.ui.mine.editsender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.account.ApiRegisterBean;
import com.jalrero.megao.ui.mine.editsender.activity.AddOrEditSenderNameActivity;
import com.jalrero.megao.ui.mine.editsender.activity.SenderNameListActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** Sender names: an empty name can't be sent; names typed are added on the server, one request each, and the list screen shows them. */
@RunWith(RobolectricTestRunner.class)
public class SenderNameTest {
    private final ShopServer server = new ShopServer();

    @Before
    public void start() throws Exception {
        System.setProperty("megao.baseUrl", server.start());
        ApiClient.getInstance().reset();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000001", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
            @Override
            public void onSuccess(ApiRegisterBean bean) {
                account.set(bean);
            }
        });
        for (int i = 0; i < 300 && account.get() == null; i++) idle();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void add(String name) throws Exception {
        Activity add = Robolectric.buildActivity(AddOrEditSenderNameActivity.class,
                new Intent().putExtra("key_flag_integer_type", AddOrEditSenderNameActivity.TYPE_ADD)).setup().get();
        EditText input = add.findViewById(R.id.et_input_name);
        input.setText(name);
        add.findViewById(R.id.bt_confirm).performClick();
        for (int i = 0; i < 300 && !add.isFinishing(); i++) idle();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void emptyNameCannotBeSentAndNamesAreAdded() throws Exception {
        Activity add = Robolectric.buildActivity(AddOrEditSenderNameActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_input_name)).setText("");
        assertFalse(add.findViewById(R.id.bt_confirm).isEnabled());
        ((EditText) add.findViewById(R.id.et_input_name)).setText("王五");
        assertTrue(add.findViewById(R.id.bt_confirm).isEnabled());

        add("王五");
        add("Mall B");
        assertEquals(2, server.requests().stream().filter(r -> r.equals("POST /agency/sender")).count());

        Activity list = Robolectric.buildActivity(SenderNameListActivity.class).setup().get();
        RecyclerView names = list.findViewById(R.id.recyclerview);
        for (int i = 0; i < 300 && names.getAdapter().getItemCount() < 2; i++) idle();
        assertEquals(2, names.getAdapter().getItemCount());
    }
}
