package com.jalrero.megao.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import cn.finalteam.galleryfinal.PhotoPickActivity;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.JsonParser;
import com.jalrero.megao.R;
import com.jalrero.megao.module.TradeServerTest;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.utils.cache.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The user's info: a new head picture is uploaded and kept, an empty name is refused, a new name is saved; 拍照 opens the camera once it is allowed. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends TradeServerTest {

    private String backPic() {
        return JsonParser.parseString(call("User.userList", "{}")).getAsJsonObject().getAsJsonObject("data").get("back_pic").getAsString();
    }

    @Test
    public void headPictureAndName() throws Exception {
        // signed in through the login screen, the user is stored as well
        android.content.Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(app, "user", "{\"nick_name\":\"Ann\",\"token\":\"" + PreferenceUtils.getString(app, "token") + "\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("name", "Ann").putExtra("sex", 1);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        assertEquals("男", text(screen.getWindow().getDecorView(), R.id.tv_genders));

        // the picker hands back a picture
        File picture = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoInfo picked = new PhotoInfo();
        picked.setPhotoPath(picture.getPath());
        String before = backPic();
        screen.galleryCallback.onHanlderSuccess(0, List.of(picked));
        waitFor(() -> "头像已更换".equals(toastText()));
        // the account keeps the uploaded picture: the one the screen got and stored
        assertEquals(AccountUtils.getUserInfo(app).getBack_pic(), backPic());
        assertNotEquals(before, backPic());
        // its address serves the picture sent (8x8, as a JPEG), not a placeholder drawn from its name
        java.net.URLConnection served = new java.net.URL(backPic()).openConnection();
        assertEquals("image/jpeg", served.getContentType());
        assertEquals(8, javax.imageio.ImageIO.read(served.getInputStream()).getWidth());

        EditText name = screen.findViewById(R.id.edt_nick);
        name.setText("");
        click(screen.findViewById(R.id.tv_toolbar_right));
        assertEquals("请输入合法昵称", toastText());
        name.setText("Bella");
        click(screen.findViewById(R.id.tv_toolbar_right));
        waitFor(screen::isFinishing);
        assertTrue(call("User.userList", "{}").contains("Bella"));
    }

    @Test
    public void cameraOpensOnTheTapThatAsksForIt() {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(screen.findViewById(R.id.sdv_head));
        ArrayList<View> camera = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(camera, "拍照", View.FIND_VIEWS_WITH_TEXT);
        click(camera.get(0));
        // the user allows the camera, and the system answers the screen
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName(screen, PhotoPickActivity.class), opened.getComponent());
    }
}
