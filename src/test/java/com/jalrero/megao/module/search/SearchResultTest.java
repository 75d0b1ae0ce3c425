/*
 * Robolectric test of the search results screen against a catalogue server that CatalogueRun
 * starts once for the class. It opens the screen with a hot word, takes each tab's fragment from
 * the pager adapter and waits for the loaded goods names. It then enters a blank word, a matching
 * word and an unmatched word through the editor's search action. It checks the request count, the
 * first tab's rows and its empty view.
 */
package com.jalrero.megao.module.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.jalrero.megao.base.BaseFragmentPagerAdapter;
import com.jalrero.megao.bean.rx.RxSearchResultDataBean;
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

/** Search results for a hot word in four tabs, 热销 by sales; a typed word searches again, a blank one is ignored. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {
    /**
     * Shared by every test in the class; its request log is how the blank search is shown to send
     * nothing.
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

    /**
     * Goods names in the adapter's data order, which is the order the rows show in.
     */
    private static List<String> names(SearchResultFragment tab) {
        List<String> names = new ArrayList<>();
        for (RxSearchResultDataBean g : tab.adapter.getData()) {
            names.add(g.getGoods_name());
        }
        return names;
    }

    @Test
    public void hotWordResultsThenATypedWordAndABlankOne() throws Exception {
        SearchResultActivitiy activity = Robolectric.buildActivity(SearchResultActivitiy.class,
                new Intent().putExtra("hotword", "shirt")).setup().get();
        assertEquals(4, activity.tab.getTabCount());
        SearchResultFragment first = (SearchResultFragment) ((BaseFragmentPagerAdapter) activity.vp.getAdapter()).getItem(0);
        // The search request runs asynchronously, so the test waits for the fragment's adapter
        // data before asserting anything.
        CatalogueRun.waitFor(() -> first.adapter.getData().size() > 0);
        assertEquals(List.of("Plain cotton T-shirt", "Striped T-shirt", "Oxford shirt"), names(first));
        // 热销: the most sold first (120, 80, 45)
        activity.vp.setCurrentItem(2);
        SearchResultFragment hot = (SearchResultFragment) ((BaseFragmentPagerAdapter) activity.vp.getAdapter()).getItem(2);
        CatalogueRun.waitFor(() -> names(hot).equals(List.of("Plain cotton T-shirt", "Oxford shirt", "Striped T-shirt")));

        activity.et.requestFocus();
        // Robolectric does not move focus on its own, so the shadow is told that the field has
        // focus for any code that reads the activity's current focus.
        shadowOf(activity).setCurrentFocus(activity.et);
        int asked = server.requests().size();
        activity.et.setText("   ");
        activity.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs any posted work before the count is compared, so a request
        // sent for the blank word would already be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, server.requests().size());

        activity.et.setText("jeans");
        activity.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The new word reloads the first tab that was already shown, so its rows change in place.
        CatalogueRun.waitFor(() -> names(first).equals(List.of("Slim jeans")));

        // a word nothing matches: no rows, the empty view instead
        activity.et.setText("umbrella");
        activity.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CatalogueRun.waitFor(() -> first.adapter.getData().isEmpty() && first.adapter.getEmptyViewCount() == 1);
    }
}
