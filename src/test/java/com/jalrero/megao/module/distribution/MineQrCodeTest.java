/*
 * Starts the invitation QR code screen through Navigator, as the mine tab does, with the nickname
 * "Ann" and an empty second argument. It checks that the nickname is shown, and that the code
 * loaded from the server matches the server's own User.qrCode answer.
 */
package com.jalrero.megao.module.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.utils.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My invitation QR code, opened as the mine tab opens it: the user's name, code and picture. */
@RunWith(RobolectricTestRunner.class)
public class MineQrCodeTest extends TradeServerTest {

    @Test
    public void showMyCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.toQrCode(app, "Ann", "");
        // Navigator is given the application context, so the started intent is read from the
        // application's shadow, not an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        MineQrCodeActivity activity = Robolectric.buildActivity(MineQrCodeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("Ann", text(root, R.id.tv_nick));
        // The code arrives asynchronously; the test waits for the "MG" prefix before comparing it.
        waitFor(() -> text(root, R.id.tv_code_num).startsWith("MG"));
        // Asking the server directly for User.qrCode proves the screen shows the code the server
        // holds for this account, not a local value.
        assertTrue(call("User.qrCode", "{}").contains(text(root, R.id.tv_code_num)));
    }
}
