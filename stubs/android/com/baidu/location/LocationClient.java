// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. The position is a setting:
// Java system properties stub.location.latitude, stub.location.longitude, stub.location.city,
// stub.location.cityCode, stub.location.street, by default a street in Shanghai. After start() the
// fix is delivered on the main thread, then again every scan span (when it is 1000 ms or more) until
// stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        // The stand-in needs no context: the position comes from the settings.
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    /** The position the setting names. */
    static BDLocation currentLocation() {
        double latitude = Double.parseDouble(System.getProperty("stub.location.latitude", "31.2355"));
        double longitude = Double.parseDouble(System.getProperty("stub.location.longitude", "121.4800"));
        Address address = new Address(
                System.getProperty("stub.location.city", "上海市"),
                System.getProperty("stub.location.cityCode", "289"),
                System.getProperty("stub.location.street", "南京东路"));
        return new BDLocation(latitude, longitude, address);
    }
}
