/*
 * Runs the module's request wrapper against its own server to check how NetworkSubscriber handles
 * a not-logged-in answer. With a saved but unknown token, the session is cleared and the login
 * screen starts. With jumping turned off, nothing is started. The base URL system property points
 * at this server for the class and is restored afterwards, so tests that share it are not
 * redirected.
 */
package com.jalrero.megao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalrero.megao.MyApplication;
import com.jalrero.megao.bean.rx.RxMineDataBean;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.account.AccountUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** How the module's requests treat the server's "not logged in" answer. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSubscriberTest {

    private static ShopServer server;
    private static String otherBaseUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        // The previous value is kept so stopServer can restore it, or clear the property if none
        // was set.
        otherBaseUrl = System.getProperty("megao.baseUrl");
        System.setProperty("megao.baseUrl", server.start());
    }

    /** Stops this class's server and gives the setting back to the server other tests may share. */
    @AfterClass
    public static void stopServer() {
        server.stop();
        if (otherBaseUrl == null) {
            System.clearProperty("megao.baseUrl");
        } else {
            System.setProperty("megao.baseUrl", otherBaseUrl);
        }
    }

    /**
     * Subscribes to the mine-data request and records the failure before passing it to
     * super.onFail, whose handling is what the tests check. It polls up to 200 times at 50 ms,
     * about 10 s, idling the main looper so the answer is delivered, and returns null if no
     * failure came.
     */
    private static ApiException requestMineData(Activity screen, boolean jumpToLogin) throws InterruptedException {
        AtomicReference<ApiException> failure = new AtomicReference<>();
        ApiWrapper.getInstance().getMineData("User.userList").subscribe(new NetworkSubscriber<RxMineDataBean>(screen, true, jumpToLogin) {
            @Override
            public void onSuccess(RxMineDataBean data) {
            }

            @Override
            public void onFail(ApiException e) {
                failure.set(e);
                super.onFail(e);
            }
        });
        for (int i = 0; i < 200 && failure.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return failure.get();
    }

    @Test
    public void anExpiredLoginIsForgottenAndTheLoginScreenOpens() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The saved token is one the server does not know, so the request is answered as not
        // logged in.
        AccountUtils.saveUserInfo(screen, new RxUserBean(7, "ann", "", "Ann", "13800000000", "no-longer-valid"));
        assertTrue(MyApplication.isLoggedIn());

        ApiException e = requestMineData(screen, true);

        assertEquals(ApiException.NO_LOGIN, e.getCode());
        // The failure handling clears the stored token.
        assertEquals("", MyApplication.getToken());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void aScreenThatHandlesTheLoginItselfOpensNothing() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // With jumpToLogin false, the same failure code comes back but no screen is started.
        ApiException e = requestMineData(screen, false);

        assertEquals(ApiException.NO_LOGIN, e.getCode());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
