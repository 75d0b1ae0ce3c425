package com.jalrero.megao.module.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrero.megao.bean.rx.RxNewBrandListBean.RxBrandLetter;
import com.jalrero.megao.module.CatalogueRun;
import com.jalrero.megao.module.brandlist.BrandListActivity;
import com.jalrero.megao.module.brandlist.StickyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** The brand list: brands under their first letter, the side bar jumps to a letter, a brand opens its page. */
@RunWith(RobolectricTestRunner.class)
public class BrandListTest {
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
    public void lettersJumpAndABrandOpensItsPage() throws Exception {
        BrandListActivity activity = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        BrandFragment fragment = (BrandFragment) activity.getSupportFragmentManager().findFragmentById(com.jalrero.megao.R.id.fragment_container);
        CatalogueRun.waitFor(() -> fragment.rv.getAdapter() instanceof StickyAdapter);
        StickyAdapter adapter = (StickyAdapter) fragment.rv.getAdapter();

        List<String> rows = new ArrayList<>();
        for (RxBrandLetter row : adapter.getData()) {
            rows.add(row.getItemType() == 3 ? "head" : row.getItemType() == 1 ? row.getPinnedHeaderName() : row.getBrandname());
        }
        assertEquals(List.of("head", "A", "Acorn", "B", "Birch", "C", "Cedar"), rows);

        // the list takes the screen beside the side bar, and shows its rows
        CatalogueRun.waitFor(() -> fragment.rv.getChildCount() == rows.size());
        assertTrue(CatalogueRun.onScreen(fragment.rv.getChildAt(rows.size() - 1)));
        assertTrue(fragment.sideBar.getWidth() < fragment.rv.getWidth() / 4);

        // a list two pixels high shows at its top exactly the row it was scrolled to
        fragment.rv.getLayoutParams().height = 2;
        fragment.rv.requestLayout();
        // the side bar has A..Z from top to bottom: touch the middle of "C"
        float y = fragment.sideBar.getHeight() * 2.5f / 26;
        long now = SystemClock.uptimeMillis();
        fragment.sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        CatalogueRun.waitFor(() -> ((LinearLayoutManager) fragment.rv.getLayoutManager()).findFirstVisibleItemPosition() == 5);

        adapter.getOnItemClickListener().onItemClick(adapter, null, 6);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.jalrero.megao.module.brand.BrandActivity", next.getComponent().getClassName());
    }
}
