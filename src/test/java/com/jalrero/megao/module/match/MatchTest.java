/*
 * Builds the scene-match screen against the test server. The test waits for the category list and
 * the singles page, then selects the first category, checking that the goods shrink to that
 * category's items. Finally it switches to the match page and waits for its two articles. The
 * pager's fragments come from MatchPagerAdapter.getItem, and their rv fields are read directly.
 */
package com.jalrero.megao.module.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxArticleBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scene match: the categories, the single goods (narrowed to a category) and the match articles. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest extends TradeServerTest {

    @Test
    public void singlesByCategoryThenMatches() throws Exception {
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
        // The category list sits in rv.
        BaseQuickAdapter heads = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        waitFor(() -> heads.getData().size() > 1);
        ViewPager pages = activity.findViewById(R.id.vp);
        MatchSingleFragment single = (MatchSingleFragment) ((MatchPagerAdapter) pages.getAdapter()).getItem(0);
        BaseQuickAdapter goods = (BaseQuickAdapter) single.rv.getAdapter();
        // More than two goods, so a category can show visibly fewer.
        waitFor(() -> goods.getData().size() > 2);
        // The unfiltered count, compared against after narrowing.
        int all = goods.getData().size();

        // A category narrows the singles to its goods.
        heads.getOnItemClickListener().onItemClick(heads, null, 0);
        // The list must shrink and stay non-empty, so it has been narrowed and not cleared.
        waitFor(() -> goods.getData().size() > 0 && goods.getData().size() < all);
        assertEquals("Tops", ((RxGoodBean) goods.getData().get(0)).getTag().get(0).getName());

        // The match tab moves the pager to page 1 and shows its view_match marker.
        click(activity.findViewById(R.id.ll_match));
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_match).getVisibility());
        MactchFragment match = (MactchFragment) ((MatchPagerAdapter) pages.getAdapter()).getItem(1);
        // rv is null until the match fragment's view exists, so each link is checked before the
        // size.
        waitFor(() -> match.rv != null && match.rv.getAdapter() != null && ((BaseQuickAdapter) match.rv.getAdapter()).getData().size() == 2);
        assertTrue(((RxArticleBean) ((BaseQuickAdapter) match.rv.getAdapter()).getData().get(0)).getArticle_name().length() > 0);
    }
}
