/*
 * Opens the user info screen after login, taps its head picture container, and checks what the
 * photo viewer received. The viewer should get a one-item picture list whose only entry ends with
 * the user's image path, and its pager should have one page. A second viewer, built with no intent
 * extras, is expected to be finishing at once.
 */
package com.jalrero.megao.ui.mine.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.jalrero.megao.R;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.mine.user.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tapping the head picture on the user info screen shows it in the photo viewer; the viewer closes when given no pictures. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCheckTest {
    /**
     * One UiTestServer per test instance; stop() shuts down its server field.
     */
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start().logIn();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    @Test
    public void headPictureOpensInTheViewer() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // settle() runs pending work from opening the screen before the tap.
        UiTestServer.settle();
        info.findViewById(R.id.ll_head_img_container).performClick();
        PhotoCheckActivity photo = UiTestServer.started(PhotoCheckActivity.class);
        // The picture list travels in the intent under key_flag_data; only the path's ending is
        // compared, so the server's host and port do not matter.
        assertTrue(photo.getIntent().getStringArrayListExtra("key_flag_data").get(0).endsWith("/img/user1000.png"));
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.bga_banner)).getAdapter().getCount());

        assertTrue(Robolectric.buildActivity(PhotoCheckActivity.class).setup().get().isFinishing());
    }
}
