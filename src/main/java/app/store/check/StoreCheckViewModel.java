/*
 * Paginator subclass whose refresh and load-more hooks do nothing.
 */
package app.store.check;

import app.mvp.base.Paginator;

public class StoreCheckViewModel extends Paginator {

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
