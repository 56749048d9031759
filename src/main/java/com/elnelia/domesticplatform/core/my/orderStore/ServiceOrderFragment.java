/*
 * A pull-down list page for service orders. It hands its work to a ServiceOrderPresenter created
 * in initData, forwarding visibility changes to onShow and teardown to destroy.
 */
package com.elnelia.domesticplatform.core.my.orderStore;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.elnelia.domesticplatform.base.PullDownListFragment;

import app.order.action.ServiceOrderPresenter;
import app.order.action.ServiceOrderViewModel;

public class ServiceOrderFragment extends PullDownListFragment {

    /**
     * The type goes into the arguments Bundle under "type", which Android restores when it
     * recreates the fragment.
     */
    public static ServiceOrderFragment newInstance(int type) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ServiceOrderPresenter presenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter stays null until initData has run, so a visibility hint that arrives earlier
        // is skipped.
        if (isVisibleToUser && presenter != null) presenter.onShow();
    }

    @Override
    public void initData() {
        presenter = new ServiceOrderPresenter(this, new ServiceOrderViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

}
