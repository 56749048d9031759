// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: keeps the map status and the
// "my location" point and reports status changes to the listener; it draws no tiles.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus mapStatus = new MapStatus(new LatLng(31.2304, 121.4737), 12f);
    private MyLocationData locationData;
    private OnMapStatusChangeListener listener;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the map at once and reports start, change and finish to the listener on the main thread. */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus from = mapStatus;
        final MapStatus to = update.applyTo(from);
        mapStatus = to;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = listener;
                if (l == null) {
                    return;
                }
                l.onMapStatusChangeStart(from);
                l.onMapStatusChangeStart(from, OnMapStatusChangeListener.REASON_DEVELOPER_CHANGE);
                l.onMapStatusChange(to);
                l.onMapStatusChangeFinish(to);
            }
        });
    }

    /** Removes overlays; the stand-in draws none, so only pending status reports are dropped. */
    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface OnMapStatusChangeListener {
        int REASON_DEVELOPER_CHANGE = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
