package com.jalrero.megao.module.tipsgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.jalrero.megao.module.CatalogueRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The daily tips goods as swipeable cards; a card opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class TipsGoodActivityTest {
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
        CatalogueRun.waitFor(() -> cards.getData().size() > 1);
        assertEquals(8, cards.getData().size());

        cards.getOnItemClickListener().onItemClick(cards, null, 1);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
