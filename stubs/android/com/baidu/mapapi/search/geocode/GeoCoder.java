// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder: reverse geocoding
// names the nearest place of the stand-in's place list (StubPlaces) and lists the places within
// 1 km; results arrive asynchronously on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StubPlaces;

import java.util.List;

public class GeoCoder {

    private static final double POI_RADIUS = 1000;
    private static final double ADDRESS_RADIUS = 50000;
    private static final int MAX_POIS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        // Unlike the Baidu SDK, which queries its server, this looks only in StubPlaces: the
        // address is the first place within 50 km (none gives RESULT_NOT_FOUND), and up to 10
        // places within 1 km are listed.
        List<StubPlaces.Place> near = StubPlaces.near(option.location, ADDRESS_RADIUS);
        if (near.isEmpty()) {
            result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            StubPlaces.Place nearest = near.get(0);
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = nearest.poi.province;
            detail.city = nearest.poi.city;
            detail.district = nearest.district;
            detail.street = nearest.street;
            detail.streetNumber = nearest.streetNumber;
            result.addressDetail = detail;
            for (StubPlaces.Place place : near) {
                if (result.poiList.size() < MAX_POIS && place.poi.location.distanceTo(option.location) <= POI_RADIUS) {
                    result.poiList.add(place.poi);
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
