/*
 * Deprecated map screen for picking a location, reachable by the route "/run/baidu/map/act". It
 * hosts a Baidu MapView whose onResume and onPause are forwarded from the activity. A
 * LocationPickPresenter holds the map controller that the location button reads. The searchMode
 * flag records whether the search bar is open: the search entry click sets it and asks the
 * presenter to open the bar. The back image and the system back key both call exitSearchOrFinish,
 * which leaves search first and finishes the screen only when search is already closed.
 */
package com.elnelia.domesticplatform.core.bdmap;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import location.picker.LocationPickPresenter;
import location.picker.MapSearchViewModel;

/**
 * 描述：定位选点
 */
@Deprecated
@Route(path = "/run/baidu/map/act")
public class BaiduMapActivity extends BaseActivity {

    @BindView(R.id.back_img)
    public ImageView backImg;
    @BindView(R.id.title_text)
    public TextView titleText;

    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.value_recycler)
    public RecyclerView valueRecycler;
    @BindView(R.id.search_edit)
    public EditText searchEdit;
    @BindView(R.id.search_recycler)
    public RecyclerView searchRecycler;
    @BindView(R.id.search_layout_btn)
    public LinearLayout searchLayoutBtn;
    @BindView(R.id.search_date_layout)
    public LinearLayout searchDateLayout;

    /**
     * True while the search bar is open. It is set by the search entry click and cleared only in
     * exitSearchOrFinish.
     */
    public boolean searchMode;
    public LocationPickPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        presenter=new LocationPickPresenter(this,new MapSearchViewModel());
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView expects its host activity to forward onResume and onPause, keeping the
        // map in step with the screen's visibility.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden and the presenter released before super.onDestroy, while the
        // window and views still exist.
        KeyboardUtils.hideSoftInput(this);
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.back_img, R.id.location_btn, R.id.search_layout_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                exitSearchOrFinish();
                break;
            case R.id.location_btn:
                // Back to the last fix; the map's move reverse-geocodes it, so the list follows.
                MyLocationData fix = presenter.mBaiduMap.getLocationData();
                // getLocationData stays null until a location has been set on the map, so the
                // button does nothing before the first fix arrives.
                if (fix != null) {
                    // newLatLng moves only the map centre and leaves the zoom level as it is.
                    presenter.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(fix.latitude, fix.longitude)));
                }
                break;
            case R.id.search_layout_btn:
                // The flag is set before the bar opens, so a back press right afterwards leaves
                // search instead of finishing.
                searchMode = true;
                presenter.openSearchBar();
                break;
            case R.id.search_btn:
                presenter.startSearch();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. Finishing happens only through the finish call in
        // exitSearchOrFinish, and a back press while searching just closes the search.
        exitSearchOrFinish();
    }

    /**
     * 退出搜索，搜索中执行退出搜索状态，否则退出
     */
    public final void exitSearchOrFinish() {
        if (searchMode) {
            searchMode = false;
            // Restores the non-search state: clears the query, hides the search results layout and
            // shows the search entry button again.
            searchEdit.setText("");
            searchDateLayout.setVisibility(View.GONE);
            searchLayoutBtn.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
