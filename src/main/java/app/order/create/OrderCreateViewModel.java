/*
 * Keeps the order number returned by order creation so the later payment steps can read it.
 */
package app.order.create;

import app.mvp.base.Paginator;

public class OrderCreateViewModel extends Paginator {

  public String orderNo;

  @Override public void onRefresh() {
  }

  @Override public void onLoadMore() {
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }
}
