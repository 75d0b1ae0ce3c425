/*
 * Robolectric tests for the picture viewer. One test builds the viewer's intent with
 * Navigator.toImagePreview from a plain activity and starts the viewer from that intent. It then
 * checks the banner's page count, its starting page and the back button. The other test starts the
 * viewer with no extras and expects it to be finishing straight after setup.
 */
package com.jalrero.megao.module.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalrero.megao.R;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.banner.BGAMegoBanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The picture viewer pages through the pictures from the one tapped; with none it closes. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @Test
    public void pagesFromTheTappedPicture() {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Two addresses and index 1 are passed, so the banner should hold two pages and open on
        // the second one.
        Navigator.toImagePreview(from, new ArrayList<>(List.of("http://127.0.0.1/img/a.png", "http://127.0.0.1/img/b.png")), 1);
        // The navigator's intent is read from the shadow instead of being launched, so the viewer
        // gets exactly the extras the navigator put in.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        PhotosActivity screen = Robolectric.buildActivity(PhotosActivity.class, intent).setup().get();
        BGAMegoBanner banner = screen.findViewById(R.id.banner);
        assertEquals(2, banner.getItemCount());
        assertEquals(1, banner.getCurrentItem());
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noPicturesCloses() {
        PhotosActivity screen = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
