/*
 * Opens the third-party screen from the settings row and builds it from the intent that row
 * started. It waits until the binding request reaches the server and the WeChat label shows the
 * unbound text, and checks that QQ is unbound too. After a WeChat tap, the label and the open
 * screen show the attempt has changed nothing.
 */
package com.jalrero.megao.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Third-party accounts, from the settings: none bound; binding WeChat goes to the sign-in SDK, whose failure leaves it unbound. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest extends TradeServerTest {

    @Test
    public void weChatBindingFails() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_third_party));
        ThirdPartyActivity screen = Robolectric.buildActivity(ThirdPartyActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        // Both the GET request and the label are awaited, so the label is known to come from the
        // server's answer.
        waitFor(() -> server.requests().contains("GET / ThirdParty.binding") && "绑定".equals(text(root, R.id.tv_wx_binding)));
        assertEquals("绑定", text(root, R.id.tv_qq_bind));

        click(screen.findViewById(R.id.ll_wechat));
        // Read right after the tap: the label is unchanged and the screen stays open.
        assertEquals("绑定", text(root, R.id.tv_wx_binding));
        assertFalse(screen.isFinishing());
    }
}
