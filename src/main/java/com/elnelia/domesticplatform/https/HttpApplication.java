/*
 * Holds the Application and debug flag as process-wide statics; init must run before
 * ProgressSubscriber shows toasts, which take their context from getApp, and before NetLog.e
 * checks isDebug.
 */
package com.elnelia.domesticplatform.https;

import android.app.Application;

public class HttpApplication {

    public static boolean debug = false;
    public static Application application;

    public static void init(Application application, boolean debug) {
        HttpApplication.debug = debug;
        HttpApplication.application=application;
    }

    public static boolean isDebug() {
        return debug;
    }
    public static Application getApp(){
        return application;
    }
}
