package com.elnelia.domesticplatform.core.login.loing2;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * pwd), which the server does not know, so the server's message shows and nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest {

    @Test
    public void opensAtTheBottomAndSendsItsOwnLoginKeys() {
        freshStart();
        Login2Activity screen = Robolectric.buildActivity(Login2Activity.class).setup().visible().get();
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) screen.getWindow().getDecorView().getLayoutParams();
        assertEquals(Gravity.BOTTOM, window.gravity);

        screen.mobileEdit.setText("13800000003");
        screen.pwdEdit.setText("123456");
        screen.findViewById(R.id.login_btn).performClick();
        assertTrue(waitForToast("该手机号未注册"));
        assertFalse(SPUtils.getInstance().getBoolean("hasLogin"));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.finish_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
