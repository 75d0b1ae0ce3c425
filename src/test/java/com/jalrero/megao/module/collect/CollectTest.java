/*
 * Covers the favourites screens against the shared server. Goods and articles are favourited by
 * direct server calls before their screen opens, while a brand is followed through its own page.
 * Each test then cancels the first row through its button and the confirm dialog, and waits for
 * that item to disappear while the rest stays.
 */
package com.jalrero.megao.module.collect;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.brand.BrandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Favourite goods, articles and brands: a brand is followed on its page, the lists show what the account collected, and cancelling one removes it. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest extends TradeServerTest {

    /**
     * Favourites items on the server before any screen opens. For example, ("goods", "1", "2")
     * sends type "goods", fav_ids ["1","2"] and value "1".
     */
    private void collect(String type, String... ids) {
        call("Favorites.favoritesAddCancel", "{\"data\":{\"type\":\"" + type + "\",\"fav_ids\":[\"" + String.join("\",\"", ids) + "\"],\"value\":\"1\"}}");
    }

    /** Cancels the first row's favourite through its button and the confirm dialog. */
    private static void cancelFirst(RecyclerView list) {
        // The cancel button opens a dialog, and the newest shown dialog is taken as that confirm
        // dialog.
        tap(list, list.getChildAt(0).findViewById(R.id.tv_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm_ok));
    }

    @Test
    public void goodsCollectedAndCancelled() throws Exception {
        collect("goods", "1", "2");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The screen's first page shows favourited goods.
        waitFor(() -> shows(root, "Plain cotton T-shirt") && shows(root, "Striped T-shirt"));

        RecyclerView list = root.findViewById(R.id.rcy);
        // The first row is the Striped T-shirt, so after cancelling only the plain one remains.
        cancelFirst(list);
        waitFor(() -> !shows(root, "Striped T-shirt"));
        assertTrue(shows(root, "Plain cotton T-shirt"));
    }

    @Test
    public void articlesCollectedAndCancelled() throws Exception {
        collect("article", "1", "2");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ViewPager pages = screen.findViewById(R.id.vp_collect);
        // Page 1 holds the favourited articles.
        pages.setCurrentItem(1);
        View root = screen.getWindow().getDecorView();
        waitFor(() -> shows(root, "Layering for spring") && shows(root, "Three ways to wear boots"));

        // The article list is looked up inside the pager's second child view.
        cancelFirst(((ViewGroup) pages.getChildAt(1)).findViewById(R.id.rcy));
        waitFor(() -> !shows(root, "Three ways to wear boots"));
        assertTrue(shows(root, "Layering for spring"));
    }

    @Test
    public void brandFollowedOnItsPageAndCancelled() throws Exception {
        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, new Intent().putExtra("brand_id", "1")).setup().get();
        // Brand 1 starts with no followers; the label includes its own spacing.
        waitFor(() -> shows(brand.getWindow().getDecorView(), "关注    0"));
        click(brand.findViewById(R.id.ll_attention));
        // The follow is confirmed by the state label changing.
        waitFor(() -> "已关注".equals(text(brand.getWindow().getDecorView(), R.id.tv_attention_state)));

        CollectBrandActivity screen = Robolectric.buildActivity(CollectBrandActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        waitFor(() -> shows(list, "Acorn"));
        cancelFirst(list);
        // Cancelling the only followed brand leaves the list's empty-state text.
        waitFor(() -> shows(list, "暂无收藏的品牌"));
    }
}
