package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrero.megao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The level rule screen opens through its route and shows the rule text it is given. */
@RunWith(RobolectricTestRunner.class)
public class LevelRuleActivityTest {

    @Test
    public void routeOpensTheRuleText() {
        ARouter.getInstance().build("/level/rule").withString("key_flag_desc", "消费满 1000 元升级").navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LevelRuleActivity.class.getName(), started.getComponent().getClassName());

        LevelRuleActivity screen = Robolectric.buildActivity(LevelRuleActivity.class, started).setup().get();
        assertEquals("消费满 1000 元升级", ((TextView) screen.findViewById(R.id.tv_des)).getText().toString());
    }
}
