// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiResult: one page of found places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi;
    private final int currentPageNum;
    private final int currentPageCapacity;
    private final int totalPoiNum;

    PoiResult(List<PoiInfo> page, int pageNum, int pageCapacity, int totalPoiNum) {
        this.currentPageNum = pageNum;
        this.currentPageCapacity = pageCapacity;
        this.totalPoiNum = totalPoiNum;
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

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getCurrentPageCapacity() {
        return currentPageCapacity;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public int getTotalPageNum() {
        int capacity = Math.max(1, currentPageCapacity);
        return (totalPoiNum + capacity - 1) / capacity;
    }
}
