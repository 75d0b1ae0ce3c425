package com.jalrero.megao.module.modifyphonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Changing the account's phone number, from the settings: a wrong number is refused, then a code is sent and the account moves. */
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
    }
}
