package app.domestic.service.core.my;

import app.mvp.base.Paginator;

/**
 * Holds the server time of the last profile request; the "my" tab does no paging of its own.
 */
public class MyViewModel extends Paginator {

    public long systemTime;

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}
