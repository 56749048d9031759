/*
 * Paginator subclass whose refresh and load-more hooks do nothing.
 */
package app.store.create;

import app.mvp.base.Paginator;

public class CreateServiceViewModel extends Paginator {

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
