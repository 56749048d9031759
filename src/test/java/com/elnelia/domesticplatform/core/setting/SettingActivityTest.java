/*
 * Tests the settings screen's sign-out and the rows it shows with or without a stored token. setUp
 * waits for the push client id that the app stores at start, and each logout test compares against
 * it to show that clearing the session leaves that id in place. confirmLogout presses the exit
 * button, checks the dialog's question and presses confirm. Confirming then either signs out
 * through the server or, for a session the server does not know, clears the user and opens login.
 */
package com.elnelia.domesticplatform.core.setting;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.registerUser;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.login.LoginActivity;
import com.elnelia.domesticplatform.core.updatePwd.UpdatePwdActivity;
import com.elnelia.domesticplatform.core.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings: signing out, and what happens when the server no longer knows the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The push client id, read once in setUp before any logout touches storage.
     */
    private String pushId;

    @Before
    public void setUp() {
        freshStart();
        // the push service hands the app its client id at start
        waitFor(() -> !SPUtils.getInstance().getString("geTuiClientId").isEmpty());
        pushId = SPUtils.getInstance().getString("geTuiClientId");
    }

    private static void confirmLogout(SettingActivity screen) {
        screen.exitLoginBtn.performClick();
        // The dialog is taken from ShadowDialog as the latest one shown, so this must run right
        // after the click, before any other dialog opens.
        assertEquals("您确定要退出登录吗？", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentText)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmText).performClick();
    }

    @Test
    public void logoutAfterConfirmSignsOutAndKeepsThePushId() {
        // Registers a user with a known password and signs in as that user, so the server knows
        // the session.
        signIn(registerUser("pw1234"), "pw1234");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.exitLoginBtn.getVisibility());
        confirmLogout(screen);

        assertTrue(waitForToast("退出登录成功"));
        assertTrue(screen.isFinishing());
        // A successful logout empties token and userInfo, keeps the push id and sets isFirstRun
        // back to true.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("userInfo"));
        assertEquals(pushId, SPUtils.getInstance().getString("geTuiClientId"));
        assertTrue(SPUtils.getInstance().getBoolean("isFirstRun"));
    }

    @Test
    public void unknownSessionClearsTheUserAndOpensLogin() {
        // A token the server never issued, together with a user id, makes the logout request fail
        // as an unknown session.
        SPUtils.getInstance().put("token", "no-such-token");
        SPUtils.getInstance().put("userId", "99");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        confirmLogout(screen);

        // That failure opens the login screen and finishes settings. It also clears token and
        // userId, while the push id stays.
        assertEquals(LoginActivity.class.getName(), screen(waitForNext(screen)));
        assertTrue(screen.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("userId"));
        assertEquals(pushId, SPUtils.getInstance().getString("geTuiClientId"));
    }

    @Test
    public void signedOutShowsOnlyThePrivacyRow() {
        // Without a token, both the exit button and the change-password row are hidden, yet the
        // sct_layout row still opens the web screen.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", screen.titleText.getText().toString());
        assertEquals(View.GONE, screen.exitLoginBtn.getVisibility());
        assertEquals(View.GONE, screen.updatePwdLayout.getVisibility());
        screen.findViewById(R.id.sct_layout).performClick();
        assertEquals(WebActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void changePasswordRowOpensItsScreen() {
        // A stored non-empty token is enough to make the change-password row respond, and its
        // click opens the password screen.
        SPUtils.getInstance().put("token", "t");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.updatePwdLayout.performClick();
        assertEquals(UpdatePwdActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
