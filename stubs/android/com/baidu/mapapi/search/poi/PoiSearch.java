// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch: searches the stand-in's
// place list (StubPlaces) and delivers each result asynchronously on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places within the radius of the location matching the keyword, nearest first. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null || option.keyword == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (StubPlaces.Place place : StubPlaces.near(option.location, option.radius)) {
            if (StubPlaces.matches(place.poi, option.keyword)) {
                found.add(place.poi);
            }
        }
        deliver(found, option.pageNum, option.pageCapacity);
        return true;
    }

    /** Places of the city matching the keyword. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.city == null || option.keyword == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (StubPlaces.Place place : StubPlaces.all()) {
            if (StubPlaces.inCity(place.poi, option.city) && StubPlaces.matches(place.poi, option.keyword)) {
                found.add(place.poi);
            }
        }
        deliver(found, option.pageNum, option.pageCapacity);
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver(List<PoiInfo> found, int pageNum, int pageCapacity) {
        // Paging is done locally; an empty page gives a RESULT_NOT_FOUND result whose getAllPoi()
        // is null.
        final PoiResult result = new PoiResult(StubPlaces.page(found, pageNum, pageCapacity));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
