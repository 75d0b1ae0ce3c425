/*
 * Opens the merchant school from the mine tab against a local test server and checks its course
 * tabs, the first course page's list, the advert's video marker, and the play-auth requests of the
 * video screen. A second test builds the school directly, recreates it as a rotation would, and
 * checks that the rebuilt course page loads its list again. The first test counts entries in the
 * server's request log, so the server is started and logged in before each test and stopped after
 * it.
 */
package com.jalrero.megao.ui.mine.merchantschool;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.MineFragment;
import com.jalrero.megao.ui.mine.merchantschool.activity.CourseFragment;
import com.jalrero.megao.ui.mine.merchantschool.activity.MerchantSchoolActivity;
import com.jalrero.megao.ui.mine.merchantschool.activity.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The merchant school from the mine tab: its course tabs, and the advert's video, which asks for a play auth again on play. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSchoolTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    /**
     * Counts exact matches of a "METHOD /path" entry in the server's log; each repeat counts
     * again, so 0 means the request never went out.
     */
    private long asked(String request) {
        return stand.server.requests().stream().filter(request::equals).count();
    }

    @Test
    public void coursesShowAndTheAdvertPlaysItsVideo() throws Exception {
        MineFragment mine = UiTestServer.mineTab();
        mine.getView().findViewById(R.id.ll_merchant_school).performClick();
        MerchantSchoolActivity school = UiTestServer.started(MerchantSchoolActivity.class);

        // Two tabs, one per course page.
        assertEquals(2, ((TabLayout) school.findViewById(R.id.tl_tabs)).getTabCount());
        // The course page is picked by type rather than by position, so other fragments held by
        // the manager do not matter.
        CourseFragment first = (CourseFragment) school.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CourseFragment).findFirst().get();
        // Two courses are bound in the first page's list.
        assertEquals(2, ((RecyclerView) first.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, school.findViewById(R.id.iv_has_video).getVisibility());

        UiTestServer.click(school, R.id.iv_advert);
        VideoActivity video = UiTestServer.started(VideoActivity.class);
        // Opening the video screen asks for a play auth once.
        assertEquals(1, asked("POST /videoplayauth"));
        ViewGroup player = video.findViewById(R.id.video_player);
        // The play control is found among the player's direct children by its text, and every
        // child with that text is clicked.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof TextView && "播放".contentEquals(((TextView) player.getChildAt(i)).getText())) {
                player.getChildAt(i).performClick();
            }
        }
        // Lets the looper run the click's request before the count is read.
        UiTestServer.settle();
        // The count goes from 1 to 2, so pressing play asks for a new auth instead of reusing the
        // one fetched on open.
        assertEquals(2, asked("POST /videoplayauth"));
    }

    /** Made again (a rotation), the school gets back its course pages, which load their courses. */
    @Test
    public void coursesComeBackWhenTheScreenIsMadeAgain() throws Exception {
        // setup() runs create, start and resume before the recreate, so the first course page has
        // loaded once.
        ActivityController<MerchantSchoolActivity> controller = Robolectric.buildActivity(MerchantSchoolActivity.class).setup();
        UiTestServer.settle();
        // recreate() destroys the activity and builds a new one, so controller.get() below returns
        // the new instance with its restored fragments.
        controller.recreate();
        UiTestServer.settle();

        // This is the restored page, and it must load its two courses again, not just keep an
        // empty list.
        CourseFragment first = (CourseFragment) controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CourseFragment).findFirst().get();
        assertEquals(2, ((RecyclerView) first.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
