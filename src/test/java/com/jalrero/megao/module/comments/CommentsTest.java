/*
 * Tests the comment reply screen, which is opened the way the app opens it: Navigator starts it
 * from the application context, and the Intent recorded there builds the activity. One test adds a
 * comment by a direct server call and reads its comment_id from the JSON reply, then checks the
 * screen's header, the refusal of a blank reply, and a reply being sent. The other shows how input
 * is cut at 140 characters.
 */
package com.jalrero.megao.module.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxCommentBean;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The replies of an article's comment: the comment on top, an empty reply refused, a long paste cut at 140 characters, a reply sent and shown. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends TradeServerTest {

    @Test
    public void showCommentAndReply() throws Exception {
        String body = call("Articles.addComment", "{\"article_id\":\"1\",\"content\":\"Nice read\"}");
        // The new comment's id is at data.comment_id in the server's JSON reply.
        String commentId = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("comment_id").getAsString();
        // Opened as the article's screen opens it on a tapped comment.
        Navigator.toCommentDetail(RuntimeEnvironment.getApplication(), "1", "1", commentId);
        // The start was made from the application, so its shadow holds the Intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rcy);
        waitFor(() -> shows(list, "Nice read"));
        // the comment on top shows alone, with no empty reply slots under it
        View header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout();
        // Both the reply slots and the more link are hidden when the comment has no replies yet.
        assertEquals(View.GONE, header.findViewById(R.id.ll_child_container).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.tv_more).getVisibility());

        EditText input = root.findViewById(R.id.edt_add_comment);
        // Input with only spaces counts as empty.
        input.setText("   ");
        click(root.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", toastText());
        // The only addComment request is the one made by the test setup, so the blank reply sent
        // nothing to the server.
        assertEquals(1, server.requests().stream().filter("POST / Articles.addComment"::equals).count());

        input.setText("Thanks");
        click(root.findViewById(R.id.tv_send));
        waitFor(() -> "评论成功~".equals(toastText()));
        // The reply heads the list (under the comment) and the comment counts it.
        assertEquals("Thanks", ((RxCommentBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getContent());
        // The header now shows one reply.
        assertTrue(shows(list, "回复(1)"));
        // The server returns the reply among the comment's replies.
        assertTrue(call("Articles.commentList", "{\"article_id\":\"1\",\"comment_id\":\"" + commentId + "\"}").contains("\"content\":\"Thanks\""));
    }

    @Test
    public void pasteKeepsTheFirst140Characters() throws Exception {
        Navigator.toCommentDetail(RuntimeEnvironment.getApplication(), "1", "1", "1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.edt_add_comment);
        // "Hello " is 6 characters, and appending 200 more makes 206. The appended text is cut to
        // 134 so the total stays at 140, and the existing start is kept.
        input.setText("Hello ");
        input.getText().append("a".repeat(200));
        assertEquals("Hello " + "a".repeat(134), input.getText().toString());
    }
}
