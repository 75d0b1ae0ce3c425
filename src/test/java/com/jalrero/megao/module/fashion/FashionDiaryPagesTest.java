package com.jalrero.megao.module.fashion;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.bean.rx.RxDiaryBean;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 潮流 → 时尚日记 pages on from where its first 30 diaries end (in a class of its own: its diaries would change the other tests' counts). */
@RunWith(RobolectricTestRunner.class)
public class FashionDiaryPagesTest extends TradeServerTest {

    @Test
    public void scrolledToItsEndTheDiariesGoOnInOrder() throws Exception {
        for (int i = 1; i <= 52; i++) call("MemberDiary.addMemberDiary", "{\"content\":\"Look " + i + "\",\"is_public\":\"1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = FashionTabTest.diaries(main);
        BaseQuickAdapter feed = (BaseQuickAdapter) rows.getAdapter();
        waitFor(() -> feed.getData().size() == 30);
        rows.scrollToPosition(30);
        // pages of 20 follow up to the oldest: the 52 looks, newest first, none skipped, then the 2 seeded diaries
        waitFor(() -> feed.getData().size() == 54);
        for (int i = 0; i < 52; i++) assertEquals("Look " + (52 - i), ((RxDiaryBean) feed.getData().get(i)).getContent());
    }
}
