/*
 * Robolectric tests drive FiltrateActivity against a ShopServer that CatalogueRun starts once for
 * the class and stops after the last test. Each test builds the activity from an Intent with the
 * cate_id, tag_name and isHeadEnter extras. It then taps the sort buttons, tag rows, the "全部"
 * pop-up or the filter panel. Each check is a lambda handed to CatalogueRun.waitFor, and the
 * goods, prices and names helpers read adapter data afresh each time the lambda runs. Checks
 * therefore compare loaded data in adapter order, not drawn rows, except where getChildCount or
 * onScreen is asked directly.
 */
package com.jalrero.megao.module.filtrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.bean.rx.RxFiltrateCateListBean;
import com.jalrero.megao.bean.rx.RxFiltrateTagBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.module.CatalogueRun;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** A category's goods in the orders its buttons ask for, narrowed by a tag and by the "全部" pop-up's category; then the filter panel's
 * lowest price applied to the list (with no category chosen there: all goods). */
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

    /**
     * Goods names in the goods adapter's data order; the sort checks compare this whole list for
     * exact equality, so both order and count matter.
     */
    private static List<String> goods(FiltrateActivity activity) {
        List<String> names = new ArrayList<>();
        for (RxGoodBean g : ((RvFiltrateGoodsMegaoAdapter) activity.rv_good.getAdapter()).getData()) {
            names.add(g.getGoods_name());
        }
        return names;
    }

    /**
     * Each goods' shop price as a Double, in adapter order, so the price sort and the panel's
     * lowest price can be compared as numbers.
     */
    private static List<Double> prices(FiltrateActivity activity) {
        List<Double> prices = new ArrayList<>();
        for (RxGoodBean g : ((RvFiltrateGoodsMegaoAdapter) activity.rv_good.getAdapter()).getData()) {
            prices.add(Double.valueOf(g.getShop_price()));
        }
        return prices;
    }

    /** The names of a list's rows: tags or categories. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Any row that is not an RxFiltrateTagBean is cast to RxFiltrateCateListBean, so a list
        // holding some third row type would throw ClassCastException here.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(row instanceof RxFiltrateTagBean ? ((RxFiltrateTagBean) row).getName() : ((RxFiltrateCateListBean) row).getName());
        }
        return names;
    }

    /** How many views under root, and shown where root is, carry this text. */
    private static int countShown(View root, String text) {
        // A hidden or gone view hides its whole subtree, so returning 0 here also skips children
        // that are themselves VISIBLE.
        if (root.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // contentEquals compares characters whatever CharSequence getText returns, for example a
        // Spanned, where equals would fail.
        int n = root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? 1 : 0;
        // Recurses depth-first into every child; for a view that is not a ViewGroup the loop
        // condition is false at once and only its own match counts.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += countShown(((ViewGroup) root).getChildAt(i), text);
        }
        return n;
    }

    /** A tap on a list's row. */
    private static void tapRow(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the registered listener directly with a null view, so the row need not be laid out
        // or on screen; only the adapter and position reach the listener.
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    @Test
    public void sortByPriceSalesAndNewnessThenPickATagAndACategory() throws Exception {
        // Category 3 under the tag name "Shoes"; the first wait expects three goods and the tag
        // rows Sneakers and Boots.
        Intent intent = new Intent().putExtra("cate_id", "3").putExtra("tag_name", "Shoes").putExtra("isHeadEnter", "0");
        FiltrateActivity activity = Robolectric.buildActivity(FiltrateActivity.class, intent).setup().get();
        // Waits on both the goods and the tag list, so the later taps act on a fully loaded
        // screen.
        CatalogueRun.waitFor(() -> goods(activity).size() == 3 && names(activity.rv).equals(List.of("Sneakers", "Boots")));

        // price low to high, then high to low; most sold first; newest first
        activity.tvPrice.performClick();
        CatalogueRun.waitFor(() -> prices(activity).equals(List.of(239.0, 329.0, 459.0)));
        // A second click on the same price button reverses the order: 239, 329, 459 becomes 459,
        // 329, 239.
        activity.tvPrice.performClick();
        CatalogueRun.waitFor(() -> prices(activity).equals(List.of(459.0, 329.0, 239.0)));
        activity.tvSales.performClick();
        CatalogueRun.waitFor(() -> goods(activity).equals(List.of("Canvas sneakers", "Running sneakers", "Leather boots")));
        activity.tvNew.performClick();
        CatalogueRun.waitFor(() -> goods(activity).equals(List.of("Leather boots", "Running sneakers", "Canvas sneakers")));

        // a tag lists the goods of its category
        tapRow(activity.rv, 0);
        CatalogueRun.waitFor(() -> goods(activity).equals(List.of("Running sneakers", "Canvas sneakers")));
        assertEquals("Sneakers", activity.tvTitle.getText().toString());

        // the "全部" pop-up offers the categories beside it; one picked lists its goods
        activity.llWhole.performClick();
        // wholePopup is private, so it is read by reflection with setAccessible; renaming that
        // field breaks this test at runtime, not at compile time.
        Field popup = FiltrateActivity.class.getDeclaredField("wholePopup");
        popup.setAccessible(true);
        // The pop-up's list lives in the pop-up's own content view, outside the activity's view
        // tree, so it is looked up there.
        RecyclerView whole = ((PopupWindow) popup.get(activity)).getContentView().findViewById(R.id.rv);
        CatalogueRun.waitFor(() -> names(whole).equals(List.of("Sneakers", "Boots")));
        // Row 1 is Boots: the goods narrow to Leather boots, the activity's tag list shrinks to
        // Boots, and tvWhole shows the picked name.
        tapRow(whole, 1);
        CatalogueRun.waitFor(() -> goods(activity).equals(List.of("Leather boots")) && names(activity.rv).equals(List.of("Boots")));
        assertEquals("Boots", activity.tvWhole.getText().toString());
    }

    @Test
    public void priceFilterNarrowsTheList() throws Exception {
        Intent intent = new Intent().putExtra("cate_id", "1").putExtra("tag_name", "Tops").putExtra("isHeadEnter", "0");
        FiltrateActivity activity = Robolectric.buildActivity(FiltrateActivity.class, intent).setup().get();
        assertEquals("Tops", activity.tvTitle.getText().toString());
        // Requires both three data items and three laid-out children, so that getChildAt(2) below
        // is the third row and not null.
        CatalogueRun.waitFor(() -> goods(activity).size() == 3 && activity.rv_good.getChildCount() == 3);
        // the goods show under the labelled sort buttons
        assertTrue(CatalogueRun.onScreen(activity.rv_good.getChildAt(2)));
        assertEquals("价格", activity.tvPrice.getText().toString());
        assertTrue(CatalogueRun.onScreen(activity.tvPrice));

        // The filter panel is whatever fragment sits in the drawer_content container.
        FiltrateListFragment panel = (FiltrateListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.drawer_content);
        // the panel's buttons are labelled and have a size
        assertEquals("完成", panel.tvComplete.getText().toString());
        assertTrue(panel.tvComplete.getWidth() > 0 && panel.tvComplete.getHeight() > 0);
        // The quick tags and the et_min price field live in the panel list's header view, not in
        // its rows.
        View header = ((RvFiltrateListMegaoAdapter) panel.rv.getAdapter()).getHeaderLayout();
        // the four quick tags are listed once
        assertEquals(1, countShown(header, "热卖"));
        EditText min = header.findViewById(R.id.et_min);
        // A lowest price of 100 with no category chosen in the panel; tapping complete applies it.
        min.setText("100");
        panel.tvComplete.performClick();

        // no category chosen in the panel: all goods, from the lowest price on
        CatalogueRun.waitFor(() -> "全部".equals(activity.tvTitle.getText().toString()) && !prices(activity).isEmpty()
                && prices(activity).stream().allMatch(p -> p >= 100));
        // The wait above requires a non-empty list because allMatch on an empty stream is true, so
        // an empty result would otherwise pass.
        assertTrue(goods(activity).contains("Oxford shirt"));
    }

    @Test
    public void theFilterPanelComesBackWhenTheScreenIsMadeAgain() throws Exception {
        Intent intent = new Intent().putExtra("cate_id", "1").putExtra("tag_name", "Tops").putExtra("isHeadEnter", "0");
        // recreate() destroys and rebuilds the activity after setup; the panel is then looked up
        // in the rebuilt activity's fragment manager, and its label must be set again.
        FiltrateActivity activity = Robolectric.buildActivity(FiltrateActivity.class, intent).setup().recreate().get();
        FiltrateListFragment panel = (FiltrateListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.drawer_content);
        assertEquals("完成", panel.tvComplete.getText().toString());
    }
}
