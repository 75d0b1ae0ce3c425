package com.jalrero.megao.module.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My income, opened as the mine tab opens it: this month's totals head the page and its weeks are listed, newest open. */
@RunWith(RobolectricTestRunner.class)
public class IncomeHomeTest extends TradeServerTest {

    @Test
    public void showThisMonthsIncome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.toIncome(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        IncomeHomeActivity activity = Robolectric.buildActivity(IncomeHomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "本月收入".equals(text(root, R.id.tv_toolbar_title)));
        assertEquals("¥0.00", text(root, R.id.tv_month_predict_sum));
        RecyclerView weeks = root.findViewById(R.id.rcy);
        assertTrue(weeks.getAdapter().getItemCount() > 0);
        assertTrue(shows(root, "暂无收入"));
    }
}
