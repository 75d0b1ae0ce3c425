/*
 * Opens the message centre against the test server and waits for the rows to show. It scrolls to
 * reach later ones and taps a plain picture, which opens the photo viewer. The price-drop row
 * leads to its goods. The toolbar's right icon opens the web screen in customer-service mode. Each
 * tap is checked through the next intent the screen started.
 */
package com.jalrero.megao.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.photo.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre lists the user's messages (a tap opens what one tells of, or its picture) and leads to customer service. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends TradeServerTest {

    @Test
    public void messagesAndCustomerService() throws Exception {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("消息中心", text(root, R.id.tv_toolbar_title));
        RecyclerView list = screen.findViewById(R.id.rv);
        // Both rows must appear; shows reads what the list has on screen.
        waitFor(() -> shows(list, "Oxford shirt") && shows(list, "New from Birch"));
        // The price-drop row's text.
        assertTrue(shows(list, "比关注时降了¥ 20.00"));
        list.scrollToPosition(2);
        waitFor(() -> shows(list, "Welcome! Read our spring layering guide."));

        // a plain picture opens full screen
        list.scrollToPosition(3);
        // The holder stays null until row 3 is laid out after the scroll.
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        click(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.sdv));
        Intent picture = shadowOf(screen).getNextStartedActivity();
        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, picture).setup().get();
        // The viewer gets the picture's address in the imageView_url extra.
        assertTrue(picture.getStringExtra("imageView_url").endsWith("/img/autumn-sale.png"));
        click(viewer.findViewById(R.id.iv_back));
        assertTrue(viewer.isFinishing());

        list.scrollToPosition(0);
        waitFor(() -> shows(list, "Oxford shirt"));

        // the price-drop message leads to the goods
        click(list.getChildAt(0).findViewById(R.id.ll));
        // Each getNextStartedActivity takes the oldest unread intent, so the picture's intent read
        // earlier is not returned again.
        Intent goods = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.gooddetails.GoodDetailsActivity", goods.getComponent().getClassName());
        // The goods id travels as a string extra.
        assertEquals("3", goods.getStringExtra("goods_id"));

        click(screen.findViewById(R.id.iv_toolbar_right));
        Intent service = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.web.WebViewActivity", service.getComponent().getClassName());
        // 3 is the mode passed; 0 is the default returned when the extra is absent.
        assertEquals(3, service.getIntExtra("webview_url_or_html_or_service", 0));
    }
}
