/*
 * Fragment for the services screen, built on VaryViewFragment, which is given the layout id and
 * the id of the view it manages. initData creates a ServicesPresenter and starts it, and onDestroy
 * tears it down. presenter.onShow runs both in onResume and whenever the fragment is unhidden.
 * Hiding and showing a fragment with a transaction does not trigger onResume, so both callbacks
 * are needed.
 */
package com.elnelia.domesticplatform.core.domensticSerivce;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.varyView.VaryViewFragment;

import app.services.ServicesPresenter;
import app.services.ServicesViewModel;

public class ServicesFragment extends VaryViewFragment {

    public ServicesPresenter presenter;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.categoryRecycler)
    public RecyclerView categoryRecycler;
    @BindView(R.id.entityRecycler)
    public RecyclerView entityRecycler;

    /**
     * Attaches an empty Bundle, so getArguments returns non-null for every instance made here.
     */
    public static ServicesFragment newInstance() {
        ServicesFragment fragment = new ServicesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Relies on initData having already set presenter; if onResume ran first, this call would
        // throw a NullPointerException.
        presenter.onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on becoming visible; the matching hide event is ignored.
        if (!hidden) {
            presenter.onShow();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492979;
    }


    @Override
    public int getVaryTargetId() {
        // Must name a view in the layout returned above, since the base class uses it as its
        // managed target.
        return R.id.rootView;
    }

    @Override
    public void initData() {
        presenter = new ServicesPresenter(this, new ServicesViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the fragment's own teardown.
        presenter.destroy();
    }


}
