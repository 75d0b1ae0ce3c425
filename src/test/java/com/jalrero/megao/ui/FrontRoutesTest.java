/*
 * Walks a table of ARouter paths, navigating to each with a key_flag_id extra. It checks that the
 * started intent matches the expected activity class, then builds that activity from the intent. A
 * fresh UiTestServer starts before each test and stops after, and the user is logged in first so
 * interceptors let every route through. The looper is paused, so UiTestServer.settle is needed
 * after each navigation and each screen start for queued work to run.
 */
package com.jalrero.megao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.ui.account.AddMemberActivity;
import com.jalrero.megao.ui.account.LoginActivity;
import com.jalrero.megao.ui.account.RegisterActivity;
import com.jalrero.megao.ui.cart.ShopCartActivity;
import com.jalrero.megao.ui.category.FullReductionActivity;
import com.jalrero.megao.ui.category.SecondIndexActivity;
import com.jalrero.megao.ui.home.message.ShopMessageActivity;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.ui.home.shop.GoodsFilterActivity;
import com.jalrero.megao.ui.home.shop.GoodsSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** For a logged-in user, each @Route path of the ui half's account, goods, cart and shop screens reaches its screen through ARouter, and the screen starts against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FrontRoutesTest {
    /**
     * A new server per test instance, since JUnit creates the class once per test.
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
    public void eachRouteOpensItsScreen() throws Exception {
        // Each row pairs a route path with the activity class it should start.
        Object[][] routes = {
                {"/account/login", LoginActivity.class},
                {"/account/register", RegisterActivity.class},
                {"/account/addmember", AddMemberActivity.class},
                {"/shop/goods/search", GoodsSearchActivity.class},
                {"/shop/goods/filter", GoodsFilterActivity.class},
                {"/shop/goods/detailss", GoodsDetailsActivity.class},
                {"/shop/message/message", ShopMessageActivity.class},
                {"/shop/main/index", SecondIndexActivity.class},
                {"/full/reduction", FullReductionActivity.class},
                {"/shop/shopcart/shopcart", ShopCartActivity.class},
        };
        // The shop's message screen is behind the login interceptor.
        stand.logIn();
        // Drains any activities already recorded as started, such as by logging in, so the first
        // route's check reads its own intent.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        for (Object[] route : routes) {
            ARouter.getInstance().build((String) route[0]).withString("key_flag_id", "1").navigation();
            UiTestServer.settle(); // ARouter runs its interceptors off the main thread, then starts the screen on it
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The route path is the assertion message, so a failure names the route that broke.
            assertNotNull((String) route[0], next);
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) route[1], next).setup().get();
            // Lets the new screen's startup work and server answers finish before the next route.
            UiTestServer.settle();
            assertNotNull(screen.getWindow().getDecorView());
        }
    }
}
