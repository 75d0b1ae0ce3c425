/*
 * Starts a catalogue server once for the class, then opens the daily-goods screen and checks its
 * title, the order of its cards, and that a card click starts another screen.
 */
package com.jalrero.megao.module.tipsgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.jalrero.megao.bean.rx.RxPerfectGoodsBean;
import com.jalrero.megao.module.CatalogueRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The daily best goods as swipeable cards (the best sellers in stock); a card opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class TipsGoodActivityTest {
    /**
     * Shared by every test in the class; started before all of them and stopped after.
     */
    private static ShopServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = CatalogueRun.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void cardsShowAndOneOpensItsGoods() throws Exception {
        TipsGoodActivity activity = Robolectric.buildActivity(TipsGoodActivity.class).setup().get();
        assertEquals("每日好货", activity.tvTitle.getText().toString());
        CardAdapter cards = (CardAdapter) activity.rv.getAdapter();
        // Cards arrive from the server asynchronously, so the names are read only after more than
        // one card has loaded.
        CatalogueRun.waitFor(() -> cards.getData().size() > 1);
        // the goods in stock that sell, the most sold first
        List<String> names = new ArrayList<>();
        for (RxPerfectGoodsBean card : cards.getData()) names.add(card.getText_1());
        assertEquals(List.of("Slim jeans", "Canvas sneakers", "Plain cotton T-shirt", "Oxford shirt", "Striped T-shirt", "Pleated skirt", "Leather boots"), names);

        // Calls the adapter's click listener directly for the second card, with no view, instead
        // of tapping it on screen.
        cards.getOnItemClickListener().onItemClick(cards, null, 1);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
