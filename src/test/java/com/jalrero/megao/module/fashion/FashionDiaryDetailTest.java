/*
 * Opens diary 2's detail page after liking it through the server, and checks the nickname, text,
 * like count, picture indicator and link label. It then checks the intents started by the
 * linked-goods and reply buttons.
 */
package com.jalrero.megao.module.fashion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A diary's details, as the diaries list opens them: its text, counts and pictures, its linked goods and its comments. */
@RunWith(RobolectricTestRunner.class)
public class FashionDiaryDetailTest extends TradeServerTest {

    @Test
    public void showDiaryThenOpenLinkedGoodsAndComments() throws Exception {
        // Liking diary 2 first makes its count read "1" instead of the seeded value.
        call("Articles.clickLike", "{\"data\":{\"type\":\"diary\",\"id\":\"2\",\"sel\":1}}");
        FashionDiaryDetailActivity activity = Robolectric.buildActivity(FashionDiaryDetailActivity.class,
                new Intent().putExtra("diary_id", "2")).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "Leo".equals(text(root, R.id.tv_nick)));
        assertEquals("Canvas sneakers, ready for the weekend.", text(root, R.id.tv_content));
        assertEquals("1", text(root, R.id.tv_like));
        // "1/1" is picture one of one: this diary has a single picture.
        assertEquals("1/1", text(root, R.id.tv_indicator));
        assertEquals("查看关联商品", text(root, R.id.tv_refer));

        click(root.findViewById(R.id.tv_refer));
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.gooddetails.GoodDetailsActivity", goods.getComponent().getClassName());
        // The diary is linked to goods 6, whose id is passed on to the goods page.
        assertEquals("6", goods.getStringExtra("goods_id"));

        click(root.findViewById(R.id.tv_reply));
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.fashion.FashionDiaryCommentActivity", comments.getComponent().getClassName());
        // The reply button passes the same diary id on to the comments page.
        assertEquals("2", comments.getStringExtra("diary_id"));
    }
}
