/*
 * Saves a signed-in user whose token is read from preferences, then opens article 2 through
 * Navigator.openArticle on the application. JalreRoInstituteDetailsActivity is then built from the
 * intent that call started, so it gets the same extras the app sends. Counts are read from the
 * screen, while the effects of liking and commenting are checked through direct
 * Articles.articleInfo and Articles.commentList calls whose JSON is matched as substrings. Sharing
 * is checked by finding the ShareArticleDialog among the activity's fragments.
 */
package com.jalrero.megao.module.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.share.ShareArticleDialog;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An article's details, opened as the article lists open it: counts, liked, an empty comment refused, a comment added, shared. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsTest extends TradeServerTest {

    @Test
    public void readLikeCommentAndShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.saveUserInfo(app, new RxUserBean(1, "ann", "", "Ann", "", // what signing in keeps
                PreferenceUtils.getString(app, "token", "")));
        Navigator.openArticle(app, "2");
        // The intent passed to buildActivity is the one openArticle started, taken from the
        // application's shadow.
        JalreRoInstituteDetailsActivity activity = Robolectric.buildActivity(JalreRoInstituteDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "1".equals(text(root, R.id.tv_read)));
        assertEquals("0", text(root, R.id.tv_reply));

        click(root.findViewById(R.id.iv_like));
        waitFor(() -> "1".equals(text(root, R.id.tv_like)));
        // The server itself must report the article as liked, not only the on-screen count.
        assertTrue(call("Articles.articleInfo", "{\"data\":{\"art_id\":\"2\"}}").contains("\"is_like\":1"));

        EditText input = root.findViewById(R.id.edt_add_comment);
        input.setText(" ");
        // A lone space gets the refusal toast, checked straight after the action with no wait.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入评论内容", toastText());
        input.setText("Boots with skirts, yes");
        // The Done action submits the comment; the wait then asks the server's comment list for
        // its text.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> call("Articles.commentList", "{\"data\":{\"article_id\":\"2\"}}").contains("Boots with skirts, yes"));

        click(root.findViewById(R.id.iv_toolbar_right));
        // The dialog is found among the activity's fragments; get() throws NoSuchElementException
        // if none was shown.
        ShareArticleDialog share = (ShareArticleDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareArticleDialog).findFirst().get();
        assertEquals("Three ways to wear boots", text(share.getView(), R.id.tv_title));
    }
}
