/*
 * Holds the order rows and the order number of the pending payment for one list tab, with paging
 * state inherited from Paginator; the presenter reads and changes the rows through getOrders.
 */
package app.order.list;

import com.elnelia.domesticplatform.bean.OrderBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单每一项ViewModel
 */

public class OrderItemViewModel extends Paginator {

    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public void onLoadMore() {
        // The orders field is assigned only here, so getOrders returns null until this runs.
        orders = new ArrayList<>();

    }

    @Override
    public void onRefresh() {
        orders.clear();
    }

    public List<OrderBean> orders;

    public List<OrderBean> getOrders() {
        return orders;
    }
}
