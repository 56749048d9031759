/*
 * Robolectric tests for UserInfoActivity, which shows the profile in view mode and makes it
 * editable through the title bar action. The first test saves an edited profile. It picks a photo,
 * runs the UCrop screen on it by hand and passes its result back. It also sets gender and
 * nickname, then checks the server's profile and the uploaded image. The second test shows that an
 * emptied nickname or mobile is refused without changing the server. Native graphics mode gives
 * real bitmap encoding and decoding, which the crop and the size checks depend on.
 */
package com.elnelia.domesticplatform.core.userinfo;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.registerUser;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.answerPicker;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.grantPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the profile: view mode, "修改", a new avatar (picked, cropped, uploaded), gender and
 * nickname, saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActivityTest {

    @Test
    public void editedProfileIsSavedOnTheServer() throws Exception {
        freshStart();
        // signIn returns the token used below to read the profile back from the server.
        String token = signIn(registerUser("pw9999"), "pw9999");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("个人信息", screen.titleText.getText().toString());
        assertEquals("测试用户", screen.userNikeValue.getText().toString());
        assertFalse(screen.userNikeValue.isEnabled());

        grantPicker();
        // as on a device, a screen the manifest does not declare fails to start
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A non-square 800×600 PNG, so a square saved image shows that cropping took place.
        File photo = new File(screen.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is given this one decodable photo directly, since the crop screen needs a
        // real image rather than the tiny files pickerFiles writes.
        System.setProperty("stub.picker.files", photo.getPath());
        screen.rightText.performClick();
        assertTrue(screen.userNikeValue.isEnabled());
        assertEquals(View.VISIBLE, screen.confirmBtn.getVisibility());
        screen.confirmBtn.performClick();
        // In this state the nickname is still set, so the missing avatar is what stops the save.
        assertTrue("no avatar yet", waitForToast("请选择头像"));

        // the picker stand-in gives a photo; the crop screen runs on it and its ✓ saves the square crop
        screen.headLayout.performClick();
        answerPicker(screen);
        // After the picker's result, the screen starts the crop screen, and its intent is taken
        // here.
        Intent crop = nextStarted(screen);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        GestureCropImageView image = cropper.<UCropView>findViewById(com.yalantis.ucrop.R.id.ucrop).getCropImageView();
        // The crop action is triggered only after the crop view has loaded the image.
        waitFor(() -> image.getDrawable() != null);
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor(cropper::isFinishing);
        // The crop result has to be delivered to the profile screen by hand, just as answerPicker
        // does for the picker.
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        screen.genderLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("男", screen.userGenderText.getText().toString());
        screen.userNikeValue.setText("新昵称");
        screen.confirmBtn.performClick();

        waitFor(() -> screen.confirmBtn.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rightText.getVisibility());
        assertEquals("新昵称", screen.userNikeValue.getText().toString());
        assertEquals("男", screen.userGenderText.getText().toString());
        JsonObject me = call("app/userCenter/info", null, token).getAsJsonObject("data");
        assertEquals("新昵称", me.get("nickname").getAsString());
        // Choosing 男 is stored on the server as sex 1.
        assertEquals("1", me.get("sex").getAsString());
        // The stored photo is a relative path, which is fetched from the local test server and
        // decoded to measure it.
        Bitmap saved = BitmapFactory.decodeStream(new URL("http://127.0.0.1:8088/" + me.get("photo").getAsString()).openStream());
        assertEquals("a square crop", saved.getWidth(), saved.getHeight());
        assertTrue("at most 360 px", saved.getWidth() > 0 && saved.getWidth() <= 360);
    }

    @Test
    public void clearedNicknameOrMobileIsRefused() {
        freshStart();
        String token = signIn(registerUser("pw9999"), "pw9999");
        // Giving the stored user a photo means the avatar requirement is already met, so the
        // nickname and mobile checks are reached.
        JsonObject stored = JsonParser.parseString(SPUtils.getInstance().getString("userInfo")).getAsJsonObject();
        stored.addProperty("photo", "p.png");
        SPUtils.getInstance().put("userInfo", stored.toString());
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        screen.rightText.performClick();
        screen.userNikeValue.setText("");
        screen.confirmBtn.performClick();
        assertTrue(waitForToast("请输入昵称"));
        screen.userNikeValue.setText("新昵称");
        screen.userMobileText.setText("");
        screen.confirmBtn.performClick();
        assertTrue(waitForToast("请输入手机号"));
        // Neither refused save reached the server, so the default nickname is unchanged.
        assertEquals("测试用户", call("app/userCenter/info", null, token).getAsJsonObject("data").get("nickname").getAsString());
    }
}
