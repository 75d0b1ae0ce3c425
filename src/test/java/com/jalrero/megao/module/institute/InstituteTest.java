/*
 * Drives the institute article list against the test server from TradeServerTest. The activity is
 * built, and the test waits until the adapter holds the two articles and checks the second title.
 * It then fires the adapter's item-click listener directly and reads the intent that was started,
 * to check the detail screen and the article id.
 */
package com.jalrero.megao.module.institute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxArticleBean;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The institute's articles: listed, and one opened. */
@RunWith(RobolectricTestRunner.class)
public class InstituteTest extends TradeServerTest {

    @Test
    public void listArticlesAndOpenOne() throws Exception {
        JalreRoInstituteActivity activity = Robolectric.buildActivity(JalreRoInstituteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy);
        // The adapter may still be missing right after setup, so the null check runs first and the
        // cast and size check only happen once an adapter exists.
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals("Three ways to wear boots", ((RxArticleBean) adapter.getData().get(1)).getArt_name());

        // Position 1 is the second article. Calling the listener directly needs no laid-out row to
        // tap.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.institute.JalreRoInstituteDetailsActivity", next.getComponent().getClassName());
        // The id travels as a string extra, so the second article's id is compared as "2".
        assertEquals("2", next.getStringExtra("art_id"));
    }
}
