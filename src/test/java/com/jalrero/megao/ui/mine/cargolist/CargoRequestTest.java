package com.jalrero.megao.ui.mine.cargolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.account.ApiRegisterBean;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.CargoWaitPayActivity;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.RequestCargoActivity;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.RequestCargoDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.jalrero.megao.ui.UiTestServer;

import server.ShopServer;

/** Cargo requests: the centre lists them and opens one; a waiting request is paid once an address is given. */
@RunWith(RobolectricTestRunner.class)
public class CargoRequestTest {
    private final UiTestServer ui = new UiTestServer();
    private final ShopServer server = ui.server;

    @Before
    public void start() throws Exception {
        ui.start();
        AtomicReference<ApiRegisterBean> account = new AtomicReference<>();
        ApiClient.getInstance().register("+86", "1", "13800000005", "123456", "secret").subscribe(new ApiSubscriber<ApiRegisterBean>() {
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

    /** From the centre, the details of the seeded request that waits for payment. */
    private Activity openWaitingRequest() throws Exception {
        Activity centre = Robolectric.buildActivity(RequestCargoActivity.class).setup().get();
        waitFor(() -> shows(centre, "Silk scarf") && shows(centre, "Leather tote bag"));
        assertTrue(texts(centre.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(centre, "Silk scarf") && shows(centre, "Leather tote bag"));
        RecyclerView all = centre.findViewById(R.id.recyclerview);
        for (int i = 0; i < all.getChildCount(); i++) {
            if (texts(all.getChildAt(i), new ArrayList<>()).contains("Silk scarf")) all.getChildAt(i).performClick();
        }
        Activity detail = next(RequestCargoDetailActivity.class);
        waitFor(() -> shows(detail, "待付款"));
        return detail;
    }

    @Test
    public void centreListsTheRequestsAndOpensOne() throws Exception {
        Activity detail = openWaitingRequest();
        assertTrue(shows(detail, "待付款"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_pay).getVisibility());
    }

    @Test
    public void waitingRequestIsPaidOnceThereIsAnAddress() throws Exception {
        openWaitingRequest().findViewById(R.id.bt_pay).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CargoWaitPayActivity.class.getName(), payIntent.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(CargoWaitPayActivity.class, payIntent).setup().get();
        waitFor(() -> shows(pay, "Silk scarf"));
        pay.findViewById(R.id.ll_settlement).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /purchase/order"));

        ApiAddressBean address = new ApiAddressBean();
        address.setConsignee("Li Si");
        address.setPhone("13800000005");
        address.setAddress("1 Main Road");
        address.setIs_default(1);
        AtomicBoolean saved = new AtomicBoolean();
        ApiClient.getInstance().saveAddress(address).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                saved.set(true);
            }
        });
        waitFor(saved::get);
        Activity again = Robolectric.buildActivity(CargoWaitPayActivity.class, payIntent).setup().get();
        waitFor(() -> shows(again, "Li Si"));
        again.findViewById(R.id.ll_settlement).performClick();
        waitFor(() -> server.requests().contains("POST /purchase/orderPays"));
        assertTrue(server.requests().toString(), server.requests().contains("POST /purchase/order"));
        assertTrue(server.requests().toString(), server.requests().contains("POST /purchase/orderPays"));
    }
}
