/*
 * Host part (not the app): on a device utilcode's Utils holds the process's one Application. Robolectric makes
 * a new Application for every test in the same class loader, so Utils is moved to the current one (its toasts,
 * top-activity tracking and preferences then belong to the test that runs).
 */
package com.elnelia.domesticplatform.host;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = Utils.class, isInAndroidSdk = false)
public class ShadowUtilcodeUtils {

    @Implementation
    protected static Application getApp() {
        Application app = RuntimeEnvironment.getApplication();
        if (ReflectionHelpers.getStaticField(Utils.class, "sApp") != app) {
            Utils.init(app);
        }
        return app;
    }
}
