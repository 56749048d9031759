/*
 * Runs a Baidu map screen for picking an address, wiring the activity's views to the view model's
 * lists. loadData builds the title bar and both lists, starts a repeating location client and
 * creates the POI search. Each location fix centres the map and reverse-geocodes that point, and
 * each finished map move reverse-geocodes the new centre; both refill the nearby-POI list. Tapping
 * a POI reverse-geocodes it, posts the address on EventBus and closes the activity. A keyword
 * search in the saved location city fills a second, paged list. Listeners hold the presenter and
 * view model only weakly, and prepareLoadMore releases the map and location objects.
 */
package location.picker;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.core.bdmap.BaiduMapActivity;
import com.elnelia.domesticplatform.core.bdmap.MapPoiAdapter;
import com.elnelia.domesticplatform.core.bdmap.MapSearchAdapter;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.mvp.base.BasePresenter;
import app.util.LocationHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 地图搜索,与定位
 */
@Deprecated
public class LocationPickPresenter extends BasePresenter<MapSearchViewModel, BaiduMapActivity> {
    /**
     * Map of container.mapView, set in initLocation; the location, geocode and map-move callbacks
     * all read it, so it must be set before the first fix arrives.
     */
    public BaiduMap       mBaiduMap;
    /**
     * 地理位置信息服务
     */
    public LocationClient locationClient;

    /**
     * Geo搜索实例
     */
    public GeoCoder geoCoder;

    /**
     * Adapter over the view model's POI list near the map centre; GeoCoderListener refills that
     * list and notifies this adapter, and item clicks index into the same list.
     */
    public MapPoiAdapter    poiAdapter;
    /**
     * Adapter over the view model's keyword result list; PoiSearchListener appends each page to
     * that list and sets this adapter's load-more state.
     */
    public MapSearchAdapter searchAdapter;

    /**
     * POI搜索实例
     */
    public PoiSearch poiSearch;

    //搜索结果分页数
    public int    pageNum = 0;
    /**
     * City and keyword of the current search, stored by startSearch so that the load-more listener
     * asks for later pages of the same query in the same city.
     */
    public String city;
    public String keyword;
    public LocationHelper locationHelper;
    /**
     * The same instance is registered on locationClient in initLocation and unregistered in
     * prepareLoadMore, so it has to be kept in this field.
     */
    public LocationListener locationListener;

    public LocationPickPresenter(BaiduMapActivity container, MapSearchViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // Used by the POI item click in initSearchList and stopped in prepareLoadMore.
        locationHelper = LocationHelper.create();
        initTitleBar();
        // Order matters: initSearchList creates poiAdapter and searchAdapter, which the callbacks
        // started by initLocation and initPoiSearch later notify.
        initSearchList();
        initLocation();
        initPoiSearch();
    }

    /**
     * Releases the geocoder, location client, POI search, map view and helper; container.mapView
     * is left null, so initLocation cannot run again on this container and none of the released
     * objects may be reused.
     */
    @Override
    public void prepareLoadMore() {
        //释放地理编码对象
        geoCoder.destroy();
        //移除监听
        locationClient.unRegisterLocationListener(locationListener);
        // 停止定位服务
        locationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        //PoiSearch 结束之后，调用 destroy()，释放检索对象
        poiSearch.destroy();
        // The map view is destroyed and its reference cleared on the activity.
        container.mapView.onDestroy();
        container.mapView = null;
        //释放资源
        locationHelper.stopLocation();
    }

    public final void initTitleBar() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // Moves the back button below the status bar: top margin is the status bar height in px,
        // right margin is 20 dp converted to px.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(container, 20), 0);
        container.backImg.setLayoutParams(layoutParams);
        container.titleText.setText("选择地址");
    }

    public final void initSearchList() {
        container.searchRecycler.setLayoutManager(new BaseLinearLayoutManager(container));
        container.searchRecycler.setNestedScrollingEnabled(true);
        container.searchRecycler.setHasFixedSize(true);
        // Built on the view model's result list, which startSearch clears and PoiSearchListener
        // appends to.
        searchAdapter = new MapSearchAdapter(viewModel.getResultList());
        container.searchRecycler.setAdapter(searchAdapter);

        searchAdapter.getLoadMoreModule()
                     .setOnLoadMoreListener(new OnLoadMoreListener() {
                         @Override
                         public void onLoadMore() {
                             // Each load-more asks for the next page of the stored query:
                             // startSearch sends page 0, the first load-more then sends page 1 and
                             // the next one page 2.
                             pageNum = pageNum + 1;
                             poiSearch.searchInCity(new PoiCitySearchOption()
                                     .city(city)
                                     .keyword(keyword)
                                     .pageNum(pageNum));
                         }
                     });

        container.valueRecycler.setLayoutManager(new BaseLinearLayoutManager(container));
        container.valueRecycler.setNestedScrollingEnabled(true);
        container.valueRecycler.setHasFixedSize(true);
        poiAdapter = new MapPoiAdapter(viewModel.getPoiList());
        container.valueRecycler.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the view model's POI list, the list poiAdapter shows; a POI
                // without a location is ignored and the screen stays open.
                LatLng location = viewModel.getPoiList().get(position).getLocation();
                LogUtils.d("显示耗时框");
                if (location != null) {
                    locationHelper.reverseGeocode(location, new LocationHelper.ReverseGeocodeCallback() {
                        @Override
                        public void onResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            // A null result or missing address detail ends the click with no event
                            // posted and no finish.
                            if (reverseGeoCodeResult != null && reverseGeoCodeResult.getAddressDetail() != null) {
                                // The parts are joined with no separators, so province, city,
                                // district, street and street number run together into one string;
                                // the house number gets only street plus street number.
                                String addr = reverseGeoCodeResult.getAddressDetail().province +
                                        reverseGeoCodeResult.getAddressDetail().city +
                                        reverseGeoCodeResult.getAddressDetail().district +
                                        reverseGeoCodeResult.getAddressDetail().street +
                                        reverseGeoCodeResult.getAddressDetail().streetNumber;
                                MessageWrap instance = MessageWrap.getInstance(addr);
                                instance.setPro(reverseGeoCodeResult.getAddressDetail().province);
                                instance.setCity(reverseGeoCodeResult.getAddressDetail().city);
                                instance.setDist(reverseGeoCodeResult.getAddressDetail().district);
                                instance.setHouseNumber(reverseGeoCodeResult.getAddressDetail().street + reverseGeoCodeResult.getAddressDetail().streetNumber);
                                // The picked address leaves this screen only through this EventBus
                                // post; the activity is finished right after it.
                                EventBus.getDefault().post(instance);
                                LogUtils.d("关闭耗时框");
                                container.finish();
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Reads container.mapView, which prepareLoadMore nulls, and must run after initSearchList
     * because its callbacks notify poiAdapter.
     */
    public final void initLocation() {
        //获取地图实例
        mBaiduMap = container.mapView.getMap();

        //隐藏缩放控件
        container.mapView.showZoomControls(false);
        //设置地图缩放手势是否可用
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        //设置允许定位图层
        mBaiduMap.setMyLocationEnabled(true);

        //创建定位服务
        locationClient = new LocationClient(container);
        // The 60000 ms scan span asks for a fix every minute, on top of the auto-notify mode set
        // below; every fix re-centres the map and refreshes the POI list through LocationListener.
        LocationClientOption locationOption = new LocationClientOption();
        //设置百度地图定位坐标类型
        locationOption.setCoorType("bd09ll");
        //定位扫描间隔，单位ms
        locationOption.setScanSpan(60000);
        //设置定位是否需要地址信息
        locationOption.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        //设置是否需要POI结果
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.SetIgnoreCacheException(false);
        //设置是否使用gps
        locationOption.setOpenGps(true);
        //开启自动回调位置模式
        locationOption.setOpenAutoNotifyMode();
        //自定义自动回调的时间间隔、距离和灵敏度
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);
        //初始化地理编码对象
        geoCoder = GeoCoder.newInstance();
        //设置定位参数
        locationClient.setLocOption(locationOption);
        //设置定位参数
        locationClient.setLocOption(locationOption);
        //设置异步监听定位结果
        locationListener = new LocationListener(this, viewModel);
        // geoCoder is created above, before start, so the first fix finds it ready for its result
        // listener and reverse geocode.
        locationClient.registerLocationListener(locationListener);
        //开启定位
        locationClient.start();
    }

    /**
     * Handles each fix from locationClient; weak references let the presenter and view model be
     * collected while the client still holds this listener.
     */
    public static class LocationListener extends BDAbstractLocationListener {
        public WeakReference<LocationPickPresenter>  presenterRef;
        public WeakReference<MapSearchViewModel> viewModelRef;

        public LocationListener(LocationPickPresenter presenter, MapSearchViewModel viewModel) {
            presenterRef = new WeakReference<>(presenter);
            viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Returns without any change once the view model has been collected, or without a fix.
            if (viewModelRef.get() == null || bdLocation == null) {
                return;
            }
            //保存定位城市
            // startSearch reads this "locationCity" value back as the search city.
            SPUtils.getInstance().put("locationCity", bdLocation.getCity());
            //构造定位数据
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            // If the presenter has been collected, only the city has been saved and the map is
            // left untouched.
            if (presenterRef.get() != null) {
                presenterRef.get().mBaiduMap.setMyLocationData(myLocationData);
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                //地图状态构造器
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 18 is applied on every fix, so a zoom the user chose is reset each time a
                // new fix arrives.
                builder.target(latLng).zoom(18.0f);
                //改变地图状态
                presenterRef.get().mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // A new GeoCoderListener, and below a new map-move listener, replace the previous
                // ones on each fix; the reverse geocode of this fix and of later map moves report
                // to them.
                presenterRef.get().geoCoder.setOnGetGeoCodeResultListener(new GeoCoderListener(presenterRef.get(), viewModelRef.get()));
                //反地理编码
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(latLng);
                presenterRef.get().geoCoder.reverseGeoCode(reverseGeoCodeOption);
                //地图滑动监听
                presenterRef.get().mBaiduMap.setOnMapStatusChangeListener(new MapStatusListener(presenterRef.get()));
            } else {
                LogUtils.e("baidu activity 被回收了");
            }
        }
    }

    /**
     * 地理编码结果监听
     */
    public static final class GeoCoderListener implements OnGetGeoCoderResultListener {
        public WeakReference<LocationPickPresenter> presenterRef;
        public WeakReference<MapSearchViewModel> viewModelRef;

        public GeoCoderListener(LocationPickPresenter presenter, MapSearchViewModel viewModel) {
            presenterRef = new WeakReference<>(presenter);
            viewModelRef = new WeakReference<>(viewModel);

        }

        /**
         * 地理编码
         */
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            //移动地图到地理编码结果坐标
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation());
            if (presenterRef.get() != null) {
                presenterRef.get().mBaiduMap.animateMapStatus(mapStatusUpdate);
            }
        }

        /**
         * 逆地理编码,获取poi列表，
         */
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Any SDK error, or no result at all, only shows a toast; the POI list keeps its
            // previous entries.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showShort("抱歉，未能找到结果");
            } else {
                if (presenterRef.get() != null && viewModelRef.get() != null) {
                    // Clearing the map overlays and the POI list first makes each result replace
                    // the nearby list rather than extend it; a result without POIs leaves the list
                    // empty.
                    presenterRef.get().mBaiduMap.clear();
                    viewModelRef.get().getPoiList().clear();
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (poiList != null) {
                        viewModelRef.get().getPoiList().addAll(poiList);
                    }
                    presenterRef.get().poiAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 地图状态变化监听，拖动结束后对地图中心反地理编码
     */
    public static class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
        public WeakReference<LocationPickPresenter> presenterRef;

        public MapStatusListener(LocationPickPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Only the end of a move is handled, so one drag gives a single reverse geocode of the
            // final centre, and GeoCoderListener then replaces the POI list.
            if (presenterRef.get() == null) {
                return;
            }
            LatLng ptCenter = mapStatus.target;
            presenterRef.get().geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
        }
    }

    /**
     * Keyword search results from this instance go to PoiSearchListener, which appends them to the
     * result list.
     */
    public final void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchListener(this));
    }

    /**
     * Receives keyword search pages from poiSearch, both the first page sent by startSearch and
     * later pages sent by load-more.
     */
    public static class PoiSearchListener implements OnGetPoiSearchResultListener {
        public WeakReference<LocationPickPresenter> presenterRef;

        public PoiSearchListener(LocationPickPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // With no result or no POIs, load-more is ended (loadMoreEnd), not completed, and the list
            // is left unchanged.
            if (poiResult == null || poiResult.getAllPoi() == null) {
                LogUtils.e("搜索失败");
                presenterRef.get().searchAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            if (presenterRef.get() != null) {
                // Pages are appended, so the list grows across load-more calls; startSearch is
                // what clears it for a new query.
                presenterRef.get().viewModel.getResultList().addAll(poiResult.getAllPoi());
                presenterRef.get().searchAdapter.notifyDataSetChanged();
                // Marks this page done, so the adapter may request the next page through the
                // load-more listener.
                presenterRef.get().searchAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    }

    /**
     * Swaps the result list for the search input layout and hides the button that opened it; the
     * keyboard is hidden and the suggestion list emptied.
     */
    public void openSearchBar() {
        KeyboardUtils.hideSoftInput(container);
        viewModel.getSuggestionList().clear();
        searchAdapter.notifyDataSetChanged();
        container.searchRecycler.setVisibility(View.GONE);
        container.searchDateLayout.setVisibility(View.VISIBLE);
        container.searchLayoutBtn.setVisibility(View.GONE);
    }

    public void startSearch() {
        // Empty input returns before anything is cleared, so the previous results stay on screen.
        if (TextUtils.isEmpty(container.searchEdit.getText().toString())) {
            return;
        }
        //清空之前搜索结果
        viewModel.getResultList().clear();
        searchAdapter.notifyDataSetChanged();
        //从第一页开始搜索
        pageNum = 0;

        // keyword and, below, city are kept in fields because the load-more listener reuses them
        // for later pages.
        keyword = container.searchEdit.getText().toString();
        KeyboardUtils.hideSoftInput(container);
        container.searchRecycler.setVisibility(View.VISIBLE);
        // City saved by LocationListener from the last fix; before any fix, or if it saved no
        // city, the fixed fallback city below is used.
        city = SPUtils.getInstance().getString("locationCity");
        if (TextUtils.isEmpty(city)) {
            LogUtils.e("定位城市没有保存");
            city = "上海";
        }
        // Sends page 0; PoiSearchListener appends it to the now-empty result list.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .keyword(keyword)
                .pageNum(pageNum));
    }

}
