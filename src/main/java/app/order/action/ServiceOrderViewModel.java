/*
 * Holds the order list shared by ServiceOrderPresenter and its adapter, plus the page counter
 * inherited from Paginator. onLoadMore assigns a fresh empty list, and onRefresh empties the
 * current list in place.
 */
package app.order.action;

import com.elnelia.domesticplatform.bean.StoreOrderBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderViewModel extends Paginator {

    public List<StoreOrderBean> orders;

    @Override
    public void onLoadMore() {
        orders = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        orders.clear();
    }

    public List<StoreOrderBean> getOrders() {
        return orders;
    }
}
