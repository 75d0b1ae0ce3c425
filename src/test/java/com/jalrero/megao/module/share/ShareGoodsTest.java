package com.jalrero.megao.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.gooddetails.GoodDetailsActivity;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A goods' share picture: made, sent to WeChat (the share stand-in fails) and shared to the user's diaries. */
@RunWith(RobolectricTestRunner.class)
public class ShareGoodsTest extends TradeServerTest {

    @Test
    public void sharePictureToWechatThenToDiaries() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        RxUserBean user = new RxUserBean(1, "ann", "", "Ann", "", // what signing in keeps
                PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token", ""));
        AccountUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);

        GoodDetailsActivity activity = Robolectric.buildActivity(GoodDetailsActivity.class,
                new Intent().putExtra("goods_id", "3")).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> "Oxford shirt".equals(text(root, R.id.tv_good_name)));
        click(root.findViewById(R.id.iv_toolbar_right));
        ShareGoodsDialog dialog = (ShareGoodsDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareGoodsDialog).findFirst().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(dialog.shareBitmap);
        assertEquals("Ann", text(dialog.rootView, R.id.tv_nick));

        // WeChat, WeChat moments, the diaries (signed in) and saving: WeChat's share fails, the dialog stays.
        RecyclerView platforms = dialog.rootView.findViewById(R.id.rcy);
        assertEquals(4, platforms.getAdapter().getItemCount());
        click(platforms.getLayoutManager().findViewByPosition(0));
        assertTrue(dialog.isAdded());

        click(platforms.getLayoutManager().findViewByPosition(2));
        waitFor(() -> "成功分享到时尚日志".equals(toastText()));
        String mine = call("MemberDiary.memberDiaryList", "{}");
        assertTrue(mine, mine.contains("\"type\":\"0\"") && mine.contains("\"join_id\":\"3\""));
        waitFor(() -> !dialog.isAdded());
    }
}
