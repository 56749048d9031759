/*
 * A view model with no list state; both its refresh and load-more hooks do nothing.
 */
package app.store.info;

import app.mvp.base.Paginator;

public class StoreInfoViewModel extends Paginator {
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}
