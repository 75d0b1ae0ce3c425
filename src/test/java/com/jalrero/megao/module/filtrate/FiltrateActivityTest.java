package com.jalrero.megao.module.filtrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxGoodBean;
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

/** A category's goods, then the filter panel's lowest price applied to the list (with no category chosen there: all goods). */
@RunWith(RobolectricTestRunner.class)
public class FiltrateActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = CatalogueRun.startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static List<String> goods(FiltrateActivity activity) {
        List<String> names = new ArrayList<>();
        for (RxGoodBean g : ((RvFiltrateGoodsMegaoAdapter) activity.rv_good.getAdapter()).getData()) {
            names.add(g.getGoods_name());
        }
        return names;
    }

    private static List<Double> prices(FiltrateActivity activity) {
        List<Double> prices = new ArrayList<>();
        for (RxGoodBean g : ((RvFiltrateGoodsMegaoAdapter) activity.rv_good.getAdapter()).getData()) {
            prices.add(Double.valueOf(g.getShop_price()));
        }
        return prices;
    }

    @Test
    public void priceFilterNarrowsTheList() throws Exception {
        Intent intent = new Intent().putExtra("cate_id", "1").putExtra("tag_name", "Tops").putExtra("isHeadEnter", "0");
        FiltrateActivity activity = Robolectric.buildActivity(FiltrateActivity.class, intent).setup().get();
        assertEquals("Tops", activity.tvTitle.getText().toString());
        CatalogueRun.waitFor(() -> goods(activity).size() == 3 && activity.rv_good.getChildCount() == 3);
        // the goods show under the labelled sort buttons
        assertTrue(CatalogueRun.onScreen(activity.rv_good.getChildAt(2)));
        assertEquals("价格", activity.tvPrice.getText().toString());
        assertTrue(CatalogueRun.onScreen(activity.tvPrice));

        FiltrateListFragment panel = (FiltrateListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.drawer_content);
        // the panel's buttons are labelled and have a size
        assertEquals("完成", panel.tvComplete.getText().toString());
        assertTrue(panel.tvComplete.getWidth() > 0 && panel.tvComplete.getHeight() > 0);
        EditText min = ((RvFiltrateListMegaoAdapter) panel.rv.getAdapter()).getHeaderLayout().findViewById(R.id.et_min);
        min.setText("100");
        panel.tvComplete.performClick();

        // no category chosen in the panel: all goods, from the lowest price on
        CatalogueRun.waitFor(() -> "全部".equals(activity.tvTitle.getText().toString()) && !prices(activity).isEmpty()
                && prices(activity).stream().allMatch(p -> p >= 100));
        assertTrue(goods(activity).contains("Oxford shirt"));
    }
}
