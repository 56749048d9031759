/*
 * Checks the first-run agreement dialog on MainActivity. Its two links start the web page with the
 * agreement or the privacy asset. Agreeing closes it and stores isFirstRun so a second start shows
 * none. Cancelling ends the process with code 0 and leaves isFirstRun false. The dialog is found
 * among Robolectric's shown dialogs by its agreeText1 view, and System.exit is caught with a
 * temporary SecurityManager so the test JVM keeps running.
 */
package com.elnelia.domesticplatform.core.index;

import static com.elnelia.domesticplatform.core.TestKit.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.MainActivity;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first-run agreement on the home tab: shown until agreed, agree remembers it, exit ends the app,
 * the two links open the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * The test application, whose location service and permissions are set up before each start.
     */
    private Application app;

    @Before
    public void setUp() {
        TestKit.freshStart();
        app = RuntimeEnvironment.getApplication();
        // GPS is enabled and location permissions granted so the home screen starts with location
        // available.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Builds MainActivity and runs its posted work so any dialog it posts is showing before the
     * lookup.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns the showing dialog that has an agreeText1 view, or null when there is none.
     */
    private static Dialog agreement() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.agreeText1) != null) return d;
        }
        return null;
    }

    @Test
    public void shownUntilAgreedAndItsLinksOpenThePages() {
        start();
        Dialog dialog = agreement();
        dialog.findViewById(R.id.agreeText1).performClick();
        Intent page = TestKit.nextStarted(null);
        assertTrue(page.getComponent().getClassName().endsWith("WebActivity"));
        assertEquals("file:///android_asset/agreement.html", page.getStringExtra("url"));
        dialog.findViewById(R.id.agreeText2).performClick();
        assertEquals("file:///android_asset/privacy.html", TestKit.nextStarted(null).getStringExtra("url"));
        // Following the links leaves the dialog up.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.confirmText).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing stores true under isFirstRun.
        assertTrue(SPUtils.getInstance().getBoolean("isFirstRun"));
        // Clears the recorded dialogs so the lookup below sees only what the second start shows.
        ShadowDialog.reset();
        start();
        assertNull(agreement());
    }

    @Test
    public void exitEndsTheApp() {
        MainActivity activity = start();
        // Stays -1 unless checkExit records a status; an array so the inner class can write to it.
        int[] code = {-1};
        SecurityManager before = System.getSecurityManager();
        // Swaps in a security manager for the click so System.exit becomes an exception instead of
        // stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                code[0] = status;
                throw new SecurityException("exit");
            }

            // Left empty so every other check passes, including restoring the previous manager in
            // the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            agreement().findViewById(R.id.cancelText).performClick();
        } catch (SecurityException expected) {
            // the app asked to end the process
        } finally {
            // Restored even when the click throws, so later tests run without this manager.
            System.setSecurityManager(before);
        }
        // 0 shows System.exit was called with a normal status.
        assertEquals(0, code[0]);
        assertTrue(activity.isFinishing());
        // Cancelling leaves the agreement unrecorded.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstRun"));
    }
}
