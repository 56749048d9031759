/*
 * Robolectric tests for UpdatePwdActivity, which changes the signed-in user's password. setUp
 * registers a user with password first1, signs in and builds the screen. submit() fills the old,
 * new and repeated fields and presses confirm. The tests check a successful change against real
 * logins, the local checks (old empty, new empty, mismatch) that stop a request, and a server
 * refusal of a wrong old password. After a failure the screen stays open.
 */
package com.elnelia.domesticplatform.core.updatePwd;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.login;
import static com.elnelia.domesticplatform.core.TestKit.registerUser;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnelia.domesticplatform.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the password of the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {

    private UpdatePwdActivity screen;
    private String mobile;

    @Before
    public void setUp() {
        freshStart();
        mobile = registerUser("first1");
        signIn(mobile, "first1");
        screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
    }

    /**
     * All submits in a test share one screen, so the checks test can press confirm several times
     * on the same form.
     */
    private void submit(String old, String fresh, String again) {
        screen.oldPwdEdit.setText(old);
        screen.newPwdEdit.setText(fresh);
        screen.newPwd2Edit.setText(again);
        screen.findViewById(R.id.confirmBtn).performClick();
    }

    @Test
    public void newPasswordSignsInAfterTheChange() {
        submit("first1", "second2", "second2");
        assertTrue(waitForToast("密码修改成功"));
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // Logging in directly against the server shows that the new password works and the old one
        // is now rejected.
        assertEquals(200, login(mobile, "second2").get("code").getAsInt());
        assertEquals("密码错误", login(mobile, "first1").get("msg").getAsString());
    }

    @Test
    public void inputIsCheckedBeforeSending() {
        submit("", "a", "a");
        assertTrue(waitForToast("请输入旧密码"));
        submit("first1", "", "");
        assertTrue(waitForToast("请输入新密码"));
        // The two new entries differ in one character, which triggers the mismatch check.
        submit("first1", "abc", "abd");
        assertTrue(waitForToast("输入的两次新密码不一致，请重新输入"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongOldPasswordShowsTheServerMessage() {
        submit("nope", "second2", "second2");
        assertTrue(waitForToast("旧密码错误"));
        assertFalse(screen.isFinishing());
    }
}
