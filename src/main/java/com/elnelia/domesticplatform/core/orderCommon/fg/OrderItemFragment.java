package com.elnelia.domesticplatform.core.orderCommon.fg;

import android.os.Bundle;

import com.elnelia.domesticplatform.base.PullDownListFragment;

import app.order.list.OrderItemPresenter;
import app.order.list.OrderItemViewModel;

public class OrderItemFragment extends PullDownListFragment {

    public OrderItemPresenter presenter;

    /**
     * Stores the status under the argument key "id". Fragment arguments survive re-creation by
     * the system, which constructor parameters would not.
     */
    public static OrderItemFragment newInstance(String orderStatus) {
        Bundle args = new Bundle();
        args.putString("id", orderStatus);
        OrderItemFragment fragment = new OrderItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new OrderItemPresenter(this, new OrderItemViewModel());
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before initData has created the presenter. A null presenter means
        // it is not set up yet, and the first load then comes from init instead.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.onShow();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
