/*
 * Fills the registration form, presses confirm and checks the toast and what follows. Missing
 * fields get the server's own messages; on success the main screen opens, with the new user's info
 * and token saved to SPUtils. setUp builds a fresh RegistActivity after resetting app state.
 */
package com.elnelia.domesticplatform.core.regist;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.newMobile;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static com.elnelia.domesticplatform.core.login.Account.pickQuestion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Registering: the form goes to the server as typed, the server's message shows, and a new account
 * is signed in at once.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    private RegistActivity screen;

    @Before
    public void setUp() {
        freshStart();
        screen = Robolectric.buildActivity(RegistActivity.class).setup().get();
    }

    @Test
    public void registersThenSignsInAndOpensMainScreen() {
        String mobile = newMobile();
        screen.nameEdit.setText("新用户");
        screen.mobileEdit.setText(mobile);
        // Tapping the question field opens a chooser. pickQuestion(2) picks from it, and the field
        // then shows the chosen question text.
        screen.questEdit.performClick();
        pickQuestion(2);
        assertEquals("您的出生地是？", screen.questEdit.getText().toString());
        screen.answerEdit.setText("杭州");
        screen.pwdEdit.setText("abc123");
        screen.findViewById(R.id.confirm_btn).performClick();

        // Success shows a toast, starts the main screen and finishes this one. It also stores
        // userInfo containing the mobile and a non-empty token, so the account is signed in
        // without a separate login.
        assertTrue(waitForToast("注册成功"));
        assertEquals(MainActivity.class.getName(), screen(waitForNext(screen)));
        assertTrue(screen.isFinishing());
        assertTrue(SPUtils.getInstance().getString("userInfo").contains(mobile));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void emptyFieldsGetTheServerMessages() {
        // Pressing confirm with nothing typed still yields the server's messages: first a request
        // for the mobile, then, once that is filled, one for the password. The screen stays open
        // throughout.
        screen.findViewById(R.id.confirm_btn).performClick();
        assertTrue(waitForToast("请输入手机号"));
        screen.mobileEdit.setText(newMobile());
        screen.findViewById(R.id.confirm_btn).performClick();
        assertTrue(waitForToast("请输入密码"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void nameIsCappedAtTwelveCharacters() {
        // Fourteen characters are typed and twelve kept, so the name field itself enforces the
        // length cap.
        screen.nameEdit.setText("一二三四五六七八九十一二三四");
        assertEquals(12, screen.nameEdit.getText().length());
    }
}
