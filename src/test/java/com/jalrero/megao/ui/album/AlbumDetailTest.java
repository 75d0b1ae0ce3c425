/*
 * Builds an album post by hand, passes it to the detail screen as an intent extra, and checks what
 * the screen draws from it: the price range, one view per label, a picture list capped at nine
 * items and given a height, and the goods screen started with the post's id.
 */
package com.jalrero.megao.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.ui.UiTestServer;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

/** An album post opened from the album tab: a price range, its labels, at most nine pictures (the video first), and its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MegouApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AlbumDetailTest {
    private final UiTestServer stand = new UiTestServer();

    @Before
    public void start() throws Exception {
        stand.start();
    }

    @After
    public void stop() {
        stand.server.stop();
    }

    @Test
    public void showsThePostAndOpensItsGoods() throws Exception {
        // The post is built in memory and never sent to the stand, so the values the screen shows
        // come only from this extra.
        ApiHomeBannerBean.ApiAlbumBean.ApiPageData post = new ApiHomeBannerBean.ApiAlbumBean.ApiPageData();
        post.id = "3";
        post.share_content = "new arrivals";
        post.cost_price_min = 10;
        post.cost_price_max = 25;
        post.label = new ArrayList<>();
        for (String name : new String[]{"hot", "new"}) {
            ApiHomeBannerBean.ApiAlbumBean.Label label = new ApiHomeBannerBean.ApiAlbumBean.Label();
            label.name = name;
            post.label.add(label);
        }
        post.video = new ApiHomeBannerBean.ApiAlbumBean.Video();
        post.video.id = "v1";
        post.video.cover_url = "http://img.example/v1.jpg";
        post.images = new ArrayList<>();
        // Twelve images plus a video are more than the nine-item cap, so the count check can show
        // that items are cut off.
        for (int i = 0; i < 12; i++) {
            ApiHomeBannerBean.ApiAlbumBean.Image image = new ApiHomeBannerBean.ApiAlbumBean.Image();
            image.path = "http://img.example/" + i + ".jpg";
            post.images.add(image);
        }

        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class,
                new Intent().putExtra("key_flag_data", post)).setup().get();
        UiTestServer.settle();

        String price = ((TextView) detail.findViewById(R.id.tv_price)).getText().toString();
        // The assertion message is the price text itself; only the two bounds and a dash are
        // required, not an exact format.
        assertTrue(price, price.contains("10") && price.contains("-") && price.contains("25"));
        // Two labels, "hot" and "new", should add exactly two child views to the label container.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.fl_label_container)).getChildCount());
        // The video and twelve images make thirteen candidates; the list holds nine, the video
        // first and then eight images.
        assertEquals(9, ((RecyclerView) detail.findViewById(R.id.rcv_album)).getAdapter().getItemCount());
        // A height above zero shows the list was laid out with room to show its pictures.
        assertTrue(detail.findViewById(R.id.rcv_album).getHeight() > 0);

        UiTestServer.click(detail, R.id.tv_look_good);
        // The goods screen is started right away on the main thread, so the intent can be read
        // here without waiting.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The goods screen receives the post's id, "3", as key_flag_id.
        assertEquals("3", next.getStringExtra("key_flag_id"));
    }
}
