/*
 * Lets the user pick a nearby place on a Baidu map, with a location client, a nearby POI search
 * and a paged list inside a bottom sheet of the container activity. loadData sets the default
 * multi-category keyword, then builds the title padding, the bottom sheet, the list adapter and
 * the map in that order; the sheet's listeners read adapter, baiduMap and poiSearch only when they
 * fire later. The first location fix starts a default search, and typed searches, clearing the
 * input and paging send more nearby searches through the same PoiSearch. Its listener appends each
 * page to the view model's list, and confirming a chosen row posts the place on EventBus and
 * returns it as the activity result.
 */
package bdmap.search.nearby;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.core.bdmap.MapSearchAdapter;
import com.elnelia.domesticplatform.core.bdmap.newM.BdNewMapActivity;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.widget.SimpleTextWatcher;
import app.mvp.base.BasePresenter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 附近地点检索(根据关键字)
 */
public class NearbySearchPresenter extends BasePresenter<NearbySearchViewModel, BdNewMapActivity> {
    /**
     * Created and started in setupMap; prepareLoadMore stops it.
     */
    public LocationClient locationClient;
    /**
     * One instance serves the first-fix search, the search button, the empty-input reset and
     * load-more, so every result arrives at the same PoiSearchListener.
     */
    public PoiSearch poiSearch;
    /**
     * Wraps the view model's POI list, so rows change when PoiSearchListener appends to that list
     * and notifies the adapter.
     */
    public MapSearchAdapter adapter;
    /**
     * Assigned in setupMap; its location data also serves as the last known position and the
     * centre of every later search, and it is null before the first fix.
     */
    public BaiduMap baiduMap;
    /**
     * Kept between calls so load-more asks for further pages of the same query that filled the
     * list.
     */
    public String keyword;//定义搜索类型
    /**
     * Index into the view model's POI list, set on item click and read by the confirm button.
     */
    public int selectedPosition;//当前选择的下标
    /**
     * Page index passed to pageNum(); each new search resets it to 0.
     */
    public int pageNum = 0;

    public NearbySearchPresenter(BdNewMapActivity container, NearbySearchViewModel viewModel) {
        super(container, viewModel);
    }

    /**
     * Static, so it holds the map and the search object it needs directly rather than the
     * presenter.
     */
    public static class LocationListener extends BDAbstractLocationListener {
        public BaiduMap baiduMap;
        public PoiSearch poiSearch;

        public LocationListener(BaiduMap baiduMap, PoiSearch poiSearch) {
            this.baiduMap = baiduMap;
            this.poiSearch = poiSearch;
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored and leaves the map and the list untouched.
            if (bdLocation == null) {
                return;
            }
            //获取定位城市信息
            SPUtils.getInstance().put("locationCity", bdLocation.getCity());

            // Location data, set to map
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            // Must be read before setMyLocationData below; read afterwards it would never be true,
            // and the default search would never start.
            boolean firstFix = baiduMap.getLocationData() == null;
            baiduMap.setMyLocationData(myLocationData);

            // Move map status to center
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng)
                    .zoom(18.0f);
            // Every fix recenters the map at zoom 18 (with a 1000 ms scan span, each second); only
            // the first starts the default nearby search, so later fixes keep the list as it is.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            //log
            LogUtils.e("定位信息：地址-" + bdLocation.getCity() + "、经纬度-" + latLng.toString());

            //开启搜索
            if (!firstFix) {
                return;
            }
            // Sends no page index while the presenter's pageNum is still 0, so the first load-more
            // asks for page 1. Results cover 4000 m around the fix, 20 per page.
            poiSearch.searchNearby(
                    new PoiNearbySearchOption()
                            .location(latLng)
                            .radius(4000)
                            .keyword("小区$店铺$写字楼$住宅")
                            .pageCapacity(20)
            );
        }
    }

    /**
     * Holds the presenter through a WeakReference, so the search object's listener does not keep
     * the presenter alive.
     */
    public static class PoiSearchListener implements OnGetPoiSearchResultListener {
        public WeakReference<NearbySearchPresenter> presenterRef;

        public PoiSearchListener(NearbySearchPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            try {
                // On a failed or empty result, pageNum steps back so the next load-more asks for
                // the same page again: load-more raises 2 to 3, page 3 fails, pageNum returns to
                // 2, and the next load-more requests 3 once more.
                if (poiResult == null || poiResult.getAllPoi() == null) {
                    LogUtils.e("搜索失败");
                    if (presenterRef.get().pageNum > 0) presenterRef.get().pageNum--;
                    presenterRef.get().adapter.getLoadMoreModule().loadMoreFail();
                    //检测下，确认下没数据时
                    if (presenterRef.get().adapter.getData().size() <= 0) {
                        LogUtils.e("没有搜索到数据");
                    }
                } else {
                    if (presenterRef.get() != null) {
                        // Appends instead of replacing; every caller that starts a new query
                        // clears the list and resets pageNum first.
                        presenterRef.get().viewModel.getPoiList().addAll(poiResult.getAllPoi());

                        presenterRef.get().adapter.notifyDataSetChanged();
                        // Marks the current page done, so the adapter can fire onLoadMore again
                        // when the list end is reached.
                        presenterRef.get().adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            } catch (Exception e) {
                // Any exception while handling a result is logged and dropped, and the load-more
                // state stays as it was.
                LogUtils.e("搜索error");
            }
        }

        /**
         * Detail and indoor results are not used; only nearby results feed the list.
         */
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
     * Setup order matters: setupMap runs last, and its first location fix is what fills the list.
     */
    @Override
    public void loadData() {
        //设置为默认
        keyword = "小区$店铺$写字楼$住宅";

        setupTitleLayout();
        setupBottomSheet();
        setupAddressList();
        setupMap();
    }

    /**
     * Releases what setupMap created: it stops location updates, destroys the search object and
     * clears the map overlays.
     */
    @Override
    public void prepareLoadMore() {
        //停止定位
        locationClient.stop();
        //搜索停止
        poiSearch.destroy();
        //清空地图图层
        baiduMap.clear();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Resumes the map view along with the presenter.
        container.mapView.onResume();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Pauses the map view in this hook.
        container.mapView.onPause();
    }

    /**
     * 调整标题栏内边距
     */
    public final void setupTitleLayout() {
        // The top padding adds the status-bar height so the title sits below the status bar; at
        // density 3 with a 72 px bar, the top is 45 + 72 = 117 px.
        container.titleLayout.setPadding(
                SizeUtils.dp2px(15.0F),
                SizeUtils.dp2px(15.0F) + BarUtils.getStatusBarHeight(),
                SizeUtils.dp2px(15.0F),
                SizeUtils.dp2px(20.0F)
        );
    }

    /**
     * 设置底部弹窗配置
     */
    public final void setupBottomSheet() {
        // contentView must be a child of a CoordinatorLayout that has a BottomSheetBehavior,
        // because from() throws otherwise.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(container.contentView);
        // Worked example, screen height 2340: peek 936, map height 1404, expanded sheet 1404, so the
        // map fills what the collapsed sheet leaves.
        int peekHeight = (int) (ScreenUtils.getScreenHeight() / 2.5);
        int mapHeight = ScreenUtils.getScreenHeight() - peekHeight;

        //设置地图布局的高度
        CoordinatorLayout.LayoutParams mapLayoutParams = (CoordinatorLayout.LayoutParams) container.mapLayout.getLayoutParams();
        mapLayoutParams.height = mapHeight;
        container.mapLayout.setLayoutParams(mapLayoutParams);

        /**
         * 设置弹窗默认高度
         */
        bottomSheetBehavior.setPeekHeight(peekHeight);

        // Multiplying before dividing keeps the integer result exact for most screen heights: 2340
        // * 3 / 5 = 1404.
        final int maxHeight = ScreenUtils.getScreenHeight() * 3 / 5;
        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) container.contentView.getLayoutParams();
        param.height = maxHeight; //最大高度为屏幕的3/5
        //设置高度
        container.contentView.setLayoutParams(param);


        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                // Clamps the height again on every state change, in case the layout grew past the
                // limit.
                if (params.height > maxHeight) {
                    params.height = maxHeight;
                    bottomSheet.setLayoutParams(params);
                }

                // Any state except expanded brings back the compact search button and clears the
                // input; clearing fires the text watcher's empty branch, which resets the list and
                // reruns the default search.
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    container.arrowBtn.setVisibility(View.GONE);
                    container.searchDateLayout.setVisibility(View.GONE);
                    container.searchBtnLayout.setVisibility(View.VISIBLE);

                    //重置输入框
                    if (!TextUtils.isEmpty(container.searchEdit.getText().toString())) {
                        container.searchEdit.setText("");
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                LogUtils.e("slideOffset:" + slideOffset);
            }
        });

        //搜索按钮
        container.searchBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding the sheet also shows the input row and the arrow, the reverse of the
                // arrow button below.
                KeyboardUtils.hideSoftInput(container);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                container.arrowBtn.setVisibility(View.VISIBLE);
                container.searchDateLayout.setVisibility(View.VISIBLE);
                container.searchBtnLayout.setVisibility(View.GONE);
            }
        });

        //搜索框输入监听
        container.searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Typing only relabels the button; a search runs only when searchBtn is pressed.
                if (s.length() > 0) {
                    container.searchBtn.setText("搜索");
                } else {
                    // Empty input restores the default keyword and restarts from the first page.
                    container.searchBtn.setText("取消");
                    //重置搜索
                    viewModel.getPoiList().clear();
                    adapter.setSelectedPosition(RecyclerView.NO_POSITION);
                    adapter.notifyDataSetChanged();
                    container.confirm.setSelected(false);
                    pageNum = 0;
                    keyword = "小区$店铺$写字楼$住宅";
                    // Uses the last location LocationListener pushed to the map; before the first
                    // fix there is none, and that fix runs the default search itself.
                    if (baiduMap.getLocationData() == null) {
                        return;
                    }
                    LatLng latLng = new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
                    poiSearch.searchNearby(
                            new PoiNearbySearchOption()
                                    .location(latLng)
                                    .radius(4000)
                                    .keyword(keyword)
                                    .pageNum(pageNum)
                                    .pageCapacity(20)
                    );
                }
            }
        });

        /*箭头按钮*/
        container.arrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                container.arrowBtn.setVisibility(View.GONE);
                container.searchDateLayout.setVisibility(View.GONE);
                container.searchBtnLayout.setVisibility(View.VISIBLE);
            }
        });

        /*搜索按钮*/
        container.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(container);

                //空数据直接返回
                if (TextUtils.isEmpty(container.searchEdit.getText().toString())) {
                    // With empty input the button only restores the compact controls; no search
                    // runs, and the sheet state is left as it is.
                    container.arrowBtn.setVisibility(View.GONE);
                    container.searchDateLayout.setVisibility(View.GONE);
                    container.searchBtnLayout.setVisibility(View.VISIBLE);
                    return;
                }

                //还没有定位时无处可搜
                if (baiduMap.getLocationData() == null) {
                    // Without a fix there is no centre to search around, so the typed text stays
                    // and nothing is cleared.
                    return;
                }

                //搜索内容
                //重置搜索
                viewModel.getPoiList().clear();
                adapter.setSelectedPosition(RecyclerView.NO_POSITION);
                adapter.notifyDataSetChanged();
                container.confirm.setSelected(false);
                pageNum = 0;
                // Stored so later load-more pages use the typed text instead of the default
                // categories.
                keyword = container.searchEdit.getText().toString();
                LatLng latLng = new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
                poiSearch.searchNearby(
                        new PoiNearbySearchOption()
                                .location(latLng)
                                .radius(4000)
                                .keyword(keyword)
                                .pageNum(pageNum)
                                .pageCapacity(20)
                );
            }
        });

        //取消按钮
        container.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity without setting a result.
                container.finish();
            }
        });

        //确定按钮
        container.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm is selected only after a list item was clicked; it is reset to
                // unselected at the end of setupBottomSheet and whenever the list is reset.
                if (container.confirm.isSelected()) {
                    // Every list reset also unselects confirm, so selectedPosition only points
                    // into the list it was picked from.
                    PoiInfo poiInfo = viewModel.getPoiList().get(selectedPosition);
                    LogUtils.d("poiInfo:" + poiInfo.toString());
                    MessageWrap messageWrap = MessageWrap.getInstance(poiInfo.address);
                    messageWrap.setName(poiInfo.name);
                    // The chosen place goes out twice: as an EventBus message carrying its address
                    // and name, and as an activity result with code 400 and the name extra.
                    EventBus.getDefault().post(messageWrap);
                    Intent intent = new Intent();
                    intent.putExtra("addressName", poiInfo.name);

                    container.setResult(400, intent);
                    container.finish();
                }
            }
        });

        //确认按钮重置释放可点击状态
        container.confirm.setSelected(false);
    }

    /**
     * 设置地址列表
     */
    public final void setupAddressList() {
        // Nested scrolling stays on so the list can scroll inside the bottom sheet in the
        // CoordinatorLayout.
        container.addressRecycler.setLayoutManager(new BaseLinearLayoutManager(container));
        container.addressRecycler.setNestedScrollingEnabled(true);
        container.addressRecycler.setHasFixedSize(true);
        // The adapter shares the view model's list object, so clearing or appending to that list
        // followed by a notify updates the rows.
        adapter = new MapSearchAdapter(viewModel.getPoiList());
        container.addressRecycler.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum holds the last page requested (a failed page steps it back) and is
                // incremented before each follow-up request with the current keyword.
                pageNum++;
                // The centre is the latest fix on the map, which may differ from where the first
                // page was searched.
                LatLng latLng = new LatLng(baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
                poiSearch.searchNearby(
                        new PoiNearbySearchOption()
                                .location(latLng)
                                .radius(4000)
                                .keyword(keyword)
                                .pageNum(pageNum)
                                .pageCapacity(20)
                );
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is kept for confirm, the adapter highlights that row, and confirm
                // becomes selectable.
                selectedPosition = position;
                NearbySearchPresenter.this.adapter.setSelectedPosition(position);
                NearbySearchPresenter.this.adapter.notifyDataSetChanged();
                container.confirm.setSelected(true);
            }
        });
    }

    /**
     * 设置地图定位
     */
    public final void setupMap() {
        // Assigned here, after setupBottomSheet, whose listeners read baiduMap only when they
        // fire.
        baiduMap = container.mapView.getMap();
        container.mapView.showZoomControls(false);//隐藏放大缩小控件
        baiduMap.getUiSettings().setZoomGesturesEnabled(true);//设置是否允许通过手势来缩放地图;
        // The my-location layer must be on for the data set in LocationListener to appear on the
        // map.
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(container);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);                    // 打开GPS
        option.setCoorType("bd09ll");               // 设置坐标系
        // A scan span of 1000 ms gives repeated fixes, which is why LocationListener starts the
        // default search only on the first one.
        option.setScanSpan(1000);                   // 设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true);              // 设置定位时返回的位置信息包含地址信息
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(10 * 1000, 1, 1);

        //POI检索
        poiSearch = PoiSearch.newInstance();
        // The listener is attached before location starts, so the first-fix search already has a
        // receiver.
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchListener(this));

        //开始定位  POI检索
        locationClient.setLocOption(option);
        // The listener takes the map and the search object at construction, so both must exist by
        // this point.
        LocationListener listener = new LocationListener(baiduMap, poiSearch);
        locationClient.registerLocationListener(listener);
        // From here fixes arrive; the first one centres the map and starts the default nearby
        // search.
        locationClient.start();
    }
}
