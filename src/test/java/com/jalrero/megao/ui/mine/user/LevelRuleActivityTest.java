package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrero.megao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The level rule screen opens through its route and shows the rule it is given (HTML, as the level screen's grade_rule) as text. */
@RunWith(RobolectricTestRunner.class)
public class LevelRuleActivityTest {

    @Test
    public void routeOpensTheRuleText() throws InterruptedException {
        ARouter.getInstance().build("/level/rule").withString("key_flag_desc", "<p>消费满 1000 元升级</p>").navigation();
        Intent started = null;
        // ARouter runs its interceptors on a pool thread, then starts the screen from the main looper.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LevelRuleActivity.class.getName(), started.getComponent().getClassName());

        LevelRuleActivity screen = Robolectric.buildActivity(LevelRuleActivity.class, started).setup().get();
        assertEquals("消费满 1000 元升级", ((TextView) screen.findViewById(R.id.tv_des)).getText().toString().trim());
    }
}
