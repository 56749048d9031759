package bdmap.search.nearby;

import com.baidu.mapapi.search.core.PoiInfo;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据关键字进行POI检索
 */
public class NearbySearchViewModel extends Paginator {
    public List<PoiInfo> poiList;

    @Override
    public void onLoadMore() {
        // The list is created here; getPoiList returns null until onLoadMore has run.
        poiList = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        // Clears the shared list and then drops it, so getPoiList returns null afterwards.
        poiList.clear();
        poiList = null;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
