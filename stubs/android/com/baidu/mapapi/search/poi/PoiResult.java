// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiResult: one page of found places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> page) {
        if (page.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
            allPoi = null;
        } else {
            allPoi = page;
        }
    }

    /** The places of this page, or null when none were found. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
