/*
 * Checks the ui half's session handling against a fresh ShopServer for each test. Before each test
 * the server starts, megao.baseUrl points at it and the ApiClient singleton is reset so it uses
 * the new address and starts a new session. One test checks that the first request is preceded by
 * an init call and leaves a token and key stored; the other checks that a not-logged-in answer
 * clears the saved login and the token.
 */
package com.jalrero.megao.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.entity.ApiSplashAdvBean;
import com.jalrero.megao.entity.ApiUserInfoBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The ui half's session: the first request fetches the token and key, and a lost login ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final ShopServer server = new ShopServer();

    @Before
    public void start() throws Exception {
        System.setProperty("megao.baseUrl", server.start());
        // ApiClient is a singleton; without this reset it would keep the previous test's server
        // and session.
        ApiClient.getInstance().reset();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Waits up to about 10 s (1000 rounds of 10 ms), running the main looper each round so
     * callbacks posted there run. On timeout it just returns, and the following get() gives null,
     * so the assertion after it fails.
     */
    static void waitFor(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firstRequestFetchesTheSessionThenAsks() throws Exception {
        AtomicReference<ApiSplashAdvBean> ad = new AtomicReference<>();
        ApiClient.getInstance().getSplashAdv().subscribe(new ApiSubscriber<ApiSplashAdvBean>() {
            @Override
            public void onSuccess(ApiSplashAdvBean bean) {
                ad.set(bean);
            }
        });
        waitFor(ad);

        assertEquals("1", ad.get().getData().getId());
        // requests() lists method and path in arrival order, so /init must be the first request
        // and the real one second.
        assertEquals("GET /init", server.requests().get(0));
        assertEquals("GET /app/starts", server.requests().get(1));
        assertFalse(MegouApplication.getToken().isEmpty());
        assertFalse(MegouApplication.getSecretKey().isEmpty());
    }

    @Test
    public void notLoggedInEndsTheSession() throws Exception {
        // An empty user-info item is enough for isLoggedIn to report true before the request.
        MegouApplication.saveUserInfo(new ApiUserInfoBean.ApiUserInfoItem());
        assertTrue(MegouApplication.isLoggedIn());
        AtomicReference<ApiException> error = new AtomicReference<>();
        ApiClient.getInstance().getUserInfo(1).subscribe(new ApiSubscriber<ApiUserInfoBean>() {
            @Override
            public void handleApiError(ApiException e) {
                // super runs first so the subscriber's default error handling has taken effect
                // before the error is published; waitFor returns as soon as it is set, and the
                // asserts below check that effect.
                super.handleApiError(e);
                error.set(e);
            }

            @Override
            public void onSuccess(ApiUserInfoBean bean) {
            }
        });
        waitFor(error);

        assertEquals(ApiException.ErrorCode.NO_LOGIN, error.get().getError_code());
        assertFalse(MegouApplication.isLoggedIn());
        assertTrue(MegouApplication.getToken().isEmpty());
    }
}
