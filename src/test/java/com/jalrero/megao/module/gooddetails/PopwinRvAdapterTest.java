/*
 * Robolectric tests of PopwinRvAdapter on its own. show parses goods JSON with Gson and puts the
 * adapter in a RecyclerView on a blank Activity. It then measures and lays out the list at a fixed
 * 480 by 800, so the chip views exist to be tapped. Every selected or preview callback appends a
 * copy of the reported array to told, so tests index told in callback order. After each tap, the
 * chips' enabled state shows which values still fit one of the goods_attr_s combinations.
 */
package com.jalrero.megao.module.gooddetails;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxGoodDetailsBean;
import com.jalrero.megao.module.gooddetails.adapter.PopwinRvAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The size/colour chips: which values can be chosen given the goods' combinations, choosing and clearing. */
@RunWith(RobolectricTestRunner.class)
public class PopwinRvAdapterTest {

    /**
     * One entry per callback, whether onSpecSelected or onSpecPreview, in the order called; arrays
     * are cloned so that later changes to the passed array leave earlier entries unchanged.
     */
    private final List<String[]> told = new ArrayList<>();

    /**
     * getChildAt counts laid-out children, which matches the attribute row index only while the
     * list is unscrolled and every row fits, as it does at 800 pixels high.
     */
    private static View chip(RecyclerView list, int row, String text) {
        ViewGroup group = list.getChildAt(row).findViewById(R.id.vg_skuItem);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + text);
    }

    /** The attribute rows of goods given as JSON, laid out in a list whose choices are told to {@code told}. */
    private RecyclerView show(String json) {
        RxGoodDetailsBean goods = new Gson().fromJson(json, RxGoodDetailsBean.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // goods_attr supplies the rows and their values; goods_attr_s lists, for each prod_id, the
        // value combination that exists.
        PopwinRvAdapter adapter = new PopwinRvAdapter(R.layout.item_skuattrs, goods.getGoods_attr(), goods.getGoods_attr_s());
        adapter.setSkuListener(new SkuSelectionListener() {
            @Override
            public void onSpecSelected(String[] selections) {
                told.add(selections.clone());
            }

            @Override
            public void onSpecPreview(String[] selections) {
                told.add(selections.clone());
            }
        });
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measured and laid out by hand at fixed sizes, so the rows exist as children before any
        // chip is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void onlyCombinationsThatExistCanBeChosen() {
        RecyclerView list = show("{\"goods_attr\":["
                + "{\"name\":\"Colour\",\"value\":[{\"name\":\"Red\"},{\"name\":\"Blue\"}]},"
                + "{\"name\":\"Size\",\"value\":[{\"name\":\"M\"},{\"name\":\"L\"}]}],"
                + "\"goods_attr_s\":[{\"prod_id\":\"1\",\"value\":[{\"value\":\"Red\"},{\"value\":\"M\"}]},"
                + "{\"prod_id\":\"2\",\"value\":[{\"value\":\"Blue\"},{\"value\":\"L\"}]}]}");
        assertEquals(2, list.getChildCount());
        // Before any choice, L is enabled because prod_id 2 uses it.
        assertTrue(chip(list, 1, "L").isEnabled());

        // Red leaves only the size it comes in.
        chip(list, 0, "Red").performClick();
        // The first tap gives one callback, so told.get(0) is Red's report, with the size row
        // still unchosen.
        assertArrayEquals(new String[] {"Red", ""}, told.get(0));
        assertTrue(chip(list, 1, "M").isEnabled());
        // Only Red with M exists, so L is disabled; Blue in Red's own row stays enabled.
        assertFalse(chip(list, 1, "L").isEnabled());
        assertTrue(chip(list, 0, "Blue").isEnabled());

        // Tapping the chosen chip clears it: every size can be chosen again.
        chip(list, 0, "Red").performClick();
        // The second tap on Red is the second callback, so told.get(1) shows both rows unchosen.
        assertArrayEquals(new String[] {"", ""}, told.get(1));
        assertTrue(chip(list, 1, "L").isEnabled());
    }

    @Test
    public void aValueNamedInTwoRowsIsChosenInEachRow() {
        // Black is a value in both rows; prod_id 1 pairs Black with Black and prod_id 2 pairs
        // White with Brown.
        RecyclerView list = show("{\"goods_attr\":["
                + "{\"name\":\"Colour\",\"value\":[{\"name\":\"Black\"},{\"name\":\"White\"}]},"
                + "{\"name\":\"Strap\",\"value\":[{\"name\":\"Black\"},{\"name\":\"Brown\"}]}],"
                + "\"goods_attr_s\":[{\"prod_id\":\"1\",\"value\":[{\"value\":\"Black\"},{\"value\":\"Black\"}]},"
                + "{\"prod_id\":\"2\",\"value\":[{\"value\":\"White\"},{\"value\":\"Brown\"}]}]}");

        chip(list, 0, "Black").performClick();
        chip(list, 1, "Black").performClick();   // the strap's Black is chosen, the colour stays
        // told.get(1) is the second tap's report: both rows hold Black, so the second tap did not
        // clear the colour row's Black.
        assertArrayEquals(new String[] {"Black", "Black"}, told.get(1));
        chip(list, 1, "Black").performClick();   // clearing it clears the strap only
        // The third tap's report, told.get(2), clears only the strap row.
        assertArrayEquals(new String[] {"Black", ""}, told.get(2));
    }
}
