// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.PoiInfo: one place.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Fewer fields than the SDK's PoiInfo, which also has phoneNum and postCode.
 */
public class PoiInfo {

    public String name;
    public String uid;
    public String address;
    public String province;
    public String city;
    public String tag;
    public LatLng location;

    public LatLng getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "PoiInfo{name='" + name + "', uid='" + uid + "', address='" + address + "', city='" + city
                + "', tag='" + tag + "', location=" + location + "}";
    }
}
