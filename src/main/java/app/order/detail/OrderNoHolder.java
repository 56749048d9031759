/*
 * Holds one order number in a Paginator whose refresh and load-more hooks do nothing, so only
 * orderNo and its accessors act.
 */
package app.order.detail;

import app.mvp.base.Paginator;

public class OrderNoHolder extends Paginator {

    public    String orderNo;

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
