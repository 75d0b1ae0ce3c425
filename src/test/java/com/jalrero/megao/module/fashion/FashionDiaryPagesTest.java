package com.jalrero.megao.module.fashion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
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
        click(main.findViewById(R.id.ll_fashion));
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fashion = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FashionFragment).findFirst().get();
        Fragment page = fashion.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FashionDiaryFragment).findFirst().get();
        RecyclerView rows = page.getView().findViewById(R.id.rcy);
        BaseQuickAdapter feed = (BaseQuickAdapter) rows.getAdapter();
        waitFor(() -> feed.getData().size() == 30);
        rows.scrollToPosition(30);
        // pages of 20 follow up to the oldest: the 52 looks, newest first, none skipped, then the 2 seeded diaries
        waitFor(() -> feed.getData().size() == 54);
        for (int i = 0; i < 52; i++) assertEquals("Look " + (52 - i), ((RxDiaryBean) feed.getData().get(i)).getContent());
    }
}
