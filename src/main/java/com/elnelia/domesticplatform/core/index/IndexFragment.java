/*
 * Home tab that inflates its layout and binds the location, banner, service list and VIP views.
 * Every lifecycle step is passed to an IndexPresenter created in onCreateView, so callbacks that
 * can come earlier check it for null. The banner starts in onStart and stops in onStop. The
 * presenter's onShow runs on resume and whenever the fragment is shown again, and VIP data reloads
 * on lazy load.
 */
package com.elnelia.domesticplatform.core.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseFragment;
import com.elnelia.domesticplatform.bean.BannerBean;
import com.youth.banner.Banner;

import app.home.BannerImageAdapter;
import app.home.HomeViewModel;

public class IndexFragment extends BaseFragment {

    @BindView(R.id.location_img)
    public ImageView locationImg;
    @BindView(R.id.location_text)
    public TextView locationText;
    @BindView(R.id.top_banner)
    public Banner<BannerBean, BannerImageAdapter> topBanner;
    @BindView(R.id.top_banner_layout)
    public ConstraintLayout topBannerLayout;
    @BindView(R.id.service_recycler)
    public RecyclerView serviceRecycler;
    @BindView(R.id.vip_layout)
    public FrameLayout vipLayout;

    public IndexPresenter presenter;

    /**
     * The argument bundle is empty but set so getArguments returns a bundle.
     */
    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        // Built after binding, so init sees the view fields already filled.
        presenter = new IndexPresenter(this, new HomeViewModel());
        presenter.init();

        return view;
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (null != presenter) {
            presenter.reloadVipData();
        }
    }

    /**
     * onStart calls startBanner and onResume calls onShow, so startBanner runs first on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != presenter)
            presenter.startBanner();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter){
            presenter.onShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment again does not run onResume, so this refreshes the same way a
        // resume does.
        if (!hidden){
            presenter.onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter)
            presenter.onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter)
            presenter.stopBanner();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base class destroy runs.
        if (null != presenter)
            presenter.destroy();
        super.onDestroy();
    }


    /**
     * The location string goes through the presenter and is dropped if the view has not been
     * created yet.
     */
    public void updateLocation(String location) {
        if (null != presenter) {
            presenter.setLocationText(location);
        }
    }

}
