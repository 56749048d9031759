// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiIndoorResult (the stand-in search never
// produces one; the type exists for the listener).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
