/*
 * Paginator subclass whose load-more and refresh hooks do nothing.
 */
package app.norritro;

import app.mvp.base.Paginator;

public class FixDatingViewModel extends Paginator {
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}
