/*
 * Attaches the mine tab to a plain activity so the user's info is fetched. It then opens goods 3's
 * details, taps customer service, and checks that the contact screen requested the customer
 * service endpoint and shows the user's name. The mine tab step comes first because the final
 * check reads the user info through MegouApplication.getUserInfo().
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Contacting customer service from a goods' details: the contact screen shows the service's code for the user. */
@RunWith(RobolectricTestRunner.class)
public class ContactCustomerTest {
    /**
     * One UiTestServer per test instance; stop() shuts down its server field.
     */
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
    public void contactOpensFromGoodsDetails() throws Exception {
        // the program keeps the user's info once the main screen's mine tab has fetched it
        androidx.appcompat.app.AppCompatActivity main = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views and start-up work exist
        // before settle() runs.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.jalrero.megao.ui.mine.MineFragment()).commitNow();
        UiTestServer.settle();
        // key_flag_id carries the goods id as a string.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("key_flag_id", "3")).setup().get();
        UiTestServer.click(details, R.id.ll_customer_service_container);
        ContactCustomerActivity contact = UiTestServer.started(ContactCustomerActivity.class);
        assertTrue(stand.requested("GET /user/customerservice"));
        // The expected name is read back from the application at assertion time, not hard-coded,
        // so it follows whatever account logIn() used.
        assertEquals(MegouApplication.getUserInfo().getUsername(), ((TextView) contact.findViewById(R.id.tv_name)).getText().toString());
    }
}
