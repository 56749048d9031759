/*
 * Paginator with empty refresh and load-more hooks that holds no data of its own.
 */
package app.order;

import app.mvp.base.Paginator;

public class PlaceholderViewModel extends Paginator {
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}
