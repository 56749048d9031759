// Stand-in for the GeTui push SDK's com.igexin.sdk.PushService: the SDK's background service. The
// stand-in has no server connection to keep, so the service does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
