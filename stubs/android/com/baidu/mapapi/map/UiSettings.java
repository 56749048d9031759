// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings: gesture switches of a map (the
// stand-in map takes no gestures, so they do nothing).
package com.baidu.mapapi.map;

public class UiSettings {

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
