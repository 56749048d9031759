/*
 * Exercises LoginActivity under Robolectric. setUp calls freshStart and builds a new login screen
 * for each test, and signInWith fills the mobile and password fields and taps login. Each test
 * then checks the started intent, whether the screen is finishing, toasts, or the values stored
 * under the SPUtils keys userId, token and userInfo. A successful sign-in starts MainActivity and
 * finishes the login screen; a refused one leaves the screen open and the token empty. The Alipay
 * test first lets the real SDK fail and checks that nothing is stored, then calls the presenter's
 * alipayCallback directly to drive the success path.
 */
package com.elnelia.domesticplatform.core.login;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnelia.domesticplatform.core.TestKit;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.forgetPwd.ForgetPwdActivity;
import com.elnelia.domesticplatform.core.regist.RegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Signing in on the login screen: with the password, and through WeChat and Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Built anew in setUp, so each test starts on a login screen with empty fields.
     */
    private LoginActivity screen;

    @Before
    public void setUp() {
        freshStart();
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both edits, then taps login. The sign-in finishes asynchronously, so callers then wait
     * for the next screen or a toast.
     */
    private void signInWith(String mobile, String password) {
        screen.mobileEdit.setText(mobile);
        screen.pwdEdit.setText(password);
        screen.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void passwordLoginStoresUserAndOpensMainScreen() {
        // registerUser returns the new account's mobile. The test uses it both to sign in and to
        // find "mobile":"…" in the stored userInfo JSON.
        String mobile = TestKit.registerUser("123456");
        signInWith(mobile, "123456");
        assertEquals(MainActivity.class.getName(), screen(waitForNext(screen)));
        assertTrue(screen.isFinishing());
        assertFalse(SPUtils.getInstance().getString("userId").isEmpty());
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertTrue(SPUtils.getInstance().getString("userInfo").contains("\"mobile\":\"" + mobile + "\""));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        signInWith(TestKit.registerUser("123456"), "654321");
        assertTrue(waitForToast("密码错误"));
        assertFalse(screen.isFinishing());
        // An empty string is expected, not null: SPUtils getString returns "" for an absent key.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void registerAndForgotPasswordOpenTheirScreens() {
        screen.findViewById(R.id.regist_btn).performClick();
        // The register tap's intent is checked before the forgot-password button is tapped, so
        // each check pairs one button with one screen.
        assertEquals(RegistActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        screen.findViewById(R.id.forget_btn).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void wechatLoginWithoutWechatSaysSo() {
        screen.findViewById(R.id.wechat_btn).performClick();
        // No WeChat client is installed here, so the tap must end in the not-installed toast.
        assertTrue(waitForToast("您还未安装微信客户端"));
    }

    @Test
    public void alipayLoginSignsInWithTheAuthCodeAlipayAnswers() {
        screen.findViewById(R.id.sina_btn).performClick();
        // the real SDK answers a failure code (no Alipay app here), which the app only logs
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("业务失败，结果码")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("业务失败，结果码")));
        assertEquals("not signed in", "", SPUtils.getInstance().getString("token"));
        // null means the failed Alipay attempt started no screen.
        assertEquals(null, nextStarted(screen));

        Bundle answer = new Bundle();
        answer.putString("auth_code", "alipay-code-1");
        // The callback gets the answer a successful authorization carries: code 9000 and an
        // auth_code. The app then signs in with that code, and the server's user for it is stored,
        // which shows as "支付宝用户" in userInfo.
        screen.loginPresenter.alipayCallback.onResult(9000, "", answer);
        assertEquals(MainActivity.class.getName(), screen(waitForNext(screen)));
        assertTrue(SPUtils.getInstance().getString("userInfo").contains("支付宝用户"));
        assertTrue(screen.isFinishing());
    }
}
