/*
 * Tests goods search and the goods list screen it leads to. Typing a word and sending the
 * keyboard's search action makes GoodsSearchActivity start GoodsFilterActivity, with an
 * RqGoodsListBean under "key_flag_data". The test builds the list from that same intent, so the
 * list gets exactly what search sent. On the list it taps the price sort twice, then applies one
 * label from the filter drawer. The prices helper reads the adapter's data, not the drawn rows.
 */
package com.jalrero.megao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;
import com.jalrero.megao.entity.request.RqGoodsListBean;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.home.shop.GoodsFilterActivity;
import com.jalrero.megao.ui.home.shop.GoodsSearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** Searching opens the goods list for the word; its price sort flips from high-low to low-high; a 标签 pick filters it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoodsSearchFilterTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    @Test
    public void searchOpensTheListAndPriceSortFlips() throws Exception {
        GoodsSearchActivity search = Robolectric.setupActivity(GoodsSearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("shirt");
        // onEditorAction acts like the keyboard's search key, which is what starts the search.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UiTestServer.settle();
        // The intent is taken from the application's shadow, where started activities are queued.
        Intent next = Shadows.shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(GoodsFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("shirt", ((RqGoodsListBean) next.getSerializableExtra("key_flag_data")).getName());

        GoodsFilterActivity list = Robolectric.buildActivity(GoodsFilterActivity.class, next).setup().get();
        UiTestServer.settle();
        UiTestServer.click(list, R.id.ll_filter_saleprice);
        List<ApiGoodsItemBean> descending = prices(list);
        // Only the first and last prices are compared, so the check is that the sort runs high to
        // low overall.
        assertTrue(descending.get(0).getSale_price() > descending.get(descending.size() - 1).getSale_price());
        UiTestServer.click(list, R.id.ll_filter_saleprice);
        List<ApiGoodsItemBean> ascending = prices(list);
        // More than one item is required, so the strict comparison below really tests an order.
        assertTrue(ascending.size() > 1);
        assertTrue(ascending.get(0).getSale_price() < ascending.get(ascending.size() - 1).getSale_price());

        // the drawer's 标签 column: picking Birch leaves its shirt alone
        UiTestServer.click(list, R.id.ll_filter_more);
        // Takes the drawer's first filter column, then its inner label list. Child 1 is the second
        // label shown.
        RecyclerView labels = ((RecyclerView) list.findViewById(R.id.rcy_filter)).getChildAt(0).findViewById(R.id.recyclerview);
        labels.getChildAt(1).performClick();
        UiTestServer.click(list, R.id.tv_filter_submit);
        // One item is left after submitting, and it is the striped shirt.
        assertEquals(1, prices(list).size());
        assertEquals("Striped T-shirt", prices(list).get(0).getName());
    }

    @SuppressWarnings("unchecked")
    private static List<ApiGoodsItemBean> prices(GoodsFilterActivity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The cast is unchecked: it relies on the list's adapter being a BaseQuickAdapter of
        // ApiGoodsItemBean.
        return ((BaseQuickAdapter<ApiGoodsItemBean, ?>) rv.getAdapter()).getData();
    }
}
