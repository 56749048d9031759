/*
 * Registers a user with password old123, then on ForgetPwdActivity enters the mobile, picks
 * question 1 from the question picker, and submits an answer and a new password. The right answer
 * resets the password, closes the screen and lets LoginActivity sign in with the new one. A wrong
 * answer shows the server's message and keeps the screen open.
 */
package com.elnelia.domesticplatform.core.forgetPwd;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.registerUser;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static com.elnelia.domesticplatform.core.login.Account.pickQuestion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Resetting a forgotten password with the security question chosen at registration.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    /**
     * The screen under test, built fresh with the mobile and question already set for each test.
     */
    private ForgetPwdActivity screen;
    private String mobile;

    @Before
    public void setUp() {
        freshStart();
        // registerUser returns the mobile of the new user, which both screens are given.
        mobile = registerUser("old123");
        screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        screen.mobileEdit.setText(mobile);
        // The question field opens a picker on click, and pickQuestion(1) then chooses from it.
        screen.questEdit.performClick();
        pickQuestion(1);
    }

    @Test
    public void resetThenTheNewPasswordSignsIn() {
        // Question 1 is the father's-name question.
        assertEquals("您父亲的姓名是？", screen.questEdit.getText().toString());
        // For the registered user 北京 is accepted and 上海 is refused.
        screen.answerEdit.setText("北京");
        screen.pwdEdit.setText("new456");
        screen.findViewById(R.id.confirm_btn).performClick();
        assertTrue(waitForToast("密码重置成功"));
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // A new LoginActivity proves the new password works on the server, not only on this
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileEdit.setText(mobile);
        login.pwdEdit.setText("new456");
        login.findViewById(R.id.login_btn).performClick();
        // Signing in with the new password moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), screen(waitForNext(login)));
    }

    @Test
    public void wrongAnswerShowsTheServerMessageAndStays() {
        screen.answerEdit.setText("上海");
        screen.pwdEdit.setText("new456");
        screen.findViewById(R.id.confirm_btn).performClick();
        assertTrue(waitForToast("密保问题或答案错误"));
        // The screen stays open after the refusal.
        assertFalse(screen.isFinishing());
    }
}
