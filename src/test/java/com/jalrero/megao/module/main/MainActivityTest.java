package com.jalrero.megao.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.module.classify.ClassifyFragment;
import com.jalrero.megao.module.fashion.FashionFragment;
import com.jalrero.megao.module.fashion.FashionInfoFragment;
import com.jalrero.megao.module.home.HomeFragment;
import com.jalrero.megao.module.mine.MineFragment;
import com.jalrero.megao.module.shop.ShopCarFragment;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** The module program's main screen: the bottom bar's five tabs, with what the server stand-in returns. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        System.setProperty("megao.baseUrl", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets the stand-in answer and the main looper deliver, until the condition holds or 10 s pass. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(server.requests().toString(), condition.getAsBoolean());
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void eachTabOpensFromTheBottomBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment.class, shown(main).getClass());
        int[] tabs = {R.id.ll_category, R.id.ll_fashion, R.id.ll_shop, R.id.ll_mine, R.id.ll_home};
        Class<?>[] pages = {ClassifyFragment.class, FashionFragment.class, ShopCarFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], shown(main).getClass());
        }
    }

    @Test
    public void fashionTabShowsTheServersArticles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_fashion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (Fragment f : shown(main).getChildFragmentManager().getFragments()) {
            if (f instanceof FashionInfoFragment) page = f.getView();
        }
        RecyclerView list = page.findViewById(R.id.rcy);
        await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_toolbar_title);
        assertTrue(title.getText().length() > 0);
        assertTrue(server.requests().toString().contains("Articles.articlesList"));
    }

    @Test
    public void mineTabOfAGuestShowsTheLoginButtonAndRecommendedGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = shown(main).getView();
        RecyclerView list = page.findViewById(R.id.rcy);
        // User.userList answers "not logged in", so the tab asks for the recommended goods instead:
        // two header rows, then the goods of Goods.newGoodsList.
        await(() -> list.getAdapter().getItemCount() > 2);
        assertTrue(server.requests().contains("GET / Goods.newGoodsList"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_user_info).getVisibility());
        // The guest is not sent to the login screen on its own.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewStartAdIsKeptWhenConfirmedAndNotOfferedAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof StartAdDialog);
        StartAdDialog dialog = (StartAdDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_start_ad_confirm).performClick();
        assertTrue(MyApplication.cache.getString("rxStartAd").contains("\"start_id\":\"1\""));

        long asked = server.requests().stream().filter("GET / StartAdv.startPage"::equals).count();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> server.requests().stream().filter("GET / StartAdv.startPage"::equals).count() > asked);
        for (int i = 0; i < 10; i++) { // the answer reaches the main looper
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Other dialogs (the home tab's popup ad) may open, but no second start-ad dialog.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(!(shown instanceof StartAdDialog) || shown == dialog);
        }
    }
}
