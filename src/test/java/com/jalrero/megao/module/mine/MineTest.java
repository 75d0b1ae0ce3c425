package com.jalrero.megao.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab shows the signed-in account and its favourites, and leads to the user's info, the settings and the messages. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends TradeServerTest {

    @Test
    public void accountAndWhereItLeads() throws Exception {
        call("Favorites.favoritesAddCancel", "{\"data\":{\"type\":\"goods\",\"fav_ids\":[\"1\",\"2\"],\"value\":\"1\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        View root = main.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.tv_nick) != null && text(root, R.id.tv_nick).startsWith("user") && "2".equals(text(root, R.id.tv_collect)));
        String nick = text(root, R.id.tv_nick);

        click(root.findViewById(R.id.tv_nick));
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.setting.UserInfoActivity", info.getComponent().getClassName());
        assertEquals(nick, info.getStringExtra("name"));
        click(root.findViewById(R.id.iv_setting_white));
        assertEquals("com.jalrero.megao.module.setting.SettingActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.iv_msg_white));
        assertEquals("com.jalrero.megao.module.message.MessageActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
