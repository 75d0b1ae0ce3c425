package com.jalrero.megao.module.collect;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Favourite goods and brands: the lists show what the account collected, and cancelling one removes it. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest extends TradeServerTest {

    private void collect(String type, String... ids) {
        call("Favorites.favoritesAddCancel", "{\"data\":{\"type\":\"" + type + "\",\"fav_ids\":[\"" + String.join("\",\"", ids) + "\"],\"value\":\"1\"}}");
    }

    /** Cancels the first row's favourite through its button and the confirm dialog. */
    private static void cancelFirst(RecyclerView list) {
        tap(list, list.getChildAt(0).findViewById(R.id.tv_cancel));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm_ok));
    }

    @Test
    public void goodsCollectedAndCancelled() throws Exception {
        collect("goods", "1", "2");
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> shows(root, "Plain cotton T-shirt") && shows(root, "Striped T-shirt"));

        RecyclerView list = root.findViewById(R.id.rcy);
        cancelFirst(list);
        waitFor(() -> !shows(root, "Striped T-shirt"));
        assertTrue(shows(root, "Plain cotton T-shirt"));
    }

    @Test
    public void brandsCollectedAndCancelled() throws Exception {
        collect("brand", "1");
        CollectBrandActivity screen = Robolectric.buildActivity(CollectBrandActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        waitFor(() -> shows(list, "Acorn"));
        cancelFirst(list);
        waitFor(() -> shows(list, "暂无收藏的品牌"));
    }
}
