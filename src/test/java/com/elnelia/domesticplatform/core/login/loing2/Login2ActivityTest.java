/*
 * Checks Login2Activity, which shows as a bottom-gravity window and signs in with its own request
 * keys against the same users as the main login. Each test calls freshStart itself. The success
 * test registers a user, signs in through the fields and waits for the screen to finish. It then
 * confirms result code 200, the hasLogin flag and, through a profile call with the stored token,
 * that the token belongs to that mobile. The failure test expects a toast, no hasLogin flag, and a
 * screen that stays open until finish_btn is tapped.
 */
package com.elnelia.domesticplatform.core.login.loing2;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.registerUser;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The deprecated login screen: a window at the bottom; it sends its own keys (telephone, hashed
 * pwd), which the server takes for the same users.
 */
@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest {

    @Test
    public void signsInWithItsOwnLoginKeys() {
        freshStart();
        String mobile = registerUser("pw2468");
        // visible() attaches the decor view to the window, so its layout params carry the window
        // gravity read below.
        Login2Activity screen = Robolectric.buildActivity(Login2Activity.class).setup().visible().get();
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) screen.getWindow().getDecorView().getLayoutParams();
        assertEquals(Gravity.BOTTOM, window.gravity);

        screen.mobileEdit.setText(mobile);
        screen.pwdEdit.setText("pw2468");
        screen.findViewById(R.id.login_btn).performClick();
        waitFor(screen::isFinishing);
        // 200 is the result code the screen must have set for a successful sign-in, read from the
        // shadow once it finishes.
        assertEquals(200, shadowOf(screen).getResultCode());
        assertTrue(SPUtils.getInstance().getBoolean("hasLogin"));
        // Asking the server for the profile with the stored token proves that the token belongs to
        // this mobile, not only that some token was saved.
        assertEquals(mobile, call("app/userCenter/info", null, SPUtils.getInstance().getString("token"))
                .getAsJsonObject("data").get("mobile").getAsString());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheScreenCloses() {
        freshStart();
        Login2Activity screen = Robolectric.buildActivity(Login2Activity.class).setup().visible().get();
        // The server must refuse this mobile and password pair with the password-error message.
        screen.mobileEdit.setText("13800000003");
        screen.pwdEdit.setText("654321");
        screen.findViewById(R.id.login_btn).performClick();
        assertTrue(waitForToast("密码错误"));
        assertFalse(SPUtils.getInstance().getBoolean("hasLogin"));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.finish_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
