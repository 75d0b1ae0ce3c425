/*
 * Builds the level privilege screen straight from an intent that holds a parcelable list of
 * privileges, with no server involved. It checks that the pager has one page per privilege, titled
 * with its name, and shows the first privilege's description. The second test recreates the screen
 * as a rotation would and checks that the description comes back.
 */
package com.jalrero.megao.ui.mine.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiLevelBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The level privileges: one page per privilege, each showing its description. */
@RunWith(RobolectricTestRunner.class)
public class LevelPowerIntroductionTest {

    /**
     * Sets only name and desc; the list goes into the intent through putParcelableArrayListExtra,
     * so the type must be Parcelable.
     */
    private static ApiLevelBean.PrivilegeIntroduce privilege(String name, String desc) {
        ApiLevelBean.PrivilegeIntroduce p = new ApiLevelBean.PrivilegeIntroduce();
        p.name = name;
        p.desc = desc;
        return p;
    }

    @Test
    public void onePagePerPrivilege() {
        ArrayList<ApiLevelBean.PrivilegeIntroduce> list = new ArrayList<>();
        list.add(privilege("包邮", "每月 3 次包邮"));
        list.add(privilege("折扣", "全场 95 折"));
        LevelPowerIntroductionActivity screen = Robolectric.buildActivity(LevelPowerIntroductionActivity.class,
                new Intent().putParcelableArrayListExtra("key_flag_data", list)).setup().get();
        // Runs work posted to the main looper so that text set after layout is in place.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = screen.findViewById(R.id.viewpager_goods);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 1 is the second privilege added, so its title is that privilege's name.
        assertEquals("折扣", pager.getAdapter().getPageTitle(1).toString());
        // The description view holds the first privilege's text because the first page is the one
        // shown on open.
        assertEquals("每月 3 次包邮", ((TextView) screen.findViewById(R.id.tv_introduction)).getText().toString());
    }

    /** Made again (a rotation), the screen gets back its pages with their descriptions. */
    @Test
    public void pagesComeBackWhenTheScreenIsMadeAgain() {
        ArrayList<ApiLevelBean.PrivilegeIntroduce> list = new ArrayList<>();
        list.add(privilege("包邮", "每月 3 次包邮"));
        ActivityController<LevelPowerIntroductionActivity> controller = Robolectric.buildActivity(LevelPowerIntroductionActivity.class,
                new Intent().putParcelableArrayListExtra("key_flag_data", list)).setup();
        // recreate() destroys and rebuilds the activity; controller.get() afterwards returns the
        // new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("每月 3 次包邮", ((TextView) controller.get().findViewById(R.id.tv_introduction)).getText().toString());
    }
}
