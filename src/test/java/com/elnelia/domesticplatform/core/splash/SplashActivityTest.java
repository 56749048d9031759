/*
 * Checks the splash screen's path to the main screen. With the server up, the splash loads the
 * advert image, ignores back, and opens MainActivity and finishes once the main looper is advanced
 * past the 3 s countdown. With the server stopped the countdown still ends in the main screen.
 * Tapping the ring opens it at once, and no second start follows when the countdown time passes.
 */
package com.elnelia.domesticplatform.core.splash;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.server;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elnelia.domesticplatform.core.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the splash shows the server's advert, counts down 3 s and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        freshStart();
    }

    @Test
    public void showsAdvertThenOpensMainScreenAfterCountdown() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The advert image loads asynchronously, so the test polls until the image view has a
        // drawable.
        waitFor(() -> splash.adBgImge.getDrawable() != null);
        assertNotNull("advert image shown", splash.adBgImge.getDrawable());

        // Back during the countdown neither finishes the splash nor starts another screen.
        splash.onBackPressed();
        assertFalse("back is ignored", splash.isFinishing());
        assertNull(nextStarted(splash));

        // Advancing the main looper by 4 s runs past the 3 s countdown, so its end fires within
        // this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAdvertTheCountdownStillEndsInTheMainScreen() {
        // With the server stopped, the advert request cannot succeed. The call in finally runs
        // even when an assertion fails.
        server().stop();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> splash.isFinishing());
            assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        } finally {
            server();
        }
    }

    @Test
    public void tappingTheRingSkipsTheCountdown() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.circleTextPro.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Running past the countdown after the skip shows that the main screen is not started a
        // second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("opened once", nextStarted(splash));
    }
}
