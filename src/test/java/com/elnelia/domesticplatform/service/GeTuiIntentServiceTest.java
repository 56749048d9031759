/*
 * Two Robolectric tests drive the push path through the TestKit helpers, each starting from
 * freshStart. The first reads the client id that PushManager gives the application and waits until
 * the app has written it to SPUtils under "geTuiClientId". It then logs a registered user in
 * through LoginActivity and checks that server() reports the same id for that mobile. The second
 * catches every MediaPlayer the shadow creates and delivers two notifications. It checks that the
 * ordinary title makes no player, while the new-order title starts one on R.raw.new_order.
 */
package com.elnelia.domesticplatform.service;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.registerUser;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.server;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.login.LoginActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Push: the client id the push service hands the app is sent at login, and a new-order
 * notification plays the sound.
 */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    @Test
    public void clientIdIsStoredAndSentAtLogin() {
        freshStart();
        Application app = RuntimeEnvironment.getApplication();
        String clientId = PushManager.getInstance().getClientid(app);
        // The app stores the id on its own schedule, so the test waits for the write; asserting at
        // once could run before it lands.
        waitFor(() -> clientId.equals(SPUtils.getInstance().getString("geTuiClientId")));
        assertEquals(clientId, SPUtils.getInstance().getString("geTuiClientId"));

        // The same string is typed as the password below, so the registration and the login agree.
        String mobile = registerUser("push12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mobileEdit.setText(mobile);
        login.pwdEdit.setText("push12");
        login.findViewById(R.id.login_btn).performClick();
        // waitForNext gives the screen the login screen starts next; MainActivity there means the
        // sign-in succeeded.
        assertEquals(MainActivity.class.getName(), screen(waitForNext(login)));
        // The expected id is the one read from PushManager at the start, so this proves the login
        // request carried the stored id.
        assertEquals(clientId, server().clientIdOf(mobile));
    }

    @Test
    public void newOrderNotificationPlaysTheSound() {
        freshStart();
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the listener lambda store the player, since a captured local
        // must be effectively final.
        MediaPlayer[] played = new MediaPlayer[1];
        // Registers media info for the new_order raw resource's android.resource URI, so the
        // shadow player accepts that source when the app opens it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.new_order),
                new ShadowMediaPlayer.MediaInfo());
        // Called for each player the shadow creates, keeping the latest in played[0].
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);

        PushManager.getInstance().deliverNotification(app, "系统消息", "欢迎使用");
        // Runs everything posted to the main looper, so any reaction to the ordinary message has
        // happened before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("other notifications are silent", played[0]);

        PushManager.getInstance().deliverNotification(app, "您有新的接单提醒", "请及时处理");
        // Playback may start after later posted work, so the test waits rather than checking at
        // once.
        waitFor(() -> played[0] != null);
        assertNotNull(played[0]);
        // STARTED shows start() was called, not only that a player was created.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played[0]).getState());
        assertEquals(R.raw.new_order, shadowOf(played[0]).getSourceResId());
    }
}
