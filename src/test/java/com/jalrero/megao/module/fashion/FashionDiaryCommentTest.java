/*
 * Opens diary comments pages against the test trade server. One test likes diary 1, is refused a
 * blank comment, posts one, checks it on the screen and on the server, and opens that comment's
 * replies screen. The other posts a diary directly and checks that its page shows the server's
 * add_time string unchanged.
 */
package com.jalrero.megao.module.fashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxCommentBean;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.comments.CommentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A diary with its comments: liked, an empty comment refused, a comment added and its replies opened; a posted one dated when posted. */
@RunWith(RobolectricTestRunner.class)
public class FashionDiaryCommentTest extends TradeServerTest {

    @Test
    public void likeAndComment() throws Exception {
        FashionDiaryCommentActivity activity = Robolectric.buildActivity(FashionDiaryCommentActivity.class,
                new Intent().putExtra("diary_id", "1")).setup().get();
        View root = activity.getWindow().getDecorView();
        // The diary's own text is in the adapter's header, so the wait looks there.
        waitFor(() -> shows(activity.commentsAdapter.getHeaderLayout(), "Striped tee with slim jeans today."));
        assertEquals("0", text(root, R.id.tv_like));

        // The like count goes from 0 to 1 on screen, and the server then reports the diary as
        // liked by this account.
        click(root.findViewById(R.id.ll_like_container));
        waitFor(() -> "1".equals(text(root, R.id.tv_like)));
        assertTrue(call("MemberDiary.styleDiaryInfo", "{\"data\":{\"diary_id\":\"1\"}}").contains("\"is_like\":1"));

        EditText input = root.findViewById(R.id.edt_add_comment);
        // Three spaces count as an empty comment, so the input is trimmed before it is checked.
        input.setText("   ");
        // Sending is driven by the keyboard's done action on the input, not by a button.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入评论内容", toastText());

        input.setText("Nice stripes");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "评论成功~".equals(toastText()));
        // The new comment becomes data item 0.
        assertEquals("Nice stripes", ((RxCommentBean) activity.commentsAdapter.getData().get(0)).getContent());
        assertTrue(call("MemberDiary.commentList", "{\"data\":{\"diary_id\":\"1\"}}").contains("Nice stripes"));

        // the comment's replies open on the diary's comments
        androidx.recyclerview.widget.RecyclerView rows = root.findViewById(R.id.rcy);
        // The adapter has a header, so data item 0 sits at adapter position 1; position 0 would be
        // the diary header.
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        CommentsActivity replies = Robolectric.buildActivity(CommentsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(replies.findViewById(R.id.rcy), "Nice stripes"));
    }

    @Test
    public void postedDiaryShowsWhenItWasPosted() throws Exception {
        call("MemberDiary.addMemberDiary", "{\"content\":\"Rainy day coat\",\"is_public\":\"1\"}");
        // The newest diary is element 0 of the server's diary_list; its id opens the page and its
        // add_time is the expected text.
        JsonObject posted = JsonParser.parseString(call("MemberDiary.memberDiaryList", "{}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("diary_list").get(0).getAsJsonObject();
        FashionDiaryCommentActivity activity = Robolectric.buildActivity(FashionDiaryCommentActivity.class,
                new Intent().putExtra("diary_id", posted.get("diary_id").getAsString())).setup().get();
        waitFor(() -> shows(activity.commentsAdapter.getHeaderLayout(), "Rainy day coat"));
        // The header time must equal the server's add_time string exactly.
        assertEquals(posted.get("add_time").getAsString(), text(activity.commentsAdapter.getHeaderLayout(), R.id.tv_time));
    }
}
