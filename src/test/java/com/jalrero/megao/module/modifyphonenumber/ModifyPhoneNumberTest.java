package com.jalrero.megao.module.modifyphonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.setting.SettingActivity;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the account's phone number, from the settings: a wrong number is refused, then a code is sent and the account moves, the settings showing the new number. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneNumberTest extends TradeServerTest {

    @Test
    public void phoneNumberChanged() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_phone));
        ModifyPhoneNumberActivity screen = Robolectric.buildActivity(ModifyPhoneNumberActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText phone = screen.findViewById(R.id.et_tel);
        phone.setText("123");
        click(screen.findViewById(R.id.tv_verification_code));
        assertEquals("请输入正确的手机号码", toastText());

        phone.setText("13655550001");
        Thread.sleep(1000);   // a second tap within a second is ignored
        click(screen.findViewById(R.id.tv_verification_code));
        waitFor(() -> "验证码已发送".equals(toastText()));
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText("123456");
        click(screen.findViewById(R.id.tv_binding));
        waitFor(screen::isFinishing);
        assertEquals("com.jalrero.megao.module.main.MainActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(call("User.userList", "{}").contains("13655550001"));
        // the settings, opened again, show the new number
        waitFor(() -> "13655550001".equals(PreferenceUtils.getString(screen, "user_tel")));
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("13655550001", text(again.getWindow().getDecorView(), R.id.tv_tell));
    }
}
