// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (the SDK is not on Maven Central).
// The stand-in map needs no set-up, so both calls do nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
