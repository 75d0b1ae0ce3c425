/*
 * Opens the mine tab of MainActivity against the test server. One test favourites two goods
 * through the API first, then checks the signed-in nick and the favourites count. It follows the
 * nick, settings and message entries to the screens they start. The other signs in the seeded
 * account and reads the order badges. The badge helper reads QBadgeView's number from beside each
 * order icon.
 */
package com.jalrero.megao.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.badgeview.QBadgeView;

/** The mine tab shows the signed-in account, its favourites and its orders' badges, and leads to the user's info, the settings and the messages. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends TradeServerTest {

    /** The badge on an order entry's icon (QBadgeView puts it beside the icon). */
    private static int badge(View root, int icon) {
        // The badge is taken as child 1 of the icon's parent. A different layout there makes the
        // cast fail.
        return ((QBadgeView) ((ViewGroup) root.findViewById(icon).getParent()).getChildAt(1)).getBadgeNumber();
    }

    @Test
    public void accountAndWhereItLeads() throws Exception {
        // Two goods favourited with value "1", so the favourites count should read "2".
        call("Favorites.favoritesAddCancel", "{\"data\":{\"type\":\"goods\",\"fav_ids\":[\"1\",\"2\"],\"value\":\"1\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        View root = main.getWindow().getDecorView();
        // tv_nick stays null until the mine fragment is inflated, so it is checked before its text
        // is read.
        waitFor(() -> root.findViewById(R.id.tv_nick) != null && text(root, R.id.tv_nick).startsWith("user") && "2".equals(text(root, R.id.tv_collect)));
        String nick = text(root, R.id.tv_nick);

        click(root.findViewById(R.id.tv_nick));
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals("com.jalrero.megao.module.setting.UserInfoActivity", info.getComponent().getClassName());
        // The info screen receives the nick in its name extra.
        assertEquals(nick, info.getStringExtra("name"));
        click(root.findViewById(R.id.iv_setting_white));
        assertEquals("com.jalrero.megao.module.setting.SettingActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.iv_msg_white));
        assertEquals("com.jalrero.megao.module.message.MessageActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderBadgesCountTheAccountsOrders() throws Exception {
        // signInSeeded is awaited through the badges below: 1 to send, 2 to take and 2 to
        // evaluate.
        signInSeeded();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        View root = main.getWindow().getDecorView();
        // The badge is read only once its icon exists; the other two are checked after this one
        // settles.
        waitFor(() -> root.findViewById(R.id.iv_order_w_send) != null && badge(root, R.id.iv_order_w_send) == 1);
        assertEquals(2, badge(root, R.id.iv_order_w_take));
        assertEquals(2, badge(root, R.id.iv_order_w_evaluate));
    }
}
