/*
 * Shows a Baidu MapView screen that ARouter opens by its route path, binds its views with
 * ButterKnife, and passes the screen's logic to a NearbySearchPresenter built around a new
 * NearbySearchViewModel. The activity's resume, pause, save-state and destroy callbacks are each
 * passed on to the MapView so the map follows the activity's lifecycle. The presenter is created
 * in onCreate, after binding, and destroyed in onDestroy.
 */
package com.elnelia.domesticplatform.core.bdmap.newM;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.MapView;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseActivity;

import bdmap.search.nearby.NearbySearchPresenter;
import bdmap.search.nearby.NearbySearchViewModel;

/**
 * description: 地图选择
 */

@Route(path = "/run/baidu/new/map/act")
public class BdNewMapActivity extends BaseActivity {

    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.arrowBtn)
    public ImageView arrowBtn;
    @BindView(2131296835)
    public EditText searchEdit;
    @BindView(R.id.searchBtn)
    public TextView searchBtn;
    @BindView(R.id.addressRecycler)
    public RecyclerView addressRecycler;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.confirm)
    public TextView confirm;
    @BindView(R.id.titleLayout)
    public RelativeLayout titleLayout;
    @BindView(R.id.searchBtnLayout)
    public RelativeLayout searchBtnLayout;
    @BindView(R.id.searchDateLayout)
    public LinearLayout searchDateLayout;
    @BindView(R.id.contentView)
    public LinearLayout contentView;
    @BindView(R.id.mapLayout)
    public ConstraintLayout mapLayout;
    /**
     * Assigned in onCreate and released in onDestroy; it stays null until onCreate has run.
     */
    public NearbySearchPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_new_map);
        // Must follow setContentView, because binding looks each view up in the inflated layout
        // and throws if a required one is absent.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Created only after binding, so every bound field is already set when init runs.
        presenter = new NearbySearchPresenter(this, new NearbySearchViewModel());
        presenter.init();
    }


    @Override
    public void onDestroy() {
        // The MapView is released first, then the activity's own teardown runs, and the presenter
        // is destroyed last.
        mapView.onDestroy();
        super.onDestroy();
        presenter.destroy();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into the same Bundle after the activity has saved its own.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
