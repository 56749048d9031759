/*
 * Holds the three lists the picker screen shows: POIs near the map centre, input suggestions and
 * keyword search results.
 */
package location.picker;

import app.mvp.base.Paginator;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上搜索的关键字显示
 */
@Deprecated
public class MapSearchViewModel extends Paginator {
    public List<PoiInfo>                poiList;
    public List<SuggestionResult.SuggestionInfo> suggestionList;
    public List<PoiInfo>                resultList;

    @Override
    public void onLoadMore() {
        // The lists are null until this runs, and each call swaps in new empty lists; the getters
        // and onRefresh need it first.
        poiList = new ArrayList<>();
        suggestionList = new ArrayList<>();
        resultList = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        // Empties the existing lists in place instead of replacing them.
        poiList.clear();
        suggestionList.clear();
        resultList.clear();
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public List<SuggestionResult.SuggestionInfo> getSuggestionList() {
        return suggestionList;
    }

    public List<PoiInfo> getResultList() {
        return resultList;
    }
}
