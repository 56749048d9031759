/*
 * Paginator subclass with empty load-more and refresh hooks for the booking detail.
 */
package app.norritro.detail;

import app.mvp.base.Paginator;

public class FixDatingDetailViewModel extends Paginator {
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}
