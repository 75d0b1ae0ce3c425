package com.jalrero.megao.ui.mine.yunwarehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.account.ApiRegisterBean;
import com.jalrero.megao.ui.mine.createwarehouse.ui.CreatehouseConfirmOrderActivity;
import com.jalrero.megao.ui.mine.yunwarehouse.ui.CreateWarehouseRecordActivity;
import com.jalrero.megao.ui.mine.yunwarehouse.ui.MineYunWarehouseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.jalrero.megao.ui.UiTestServer;

import server.ShopServer;

/** The cloud warehouse: its goods open their details, records and the matching of orders; a warehouse order is confirmed, submitted and listed. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000004", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
            @Override
            public void onSuccess(ApiRegisterBean bean) {
                account.set(bean);
            }
        });
        waitFor(() -> account.get() != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView(), new ArrayList<>()).stream().anyMatch(t -> t.contains(text));
    }

    private static Activity next(Class<? extends Activity> type) throws InterruptedException {
        // ARouter runs its interceptors on a pool thread before it starts the screen
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void warehouseGoodsOpenTheirDetailsAndRecords() throws Exception {
        Activity warehouse = Robolectric.buildActivity(MineYunWarehouseActivity.class).setup().get();
        RecyclerView list = warehouse.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.ll_container).performClick();
        Activity detail = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.YunWarehouseDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_residue_number)).getText().length() > 0);
        assertTrue(((TextView) detail.findViewById(R.id.tv_residue_number)).getText().toString(), ((TextView) detail.findViewById(R.id.tv_residue_number)).getText().toString().contains("10"));

        detail.findViewById(R.id.ll_check).performClick();
        Activity records = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.HasMatchedRecordActivity.class);
        RecyclerView logs = records.findViewById(R.id.recyclerview);
        waitFor(() -> logs.getAdapter() != null && logs.getAdapter().getItemCount() > 0);
        assertEquals(1, logs.getAdapter().getItemCount());

        detail.findViewById(R.id.tv_submit).performClick();
        Activity match = next(com.jalrero.megao.ui.mine.yunwarehouse.detail.ui.MatchedOrderActivity.class);
        waitFor(() -> shows(match, "Plain cotton T-shirt"));
        assertTrue(shows(match, "Plain cotton T-shirt"));
    }

    @Test
    public void warehouseOrderIsConfirmedSubmittedAndListed() throws Exception {
        Intent intent = new Intent().putExtra("key_flag_integer_type", 0).putExtra("key_flag_data", "{\"sku_id\":\"300\",\"num\":3}");
        Activity confirm = Robolectric.buildActivity(CreatehouseConfirmOrderActivity.class, intent).setup().get();
        TextView count = confirm.findViewById(R.id.tv_goods_count);
        waitFor(() -> count.getText().length() > 0);
        assertTrue(count.getText().toString(), count.getText().toString().contains("3"));
        confirm.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> server.requests().contains("POST warehouse/order"));

        Activity records = Robolectric.buildActivity(CreateWarehouseRecordActivity.class).setup().get();
        waitFor(() -> shows(records, "W"));
        assertTrue(texts(records.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(records, "W"));
    }
}
