/*
 * Tests the fashion tab of the main screen against the test trade server. The shared diaries()
 * helper taps into the diaries page and returns its list; other test classes use it too. The
 * page() helper finds a page fragment nested inside the fashion tab's child fragment manager. The
 * test opens an article, the picked diary behind 晒一晒 and a listed diary, checking each started
 * intent.
 */
package com.jalrero.megao.module.fashion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fashion tab: an article of the info page, the picked diary (晒一晒) and a diary of the diaries page open their details. */
@RunWith(RobolectricTestRunner.class)
public class FashionTabTest extends TradeServerTest {

    /** 潮流 → 时尚日记 opened by taps: its list of diaries. */
    static RecyclerView diaries(MainActivity main) {
        // Tapping the tab creates the fashion fragment; switching the pager to page 1 selects the
        // diaries page.
        click(main.findViewById(R.id.ll_fashion));
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        // Idling the main looper lets the pager attach that page's fragment and its view; without
        // it page() may find nothing, or a fragment with no view.
        shadowOf(Looper.getMainLooper()).idle();
        return page(main, FashionDiaryFragment.class).getView().findViewById(R.id.rcy);
    }

    /**
     * Looks only under FashionFragment, since the pages are its child fragments, and returns the
     * first one of the given type, or null when none is found.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FashionFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void openAnArticleAndADiaryFromTheTab() throws Exception {
        // Liking diary 2 makes it the most liked, so the banner's pick below is diary 2.
        call("Articles.clickLike", "{\"data\":{\"type\":\"diary\",\"id\":\"2\",\"sel\":1}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_fashion));
        BaseQuickAdapter articles = (BaseQuickAdapter) ((RecyclerView) page(main, FashionInfoFragment.class).getView().findViewById(R.id.rcy)).getAdapter();
        waitFor(() -> articles.getData().size() == 2);
        // Position 0 of the two articles opens the institute details screen.
        articles.getOnItemClickListener().onItemClick(articles, null, 0);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.institute.JalreRoInstituteDetailsActivity", article.getComponent().getClassName());

        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        BaseQuickAdapter diaries = (BaseQuickAdapter) ((RecyclerView) page(main, FashionDiaryFragment.class).getView().findViewById(R.id.rcy)).getAdapter();
        waitFor(() -> diaries.getData().size() == 2);
        // 晒一晒 opens the banner's diary: the pick, the most liked first
        click(page(main, FashionDiaryFragment.class).getView().findViewById(R.id.v_shade));
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.fashion.FashionDiaryDetailActivity", shared.getComponent().getClassName());
        assertEquals("2", shared.getStringExtra("diary_id"));
        // Diary 2 is at list position 1, and its details show its text once loaded.
        diaries.getOnItemClickListener().onItemClick(diaries, null, 1);
        Intent diary = shadowOf(main).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.fashion.FashionDiaryDetailActivity", diary.getComponent().getClassName());
        FashionDiaryDetailActivity details = Robolectric.buildActivity(FashionDiaryDetailActivity.class, diary).setup().get();
        waitFor(() -> "Canvas sneakers, ready for the weekend.".equals(text(details.getWindow().getDecorView(), R.id.tv_content)));
    }
}
