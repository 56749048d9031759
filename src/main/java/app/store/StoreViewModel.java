/*
 * Page model for the store presenter; refresh and load-more do nothing.
 */
package app.store;

import app.mvp.base.Paginator;

public class StoreViewModel extends Paginator {

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
