// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view holding a BaiduMap.
// It shows a flat land-coloured area instead of map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFEDEAE2);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    /** Nothing to resume or pause: the stand-in loads no tiles. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.setOnMapStatusChangeListener(null);
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && map.getMapStatus().target != null) {
            outState.putDouble("map_lat", map.getMapStatus().target.latitude);
            outState.putDouble("map_lng", map.getMapStatus().target.longitude);
        }
    }
}
