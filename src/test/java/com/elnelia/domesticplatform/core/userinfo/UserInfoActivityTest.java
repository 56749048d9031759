package com.elnelia.domesticplatform.core.userinfo;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.registerUser;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.elnelia.domesticplatform.R;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the profile: view mode, "修改", a new avatar (picked, cropped, uploaded), gender and
 * nickname, saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void editedProfileIsSavedOnTheServer() throws Exception {
        freshStart();
        String token = signIn(registerUser("pw9999"), "pw9999");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("个人信息", screen.titleText.getText().toString());
        assertEquals("测试用户", screen.userNikeValue.getText().toString());
        assertFalse(screen.userNikeValue.isEnabled());

        screen.rightText.performClick();
        assertTrue(screen.userNikeValue.isEnabled());
        assertEquals(View.VISIBLE, screen.confirmBtn.getVisibility());
        screen.confirmBtn.performClick();
        assertTrue("no avatar yet", waitForToast("请选择头像"));

        // the image picker answers with a file, which goes to UCrop; UCrop answers with the crop
        File photo = new File(screen.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(photo.getPath())));
        screen.onActivityResult(200, Activity.RESULT_OK, picked);
        assertTrue(nextStarted(screen).getComponent().getClassName().startsWith("com.yalantis.ucrop."));
        screen.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));

        screen.genderLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("男", screen.userGenderText.getText().toString());
        screen.userNikeValue.setText("新昵称");
        screen.confirmBtn.performClick();

        waitFor(() -> screen.confirmBtn.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, screen.rightText.getVisibility());
        JsonObject me = call("app/userCenter/info", null, token).getAsJsonObject("data");
        assertEquals("新昵称", me.get("nickname").getAsString());
        assertEquals("1", me.get("sex").getAsString());
        assertTrue(me.get("photo").getAsString().length() > 0);
    }
}
