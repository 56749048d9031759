/*
 * Paginator subclass whose refresh and load-more hooks do nothing.
 */
package app.order2;

import app.mvp.base.Paginator;

public class OrderListViewModel extends Paginator {
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
