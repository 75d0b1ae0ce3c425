/*
 * Robolectric tests of the share-picture dialogs on the goods, diary, brand and mine screens
 * against the trade server. Before each test the package manager gets a WeChat package and a user
 * is saved the way signing in would save it. shareFrom opens a screen's share dialog and waits for
 * its bitmap. It taps WeChat, which fails and leaves the dialog open, then the diaries entry,
 * which must post a diary with the given type and join id and close the dialog. The income dialog
 * is only checked for its bitmap, its invite code and the failing WeChat share.
 */
package com.jalrero.megao.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.brand.BrandActivity;
import com.jalrero.megao.module.fashion.FashionDiaryCommentActivity;
import com.jalrero.megao.module.gooddetails.GoodDetailsActivity;
import com.jalrero.megao.module.main.MainActivity;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A share picture of a goods, a diary, a brand and the user's income code: made, sent to WeChat (the share stand-in fails) and shared to the user's diaries. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends TradeServerTest {

    @Before
    public void wechatAndUser() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm is installed in the shadow package manager, so WeChat
        // looks installed to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The token is the one already stored, so the saved user matches the account that the
        // requests use.
        RxUserBean user = new RxUserBean(1, "ann", "", "Ann", "", // what signing in keeps
                PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token", ""));
        AccountUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** Opens the screen's share dialog, shares to WeChat (fails: the dialog stays), then to the diaries. */
    private BaseShareImgDialogFragment shareFrom(AppCompatActivity activity, String type, String joinId) throws Exception {
        // The toolbar's right icon must open the dialog, which is then found among the activity's
        // fragments by type.
        click(activity.findViewById(R.id.iv_toolbar_right));
        BaseShareImgDialogFragment dialog = (BaseShareImgDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseShareImgDialogFragment).findFirst().get();
        // Half a second of main-looper time passes before the bitmap is expected, so any delayed
        // drawing has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(dialog.shareBitmap);
        // one card shows, the captured one: the card it is drawn from is laid out but not seen
        View card = dialog.rootView.findViewById(R.id.ll_share_container);
        // A positive height together with zero alpha means the source card was laid out but is
        // invisible.
        assertTrue(card.getHeight() > 0 && card.getAlpha() == 0);

        // WeChat, WeChat moments, the diaries (signed in) and saving.
        RecyclerView platforms = dialog.rootView.findViewById(R.id.rcy);
        assertEquals(4, platforms.getAdapter().getItemCount());
        click(platforms.getLayoutManager().findViewByPosition(0));
        assertTrue(dialog.isAdded());

        click(platforms.getLayoutManager().findViewByPosition(2));
        waitFor(() -> "成功分享到时尚日志".equals(toastText()));
        // The user's diary list must hold an entry with this screen's type and join id; the whole
        // list is the failure message.
        String mine = call("MemberDiary.memberDiaryList", "{}");
        assertTrue(mine, mine.contains("\"type\":\"" + type + "\"") && mine.contains("\"join_id\":\"" + joinId + "\""));
        // The dialog closes only after the diary share, so the test waits for it to be removed.
        waitFor(() -> !dialog.isAdded());
        return dialog;
    }

    @Test
    public void shareGoods() throws Exception {
        GoodDetailsActivity activity = Robolectric.buildActivity(GoodDetailsActivity.class,
                new Intent().putExtra("goods_id", "3")).setup().get();
        waitFor(() -> "Oxford shirt".equals(text(activity.getWindow().getDecorView(), R.id.tv_good_name)));
        // Goods 3 shared to the diaries should be stored with type 0 and join id 3.
        BaseShareImgDialogFragment dialog = shareFrom(activity, "0", "3");
        assertEquals("Ann", text(dialog.rootView, R.id.tv_nick));
    }

    @Test
    public void shareDiary() throws Exception {
        FashionDiaryCommentActivity activity = Robolectric.buildActivity(FashionDiaryCommentActivity.class,
                new Intent().putExtra("diary_id", "2")).setup().get();
        // A like count of 0 marks the diary as loaded before sharing.
        waitFor(() -> "0".equals(text(activity.getWindow().getDecorView(), R.id.tv_like)));
        BaseShareImgDialogFragment dialog = shareFrom(activity, "3", "2");
        // tv_name shows Leo from the server's diary data, not Ann, the signed-in user.
        assertEquals("Leo", text(dialog.rootView, R.id.tv_name));
    }

    @Test
    public void shareIncomeFromTheMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        waitFor(() -> main.findViewById(R.id.ll_mine_income) != null);
        // A real sleep lets background work finish, and idling the looper then runs what it
        // posted, before the income entry is tapped.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.ll_mine_income));
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareIncomeDialog));
        ShareIncomeDialog dialog = (ShareIncomeDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareIncomeDialog).findFirst().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(dialog.shareBitmap);
        // The invitation code is cut out of the raw qrCode response; with no match, replaceAll
        // leaves the whole response and the assertion fails.
        String code = call("User.qrCode", "{}").replaceAll(".*\"invitation_code\":\"([^\"]+)\".*", "$1");
        assertEquals("邀请码：" + code, text(dialog.rootView, R.id.tv_invite_code));

        // WeChat's share fails: the dialog stays.
        RecyclerView platforms = dialog.rootView.findViewById(R.id.rcy);
        click(platforms.getLayoutManager().findViewByPosition(0));
        assertTrue(dialog.isAdded());
    }

    @Test
    public void shareBrand() throws Exception {
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class,
                new Intent().putExtra("brand_id", "2")).setup().get();
        View root = activity.getWindow().getDecorView();
        // Birch appearing anywhere on the screen marks the brand as loaded before sharing.
        waitFor(() -> shows(root, "Birch"));
        BaseShareImgDialogFragment dialog = shareFrom(activity, "1", "2");
        assertEquals("Birch", text(dialog.rootView, R.id.tv_name));
    }
}
