/*
 * Shows the user's own diaries and the screen for choosing a goods to link. Two shares are posted
 * through the server, so the diary list shows two, newest first, with the time "现在", and tapping
 * one opens its comments. Two goods are browsed, so the link screen lists the latest first,
 * refuses a submit with nothing chosen, and closes once one is chosen.
 */
package com.jalrero.megao.module.fashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxDiaryInfoBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user's own diaries, and choosing a browsed goods to link to a diary. */
@RunWith(RobolectricTestRunner.class)
public class MineFashionDiaryTest extends TradeServerTest {

    @Test
    public void myDiariesListTwoAndOpenOne() throws Exception {
        // The two shares differ in type and join id, yet both appear in the list.
        call("MemberDiary.addShare", "{\"data\":{\"content\":\"First look\",\"type\":\"0\",\"join_id\":\"3\"}}");
        call("MemberDiary.addShare", "{\"data\":{\"content\":\"Second look\",\"type\":\"2\",\"join_id\":\"1\"}}");
        MineFashionDiaryActivity activity = Robolectric.buildActivity(MineFashionDiaryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        // The list is newest first: the second share, posted just now, reads "现在".
        RxDiaryInfoBean newest = (RxDiaryInfoBean) adapter.getData().get(0);
        assertEquals("Second look", newest.getContent());
        assertEquals("现在", newest.getTime());

        // Tapping position 1 passes that row's own diary_id, so the intent's extra is checked
        // against the adapter's data.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.fashion.FashionDiaryCommentActivity", next.getComponent().getClassName());
        assertEquals(((RxDiaryInfoBean) adapter.getData().get(1)).getDiary_id(), next.getStringExtra("diary_id"));
    }

    @Test
    public void linkGoodsNeedsAChoice() throws Exception {
        call("Goods.goodsInfo", "{\"data\":{\"goods_id\":\"2\"}}");
        call("Goods.goodsInfo", "{\"data\":{\"goods_id\":\"5\"}}");
        LinkGoodsActivity activity = Robolectric.buildActivity(LinkGoodsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        // Goods 5 was browsed last and is listed first.
        assertEquals("5", ((RxGoodBean) adapter.getData().get(0)).getGoods_id());

        View submit = activity.findViewById(R.id.tv_submit);
        click(submit);
        assertEquals("请选择关联商品", toastText());
        // A refused submit keeps the screen open.
        assertTrue(!activity.isFinishing());

        // After choosing the item at position 1, the same submit finishes the screen.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        click(submit);
        assertTrue(activity.isFinishing());
    }
}
