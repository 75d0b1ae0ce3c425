/*
 * Robolectric tests of the settings screens against the trade server. The first test goes from
 * settings through about to the notice, brand and contact screens, building each screen from the
 * intent the previous one started. It then leaves a word, which is first refused for a missing
 * phone and then sent. The second test confirms logging out in the dialog and checks that the
 * stored token is emptied and login is started.
 */
package com.jalrero.megao.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the user's name shows, about leads to the notice, the brand, contact and leave a word, logging out forgets the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends TradeServerTest {

    @Test
    public void aboutContactAndLeaveAWord() throws Exception {
        // The intent is built here with a name extra, and tv_nick must show that name.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("name", "Ann");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, start).setup().get();
        assertEquals("Ann", text(settings.getWindow().getDecorView(), R.id.tv_nick));

        click(settings.findViewById(R.id.rl_password));   // a new password starts with the phone's code
        // The verification screen is only identified by its class name and is never built here.
        assertEquals("com.jalrero.megao.module.login.VerifyTellPhoneNumberActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings.findViewById(R.id.rl_about));
        Intent about = shadowOf(settings).getNextStartedActivity();
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        click(aboutScreen.findViewById(R.id.rl_book));
        // Robolectric's getNextStartedActivity removes each intent as it returns it, so every read
        // gets the intent the latest tap started.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, shadowOf(aboutScreen).getNextStartedActivity()).setup().get();
        assertEquals("消费者公告书", text(notice.getWindow().getDecorView(), R.id.tv_toolbar_title));
        click(aboutScreen.findViewById(R.id.rl_jalrero));
        AboutMeiStringActivity brand = Robolectric.buildActivity(AboutMeiStringActivity.class, shadowOf(aboutScreen).getNextStartedActivity()).setup().get();
        assertEquals("关于 JALRERO", text(brand.getWindow().getDecorView(), R.id.tv_toolbar_title));
        click(aboutScreen.findViewById(R.id.rl_contact));
        Intent contact = shadowOf(aboutScreen).getNextStartedActivity();
        ContactWeActivity contactScreen = Robolectric.buildActivity(ContactWeActivity.class, contact).setup().get();
        // On the contact screen, tapping the title view opens the leave-a-word form.
        click(contactScreen.findViewById(R.id.tv_title));
        Intent word = shadowOf(contactScreen).getNextStartedActivity();
        LeaveWordActivity wordScreen = Robolectric.buildActivity(LeaveWordActivity.class, word).setup().get();

        // an empty field is named and the screen stays
        ((android.widget.EditText) wordScreen.findViewById(R.id.et_name)).setText("Ann");
        // With only the name filled, the phone is the check that fails; the toast names the phone
        // and the form stays open.
        click(wordScreen.findViewById(R.id.tv_next));
        assertEquals("请填写电话", toastText());
        assertTrue(!wordScreen.isFinishing());
        // The phone field gets a phone-shaped number and the address and content get any text, so
        // every check passes on the next submit.
        for (int id : new int[]{R.id.et_tel, R.id.et_address, R.id.et_content}) {
            ((android.widget.EditText) wordScreen.findViewById(id)).setText(id == R.id.et_tel ? "13812345678" : "Some words");
        }
        click(wordScreen.findViewById(R.id.tv_next));
        // Sending is asynchronous, so the test waits for the screen to finish before checking the
        // toast and the request log.
        waitFor(wordScreen::isFinishing);
        assertEquals("留言已提交", toastText());
        assertTrue(server.requests().contains("POST / LeaveWord.addLeaveWord"));
    }

    @Test
    public void logOutForgetsTheAccount() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_out));
        // The logout confirmation is the latest dialog shown, and its positive button confirms.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // An empty stored token after confirming is how forgetting the account is checked.
        assertEquals("", PreferenceUtils.getString(settings, "token"));
        assertEquals("com.jalrero.megao.module.login.LoginActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
