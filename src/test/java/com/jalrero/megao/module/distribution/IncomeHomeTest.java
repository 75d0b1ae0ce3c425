package com.jalrero.megao.module.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My income, opened from the mine tab by an account with a team: this month's totals head the page and its weeks are listed, newest open. */
@RunWith(RobolectricTestRunner.class)
public class IncomeHomeTest extends TradeServerTest {

    @Test
    public void showThisMonthsIncome() throws Exception {
        signInSeeded(); // the seeded distributor has a team
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        View tab = main.getWindow().getDecorView();
        waitFor(() -> text(tab, R.id.tv_nick).equals("Lin"));
        click(tab.findViewById(R.id.ll_mine_income));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IncomeHomeActivity.class.getName(), intent.getComponent().getClassName());

        IncomeHomeActivity activity = Robolectric.buildActivity(IncomeHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("本月收入", text(root, R.id.tv_toolbar_title));
        waitFor(() -> !text(root, R.id.tv_month_predict_sum).isEmpty());
        assertEquals("¥121.10", text(root, R.id.tv_month_predict_sum)); // 10% of the seeded orders' goods
        RecyclerView weeks = root.findViewById(R.id.rcy);
        assertTrue(weeks.getAdapter().getItemCount() > 0);
    }
}
