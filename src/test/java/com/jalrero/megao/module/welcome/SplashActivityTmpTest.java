/*
 * Starts the splash screen under three launch states and checks what its banner pager holds and
 * which screen it opens next. The first launch shows a four-page guide whose entry button opens
 * the main screen and records the first-open preference. Later launches show the start picture
 * plus any ads cached under rxStartAd, then move to the main screen on a timer, which awaitNext
 * drives by stepping the main looper.
 */
package com.jalrero.megao.module.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.module.main.MainActivity;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The module program's start: the guide on the first launch, the start picture and cached ads later. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTmpTest {

    /**
     * The pager is taken as the first child of the banner view.
     */
    private static ViewPager pager(SplashActivityTmp splash) {
        return (ViewPager) splash.banner.getChildAt(0);
    }

    /** Runs the main looper in steps until the splash opens the next screen or time is up. */
    private static Intent awaitNext(SplashActivityTmp splash, long millis) throws InterruptedException {
        // Each round advances the looper clock by 100 ms, so millis counts looper time; 5000 gives
        // up to 50 rounds. The 20 ms real sleep lets background work move on between rounds, and
        // null means nothing opened in time.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseEntryButtonOpensTheMainScreen() {
        SplashActivityTmp splash = Robolectric.buildActivity(SplashActivityTmp.class).setup().get();
        ViewPager pager = pager(splash);
        assertEquals(4, pager.getAdapter().getCount());

        // After moving to the fourth page, exactly one page in the pager should show the entry
        // button.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        View entry = null;
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_entry);
            if (button.getVisibility() == View.VISIBLE) {
                entry = button;
                shown++;
            }
        }
        assertEquals(1, shown);
        entry.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "is_first_open"));
    }

    @Test
    public void laterLaunchShowsTheStartPictureAndTheCachedAdsThenTheMainScreen() throws Exception {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "is_first_open", "1");
        // The cached ad lists two pictures; with the start picture, the pager has three pages.
        MyApplication.cache.put("rxStartAd", "{\"start_id\":\"7\",\"update_time\":\"1\",\"second\":1,"
                + "\"start_img\":[{\"img\":\"http://127.0.0.1:1/a.png\"},{\"img\":\"http://127.0.0.1:1/b.png\"}]}");
        SplashActivityTmp splash = Robolectric.buildActivity(SplashActivityTmp.class).setup().get();
        assertEquals(3, pager(splash).getAdapter().getCount());

        // After 1.4 s of looper time the splash must still be on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = awaitNext(splash, 5000);
        // The main screen opens only once the pager has reached its last page, index 2.
        assertEquals(2, pager(splash).getCurrentItem());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchWithoutAdsOpensTheMainScreenAfterTheStartPicture() throws Exception {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "is_first_open", "1");
        SplashActivityTmp splash = Robolectric.buildActivity(SplashActivityTmp.class).setup().get();
        // With no cached ad, only the start picture is paged.
        assertEquals(1, pager(splash).getAdapter().getCount());

        Intent next = awaitNext(splash, 2000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
